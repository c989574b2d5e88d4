/*
 * Exposes the select-area page's commit SuperButton and its ConstraintLayout container, plus a
 * bindable slot for a SelectAreaPageViewModel. Each static inflate and bind method ends in
 * ViewDataBinding with layout R.layout.repairservice_select_area_page. The layout-specific
 * subclass the library builds for that layout fills the two view fields and implements the setter.
 * The getter simply returns the last stored model.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.SelectAreaPageViewModel;

public abstract class RepairserviceSelectAreaPageBinding extends ViewDataBinding {

  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Null until setSelectAreaPageVM stores a model; the subclass setter is the only writer.
   */
  @Bindable
  protected SelectAreaPageViewModel mSelectAreaPageVM;

  protected RepairserviceSelectAreaPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, ConstraintLayout container) {
    // Calls the superclass first so root and field count are in place before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.container = container;
  }

  public abstract void setSelectAreaPageVM(@Nullable SelectAreaPageViewModel selectAreaPageVM);

  @Nullable
  public SelectAreaPageViewModel getSelectAreaPageVM() {
    return mSelectAreaPageVM;
  }

  @NonNull
  public static RepairserviceSelectAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceSelectAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates repairservice_select_area_page and binds it; attachToRoot decides whether the tree
    // is added to root.
    return ViewDataBinding.<RepairserviceSelectAreaPageBinding>inflateInternal(inflater, R.layout.repairservice_select_area_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceSelectAreaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceSelectAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so root-level layout params are not resolved against one.
    return ViewDataBinding.<RepairserviceSelectAreaPageBinding>inflateInternal(inflater, R.layout.repairservice_select_area_page, null, false, component);
  }

  public static RepairserviceSelectAreaPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceSelectAreaPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must root a repairservice_select_area_page tree for the cast to hold.
    return (RepairserviceSelectAreaPageBinding)bind(component, view, R.layout.repairservice_select_area_page);
  }
}
