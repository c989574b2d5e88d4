/*
 * Builds the concrete role list holder. The constructor maps the tree into a three-slot array,
 * passes the button and list to the parent, and keeps the root ConstraintLayout privately. It then
 * tags the root and marks bindings dirty. Nothing in the layout reads the view-model, so
 * executeBindings only clears mDirtyFlags.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

public class RepairserviceRoleListBindingImpl extends RepairserviceRoleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root. For example, R.id.determine_btn maps to 2, so bindings[2]
        // is cast to SuperButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.determine_btn, 2);
    }
    /**
     * The root layout, kept here because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RepairserviceRoleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RepairserviceRoleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag once its view has been collected.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value here is what hasPendingBindings reports as pending work.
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
        // Only BR.ServiceRoleListVM is handled, and any other id makes the method return false. A
        // wrong-typed value throws on the cast.
        if (BR.ServiceRoleListVM == variableId) {
            setServiceRoleListVM((top.torrovio.repairservice.viewmodel.ServiceRoleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceRoleListVM(@Nullable top.torrovio.repairservice.viewmodel.ServiceRoleListViewModel ServiceRoleListVM) {
        // Only stores the reference, since no binding expression depends on it.
        this.mServiceRoleListVM = ServiceRoleListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
