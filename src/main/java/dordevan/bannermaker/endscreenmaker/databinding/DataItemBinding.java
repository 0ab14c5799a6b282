/*
 * Gives DataAdapter typed access to the two image views of a data_item row. The static inflate and
 * bind methods hand the layout id to DataBindingUtil, which returns the concrete subclass. That
 * subclass finds both views by id once and passes them up through the protected constructor, so
 * the fields are final and set before any caller sees the binding.
 */
package dordevan.bannermaker.endscreenmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dordevan.bannermaker.endscreenmaker.R;

/**
 * Binding for one template thumbnail of DataAdapter, with its subscription badge. Built by
 * DataBinderMapperImpl (through DataBindingUtil) as DataItemBindingImpl.
 */
public abstract class DataItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView purchaseenableTmp;

    /**
     * DataItemBindingImpl passes bindings[1] and bindings[2] in the order of its id table, so
     * swapping these parameters would put the thumbnail into purchaseenableTmp.
     */
    protected DataItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            ImageView ivImage,
            ImageView purchaseenableTmp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.purchaseenableTmp = purchaseenableTmp;
    }

    @NonNull
    public static DataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The concrete binding class is chosen from the layout id, so no cast is needed here.
        return DataBindingUtil.inflate(inflater, R.layout.data_item, parent,
                attachToParent);
    }

    /**
     * view must be the root of an inflated data_item,
     * tagged "layout/data_item_0".
     */
    public static DataItemBinding bind(@NonNull View view) {
        return (DataItemBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.data_item);
    }
}
