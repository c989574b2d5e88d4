/*
 * Concrete binding for the main screen: it maps the root LinearLayout and two id views into slots
 * and keeps a single dirty flag. The constructor runs mapBindings, passes slots 1 and 2 to the
 * superclass, keeps slot 0 as its own root, tags the root and calls invalidateAll to request a
 * rebind. executeBindings only resets the flag. The model reaches the binding only through
 * setVariable or setMainModuleViewModel.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;

/**
 * Observes no LiveData (local field count 0), so only invalidateAll ever sets a pending bit.
 */
public class MainmoduleFragmentBindingImpl extends MainmoduleFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array: the container to 1 and the navigation to 2,
    // with slot 0 left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainmodule_container, 1);
    sViewsWithIds.put(R.id.mainmodule_navigation, 2);
  }

  /**
   * The root view is kept private, and only the two id views are public.
   */
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1;

  public MainmoduleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are needed: the root plus the two views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  private MainmoduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slots sViewsWithIds assigns, so renumbering an id there means changing
    // the matching index here.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (top.torrovio.foundation.widget.BottomNavigation) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding layout's tag from the root once it has been mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, where DataBindingUtil.getBinding looks for it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes happen under the lock because executeBindings clears the same field.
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
    // Returns true only for BR.mainModuleViewModel; any other id returns false and stores nothing.
    // A non-null value of another type fails the cast.
    if (BR.mainModuleViewModel == variableId) {
      setMainModuleViewModel((top.torrovio.mainmodule.viewmodel.MainModuleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainModuleViewModel(@Nullable MainModuleViewModel MainModuleViewModel) {
    // Only stores the model. No dirty bit is set and no rebind is requested.
    this.mMainModuleViewModel = MainModuleViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing can call this with a live field, so it never asks for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
