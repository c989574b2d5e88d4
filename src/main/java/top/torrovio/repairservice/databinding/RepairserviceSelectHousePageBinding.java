/*
 * Gives typed access to the select-house page's RecyclerView and a bindable
 * SelectHousePageViewModel slot. Every static inflate and bind method routes to ViewDataBinding
 * with R.layout.repairservice_select_house_page. The concrete class is therefore chosen by the
 * library from that layout id. The subclass supplies setSelectHousePageVM, and the getter returns
 * whatever it last stored, or null.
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

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.SelectHousePageViewModel;

public abstract class RepairserviceSelectHousePageBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Populated only by the subclass setter; null before the first call.
   */
  @Bindable
  protected SelectHousePageViewModel mSelectHousePageVM;

  protected RepairserviceSelectHousePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    // The superclass receives the root and field count before recycleView is assigned, as its
    // constructor must run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setSelectHousePageVM(@Nullable SelectHousePageViewModel selectHousePageVM);

  @Nullable
  public SelectHousePageViewModel getSelectHousePageVM() {
    return mSelectHousePageVM;
  }

  @NonNull
  public static RepairserviceSelectHousePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the DataBindingUtil default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceSelectHousePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One call inflates repairservice_select_house_page and creates its binding; attachToRoot
    // controls whether the result joins root.
    return ViewDataBinding.<RepairserviceSelectHousePageBinding>inflateInternal(inflater, R.layout.repairservice_select_house_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceSelectHousePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceSelectHousePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached.
    return ViewDataBinding.<RepairserviceSelectHousePageBinding>inflateInternal(inflater, R.layout.repairservice_select_house_page, null, false, component);
  }

  public static RepairserviceSelectHousePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceSelectHousePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting assumes the view belongs to a repairservice_select_house_page tree.
    return (RepairserviceSelectHousePageBinding)bind(component, view, R.layout.repairservice_select_house_page);
  }
}
