/*
 * Builds the concrete remind page holder. The constructor collects the inflated views into an
 * array indexed through sViewsWithIds and hands them to the parent as typed fields. It then tags
 * the root and marks every binding dirty. No view reads a binding expression, so executeBindings
 * only resets mDirtyFlags, and setSrVM just keeps the reference.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

public class RepairserviceRemindPageBindingImpl extends RepairserviceRemindPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots in the bindings array. Slot 0 holds the root, so the numbering
        // starts at 1. For example, R.id.content maps to 2, which makes bindings[2] the content
        // field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.add_photos, 5);
        sViewsWithIds.put(R.id.determine_btn, 6);
    }

    public RepairserviceRemindPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root slot plus the six IDs listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RepairserviceRemindPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 local fields means nothing observable is registered, which matches
        // onFieldChange always returning false. collapsingBar receives bindings[0], the root
        // itself.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[2]
            , (com.allen.library.SuperButton) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the layout tag on the root once the views have been collected.
        this.collapsingBar.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds this same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // Only the srVM id is accepted. Any other id returns false to show the variable is not
        // part of this layout. A value of the wrong type fails the cast, while null is stored as
        // is.
        if (BR.srVM == variableId) {
            setSrVM((top.torrovio.repairservice.viewmodel.ServiceRemindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrVM(@Nullable top.torrovio.repairservice.viewmodel.ServiceRemindViewModel SrVM) {
        // No view uses the view-model, so this causes no change notification and no rebind.
        this.mSrVM = SrVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
