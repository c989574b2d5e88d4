/*
 * Holds the two views of the role list layout and a slot for a ServiceRoleListViewModel. The views
 * are a SuperButton and a RecyclerView. Its static inflate methods funnel into
 * ViewDataBinding.inflateInternal with R.layout.repairservice_role_list, and its bind methods into
 * the library bind call for that layout. A subclass supplies the view-model setter.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServiceRoleListViewModel;

public abstract class RepairserviceRoleListBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Backs getServiceRoleListVM. It is written by the subclass setter and is null before that.
   */
  @Bindable
  protected ServiceRoleListViewModel mServiceRoleListVM;

  /**
   * Both views must belong to the tree rooted at _root. _localFieldCount is passed on to size the
   * base class's observable tracking.
   */
  protected RepairserviceRoleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton determineBtn, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.recycleView = recycleView;
  }

  /**
   * The abstract setter leaves it to the implementation whether a new view-model triggers any view
   * update.
   */
  public abstract void setServiceRoleListVM(@Nullable ServiceRoleListViewModel serviceRoleListVM);

  @Nullable
  public ServiceRoleListViewModel getServiceRoleListVM() {
    return mServiceRoleListVM;
  }

  @NonNull
  public static RepairserviceRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters set through DataBindingUtil take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepairserviceRoleListBinding>inflateInternal(inflater, R.layout.repairservice_role_list, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attaching the returned root is up to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepairserviceRoleListBinding>inflateInternal(inflater, R.layout.repairservice_role_list, null, false, component);
  }

  public static RepairserviceRoleListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceRoleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the role list layout.
    return (RepairserviceRoleListBinding)bind(component, view, R.layout.repairservice_role_list);
  }
}
