/*
 * Gives typed access to the electronicpatrol_route_history_fragment layout: a RecyclerView and a
 * SmartRefreshLayout, plus one variable of the same EPatrolRouteViewModel type that the route
 * fragment binding uses. ElectronicpatrolRouteHistoryFragmentBindingImpl, below, finds both views
 * and hands them to the constructor. Callers get an instance through the inflate overloads, which
 * inflate the layout, or through bind, which wraps an already inflated view. The shorter overloads
 * supply DataBindingUtil's default component and call the longer ones.
 */
package top.torrovio.electronicpatrol.databinding;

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

import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.viewmodel.EPatrolRouteViewModel;

public abstract class ElectronicpatrolRouteHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * In this layout the refresh layout is also the top view, so this field and getRoot refer to the
   * same view.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected EPatrolRouteViewModel mEPatrolRouteVm;

  /**
   * The subclass passes the RecyclerView and the refresh layout in this order; their types differ,
   * so a swap would not compile.
   */
  protected ElectronicpatrolRouteHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  /**
   * Abstract, so whether storing the model marks the binding dirty is up to the subclass.
   */
  public abstract void setEPatrolRouteVm(@Nullable EPatrolRouteViewModel ePatrolRouteVm);

  @Nullable
  public EPatrolRouteViewModel getEPatrolRouteVm() {
    return mEPatrolRouteVm;
  }

  @NonNull
  public static ElectronicpatrolRouteHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, so callers with no custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolRouteHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; either way the binding wraps the
    // layout's top view.
    return ViewDataBinding.<ElectronicpatrolRouteHistoryFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_route_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ElectronicpatrolRouteHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolRouteHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached; the caller must place the returned root view itself.
    return ViewDataBinding.<ElectronicpatrolRouteHistoryFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_route_history_fragment, null, false, component);
  }

  public static ElectronicpatrolRouteHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectronicpatrolRouteHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the top of an electronicpatrol_route_history_fragment layout, because the
    // result is cast to this type.
    return (ElectronicpatrolRouteHistoryFragmentBinding)bind(component, view, R.layout.electronicpatrol_route_history_fragment);
  }
}
