/*
 * Typed holder for the views of the undertakeinspection_home layout, with a bindable HomeViewModel
 * slot. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, so callers always receive a concrete subclass that implements the abstract
 * setter. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.undertakeinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.viewmodel.HomeViewModel;

/**
 * Binding for the undertakeinspection_home layout: the tile list of the module home.
 */
public abstract class UndertakeinspectionHomeBinding extends ViewDataBinding {
  /**
   * The list view from the layout; the constructor assigns it once and nothing reassigns it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds whatever was last passed to setHomeFragmentVM. It stays null until the setter is
   * called.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  /**
   * Hands the component, root view and count of observed local fields to ViewDataBinding, then
   * keeps the list view reference.
   */
  protected UndertakeinspectionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract here, so each concrete subclass supplies the body; no code in this class writes
   * mHomeFragmentVM.
   */
  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters for it.
   */
  @NonNull
  public static UndertakeinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionHomeBinding>inflateInternal(inflater, R.layout.undertakeinspection_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static UndertakeinspectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionHomeBinding>inflateInternal(inflater, R.layout.undertakeinspection_home, null, false, component);
  }

  /**
   * The view must already have been inflated from undertakeinspection_home, because binding is keyed
   * by that layout id.
   */
  public static UndertakeinspectionHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding looks up for this layout id to this type.
   */
  @Deprecated
  public static UndertakeinspectionHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UndertakeinspectionHomeBinding)bind(component, view, R.layout.undertakeinspection_home);
  }
}
