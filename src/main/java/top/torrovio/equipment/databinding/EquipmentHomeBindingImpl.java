/*
 * Implements the home-screen binding over a root LinearLayout and five SuperTextViews. The static
 * table assigns R.id.inspection, maintain, repair_list, offline and upload to slots 1 to 5 of the
 * array mapBindings fills, with slot 0 as the root. Construction wires those views into the
 * parent, tags the root and calls invalidateAll. mDirtyFlags then stays non-zero until
 * executeBindings resets it, and hasPendingBindings reads it under the same lock.
 */
package top.torrovio.equipment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;

public class EquipmentHomeBindingImpl extends EquipmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inspection, 1);
        sViewsWithIds.put(R.id.maintain, 2);
        sViewsWithIds.put(R.id.repair_list, 3);
        sViewsWithIds.put(R.id.offline, 4);
        sViewsWithIds.put(R.id.upload, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Read and written only inside synchronized(this) blocks; -1 means every bit is dirty before
     * the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EquipmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EquipmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.allen.library.SuperTextView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[3]
            , (com.allen.library.SuperTextView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reads as pending; requestRebind then asks for a pass that
                // ends in executeBindings.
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
        if (BR.EquipmentHomeVM == variableId) {
            setEquipmentHomeVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEquipmentHomeVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel EquipmentHomeVM) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mEquipmentHomeVM = EquipmentHomeVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false; no view property is written
            // here.
            mDirtyFlags = 0;
        }
    }
}
