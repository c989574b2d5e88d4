/*
 * Abstract data binding class for the repair service home layout. It holds the title bar, the
 * SmartRefreshLayout and the RecyclerView as final fields, along with the bindable home view
 * model. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.repairservice_home, and the overloads without a component use DataBindingUtil's default
 * component. The concrete subclass supplies setRsHomeVM.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.RepairServiceHomeViewModel;

/**
 * Typed holder for repairservice_home: the title bar and the refreshable list of repair orders.
 */
public abstract class RepairserviceHomeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final NavigatorTitleBar titleBar;

  /**
   * Written only by the subclass setter, so getRsHomeVM returns null until a model is set.
   */
  @Bindable
  protected RepairServiceHomeViewModel mRsHomeVM;

  /**
   * Receives views the subclass has already found by id; _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected RepairserviceHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout,
      NavigatorTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
    this.titleBar = titleBar;
  }

  public abstract void setRsHomeVM(@Nullable RepairServiceHomeViewModel rsHomeVM);

  @Nullable
  public RepairServiceHomeViewModel getRsHomeVM() {
    return mRsHomeVM;
  }

  @NonNull
  public static RepairserviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepairserviceHomeBinding>inflateInternal(inflater, R.layout.repairservice_home, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a view group itself.
    return ViewDataBinding.<RepairserviceHomeBinding>inflateInternal(inflater, R.layout.repairservice_home, null, false, component);
  }

  public static RepairserviceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a repairservice_home layout, because bind chooses
    // the binding class by layout id.
    return (RepairserviceHomeBinding)bind(component, view, R.layout.repairservice_home);
  }
}
