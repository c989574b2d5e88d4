/*
 * Typed holder for the views of the undertakeinspection_search layout: one RecyclerView and a
 * bindable SearchViewModel slot. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements the abstract setter.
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
import top.torrovio.undertakeinspection.viewmodel.SearchViewModel;

/**
 * Binding for the undertakeinspection_search layout: the houses to be checked, grouped by area.
 */
public abstract class UndertakeinspectionSearchBinding extends ViewDataBinding {
  /**
   * The list view from the layout; the constructor assigns it once and nothing reassigns it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds whatever was last passed to setSearchFragmentVM. It stays null until the setter is
   * called.
   */
  @Bindable
  protected SearchViewModel mSearchFragmentVM;

  /**
   * Hands the component, root view and count of observed local fields to ViewDataBinding, then
   * keeps the list view reference.
   */
  protected UndertakeinspectionSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract here, so the body comes from a concrete subclass; this class's own code never writes
   * mSearchFragmentVM.
   */
  public abstract void setSearchFragmentVM(@Nullable SearchViewModel searchFragmentVM);

  @Nullable
  public SearchViewModel getSearchFragmentVM() {
    return mSearchFragmentVM;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static UndertakeinspectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionSearchBinding>inflateInternal(inflater, R.layout.undertakeinspection_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view still has to be added
   * to a container.
   */
  @NonNull
  public static UndertakeinspectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionSearchBinding>inflateInternal(inflater, R.layout.undertakeinspection_search, null, false, component);
  }

  /**
   * The view must already have been inflated from undertakeinspection_search, because binding is keyed
   * by that layout id.
   */
  public static UndertakeinspectionSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding looks up for this layout id to this type.
   */
  @Deprecated
  public static UndertakeinspectionSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UndertakeinspectionSearchBinding)bind(component, view, R.layout.undertakeinspection_search);
  }
}
