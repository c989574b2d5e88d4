/*
 * Binds the staff-handle page: a determine SuperButton, a NestedScrollView and a ProcessContainer,
 * along with a bindable StaffHandlePageViewModel slot. All static factories end in ViewDataBinding
 * calls that name R.layout.repairservice_staff_handle_page. The concrete object returned is the
 * binding the library associates with that layout. The subclass implements the setter, and the
 * getter hands back the last stored model or null.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.process.ProcessContainer;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.StaffHandlePageViewModel;

public abstract class RepairserviceStaffHandlePageBinding extends ViewDataBinding {

  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProcessContainer processContainer;

  /**
   * Null until setStaffHandlePageVM runs; only that subclass method writes it.
   */
  @Bindable
  protected StaffHandlePageViewModel mStaffHandlePageVM;

  protected RepairserviceStaffHandlePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton determineBtn, NestedScrollView nestedScrollView,
      ProcessContainer processContainer) {
    // The superclass constructor must finish before the three view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.nestedScrollView = nestedScrollView;
    this.processContainer = processContainer;
  }

  public abstract void setStaffHandlePageVM(@Nullable StaffHandlePageViewModel staffHandlePageVM);

  @Nullable
  public StaffHandlePageViewModel getStaffHandlePageVM() {
    return mStaffHandlePageVM;
  }

  @NonNull
  public static RepairserviceStaffHandlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, null if none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceStaffHandlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates repairservice_staff_handle_page and builds its binding; attachToRoot decides
    // whether the views are added to root.
    return ViewDataBinding.<RepairserviceStaffHandlePageBinding>inflateInternal(inflater, R.layout.repairservice_staff_handle_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceStaffHandlePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceStaffHandlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the tree comes back detached and without parent-derived layout params.
    return ViewDataBinding.<RepairserviceStaffHandlePageBinding>inflateInternal(inflater, R.layout.repairservice_staff_handle_page, null, false, component);
  }

  public static RepairserviceStaffHandlePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceStaffHandlePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view heads a repairservice_staff_handle_page tree.
    return (RepairserviceStaffHandlePageBinding)bind(component, view, R.layout.repairservice_staff_handle_page);
  }
}
