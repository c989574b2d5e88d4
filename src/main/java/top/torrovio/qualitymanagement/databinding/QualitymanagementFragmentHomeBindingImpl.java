/*
 * Binds the home fragment's layout. The public constructor walks the inflated view tree once and
 * fills a four-slot array: the root sits at slot 0, and the title bar, refresh layout and list sit
 * at slots 1 to 3 through the static id table. The typed views then go to the superclass. One
 * dirty-flag word records whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it, with no views updated in between.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QualitymanagementFragmentHomeBindingImpl extends QualitymanagementFragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each value is a slot index in the array that mapBindings fills, so slot 1 holds the
        // title bar and slot 3 the list.
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.title_bar, 1);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.smart_layout, 2);
        sViewsWithIds.put(top.torrovio.qualitymanagement.R.id.recycle_view, 3);
    }

    /**
     * Starts at -1 so every bit reads as dirty. The constructor's invalidateAll then sets it to 2,
     * and executeBindings resets it to 0, so hasPendingBindings reads true, true, then false.
     */
    private long mDirtyFlags = -1L;

    public QualitymanagementFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids put in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QualitymanagementFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.LinearLayout) bindings[0], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2], (top.torrovio.base.widget.titlebar.NavigatorTitleBar) bindings[1]
        );
        // Clears the tag the layout put on the root once mapBindings has read it, which frees the
        // root's tag slot.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the qmHomeVM id is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (top.torrovio.qualitymanagement.BR.qmHomeVM == variableId) {
            setQmHomeVM((top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQmHomeVM(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel QmHomeVM) {
        // Only stores the reference. No dirty bit is set and no rebind is requested here.
        this.mQmHomeVM = QmHomeVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes zero local fields, so nothing is observed and there is no change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
