/*
 * Turns an inflated repairservice_role_search_list tree into a binding object with a back view, a
 * text input, a cancel text view and a RecyclerView. Ids map to slots 1 to 4, mapBindings fills a
 * five-slot array, and the private constructor casts each slot to its widget type for the base
 * class. mDirtyFlags, under the instance lock, is set by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings.
 */
package top.torrovio.repairservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;

/**
 * Concrete repairservice_role_search_list binding. The view model is never read, so rebinding only resets the
 * flags.
 */
public class RepairserviceRoleSearchListBindingImpl extends RepairserviceRoleSearchListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout; the id views follow in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.input_edit_text, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.recycle_view, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RepairserviceRoleSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus four ids. The count must cover the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RepairserviceRoleSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is the base constructor's, not the slots': cancel (slot 3) is passed before the
    // EditText in slot 2. Swapping slots would break the casts.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The initializer leaves every bit set, and this call replaces it with 0x2, so
    // hasPendingBindings is true until the first executeBindings.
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
    // Returns false for any id but RoleSearchListVM; a value of the wrong class for that id throws
    // ClassCastException from the cast.
    if (BR.RoleSearchListVM == variableId) {
      setRoleSearchListVM((top.torrovio.repairservice.viewmodel.RoleSearchListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoleSearchListVM(@Nullable top.torrovio.repairservice.viewmodel.RoleSearchListViewModel RoleSearchListVM) {
    this.mRoleSearchListVM = RoleSearchListVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every flag; no view is updated because no variable is read.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
