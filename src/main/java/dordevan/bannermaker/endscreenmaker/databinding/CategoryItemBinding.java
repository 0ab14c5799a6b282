/*
 * Gives CategoryAdapter typed access to the views of a category_item row. The static inflate and
 * bind methods hand the layout id to DataBindingUtil, which returns the concrete subclass. That
 * subclass looks the text view up by id once and passes it up through the protected constructor,
 * so tvcatName is final and set before any caller sees the binding.
 */
package dordevan.bannermaker.endscreenmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dordevan.bannermaker.endscreenmaker.R;

/**
 * Binding for one category chip of CategoryAdapter. Built by DataBinderMapperImpl (through
 * DataBindingUtil) as CategoryItemBindingImpl.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvcatName;

    /**
     * CategoryItemBindingImpl passes 0 as _localFieldCount because the layout declares no
     * observable variables to watch.
     */
    protected CategoryItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView tvcatName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvcatName = tvcatName;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the concrete binding class from the layout id, and the generic
        // return type lets this compile without a cast.
        return DataBindingUtil.inflate(inflater, R.layout.category_item, parent,
                attachToParent);
    }

    /**
     * view must be the root of an inflated category_item,
     * tagged "layout/category_item_0".
     */
    public static CategoryItemBinding bind(@NonNull View view) {
        return (CategoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.category_item);
    }
}
