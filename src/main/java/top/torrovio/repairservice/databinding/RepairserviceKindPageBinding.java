/*
 * Declares the binding for the repair-kind page layout: it holds the layout's RecyclerView and the
 * RepairKindPageViewModel variable. Its static inflate and bind factories all resolve to the
 * repairservice_kind_page resource. The setter is abstract, so the concrete binding decides how a
 * new view model is applied, and the getter returns the stored field.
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
import top.torrovio.repairservice.viewmodel.RepairKindPageViewModel;

public abstract class RepairserviceKindPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @Bindable
  protected RepairKindPageViewModel mRKPageVM;

  /**
   * Passes the count of observed fields to ViewDataBinding and keeps the list view found in the
   * inflated layout.
   */
  protected RepairserviceKindPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setRKPageVM(@Nullable RepairKindPageViewModel RKPageVM);

  @Nullable
  public RepairKindPageViewModel getRKPageVM() {
    return mRKPageVM;
  }

  @NonNull
  public static RepairserviceKindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot has its usual LayoutInflater meaning for
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceKindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepairserviceKindPageBinding>inflateInternal(inflater, R.layout.repairservice_kind_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceKindPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceKindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepairserviceKindPageBinding>inflateInternal(inflater, R.layout.repairservice_kind_page, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static RepairserviceKindPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceKindPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for the view belongs to this layout; a view from
    // another layout fails here.
    return (RepairserviceKindPageBinding)bind(component, view, R.layout.repairservice_kind_page);
  }
}
