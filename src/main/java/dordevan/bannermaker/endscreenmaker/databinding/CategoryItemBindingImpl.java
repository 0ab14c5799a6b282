package dordevan.bannermaker.endscreenmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import dordevan.bannermaker.endscreenmaker.R;

/**
 * Binds category_item. The layout declares no variables, so there is nothing to execute; the views
 * are found once, by id, when the binding is made.
 */
public class CategoryItemBindingImpl extends CategoryItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Index in the mapBindings array of each view with an id; 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvcat_name, 1);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts all set, so the first executeBindings always runs; 0 means nothing pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        // The "layout/category_item_0" tag was only there to find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, so none is ever taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
