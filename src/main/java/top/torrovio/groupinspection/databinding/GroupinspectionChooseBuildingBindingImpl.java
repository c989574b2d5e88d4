/*
 * Concrete binding for the choose-building layout. It maps the inflated view tree into the
 * parent's fields and tracks whether a rebind is pending. The constructor resolves the views once
 * through mapBindings, then invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings later clears that mark without writing any view value. mDirtyFlags is read and
 * written under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package top.torrovio.groupinspection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.groupinspection.BR;
import top.torrovio.groupinspection.R;

public class GroupinspectionChooseBuildingBindingImpl extends GroupinspectionChooseBuildingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
        // six ids plus the root give the array size of 7 used in the constructor.
        sViewsWithIds.put(R.id.pagerslidingtabstrip, 1);
        sViewsWithIds.put(R.id.type_image1, 2);
        sViewsWithIds.put(R.id.type_image2, 3);
        sViewsWithIds.put(R.id.type_image3, 4);
        sViewsWithIds.put(R.id.type_image4, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, until invalidateAll in the constructor replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public GroupinspectionChooseBuildingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array. Slot 0 holds the root LinearLayout and slots 1 to 6
        // hold the views listed in sViewsWithIds; the private constructor casts each slot to its
        // field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GroupinspectionChooseBuildingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. hasPendingBindings reports true for any nonzero value,
                // so after construction it returns true until executeBindings resets the flags to
                // 0.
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
        // Returns true only for the view model's BR id. A value of another type under that id
        // fails the cast with ClassCastException.
        if (BR.ChooseBuildingFragmentVM == variableId) {
            setChooseBuildingFragmentVM((top.torrovio.groupinspection.viewmodel.ChooseBuildingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseBuildingFragmentVM(@Nullable top.torrovio.groupinspection.viewmodel.ChooseBuildingViewModel ChooseBuildingFragmentVM) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
        // refreshes from this call.
        this.mChooseBuildingFragmentVM = ChooseBuildingFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here; no view value is written.
            mDirtyFlags = 0;
        }
    }
}
