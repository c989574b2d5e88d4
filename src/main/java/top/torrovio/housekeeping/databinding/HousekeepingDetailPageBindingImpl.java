/*
 * Wires the detail layout's views into the base binding and tracks pending work in a single
 * dirty-flag word. The constructor maps four views, the root plus three ids, and hands the text
 * views to the base. It then marks the binding dirty and requests a rebind. executeBindings only
 * clears the flags, because no expression in the layout reads the model.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;

/**
 * Nothing in housekeeping_detail_page is bound; the model is only stored.
 */
public class HousekeepingDetailPageBindingImpl extends HousekeepingDetailPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are indexes into the array that mapBindings fills; index 0 is the root
        // LinearLayout, so title is 1, info is 2 and status is 3.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.status, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HousekeepingDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HousekeepingDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (info, status, title), not the index
        // order, so info comes from bindings[2] and title from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag then tags the root with this binding after its plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only flag 1 (0x2); any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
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
        // Any other variable id returns false, which tells the caller that the variable does not
        // belong to this layout.
        if (BR.KeepingDetailPageVM == variableId) {
            setKeepingDetailPageVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeepingDetailPageVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel KeepingDetailPageVM) {
        // The model is stored without setting a dirty flag or requesting a rebind, since no view
        // reads it.
        this.mKeepingDetailPageVM = KeepingDetailPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): KeepingDetailPageVM
        flag 1 (0x2L): null
    flag mapping end*/
}
