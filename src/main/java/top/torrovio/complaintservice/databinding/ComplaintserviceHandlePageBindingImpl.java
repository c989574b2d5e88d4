/*
 * Concrete binding for the handling layout. mapBindings gathers three slots: the root
 * NestedScrollView at 0, the process container at 1 and the button at 2. The private constructor
 * then passes them to the base. The model is only kept in the base field, and the dirty flags
 * serve only the initial invalidateAll, which executeBindings clears without touching any view.
 */
package top.torrovio.complaintservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.complaintservice.BR;
import top.torrovio.complaintservice.R;

/**
 * Nothing in complaintservice_handle_page is bound; the model is only stored.
 */
public class ComplaintserviceHandlePageBindingImpl extends ComplaintserviceHandlePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering from 1 leaves slot 0 for the root, giving the 3 slots requested from
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.process_container, 1);
        sViewsWithIds.put(R.id.determine_btn, 2);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ComplaintserviceHandlePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComplaintserviceHandlePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor: bindings[2] becomes determineBtn and bindings[1]
        // becomes processContainer.
        super(bindingComponent, root, 0
            , (com.allen.library.SuperButton) bindings[2]
            , (top.torrovio.base.widget.process.ProcessComplaintContainer) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag used to find the root during mapping. setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only flag 1 (0x2) and drops every other bit, including those of the
                // all-ones starting value.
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
        // Returns true only for this id. A non-null object of another type fails at the cast with
        // ClassCastException.
        if (BR.ComplaintHandlePageVM == variableId) {
            setComplaintHandlePageVM((top.torrovio.complaintservice.viewmodel.ComplaintHandlePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without marking anything dirty.
     */
    public void setComplaintHandlePageVM(@Nullable top.torrovio.complaintservice.viewmodel.ComplaintHandlePageViewModel ComplaintHandlePageVM) {
        this.mComplaintHandlePageVM = ComplaintHandlePageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ComplaintHandlePageVM
        flag 1 (0x2L): null
    flag mapping end*/
}
