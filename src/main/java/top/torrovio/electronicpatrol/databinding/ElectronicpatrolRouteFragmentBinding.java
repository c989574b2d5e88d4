/*
 * Gives typed access to the electronicpatrol_route_fragment layout: a RecyclerView, a
 * RelativeLayout with a TextView for scanning, and a SmartRefreshLayout, plus one
 * EPatrolRouteViewModel variable. A subclass looks up these views and passes them to the protected
 * constructor, which keeps them as final public fields. Instances come from the inflate overloads,
 * which inflate the layout, or from bind, which wraps a view already inflated from it. The shorter
 * overloads fill in DataBindingUtil's default component and call the longer ones.
 */
package top.torrovio.electronicpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.viewmodel.EPatrolRouteViewModel;

public abstract class ElectronicpatrolRouteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout scan;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected EPatrolRouteViewModel mEPatrolRouteVm;

  /**
   * Arguments are taken by position in the order recycleView, scan, scanTv, smartLayout. Each has
   * a distinct type, so a swap by a subclass would not compile.
   */
  protected ElectronicpatrolRouteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, RelativeLayout scan, TextView scanTv,
      SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.scan = scan;
    this.scanTv = scanTv;
    this.smartLayout = smartLayout;
  }

  /**
   * Abstract, so whether storing the model triggers a rebind is up to the subclass.
   */
  public abstract void setEPatrolRouteVm(@Nullable EPatrolRouteViewModel ePatrolRouteVm);

  @Nullable
  public EPatrolRouteViewModel getEPatrolRouteVm() {
    return mEPatrolRouteVm;
  }

  @NonNull
  public static ElectronicpatrolRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; this is the common entry point when no custom
    // component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; the returned binding always
    // wraps the layout's own top view.
    return ViewDataBinding.<ElectronicpatrolRouteFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_route_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ElectronicpatrolRouteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ElectronicpatrolRouteFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_route_fragment, null, false, component);
  }

  public static ElectronicpatrolRouteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectronicpatrolRouteFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the top of an inflated electronicpatrol_route_fragment layout, since the
    // lookup result is cast to this type.
    return (ElectronicpatrolRouteFragmentBinding)bind(component, view, R.layout.electronicpatrol_route_fragment);
  }
}
