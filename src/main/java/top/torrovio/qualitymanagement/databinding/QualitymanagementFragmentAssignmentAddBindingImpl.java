/*
 * Concrete binding for the assignment add layout: it locates the root and seventeen views by id,
 * hands them to the abstract base, and tracks a dirty flag. A static table maps each view id to a
 * slot in the bindings array. The public constructor asks mapBindings to fill 18 slots, with slot
 * 0 holding the root ConstraintLayout, and the private constructor casts each slot into the
 * matching base field. After construction the binding is marked dirty and a rebind is requested.
 * executeBindings then only clears the flag, and storing the view model updates the field alone.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;

public class QualitymanagementFragmentAssignmentAddBindingImpl extends QualitymanagementFragmentAssignmentAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 through 17 with no gaps; index 0 is reserved for the root, which is
        // why the array size below is 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gray_band, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.month, 6);
        // The view with id divider3_0 ends up in the base field divider30.
        sViewsWithIds.put(R.id.divider3_0, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.divider3, 9);
        sViewsWithIds.put(R.id.subject, 10);
        sViewsWithIds.put(R.id.divider4, 11);
        sViewsWithIds.put(R.id.select_community, 12);
        sViewsWithIds.put(R.id.divider5, 13);
        sViewsWithIds.put(R.id.commit_btn, 14);
        sViewsWithIds.put(R.id.delete_btn, 15);
        sViewsWithIds.put(R.id.finish_btn, 16);
        sViewsWithIds.put(R.id.record_mask, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QualitymanagementFragmentAssignmentAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 equals the 17 mapped ids plus the root slot, so adding a view to the table needs this
        // count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private QualitymanagementFragmentAssignmentAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange having no observable fields to
        // track.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[14]
            , (com.allen.library.SuperButton) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (com.allen.library.SuperButton) bindings[16]
            , (android.view.View) bindings[1]
            , (top.torrovio.foundation.widget.ChooseView) bindings[8]
            , (top.torrovio.foundation.widget.ChooseView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (top.torrovio.foundation.widget.audio.RecordingView) bindings[17]
            , (top.torrovio.foundation.widget.ChooseView) bindings[12]
            , (top.torrovio.foundation.widget.ChooseView) bindings[10]
            , (top.torrovio.foundation.widget.ChooseView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so 0x2 makes hasPendingBindings return true
                // until executeBindings resets it.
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
        // Returns true only for BR.AssignmentAddPageVM; any other id leaves the binding untouched
        // and returns false. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.AssignmentAddPageVM == variableId) {
            setAssignmentAddPageVM((top.torrovio.qualitymanagement.viewmodel.AssignmentAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAssignmentAddPageVM(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentAddViewModel AssignmentAddPageVM) {
        // Only the field is written; no dirty bit is set and no rebind is requested.
        this.mAssignmentAddPageVM = AssignmentAddPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here, so clearing the flag is the whole effect of a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
