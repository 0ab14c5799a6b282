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
 * Binding for templateactivity_main; no code reads any of its views, so only the root is kept.
 * Built by DataBinderMapperImpl (through DataBindingUtil) as TemplateactivityMainBindingImpl.
 */
public abstract class TemplateactivityMainBinding extends ViewDataBinding {
    protected TemplateactivityMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TemplateactivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.templateactivity_main, parent,
                attachToParent);
    }

    /**
     * view must be the root of an inflated templateactivity_main,
     * tagged "layout/templateactivity_main_0".
     */
    public static TemplateactivityMainBinding bind(@NonNull View view) {
        return (TemplateactivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.templateactivity_main);
    }
}
