/*
 * Concrete binding for the process area page layout. It maps the root ConstraintLayout, the
 * container and the commit button into a three-slot array and passes the last two to the
 * superclass. executeBindings updates no view and only clears the dirty flags, and
 * setProcessAreaPageVM just stores the view model for the getter, so the flags here only decide
 * what hasPendingBindings reports.
 */
package top.torrovio.repairservice.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

public class RepairserviceProcessAreaPageBindingImpl extends RepairserviceProcessAreaPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 and 2; slot 0 is the root, read in the constructor.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.commit_btn, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, which the mapping ties to no variable, so hasPendingBindings reports
                // true until the next executeBindings clears it.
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
        // Accepts only BR.ProcessAreaPageVM and returns false for other ids; a value of another
        // type fails the cast.
        if (BR.ProcessAreaPageVM == variableId) {
            setProcessAreaPageVM((top.torrovio.repairservice.viewmodel.ProcessAreaPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessAreaPageVM(@Nullable top.torrovio.repairservice.viewmodel.ProcessAreaPageViewModel ProcessAreaPageVM) {
        this.mProcessAreaPageVM = ProcessAreaPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since 0 is passed as the count, so this returns false for
        // every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ProcessAreaPageVM
        flag 1 (0x2L): null
    */
    public RepairserviceProcessAreaPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the root at 0, the container at 1 and the commit button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RepairserviceProcessAreaPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Passes 0 observed fields; the superclass receives the button first and then the
        // container, matching its parameter order.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding before invalidateAll, so the first pass runs on a fully
        // set up binding.
        setRootTag(root);
        invalidateAll();
    }

}
