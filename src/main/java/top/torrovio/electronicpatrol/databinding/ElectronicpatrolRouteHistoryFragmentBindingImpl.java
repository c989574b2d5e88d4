/*
 * Makes the route history binding concrete. The constructor maps the root and one id-tagged view
 * into a bindings array, passes them to the parent, stores itself on the root and marks itself
 * dirty. It accepts only the route view model variable. No view expression reads it, so
 * executeBindings merely clears the dirty state. Every access to mDirtyFlags, the state these
 * methods share, synchronizes on this.
 */
package top.torrovio.electronicpatrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;

public class ElectronicpatrolRouteHistoryFragmentBindingImpl extends ElectronicpatrolRouteHistoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only recycle_view needs an id entry, in slot 1. The refresh layout is the root and takes
        // slot 0, which gives mapBindings an array size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
    }
    /**
     * Starts nonzero so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ElectronicpatrolRouteHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ElectronicpatrolRouteHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, passed as smartLayout. A local field count of 0 means no
        // observable is watched.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.smartLayout.setTag(null);
        // Stores this binding on root, so a later bind call on that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; requestRebind then schedules
                // executeBindings.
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
        // Returns true only for the route view model id. A value of another type under that id
        // throws ClassCastException at the cast.
        if (BR.EPatrolRouteVm == variableId) {
            setEPatrolRouteVm((top.torrovio.electronicpatrol.viewmodel.EPatrolRouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEPatrolRouteVm(@Nullable top.torrovio.electronicpatrol.viewmodel.EPatrolRouteViewModel EPatrolRouteVm) {
        // Only keeps the reference and sets no dirty bit, so hasPendingBindings is unchanged by
        // this call.
        this.mEPatrolRouteVm = EPatrolRouteVm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the variable, so running the bindings just clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local fields were registered, so no field change can call for a
        // rebind.
        return false;
    }
}
