/*
 * Turns an inflated repairservice_repair_date tree into a binding object with eight id views: a
 * title, a plain view, four text views and two RecyclerViews. The static table gives each id a
 * slot from 1 to 8, mapBindings fills a nine-slot array, and the private constructor casts each
 * slot and hands it to the base class. mDirtyFlags, guarded by the instance lock, is set by
 * invalidateAll, reported by hasPendingBindings while nonzero, and zeroed by executeBindings.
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
 * Concrete repairservice_repair_date binding. The view model is never read, so rebinding only resets the
 * flags.
 */
public class RepairserviceRepairDateBindingImpl extends RepairserviceRepairDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout; the id views follow in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.repairservice_view, 2);
    sViewsWithIds.put(R.id.repairservice_textview3, 3);
    sViewsWithIds.put(R.id.repairservice_textview4, 4);
    sViewsWithIds.put(R.id.repairservice_textview5, 5);
    sViewsWithIds.put(R.id.repairservice_textview6, 6);
    sViewsWithIds.put(R.id.menu, 7);
    sViewsWithIds.put(R.id.recyclerview, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RepairserviceRepairDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root in slot 0 plus the eight ids above, so adding an id means raising this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RepairserviceRepairDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order: slot 7 (menu)
    // comes first and slot 1 (title) last. A slot cast to the wrong widget type fails with
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field starts with every bit set, but this call overwrites it with 0x2 before any rebind
    // runs.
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
    // True only for the RepairDateFragmentVM id; null is accepted for that id, and any other id is
    // rejected without storing anything.
    if (BR.RepairDateFragmentVM == variableId) {
      setRepairDateFragmentVM((top.torrovio.repairservice.viewmodel.RepairDateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRepairDateFragmentVM(@Nullable top.torrovio.repairservice.viewmodel.RepairDateViewModel RepairDateFragmentVM) {
    // Stores the reference only; nothing marks the binding dirty, so the views are not touched.
    this.mRepairDateFragmentVM = RepairDateFragmentVM;
  }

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
}
