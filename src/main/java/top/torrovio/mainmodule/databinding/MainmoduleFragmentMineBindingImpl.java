/*
 * Concrete binding for the profile tab: it maps the LinearLayout root and four id text views into
 * five slots and keeps a dirty flag for rebinds. The constructor reorders the slots into the
 * superclass's parameter order, keeps the root privately, tags it and calls invalidateAll.
 * executeBindings only clears the flag, so no view is written from the model. setVariable accepts
 * only BR.MineFragmentVM.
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
import top.torrovio.mainmodule.viewmodel.MineViewModel;

/**
 * Observes no LiveData (local field count 0), so only invalidateAll ever sets a pending bit.
 */
public class MainmoduleFragmentMineBindingImpl extends MainmoduleFragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Assigns slots in layout order: name 1, company 2, change password 3 and setting 4, with slot
    // 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainmodule_name, 1);
    sViewsWithIds.put(R.id.mainmodule_company, 2);
    sViewsWithIds.put(R.id.mainmodule_change_pwd, 3);
    sViewsWithIds.put(R.id.mainmodule_setting, 4);
  }

  /**
   * The root stays private and is used here only to clear its tag.
   */
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1;

  public MainmoduleFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  private MainmoduleFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass's parameter order, not slot order. For example,
    // mainmoduleChangePwd takes slot 3 and mainmoduleName takes slot 1, so swapping two indices
    // would give the fields the wrong views without any error.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Puts this binding on the root view, so DataBindingUtil.getBinding can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked because executeBindings and hasPendingBindings read and write the same flag.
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
    // Any id other than BR.MineFragmentVM returns false with nothing stored; a value of the wrong
    // type throws ClassCastException.
    if (BR.MineFragmentVM == variableId) {
      setMineFragmentVM((top.torrovio.mainmodule.viewmodel.MineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMineFragmentVM(@Nullable MineViewModel MineFragmentVM) {
    // Only stores the model. No dirty bit is set and no rebind is requested.
    this.mMineFragmentVM = MineFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, there is never a change that calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
