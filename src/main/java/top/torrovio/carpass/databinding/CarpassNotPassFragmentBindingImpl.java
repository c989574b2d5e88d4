/*
 * Concrete binding that maps the inflated view tree into a six-slot array, using a static table
 * from view id to slot, and hands the slots to the parent constructor. One long of dirty flags,
 * guarded by synchronizing on this, records pending work. executeBindings only clears the flags,
 * because this binding has no expressions that read the view model. Setting the view model just
 * stores it.
 */
package top.torrovio.carpass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;

public class CarpassNotPassFragmentBindingImpl extends CarpassNotPassFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 come from these ids; slot 0 is the root container, which is why mapBindings
        // is asked for 6 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 1);
        sViewsWithIds.put(R.id.reason, 2);
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(R.id.add_photos, 4);
        sViewsWithIds.put(R.id.commit_btn, 5);
    }

    public CarpassNotPassFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CarpassNotPassFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[4]
            , (com.allen.library.SuperButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[2]
            );
        // Clearing the container's tag and then calling setRootTag links this binding to the root
        // view.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than CarPassDetailVM, so callers can tell the variable
        // was not accepted.
        if (BR.CarPassDetailVM == variableId) {
            setCarPassDetailVM((top.torrovio.carpass.viewmodel.CarPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarPassDetailVM(@Nullable top.torrovio.carpass.viewmodel.CarPassViewModel CarPassDetailVM) {
        // Only stores the model; it neither marks flags dirty nor requests a rebind.
        this.mCarPassDetailVM = CarPassDetailVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads the model, so executing the bindings amounts to clearing the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
