/*
 * Concrete binding for the problem-search layout. Seven views are found by id and handed to the
 * abstract parent, and the root ConstraintLayout is kept privately in mboundView0 because the
 * parent has no field for it. No view takes a value from a binding expression, so no field is
 * observed and executeBindings only clears the dirty flags.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;

public class QualitymanagementFragmentProblemSearchBindingImpl extends QualitymanagementFragmentProblemSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.select_community, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.date_picker, 6);
        sViewsWithIds.put(R.id.commit_btn, 7);
    }
    /**
     * The root view, held here because the parent declares no field for it. Its tag is cleared
     * once the mapping is done.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll reduces the flags to 0x2, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;
    public QualitymanagementFragmentProblemSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven id-only views at 1–7, as listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QualitymanagementFragmentProblemSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each view is cast from its slot in the order the parent constructor
        // declares its parameters.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[7]
            , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. The rebind it requests just zeroes the
                // flags.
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
        // Only BR.problemSearchVM is accepted; any other id returns false.
        if (BR.problemSearchVM == variableId) {
            setProblemSearchVM((top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProblemSearchVM(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel ProblemSearchVM) {
        // Stores the reference only. No bit is raised and no rebind is requested, since
        // executeBindings reads no variable.
        this.mProblemSearchVM = ProblemSearchVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass: hasPendingBindings then returns false, and no view
        // is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
