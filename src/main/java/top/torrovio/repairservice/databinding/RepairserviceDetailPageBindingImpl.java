/*
 * Concrete detail binding that hands the view model to the included item binding and shows the
 * current value of sdVM.operateName in operate2. Bits in mDirtyFlags record what changed: 0x1 the
 * operateName LiveData, 0x2 the included binding, 0x4 the view model reference, and 0x8 a full
 * invalidate. executeBindings copies and clears those bits under the lock, then tests them against
 * two masks. 0xd (0x1|0x4|0x8) re-reads the text, and 0xc (0x4|0x8) re-sends the view model.
 * Invalidation, pending checks and the lifecycle owner are also forwarded to the nested binding.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

public class RepairserviceDetailPageBindingImpl extends RepairserviceDetailPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include of repairservice_item sits inside the view at slot 1, and its binding is
        // stored at slot 3 of the 10-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"repairservice_item"},
            new int[] {3},
            new int[] {R.layout.repairservice_item});
        // Slots 0, 1 and 2 (the root, contentLayout and operate2) are not listed here. The
        // constructor clears the tags on those three views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_line_recycle, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.operate0, 7);
        sViewsWithIds.put(R.id.operate1, 8);
        sViewsWithIds.put(R.id.operate3, 9);
    }

    public RepairserviceDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RepairserviceDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for the operateName LiveData and slot 1 for baseInfo,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (top.torrovio.repairservice.databinding.RepairserviceItemBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (top.torrovio.base.widget.timeline.TimeLineView) bindings[4]
            );
        // Links baseInfo to this binding so that its rebind requests are handled through this one.
        setContainedBinding(this.baseInfo);
        this.contentLayout.setTag(null);
        this.operate2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks in executeBindings, so a full invalidate refreshes the
                // text and the nested view model together.
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the nested binding, since its views are refreshed only through
        // executeBindingsOn.
        baseInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with pending work also counts as pending here.
        if (baseInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.sdVM is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.sdVM == variableId) {
            setSdVM((top.torrovio.repairservice.viewmodel.ServiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSdVM(@Nullable top.torrovio.repairservice.viewmodel.ServiceDetailViewModel sdVM) {
        this.mSdVM = sdVM;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model updates both operate2 and the nested item.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that sdVM changed before the rebind is scheduled.
        notifyPropertyChanged(BR.sdVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested binding gets the same owner, so LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        baseInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given at registration; any unknown slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSdVMOperateName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBaseInfo((top.torrovio.repairservice.databinding.RepairserviceItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSdVMOperateName(androidx.lifecycle.MutableLiveData<java.lang.String> SdVMOperateName, int fieldId) {
        // A change is counted only when reported for the whole object (BR._all). Returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseInfo(top.torrovio.repairservice.databinding.RepairserviceItemBinding BaseInfo, int fieldId) {
        // 0x2 is in neither mask, so a change in the included binding leads only to
        // executeBindingsOn(baseInfo).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sdVMOperateNameGetValue = null;
        top.torrovio.repairservice.viewmodel.ServiceDetailViewModel sdVM = mSdVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> sdVMOperateName = null;

        // Example: after setSdVM the flags are 0x4, and 0x4 & 0xd = 0x4, so this block runs. After
        // only a baseInfo change the flags are 0x2, and 0x2 & 0xd = 0, so it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (sdVM != null) {
                    // read sdVM.operateName
                    sdVMOperateName = sdVM.operateName;
                }
                // Moves the observer in slot 0 onto the current LiveData, or drops it when that is
                // null, so the old view model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, sdVMOperateName);

                // If there is no view model or no LiveData, the text value passed on stays null.
                if (sdVMOperateName != null) {
                    // read sdVM.operateName.getValue()
                    sdVMOperateNameGetValue = sdVMOperateName.getValue();
                }
        }
        // 0xc leaves out 0x1, so a change to operateName alone does not send the view model to the
        // nested binding again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.baseInfo.setItemSDVM(sdVM);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operate2, sdVMOperateNameGetValue);
        }
        // Runs after setItemSDVM, so the nested binding applies the view model it has just
        // received.
        executeBindingsOn(baseInfo);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll call overwrites it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sdVM.operateName
        flag 1 (0x2L): baseInfo
        flag 2 (0x4L): sdVM
        flag 3 (0x8L): null
    flag mapping end*/
}
