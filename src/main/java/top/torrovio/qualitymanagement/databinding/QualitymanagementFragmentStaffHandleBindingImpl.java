/*
 * Concrete binding for the staff handling layout. It finds the root and three views that carry an
 * id, passes them to the parent constructor, and keeps a dirty flag. The layout binds no
 * expressions, so a rebind only resets that flag, and the stored view model drives no view.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;

public class QualitymanagementFragmentStaffHandleBindingImpl extends QualitymanagementFragmentStaffHandleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root, so the scroll view, process container and button take slots 1, 2
        // and 3.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.process_container, 2);
        sViewsWithIds.put(R.id.determine_btn, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QualitymanagementFragmentStaffHandleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three views with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QualitymanagementFragmentStaffHandleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: the button is slot 3, the scroll
        // view slot 1 and the process container slot 2. A local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (top.torrovio.base.widget.process.ProcessQmContainer) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has read it; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this binding so that reads and writes of the flags from other threads do not
        // interleave.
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
        // The id is BR.StaffHandleFragmentVM, with a capital S; any other id returns false, and a
        // value of the wrong type fails the cast.
        if (BR.StaffHandleFragmentVM == variableId) {
            setStaffHandleFragmentVM((top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaffHandleFragmentVM(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel StaffHandleFragmentVM) {
        // Stores the model only; no dirty flag is set and no rebind is requested.
        this.mStaffHandleFragmentVM = StaffHandleFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
