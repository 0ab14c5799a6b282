package dordevan.bannermaker.endscreenmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dordevan.bannermaker.endscreenmaker.R;

/**
 * Binding for template_main; no code reads any of its views, so only the root is kept. Built by
 * DataBinderMapperImpl (through DataBindingUtil) as TemplateMainBindingImpl.
 */
public abstract class TemplateMainBinding extends ViewDataBinding {
    protected TemplateMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TemplateMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.template_main, parent,
                attachToParent);
    }

    /**
     * view must be the root of an inflated template_main,
     * tagged "layout/template_main_0".
     */
    public static TemplateMainBinding bind(@NonNull View view) {
        return (TemplateMainBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.template_main);
    }
}
