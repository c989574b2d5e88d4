/*
 * Declares the home grid's RecyclerView handle and the slot for its HomeViewModel, plus factories
 * for R.layout.mainmodule_fragment_home. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. setHomeFragmentVM is left to a subclass, which stores
 * into the field that getHomeFragmentVM returns.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

/**
 * Binding for the mainmodule_fragment_home layout: the module grid, plus one bindable HomeViewModel variable.
 */
public abstract class MainmoduleFragmentHomeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor to the mapped root view and never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setHomeFragmentVM, or setVariable with BR.HomeFragmentVM, provides a model.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  protected MainmoduleFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homefragmentvm);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as returned.
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned view is detached and its
    // root has no layout params from a parent.
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, null, false, component);
  }

  public static MainmoduleFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated mainmodule_fragment_home layout, and the result
    // is cast to this type.
    return (MainmoduleFragmentHomeBinding)bind(component, view, R.layout.mainmodule_fragment_home);
  }
}
