/*
 * Concrete binding for the pass detail layout. The static table maps each view id to a slot in the
 * array that mapBindings fills from the root, and the private constructor hands those slots to the
 * base fields. The single view model variable is only stored; executeBindings clears the dirty
 * flags without writing to any view.
 */
package top.torrovio.carpass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.carpass.BR;
import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.CarPassViewModel;

@SuppressWarnings("unchecked")
public class CarpassDetailFragmentBindingImpl extends CarpassDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 21, so the array size passed to
        // mapBindings is 22. For example, R.id.pass lands in slot 21 and becomes the pass field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.divider0, 2);
        sViewsWithIds.put(R.id.house_name, 3);
        sViewsWithIds.put(R.id.state, 4);
        sViewsWithIds.put(R.id.user_info, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.image_grid_layout, 8);
        sViewsWithIds.put(R.id.remark, 9);
        sViewsWithIds.put(R.id.release_time, 10);
        sViewsWithIds.put(R.id.car_number, 11);
        sViewsWithIds.put(R.id.create_time, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.bottom_group, 14);
        sViewsWithIds.put(R.id.not_pass_reason_title, 15);
        sViewsWithIds.put(R.id.not_pass_reason_content, 16);
        sViewsWithIds.put(R.id.not_pass_img_list, 17);
        sViewsWithIds.put(R.id.divider3, 18);
        sViewsWithIds.put(R.id.bottom_ll, 19);
        sViewsWithIds.put(R.id.not_pass, 20);
        sViewsWithIds.put(R.id.pass, 21);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CarpassDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root once to fill the slot array, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CarpassDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked. Each slot is cast to the type its field expects,
        // so changing a view's type in the layout would fail here.
        super(bindingComponent, root, 0
            , (Group) bindings[14]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (View) bindings[2]
            , (View) bindings[6]
            , (View) bindings[13]
            , (View) bindings[18]
            , (TextView) bindings[3]
            , (NineGridView) bindings[8]
            , (TextView) bindings[20]
            , (NineGridView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root ConstraintLayout is kept separately and its tag is cleared. setRootTag then
        // records this binding on the root, and invalidateAll requests the first pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, then requests a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set: from construction until executeBindings runs, and
            // again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this layout's view model id is accepted; any other id stores nothing and returns
        // false.
        if (BR.CarPassDetailVM == variableId) {
            setCarPassDetailVM((CarPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without marking dirty or requesting a rebind.
     */
    public void setCarPassDetailVM(@Nullable CarPassViewModel CarPassDetailVM) {
        this.mCarPassDetailVM = CarPassDetailVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
