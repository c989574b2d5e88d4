/*
 * Implements the repair-details binding over a root LinearLayout, a TextView and a Button.
 * R.id.details and R.id.process_btn take slots 1 and 2 of the array mapBindings fills, and the
 * root takes slot 0. After wiring the views and tagging the root, the constructor calls
 * invalidateAll. hasPendingBindings therefore stays true until the first executeBindings resets
 * mDirtyFlags. setVariable routes only the DeviceRepairDetailsFragmentVM id to the setter.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;

public class EquipmentRepairDetailsBindingImpl extends EquipmentRepairDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details, 1);
        sViewsWithIds.put(R.id.process_btn, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 means fully dirty until invalidateAll and then executeBindings run.
     */
    private long mDirtyFlags = -1L;

    public EquipmentRepairDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EquipmentRepairDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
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
        // Returns false and changes nothing for any other variable id.
        if (BR.DeviceRepairDetailsFragmentVM == variableId) {
            setDeviceRepairDetailsFragmentVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceRepairDetailsFragmentVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel DeviceRepairDetailsFragmentVM) {
        // Plain assignment; no dirty flag or rebind follows.
        this.mDeviceRepairDetailsFragmentVM = DeviceRepairDetailsFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
