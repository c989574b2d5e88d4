/*
 * Concrete select-area binding: mapBindings walks the inflated tree into a three-slot array using
 * the id table, root at 0, container at 1, commit_btn at 2. The constructor passes slots 2 and 1
 * to the parent, tags the root and schedules a first rebind through invalidateAll. executeBindings
 * applies no expressions and only clears the dirty flag. A stored SelectAreaPageViewModel is kept
 * but never pushed into views.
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

public class RepairserviceSelectAreaPageBindingImpl extends RepairserviceSelectAreaPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // container maps to slot 1 and commit_btn to slot 2; the array size below must exceed the
    // highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.commit_btn, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RepairserviceSelectAreaPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RepairserviceSelectAreaPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order is commitBtn then container, hence bindings[2] before bindings[1].
    super(bindingComponent, root, 0
        , (com.allen.library.SuperButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after its old plain tag is cleared, letting bind on the
    // same view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Nonzero means pending; hasPendingBindings reports true until executeBindings zeroes it.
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
    // Any variable id other than BR.SelectAreaPageVM is rejected with false.
    if (BR.SelectAreaPageVM == variableId) {
      setSelectAreaPageVM((top.torrovio.repairservice.viewmodel.SelectAreaPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectAreaPageVM(@Nullable top.torrovio.repairservice.viewmodel.SelectAreaPageViewModel SelectAreaPageVM) {
    // Assignment only: no dirty bit, no rebind request.
    this.mSelectAreaPageVM = SelectAreaPageVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work done is resetting the flag under the lock.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
