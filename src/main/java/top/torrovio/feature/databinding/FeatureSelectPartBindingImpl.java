/*
 * Implements the select-part binding with no binding expressions. It maps the root and two child
 * views into the bindings array and stores the view model, but executeBindings writes nothing to
 * any view. Its dirty flags only let the base class see one pending bind after creation, which the
 * first pass clears.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.viewmodel.SelectPartViewModel;

public class FeatureSelectPartBindingImpl extends FeatureSelectPartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root parent takes slot 0. container and commit_btn take slots 1 and 2, which the
    // constructor casts, so mapBindings needs an array of 3.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.commit_btn, 2);
  }

  // dirty flag
  private long mDirtyFlags = -1;

  public FeatureSelectPartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  private FeatureSelectPartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields are registered, so onFieldChange is never handed a slot and always
    // returns false.
    super(bindingComponent, root, 0, (com.allen.library.SuperButton) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.parent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidate. The initial -1 is overwritten here by the constructor's
        // call.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.SelectPartFragmentVM == variableId) {
      setSelectPartFragmentVM((top.torrovio.feature.community.viewmodel.SelectPartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectPartFragmentVM(
      @Nullable SelectPartViewModel SelectPartFragmentVM) {
    // Only stores the reference. It sets no dirty bit, requests no rebind, and no view reads the
    // model.
    this.mSelectPartFragmentVM = SelectPartFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a bind does, so hasPendingBindings returns false afterward.
      mDirtyFlags = 0;
    }
  }
}
