/*
 * Makes the plan fragment binding concrete. On construction it scans the root once for four
 * id-tagged views, passes them to the parent constructor, stores itself on the root and marks
 * itself dirty. The one variable it accepts is the plan view model. No view expression reads it,
 * so executeBindings only clears the dirty state. mDirtyFlags is the state shared between these
 * methods, and every read or write of it synchronizes on this.
 */
package top.torrovio.electronicpatrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;

public class ElectronicpatrolPlanFragmentBindingImpl extends ElectronicpatrolPlanFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids use slots 1 to 4, and mapBindings gets an array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.gray_band, 2);
        sViewsWithIds.put(R.id.smart_layout, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }
    /**
     * Starts nonzero so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ElectronicpatrolPlanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ElectronicpatrolPlanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id map, not the parameter order: recycle_view is slot 4 but comes
        // before smart_layout, slot 3. A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.ChooseView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Slot 0 holds the top view itself, a LinearLayout in this layout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so later bind calls on the same view can find it instead of
        // building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs; requestRebind schedules that run.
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
        // Returns true only for the plan view model id. A value of another type under that id
        // throws ClassCastException at the cast.
        if (BR.EPatrolPlanVm == variableId) {
            setEPatrolPlanVm((top.torrovio.electronicpatrol.viewmodel.EPatrolPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEPatrolPlanVm(@Nullable top.torrovio.electronicpatrol.viewmodel.EPatrolPlanViewModel EPatrolPlanVm) {
        // Only stores the reference and sets no dirty bit, so hasPendingBindings is unaffected by
        // this call.
        this.mEPatrolPlanVm = EPatrolPlanVm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local fields were registered, so no field change can call for a
        // rebind.
        return false;
    }
}
