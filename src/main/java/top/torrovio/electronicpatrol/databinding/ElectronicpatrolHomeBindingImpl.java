/*
 * Binds the patrol home layout, whose single looked-up view is the list in slot 1, and accepts the
 * home view model without writing any of it into a view. The dirty flags start fully set, and
 * invalidateAll sets them to a nonzero value before requesting a pass. The pass in executeBindings
 * just sets them to 0, so pending work is reported only until that first pass.
 */
package top.torrovio.electronicpatrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;

public class ElectronicpatrolHomeBindingImpl extends ElectronicpatrolHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list's view id maps to slot 1 of the array mapBindings returns, and slot 0 is the
        // root, so the array size passed below is 2.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ElectronicpatrolHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ElectronicpatrolHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no observable fields are tracked, matching
        // onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root layout's tag once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass; hasPendingBindings returns true
        // until executeBindings has cleared the flags.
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
        // Returns true only for the home view model's id; other ids fall through to false, and an
        // object of another type fails at the cast.
        if (BR.EPatrolHomeVM == variableId) {
            setEPatrolHomeVM((top.torrovio.electronicpatrol.viewmodel.EPatrolHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEPatrolHomeVM(@Nullable top.torrovio.electronicpatrol.viewmodel.EPatrolHomeViewModel EPatrolHomeVM) {
        // The model is kept but nothing rebinds, since executeBindings reads no field of it.
        this.mEPatrolHomeVM = EPatrolHomeVM;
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
