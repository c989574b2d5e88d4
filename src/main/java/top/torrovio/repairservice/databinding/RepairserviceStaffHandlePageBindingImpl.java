/*
 * Concrete staff-handle binding: mapBindings fills a four-slot array from the id table, root
 * ConstraintLayout at 0, then nestedScrollView 1, process_container 2 and determine_btn 3. The
 * constructor reorders these slots into the parent's parameters, tags the root and calls
 * invalidateAll so a first pass is scheduled. executeBindings only zeroes the dirty flag. Setting
 * the StaffHandlePageViewModel therefore updates no view.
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

public class RepairserviceStaffHandlePageBindingImpl extends RepairserviceStaffHandlePageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 follow this table; a new id needs a slot below the array size given to
    // mapBindings.
    sViewsWithIds.put(R.id.nestedScrollView, 1);
    sViewsWithIds.put(R.id.process_container, 2);
    sViewsWithIds.put(R.id.determine_btn, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RepairserviceStaffHandlePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RepairserviceStaffHandlePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order is determineBtn, nestedScrollView, processContainer, which is slots 3, 1, 2.
    super(bindingComponent, root, 0
        , (com.allen.library.SuperButton) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (top.torrovio.base.widget.process.ProcessContainer) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After the root's plain tag is cleared, this records the binding on the root so later bind
    // calls reuse it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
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
    // Only BR.StaffHandlePageVM is handled; any other id yields false, and a wrong type fails the
    // cast.
    if (BR.StaffHandlePageVM == variableId) {
      setStaffHandlePageVM((top.torrovio.repairservice.viewmodel.StaffHandlePageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStaffHandlePageVM(@Nullable top.torrovio.repairservice.viewmodel.StaffHandlePageViewModel StaffHandlePageVM) {
    // Stores the model without marking anything dirty, so no rebind follows.
    this.mStaffHandlePageVM = StaffHandlePageVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are evaluated; the lock guards only the flag reset.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
