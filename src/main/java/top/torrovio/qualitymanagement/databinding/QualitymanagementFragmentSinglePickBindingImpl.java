/*
 * Concrete binding for qualitymanagement_fragment_single_pick. A static table gives recycler_view
 * slot 1, mapBindings fills a two-slot array from the inflated tree, and the private constructor
 * hands slot 1 to the base class and keeps slot 0 as the root LinearLayout. The dirty flags only
 * record whether a rebind is pending. setSinglePickVM stores the view model without setting a
 * flag, and executeBindings writes nothing into any view, so the view model reaches no view
 * through this class.
 */
package top.torrovio.qualitymanagement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;

public class QualitymanagementFragmentSinglePickBindingImpl extends QualitymanagementFragmentSinglePickBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is always the root, so the highest slot is 1 and mapBindings is asked for 2
        // entries.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    /**
     * -1L sets every bit, so hasPendingBindings would already answer true before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public QualitymanagementFragmentSinglePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QualitymanagementFragmentSinglePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are watched, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Throws ClassCastException here if the layout root is not a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag string, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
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
        if (BR.singlePickVM == variableId) {
            // The cast throws ClassCastException for an object of another type; any id other than
            // BR.singlePickVM returns false and stores nothing.
            setSinglePickVM((top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSinglePickVM(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel singlePickVM) {
        this.mSinglePickVM = singlePickVM;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
