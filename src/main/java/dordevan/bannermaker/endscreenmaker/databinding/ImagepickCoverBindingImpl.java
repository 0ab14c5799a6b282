package dordevan.bannermaker.endscreenmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import dordevan.bannermaker.endscreenmaker.R;

/**
 * Binds imagepick_cover. The layout declares no variables, so there is nothing to execute; the
 * views are found once, by id, when the binding is made.
 */
public class ImagepickCoverBindingImpl extends ImagepickCoverBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Index in the mapBindings array of each view with an id; 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_categories, 1);
        sViewsWithIds.put(R.id.rv_data, 2);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts all set, so the first executeBindings always runs; 0 means nothing pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImagepickCoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImagepickCoverBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        // The "layout/imagepick_cover_0" tag was only there to find this binding.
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
