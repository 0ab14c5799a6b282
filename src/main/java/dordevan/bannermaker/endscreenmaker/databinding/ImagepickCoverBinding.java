package dordevan.bannermaker.endscreenmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dordevan.bannermaker.endscreenmaker.R;

/**
 * Binding for the cover picker (ImagePickCover): the category strip and the cover grid. Built by
 * DataBinderMapperImpl (through DataBindingUtil) as ImagepickCoverBindingImpl.
 */
public abstract class ImagepickCoverBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final RecyclerView rvData;

    protected ImagepickCoverBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            RecyclerView rvCategories,
            RecyclerView rvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCategories = rvCategories;
        this.rvData = rvData;
    }

    @NonNull
    public static ImagepickCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.imagepick_cover, parent,
                attachToParent);
    }

    /**
     * view must be the root of an inflated imagepick_cover,
     * tagged "layout/imagepick_cover_0".
     */
    public static ImagepickCoverBinding bind(@NonNull View view) {
        return (ImagepickCoverBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.imagepick_cover);
    }
}
