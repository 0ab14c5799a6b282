package dordevan.bannermaker.endscreenmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import dordevan.bannermaker.endscreenmaker.R;

/**
 * Binds data_item. The layout declares no variables, so there is nothing to execute; the views are
 * found once, by id, when the binding is made.
 */
public class DataItemBindingImpl extends DataItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Index in the mapBindings array of each view with an id; 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.purchaseenable_tmp, 2);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts all set, so the first executeBindings always runs; 0 means nothing pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DataItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DataItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        // The "layout/data_item_0" tag was only there to find this binding.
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
