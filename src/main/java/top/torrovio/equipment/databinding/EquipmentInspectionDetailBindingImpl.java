/*
 * Implements the inspection-detail binding over a root LinearLayout and four child views. The
 * static table puts device_name, item_list, commit_btn and repair_btn in slots 1 to 4 of the array
 * mapBindings returns, with slot 0 as the root. The constructor hands them up, tags the root and
 * invalidates everything. mDirtyFlags then signals a pending pass until executeBindings zeroes it.
 * setVariable accepts only the InspectionDetailPageVM id and returns false for all others.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;

public class EquipmentInspectionDetailBindingImpl extends EquipmentInspectionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_name, 1);
        sViewsWithIds.put(R.id.item_list, 2);
        sViewsWithIds.put(R.id.commit_btn, 3);
        sViewsWithIds.put(R.id.repair_btn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The initial -1 marks all bits dirty; invalidateAll replaces it right after mapping.
     */
    private long mDirtyFlags = -1L;

    public EquipmentInspectionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds, so the two must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EquipmentInspectionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that hasPendingBindings and executeBindings use.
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
        if (BR.InspectionDetailPageVM == variableId) {
            // A value with this id that is not a BaseViewModel throws ClassCastException at the
            // cast.
            setInspectionDetailPageVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInspectionDetailPageVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel InspectionDetailPageVM) {
        // Only the reference is kept; no flag is set and no rebind is requested.
        this.mInspectionDetailPageVM = InspectionDetailPageVM;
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
