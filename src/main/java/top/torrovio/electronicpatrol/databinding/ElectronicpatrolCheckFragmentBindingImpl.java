/*
 * Concrete binding for electronicpatrol_check_fragment. A static table maps each identified view
 * id to a slot in an array of found views. The constructor passes those slots, cast to their
 * types, to the parent's final fields and keeps the root ConstraintLayout. No layout expression
 * reads the view model, so binding only clears the dirty flags and setting the variable only
 * stores it.
 */
package top.torrovio.electronicpatrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;

public class ElectronicpatrolCheckFragmentBindingImpl extends ElectronicpatrolCheckFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids start at 1; the 21 ids plus the root make the 22 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.lift_name, 2);
        sViewsWithIds.put(R.id.gray_band, 3);
        sViewsWithIds.put(R.id.last_record_group, 4);
        sViewsWithIds.put(R.id.top_text, 5);
        sViewsWithIds.put(R.id.status_name, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.person_name, 8);
        sViewsWithIds.put(R.id.nine_grid, 9);
        sViewsWithIds.put(R.id.remark, 10);
        sViewsWithIds.put(R.id.gray_band_2, 11);
        sViewsWithIds.put(R.id.check_group, 12);
        sViewsWithIds.put(R.id.check_this_time, 13);
        sViewsWithIds.put(R.id.radio_group, 14);
        sViewsWithIds.put(R.id.radio_normal, 15);
        sViewsWithIds.put(R.id.radio_abnormal, 16);
        sViewsWithIds.put(R.id.divider_1, 17);
        sViewsWithIds.put(R.id.error_des, 18);
        sViewsWithIds.put(R.id.divider_2, 19);
        sViewsWithIds.put(R.id.add_photos, 20);
        sViewsWithIds.put(R.id.determine_btn, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ElectronicpatrolCheckFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array by these slot numbers; for example,
        // the view with id add_photos lands in bindings[20].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ElectronicpatrolCheckFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Each argument's slot
        // must match the table above: bindings[20] becomes addPhotos and bindings[21] becomes
        // determineBtn.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.allen.library.SuperButton) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[18]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (top.torrovio.base.widget.NineGridView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets. Any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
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
        // Only the view model's variable id is accepted; any other id returns false so the caller
        // knows nothing was set.
        if (BR.EPatrolCheckVM == variableId) {
            setEPatrolCheckVM((top.torrovio.electronicpatrol.viewmodel.EPatrolCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEPatrolCheckVM(@Nullable top.torrovio.electronicpatrol.viewmodel.EPatrolCheckViewModel EPatrolCheckVM) {
        // Only stores the reference: no dirty flag is set and no rebind is requested.
        this.mEPatrolCheckVM = EPatrolCheckVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; the views are left as inflated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
