/*
 * Gives typed access to the electronicpatrol_home layout: it exposes the layout's RecyclerView and
 * holds one EPatrolHomeViewModel variable. An instance comes either from inflating that layout
 * with one of the static inflate overloads or from wrapping an already inflated view with bind.
 * Each shorter overload fills in DataBindingUtil's default component and passes on to its longer
 * sibling. A subclass must supply the view model setter, and the getter reads the protected field
 * that setter writes.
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

import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.viewmodel.EPatrolHomeViewModel;

public abstract class ElectronicpatrolHomeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the inflated hierarchy and never reassigned afterwards.
   */
  @NonNull
  public final RecyclerView recycleView;

  @Bindable
  protected EPatrolHomeViewModel mEPatrolHomeVM;

  protected ElectronicpatrolHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setEPatrolHomeVM(@Nullable EPatrolHomeViewModel ePatrolHomeVM);

  @Nullable
  public EPatrolHomeViewModel getEPatrolHomeVM() {
    return mEPatrolHomeVM;
  }

  @NonNull
  public static ElectronicpatrolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; either way the binding wraps
    // the layout's own top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElectronicpatrolHomeBinding>inflateInternal(inflater, R.layout.electronicpatrol_home, root, attachToRoot, component);
  }

  @NonNull
  public static ElectronicpatrolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached and without parent layout
    // params.
    return ViewDataBinding.<ElectronicpatrolHomeBinding>inflateInternal(inflater, R.layout.electronicpatrol_home, null, false, component);
  }

  public static ElectronicpatrolHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectronicpatrolHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the top of an inflated electronicpatrol_home layout, because the result
    // of the lookup is cast to this type.
    return (ElectronicpatrolHomeBinding)bind(component, view, R.layout.electronicpatrol_home);
  }
}
