/*
 * Concrete binding for the home layout, whose only mapped view is the root RecyclerView. The
 * constructor maps that view, passes it up, tags the root and calls invalidateAll, which sets a
 * dirty flag and asks for a rebind. executeBindings just clears the flag. setVariable forwards the
 * BR.HomeFragmentVM id to the setter and rejects every other id.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

/**
 * Observes no LiveData (local field count 0), so only invalidateAll ever sets a pending bit.
 */
public class MainmoduleFragmentHomeBindingImpl extends MainmoduleFragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nothing is included and no id-only views are mapped, so the one slot holds the root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty flag
  private long mDirtyFlags = -1;

  public MainmoduleFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is needed: slot 0 is the root, which is the RecyclerView itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  private MainmoduleFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
    // Removes the binding layout's tag from the RecyclerView after mapping.
    this.recyclerView.setTag(null);
    // Stores the binding on the root view, so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded because executeBindings resets the same flag under the same lock.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false, and changes nothing, for any id other than BR.HomeFragmentVM; a value of the
    // wrong type throws ClassCastException.
    if (BR.HomeFragmentVM == variableId) {
      setHomeFragmentVM((top.torrovio.mainmodule.viewmodel.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM) {
    // Only stores the model. No dirty bit is set and no rebind is requested.
    this.mHomeFragmentVM = HomeFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this binding observes no fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
