/*
 * Gives typed access to the select-owner page's RecyclerView and a bindable
 * SelectOwnerPageViewModel slot. All inflate and bind factories funnel into ViewDataBinding with
 * R.layout.repairservice_select_owner_page, so the library picks the concrete binding from that
 * layout. setSelectOwnerPageVM is left to the subclass. getSelectOwnerPageVM returns the stored
 * model or null.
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
import top.torrovio.repairservice.viewmodel.SelectOwnerPageViewModel;

public abstract class RepairserviceSelectOwnerPageBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The subclass setter is the sole writer; reads return null until it has run.
   */
  @Bindable
  protected SelectOwnerPageViewModel mSelectOwnerPageVM;

  protected RepairserviceSelectOwnerPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    // Superclass setup precedes assignment of recycleView.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setSelectOwnerPageVM(@Nullable SelectOwnerPageViewModel selectOwnerPageVM);

  @Nullable
  public SelectOwnerPageViewModel getSelectOwnerPageVM() {
    return mSelectOwnerPageVM;
  }

  @NonNull
  public static RepairserviceSelectOwnerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, null when unset.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceSelectOwnerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the select-owner layout and binds it in one call, optionally attaching to root.
    return ViewDataBinding.<RepairserviceSelectOwnerPageBinding>inflateInternal(inflater, R.layout.repairservice_select_owner_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceSelectOwnerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceSelectOwnerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root-level layout params are not resolved and the tree stays unattached.
    return ViewDataBinding.<RepairserviceSelectOwnerPageBinding>inflateInternal(inflater, R.layout.repairservice_select_owner_page, null, false, component);
  }

  public static RepairserviceSelectOwnerPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceSelectOwnerPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is only valid when the view was inflated from repairservice_select_owner_page.
    return (RepairserviceSelectOwnerPageBinding)bind(component, view, R.layout.repairservice_select_owner_page);
  }
}
