/*
 * Concrete binding for the assignment search layout. A static id table assigns slots, mapBindings
 * fills a 9-slot array from the inflated tree in one pass, and the constructor casts each slot
 * into the parent's typed fields. Setting the view model only stores it. executeBindings only
 * clears the dirty flags, since no view is written during binding.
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

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentSearchViewModel;

public class ZhengzhiqualityFragmentAssignmentSearchBindingImpl extends ZhengzhiqualityFragmentAssignmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so the eight views with ids use slots
        // 1 to 8. For example, the title bar is slot 1 and the commit button is slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.date_picker, 7);
        sViewsWithIds.put(R.id.commit_btn, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ZhengzhiqualityFragmentAssignmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views with ids. The count must grow if an id is added to
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZhengzhiqualityFragmentAssignmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, so datePicker reads slot 7 even though it
        // is the second argument.
        super(bindingComponent, root, 0
            , (SuperButton) bindings[8]
            , (TimeRangeVerticalPicker) bindings[7]
            , (View) bindings[3]
            , (View) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (NavigatorTitleBar) bindings[1]
            , (EditText) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2. While the flags are non-zero,
                // hasPendingBindings reports true.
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
        if (BR.AssignmentSearchPageVM == variableId) {
            setAssignmentSearchPageVM((AssignmentSearchViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller learns that the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssignmentSearchPageVM(@Nullable AssignmentSearchViewModel AssignmentSearchPageVM) {
        this.mAssignmentSearchPageVM = AssignmentSearchPageVM;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
