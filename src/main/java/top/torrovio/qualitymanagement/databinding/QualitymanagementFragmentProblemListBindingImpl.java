/*
 * Concrete binding for the problem-list layout. The title bar, refresh layout and RecyclerView are
 * found by id, and the root LinearLayout is the only tagged view; all four are handed to the
 * abstract parent. No view takes a value from a binding expression, so no field is observed and
 * executeBindings only clears the dirty flags.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;

public class QualitymanagementFragmentProblemListBindingImpl extends QualitymanagementFragmentProblemListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }

    /**
     * All bits set until the constructor's invalidateAll reduces the flags to 0x2, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;
    public QualitymanagementFragmentProblemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three id-only views at 1–3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QualitymanagementFragmentProblemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange is never given a slot to react to.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
            );
        // Clears the binding marker on the root view that mapBindings used to find it.
        this.rootView.setTag(null);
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
        // Only BR.qmProblemVm is accepted; any other id returns false.
        if (BR.qmProblemVm == variableId) {
            setQmProblemVm((top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQmProblemVm(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel qmProblemVm) {
        // Stores the reference only. No bit is raised and no rebind is requested, since
        // executeBindings reads no variable.
        this.mQmProblemVm = qmProblemVm;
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
