/*
 * Gives DataAdapter typed access to the heading text of a data_item_header row. The static inflate
 * and bind methods hand the layout id to DataBindingUtil, which returns the concrete subclass.
 * That subclass finds the text view by id once and passes it up through the protected constructor,
 * so tvHeader is final and set before any caller sees the binding.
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
 * Binding for the category heading row of DataAdapter. Built by DataBinderMapperImpl (through
 * DataBindingUtil) as DataItemHeaderBindingImpl.
 */
public abstract class DataItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHeader;

    /**
     * DataItemHeaderBindingImpl passes 0 as _localFieldCount because the layout declares no
     * observable variables.
     */
    protected DataItemHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static DataItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The concrete binding class is chosen from the layout id, so no cast is needed here.
        return DataBindingUtil.inflate(inflater, R.layout.data_item_header, parent,
                attachToParent);
    }

    /**
     * view must be the root of an inflated data_item_header,
     * tagged "layout/data_item_header_0".
     */
    public static DataItemHeaderBinding bind(@NonNull View view) {
        return (DataItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.data_item_header);
    }
}
