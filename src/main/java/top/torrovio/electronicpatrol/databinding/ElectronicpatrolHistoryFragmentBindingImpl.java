/*
 * Binds the patrol history layout to its views and accepts the history view model, yet writes none
 * of the model's values into those views. The views are found once in the constructor through the
 * id-to-slot table below. Dirty flags start with every bit set, invalidateAll sets them to a
 * nonzero value and schedules a pass, and executeBindings only clears them. So hasPendingBindings
 * stays true from construction until the first pass has run.
 */
package top.torrovio.electronicpatrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;

public class ElectronicpatrolHistoryFragmentBindingImpl extends ElectronicpatrolHistoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that mapBindings fills for that view id; slot 0 holds the root,
        // so the array size 5 in the constructor covers the root plus these four views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_range_picker, 1);
        sViewsWithIds.put(R.id.gray_band, 2);
        sViewsWithIds.put(R.id.smart_layout, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ElectronicpatrolHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ElectronicpatrolHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (top.torrovio.base.widget.picker.TimeRangePicker) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout, which was only needed to find this binding's layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the history view model's id is accepted; any other id returns false and leaves the
        // field unchanged, while a non-null object of the wrong type throws ClassCastException at
        // the cast.
        if (BR.EPatrolHistoryVm == variableId) {
            setEPatrolHistoryVm((top.torrovio.electronicpatrol.viewmodel.EPatrolHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEPatrolHistoryVm(@Nullable top.torrovio.electronicpatrol.viewmodel.EPatrolHistoryViewModel EPatrolHistoryVm) {
        // Only stores the model and schedules no rebind, because no view in this binding reads
        // from it.
        this.mEPatrolHistoryVm = EPatrolHistoryVm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
