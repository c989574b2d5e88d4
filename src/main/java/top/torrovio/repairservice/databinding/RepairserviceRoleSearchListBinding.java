/*
 * Holds the views of the role search list layout and a slot for a RoleSearchListViewModel. The
 * views are a plain back view, a cancel TextView, an input EditText and a RecyclerView. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.repairservice_role_search_list. Each bind overload ends in the library bind call for
 * the same layout. A subclass implements the view-model setter, so the effect of setting it
 * depends on that subclass.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.RoleSearchListViewModel;

public abstract class RepairserviceRoleSearchListBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Backs getRoleSearchListVM. It is null until the subclass setter assigns it.
   */
  @Bindable
  protected RoleSearchListViewModel mRoleSearchListVM;

  /**
   * The four views are passed in by the subclass from the same inflated tree. Each is assigned
   * once to a final field.
   */
  protected RepairserviceRoleSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View back, TextView cancel, EditText inputEditText,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancel = cancel;
    this.inputEditText = inputEditText;
    this.recycleView = recycleView;
  }

  /**
   * Whether assigning a value refreshes any view is decided by the implementation.
   */
  public abstract void setRoleSearchListVM(@Nullable RoleSearchListViewModel roleSearchListVM);

  @Nullable
  public RoleSearchListViewModel getRoleSearchListVM() {
    return mRoleSearchListVM;
  }

  @NonNull
  public static RepairserviceRoleSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so globally set binding adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRoleSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload forwards the caller's component unchanged.
    return ViewDataBinding.<RepairserviceRoleSearchListBinding>inflateInternal(inflater, R.layout.repairservice_role_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceRoleSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent layout params. The caller must add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRoleSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, which the one-argument overload depends on.
    return ViewDataBinding.<RepairserviceRoleSearchListBinding>inflateInternal(inflater, R.layout.repairservice_role_search_list, null, false, component);
  }

  public static RepairserviceRoleSearchListBinding bind(@NonNull View view) {
    // Returns the binding for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceRoleSearchListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is the role search list.
    return (RepairserviceRoleSearchListBinding)bind(component, view, R.layout.repairservice_role_search_list);
  }
}
