/*
 * Concrete binding for the search page: a static table maps each view id to a slot in the array
 * that mapBindings fills by walking the inflated tree, with slot 0 reserved for the root
 * ConstraintLayout. The private constructor hands slots 1 to 8 to the parent in the parent's
 * parameter order, tags the root, then calls invalidateAll to schedule a first pass.
 * executeBindings reads no view-model property and only clears the dirty flag. Storing a view
 * model therefore changes nothing on screen.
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

public class RepairserviceSearchPageBindingImpl extends RepairserviceSearchPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers run community 1 through commit_btn 8; any new id added here needs a slot below
    // the array size passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.community, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.area, 3);
    sViewsWithIds.put(R.id.divider2, 4);
    sViewsWithIds.put(R.id.estate, 5);
    sViewsWithIds.put(R.id.repair_kind, 6);
    sViewsWithIds.put(R.id.date_picker, 7);
    sViewsWithIds.put(R.id.commit_btn, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RepairserviceSearchPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are the root at index 0 plus the eight ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RepairserviceSearchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, so onFieldChange is never relied on. Arguments
    // follow the parent signature, not slot order: area is slot 3, so bindings[3] comes first and
    // commitBtn is bindings[8].
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (com.allen.library.SuperButton) bindings[8]
        , (android.widget.EditText) bindings[1]
        , (top.torrovio.base.widget.picker.TimeRangeVerticalPicker) bindings[7]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's plain tag is cleared, and setRootTag then records this binding on the root so a
    // later bind call on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to 0.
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
    // Only BR.RepairSearchPageVM is accepted; any other id returns false, and a value of the wrong
    // type fails the cast with ClassCastException.
    if (BR.RepairSearchPageVM == variableId) {
      setRepairSearchPageVM((top.torrovio.repairservice.viewmodel.RepairSearchPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRepairSearchPageVM(@Nullable top.torrovio.repairservice.viewmodel.RepairSearchPageViewModel RepairSearchPageVM) {
    // No dirty bit is set here and no rebind is requested, so the stored model reaches no view.
    this.mRepairSearchPageVM = RepairSearchPageVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable field was registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag under the same lock that invalidateAll and hasPendingBindings use, so a
      // concurrent check never sees a half-updated state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
