/*
 * Concrete binding for the add page that resolves every view into a 26-slot array and casts each
 * slot into the field the parent constructor expects. No view in this layout reads the view model,
 * so setting it only stores the reference. executeBindings only clears the pending-work flags. The
 * single flag that invalidateAll sets keeps hasPendingBindings true until executeBindings runs.
 */
package top.torrovio.repairservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

public class RepairserviceAddPageBindingImpl extends RepairserviceAddPageBinding  {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is held for the root
        // ConstraintLayout, so ids start at 1 and end at 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gray_band, 1);
        sViewsWithIds.put(R.id.community, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.area, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.estate, 6);
        sViewsWithIds.put(R.id.divider3, 7);
        sViewsWithIds.put(R.id.owner, 8);
        sViewsWithIds.put(R.id.gray_band1, 9);
        sViewsWithIds.put(R.id.people_text, 10);
        sViewsWithIds.put(R.id.people_value, 11);
        sViewsWithIds.put(R.id.divider4, 12);
        sViewsWithIds.put(R.id.people_phone, 13);
        sViewsWithIds.put(R.id.people_phone_value, 14);
        sViewsWithIds.put(R.id.gray_band2, 15);
        sViewsWithIds.put(R.id.repairservice_textview, 16);
        sViewsWithIds.put(R.id.type_recycler, 17);
        sViewsWithIds.put(R.id.gray_band3, 18);
        sViewsWithIds.put(R.id.des, 19);
        sViewsWithIds.put(R.id.divider5, 20);
        sViewsWithIds.put(R.id.voice_layout, 21);
        sViewsWithIds.put(R.id.add_photos, 22);
        sViewsWithIds.put(R.id.space, 23);
        sViewsWithIds.put(R.id.commit_btn, 24);
        sViewsWithIds.put(R.id.record_mask, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RepairserviceAddPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot index, 25, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RepairserviceAddPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is registered. Each argument reads the slot
        // its id was put at; for example, addPhotos comes from slot 22 because R.id.add_photos was
        // mapped to 22. Moving an id in the map requires moving its slot here too.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[22]
            , (android.widget.EditText) bindings[4]
            , (com.allen.library.SuperButton) bindings[24]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[19]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[20]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (top.torrovio.foundation.widget.audio.RecordingView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Space) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (top.torrovio.foundation.widget.audio.BetterViewAnimator) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag. setRootTag then records this binding on the root so that a
        // later lookup for that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class uses, and any non-zero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Asks the framework to run executeBindings later rather than immediately.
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
        // Returns false for any id other than BR.RepairAddPageVM, so callers can tell the variable
        // does not belong to this layout. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.RepairAddPageVM == variableId) {
            setRepairAddPageVM((top.torrovio.repairservice.viewmodel.RepairAddPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRepairAddPageVM(@Nullable top.torrovio.repairservice.viewmodel.RepairAddPageViewModel RepairAddPageVM) {
        // Sets no dirty flag and requests no rebind, because no view depends on the view model.
        this.mRepairAddPageVM = RepairAddPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with a local field count of 0 no observable is ever registered to
        // report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll call overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
