/*
 * Implements the repair-page binding over a ScrollView root and nine child views. The static table
 * places left, right, des, des_self, des_self_divider, handler_group, select_handler, photo_picker
 * and commit_btn in slots 1 to 9 of the array mapBindings fills, with the root in slot 0. The
 * constructor casts each slot, passes them up, tags the root and calls invalidateAll. mDirtyFlags
 * then marks a pending pass until executeBindings clears it. setVariable routes only the
 * RepairPageVM id to the setter, which keeps the reference.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;

public class EquipmentRepairPageBindingImpl extends EquipmentRepairPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.right, 2);
        sViewsWithIds.put(R.id.des, 3);
        sViewsWithIds.put(R.id.des_self, 4);
        sViewsWithIds.put(R.id.des_self_divider, 5);
        sViewsWithIds.put(R.id.handler_group, 6);
        sViewsWithIds.put(R.id.select_handler, 7);
        sViewsWithIds.put(R.id.photo_picker, 8);
        sViewsWithIds.put(R.id.commit_btn, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * All bits are set at first; invalidateAll overwrites this right after the views are mapped.
     */
    private long mDirtyFlags = -1L;

    public EquipmentRepairPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: one for the root and nine for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EquipmentRepairPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (top.torrovio.equipment.widget.SelectTextView) bindings[1]
            , (top.torrovio.equipment.widget.SelectTextView) bindings[2]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[3]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        // The root is cast to ScrollView, so a different root element in the layout makes this
        // cast throw ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero means pending; requestRebind asks for a pass that ends in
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
        // Other ids return false and change nothing; a value not of type RepairPageViewModel
        // throws at the cast.
        if (BR.RepairPageVM == variableId) {
            setRepairPageVM((top.torrovio.equipment.viewmodel.RepairPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRepairPageVM(@Nullable top.torrovio.equipment.viewmodel.RepairPageViewModel RepairPageVM) {
        this.mRepairPageVM = RepairPageVM;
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
}
