/*
 * Concrete binding for the assignment search layout: it maps eight view ids to slots 1 through 8
 * and has mapBindings fill a nine-slot array, with the root in slot 0. It then casts each slot
 * into the base class fields. A single dirty flag field records whether bindings are pending;
 * construction marks it dirty and requests a rebind, and executeBindings only clears it. Setting
 * the search page view model stores the reference and nothing more.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;

public class QualitymanagementFragmentAssignmentSearchBindingImpl extends QualitymanagementFragmentAssignmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.date_picker, 7);
        sViewsWithIds.put(R.id.commit_btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QualitymanagementFragmentAssignmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the eight ids from the table plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QualitymanagementFragmentAssignmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here differs from the table order because arguments follow the base
        // constructor's alphabetical order. For example, the commit button is slot 8 but the first
        // view argument.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[8]
            , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true from construction until
                // executeBindings sets the flag to 0.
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
        // Only BR.AssignmentSearchPageVM is accepted; other ids return false with no change.
        boolean variableSet = true;
        if (BR.AssignmentSearchPageVM == variableId) {
            setAssignmentSearchPageVM((top.torrovio.qualitymanagement.viewmodel.AssignmentSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAssignmentSearchPageVM(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentSearchViewModel AssignmentSearchPageVM) {
        this.mAssignmentSearchPageVM = AssignmentSearchPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the local field count of 0 passed in the
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are written, so this step only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
