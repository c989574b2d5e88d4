/*
 * Concrete binding for the service people list layout. It maps a ConstraintLayout root, the search
 * LinearLayout, the EditText and the people RecyclerView into a four-slot array, then stores this
 * binding on the root. Pending-rebind state is one flag word, set by invalidateAll and cleared by
 * executeBindings, both under the binding's lock. Setting the view model only stores the reference
 * and never marks the binding dirty.
 */
package top.torrovio.undertakeinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;

public class UndertakeinspectionServicePeopleListBindingImpl extends UndertakeinspectionServicePeopleListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1, 2 and 3 go to search_layout, input_search_text and people_list, in that order,
        // matching the constructor casts.
        sViewsWithIds.put(R.id.search_layout, 1);
        sViewsWithIds.put(R.id.input_search_text, 2);
        sViewsWithIds.put(R.id.people_list, 3);
    }
    /**
     * Cast from slot 0, so the layout's root element must be a ConstraintLayout or construction
     * throws ClassCastException.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public UndertakeinspectionServicePeopleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UndertakeinspectionServicePeopleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the single initial rebind, which only zeroes the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit this class uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since nothing after that
            // sets the flags again except invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ServicePeopleListVM is handled, and every other id returns false.
        if (BR.ServicePeopleListVM == variableId) {
            setServicePeopleListVM((top.torrovio.undertakeinspection.viewmodel.ServicePeopleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServicePeopleListVM(@Nullable top.torrovio.undertakeinspection.viewmodel.ServicePeopleListViewModel ServicePeopleListVM) {
        // Stores without changing mDirtyFlags, so no rebind follows.
        this.mServicePeopleListVM = ServicePeopleListVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole rebind: flags go to 0 and no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
