/*
 * Concrete binding for the assignment add layout. A static table gives each view with an id a
 * slot, mapBindings walks the inflated tree once to fill an 11-slot array, and the constructor
 * hands those slots to the parent's fields. Dirty flags track pending work: construction and
 * invalidateAll set them, and executeBindings clears them. Because no view is written during
 * binding, that clear is the whole of a rebind.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.ChooseView;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentAddViewModel;

public class ZhengzhiqualityFragmentAssignmentAddBindingImpl extends ZhengzhiqualityFragmentAssignmentAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout, so the views with ids take slots 1 to 10. These
        // numbers index the array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gray_band, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.month, 6);
        sViewsWithIds.put(R.id.commit_btn, 7);
        sViewsWithIds.put(R.id.delete_btn, 8);
        sViewsWithIds.put(R.id.finish_btn, 9);
        sViewsWithIds.put(R.id.record_mask, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ZhengzhiqualityFragmentAssignmentAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the slot count: the root plus the ten views in sViewsWithIds. The count must
        // grow if an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ZhengzhiqualityFragmentAssignmentAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SuperButton) bindings[7]
            , (SuperButton) bindings[8]
            , (View) bindings[3]
            , (View) bindings[5]
            , (SuperButton) bindings[9]
            , (View) bindings[1]
            , (ChooseView) bindings[6]
            , (EditText) bindings[2]
            , (RecordingView) bindings[10]
            , (ChooseView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. Any non-zero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        if (BR.AssignmentAddPageVM == variableId) {
            setAssignmentAddPageVM((AssignmentAddViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssignmentAddPageVM(@Nullable AssignmentAddViewModel AssignmentAddPageVM) {
        // Stores the reference without touching mDirtyFlags or calling requestRebind, so setting
        // it alone schedules no binding work.
        this.mAssignmentAddPageVM = AssignmentAddPageVM;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change is
        // handled here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
