/*
 * Data binding implementation for the evaluation page layout. The constructor maps the root and
 * six id views into a seven-slot array, passes slots 1 to 6 to the parent's typed fields and
 * schedules a first rebind. The view model is stored but no expression reads it, so
 * executeBindings only clears the dirty flags and field changes are ignored.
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
 * Concrete repairservice_evaluation_page binding. The view model is never read, so rebinding only resets the
 * flags.
 */
public class RepairserviceEvaluationPageBindingImpl extends RepairserviceEvaluationPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout; the id views follow in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.evaluation_title, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.star_view, 4);
    sViewsWithIds.put(R.id.suggestions, 5);
    sViewsWithIds.put(R.id.determine_btn, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RepairserviceEvaluationPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count, the root plus the six id views; a smaller count would drop views from
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RepairserviceEvaluationPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count: no observable fields are tracked, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.allen.library.SuperButton) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (top.torrovio.foundation.widget.ViewStar) bindings[4]
        , (top.torrovio.foundation.widget.WordLimitEditText) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value here makes hasPendingBindings true until executeBindings resets it to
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
    // Only the EvaluationPageVM id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.EvaluationPageVM == variableId) {
      setEvaluationPageVM((top.torrovio.repairservice.viewmodel.EvaluationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvaluationPageVM(@Nullable top.torrovio.repairservice.viewmodel.EvaluationViewModel EvaluationPageVM) {
    // Stores the model without setting flags or requesting a rebind, since nothing in the layout
    // reads it.
    this.mEvaluationPageVM = EvaluationPageVM;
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
