/*
 * Holds the three views of the role user page layout and a slot for a
 * ServiceRoleUserPageViewModel. The views are a SuperTextView named add, a SuperButton and a
 * RecyclerView. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.repairservice_role_user_page. The bind overloads end in the library bind call for that
 * layout. The view-model setter is abstract and left to a subclass.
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
import com.allen.library.SuperTextView;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServiceRoleUserPageViewModel;

public abstract class RepairserviceRoleUserPageBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView add;

  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Backs getServiceRoleUserPageVM. It is written only through the subclass setter and returns
   * null before that.
   */
  @Bindable
  protected ServiceRoleUserPageViewModel mServiceRoleUserPageVM;

  /**
   * The views must all come from the tree under _root, and each is assigned to a final field
   * exactly once.
   */
  protected RepairserviceRoleUserPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView add, SuperButton determineBtn,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.determineBtn = determineBtn;
    this.recycleView = recycleView;
  }

  /**
   * It is up to the subclass whether a new value schedules a rebind.
   */
  public abstract void setServiceRoleUserPageVM(
      @Nullable ServiceRoleUserPageViewModel serviceRoleUserPageVM);

  @Nullable
  public ServiceRoleUserPageViewModel getServiceRoleUserPageVM() {
    return mServiceRoleUserPageVM;
  }

  @NonNull
  public static RepairserviceRoleUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component for any registered adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRoleUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated variant takes an explicit component and passes it through.
    return ViewDataBinding.<RepairserviceRoleUserPageBinding>inflateInternal(inflater, R.layout.repairservice_role_user_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceRoleUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, so the caller adds the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRoleUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree.
    return ViewDataBinding.<RepairserviceRoleUserPageBinding>inflateInternal(inflater, R.layout.repairservice_role_user_page, null, false, component);
  }

  public static RepairserviceRoleUserPageBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceRoleUserPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from the role user page layout.
    return (RepairserviceRoleUserPageBinding)bind(component, view, R.layout.repairservice_role_user_page);
  }
}
