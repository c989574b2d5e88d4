/*
 * Concrete binding for the add form. The static table maps each id in the layout to a slot, and
 * mapBindings walks the inflated tree into a 12-slot array. The constructor then hands slots 1 to
 * 11 to the base fields and keeps slot 0 as the root FrameLayout. Model changes do not reach the
 * views, so the dirty-flag cycle is only this: invalidateAll sets a bit, requestRebind schedules a
 * pass, and executeBindings clears the bit.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.complaintservice.BR;
import top.torrovio.complaintservice.R;

/**
 * Nothing in complaintservice_add_page is bound; the model is only stored.
 */
public class ComplaintserviceAddPageBindingImpl extends ComplaintserviceAddPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 belongs to the root view. The count of 12 given to
        // mapBindings is these 11 ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.community, 1);
        sViewsWithIds.put(R.id.area, 2);
        sViewsWithIds.put(R.id.estate, 3);
        sViewsWithIds.put(R.id.owner, 4);
        sViewsWithIds.put(R.id.people_value, 5);
        sViewsWithIds.put(R.id.people_phone_value, 6);
        sViewsWithIds.put(R.id.des, 7);
        sViewsWithIds.put(R.id.voice_layout, 8);
        sViewsWithIds.put(R.id.add_photos, 9);
        sViewsWithIds.put(R.id.commit_btn, 10);
        sViewsWithIds.put(R.id.record_mask, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Collects the views into the slot array first, then delegates to the private constructor that
     * casts them.
     */
    public ComplaintserviceAddPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot listed in sViewsWithIds. For example, R.id.add_photos maps to 9, so
     * bindings[9] becomes addPhotos. Passing 0 as the local field count means no observable field
     * is watched.
     */
    private ComplaintserviceAddPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (com.allen.library.SuperButton) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (top.torrovio.foundation.widget.audio.RecordingView) bindings[11]
            , (top.torrovio.foundation.widget.audio.BetterViewAnimator) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that let mapBindings recognise the root. setRootTag then stores
        // this binding on the root view so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts in a pending state, so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them, replacing the all-ones starting
                // value with 0x2, which is flag 1 in the mapping below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model's id is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (BR.RepairAddPageVM == variableId) {
            setRepairAddPageVM((top.torrovio.complaintservice.viewmodel.ComplaintAddPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only. It sets no dirty flag and requests no rebind, because no view
     * expression reads it.
     */
    public void setRepairAddPageVM(@Nullable top.torrovio.complaintservice.viewmodel.ComplaintAddPageViewModel RepairAddPageVM) {
        this.mRepairAddPageVM = RepairAddPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RepairAddPageVM
        flag 1 (0x2L): null
    flag mapping end*/
}
