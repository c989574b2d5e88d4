/*
 * Concrete binding for the people list layout. It maps the root ConstraintLayout, the search bar,
 * its text field and the list into a four-slot array and hands the last three to the superclass.
 * executeBindings writes no view and only clears the dirty flags, and setSpVM just stores the view
 * model for getSpVM, so the flags here only drive hasPendingBindings.
 */
package top.torrovio.repairservice.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

public class RepairservicePeopleListBindingImpl extends RepairservicePeopleListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 3; slot 0 is the root, read in the constructor.
        sViewsWithIds.put(R.id.search_layout, 1);
        sViewsWithIds.put(R.id.input_search_text, 2);
        sViewsWithIds.put(R.id.people_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Sets bit 1, which the mapping ties to no variable, so hasPendingBindings reports true until
     * the next pass clears it.
     */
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

    /**
     * Accepts only BR.spVM and returns false for any other id; a wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.spVM == variableId) {
            setSpVM((top.torrovio.repairservice.viewmodel.ServicePeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; executeBindings reads nothing from it, so no flag is set and no
     * rebind is requested.
     */
    @Override
    public void setSpVM(@Nullable top.torrovio.repairservice.viewmodel.ServicePeopleViewModel SpVM) {
        this.mSpVM = SpVM;
    }

    /**
     * No local fields are observed, because the count passed up is 0, so this returns false for
     * every call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        flag 0 (0x1L): spVM
        flag 1 (0x2L): null
    */
    public RepairservicePeopleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RepairservicePeopleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Passes 0 observed fields. The root is kept in this class because the superclass takes
        // only the three id-mapped views.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding before invalidateAll, so the first pass runs on a fully
        // set up binding.
        setRootTag(root);
        invalidateAll();
    }

}
