/*
 * Concrete binding for the neighbour tab: it maps the root LinearLayout and three id text views
 * into four slots and tracks one dirty flag. The constructor passes slots 1 to 3 up in the same
 * order as the superclass's parameters, keeps slot 0 as a private root, tags it and calls
 * invalidateAll to schedule a rebind. executeBindings only clears the flag. setVariable accepts
 * the BR.neighborViewModel id alone.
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
import top.torrovio.mainmodule.viewmodel.NeighborViewModel;

/**
 * Observes no LiveData (local field count 0), so only invalidateAll ever sets a pending bit.
 */
public class MainmoduleFragmentNeighborBindingImpl extends MainmoduleFragmentNeighborBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order: entry 1, follow 2, mine 3, with slot 0 reserved for the root.
    sViewsWithIds.put(R.id.mainmodule_neighbor_entry, 1);
    sViewsWithIds.put(R.id.mainmodule_neighbor_follow, 2);
    sViewsWithIds.put(R.id.mainmodule_neighbor_mine, 3);
  }

  /**
   * The root is private and is used here only to clear its tag.
   */
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1;

  public MainmoduleFragmentNeighborBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  private MainmoduleFragmentNeighborBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here slot order and parameter order match, so index n fills the n-th text view; renumbering
    // an id in sViewsWithIds means changing the index here too.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Puts this binding on the root view, where DataBindingUtil.getBinding finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked because executeBindings clears the same flag.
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
    // Returns false without storing anything for any other id; a value of the wrong type throws
    // ClassCastException.
    if (BR.neighborViewModel == variableId) {
      setNeighborViewModel((top.torrovio.mainmodule.viewmodel.NeighborViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNeighborViewModel(@Nullable NeighborViewModel NeighborViewModel) {
    // Only stores the model. No dirty bit is set and no rebind is requested.
    this.mNeighborViewModel = NeighborViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
