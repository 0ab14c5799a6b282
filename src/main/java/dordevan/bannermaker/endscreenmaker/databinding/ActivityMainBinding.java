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
 * Binding for the template picker (TemplatesPortrait): the category strip and the template grid.
 * Built by DataBinderMapperImpl (through DataBindingUtil) as ActivityMainBindingImpl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final RecyclerView rvData;

    protected ActivityMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            RecyclerView rvCategories,
            RecyclerView rvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCategories = rvCategories;
        this.rvData = rvData;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, parent,
                attachToParent);
    }

    /**
     * view must be the root of an inflated activity_main,
     * tagged "layout/activity_main_0".
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_main);
    }
}
