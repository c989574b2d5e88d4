/*
 * Supplies the concrete binding for neighbor_follow. mapBindings fills two slots: the root refresh
 * layout in slot 0, found by its layout tag, and the list in slot 1, found by its id. The
 * constructor hands both to the base class and then marks everything dirty. setVariable accepts
 * the FollowViewModel, but no expression reads it, so executeBindings does nothing beyond
 * resetting the flags.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;

/**
 * Concrete follow binding. Nothing reads the variable, so executeBindings only clears the flags.
 */
public class NeighborFollowBindingImpl extends NeighborFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the list's id to slot 1, because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }
    // views

    public NeighborFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NeighborFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, not the slot numbers: the list
        // comes first from slot 1, then the root from slot 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the FollowFragmentVM id. Any other id returns false, so the caller can tell
        // the variable does not belong to this binding.
        if (BR.FollowFragmentVM == variableId) {
            setFollowFragmentVM((top.torrovio.neighbor.viewmodel.FollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without touching the dirty flags or requesting a rebind.
     */
    public void setFollowFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.FollowViewModel FollowFragmentVM) {
        this.mFollowFragmentVM = FollowFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
