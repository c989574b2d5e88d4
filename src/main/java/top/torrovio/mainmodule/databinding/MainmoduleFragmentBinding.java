/*
 * Declares public handles for the main screen's tab container and bottom navigation, together with
 * the slot for its view model. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.mainmodule_fragment. The overloads without
 * a component fill in DataBindingUtil.getDefaultComponent(). A subclass implements
 * setMainModuleViewModel, which fills the field that getMainModuleViewModel reads.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.BottomNavigation;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;

/**
 * Binding for the mainmodule_fragment layout: the tab container and the bottom navigation, plus one bindable MainModuleViewModel variable.
 */
public abstract class MainmoduleFragmentBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, from the view mapped to R.id.mainmodule_container.
   */
  @NonNull
  public final FrameLayout mainmoduleContainer;

  /**
   * Final and assigned only in the constructor, from the view mapped to
   * R.id.mainmodule_navigation.
   */
  @NonNull
  public final BottomNavigation mainmoduleNavigation;

  /**
   * Stays null until a model is set through setMainModuleViewModel or setVariable with
   * BR.mainModuleViewModel.
   */
  @Bindable
  protected MainModuleViewModel mMainModuleViewModel;

  protected MainmoduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainmoduleContainer,
      BottomNavigation mainmoduleNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainmoduleContainer = mainmoduleContainer;
    this.mainmoduleNavigation = mainmoduleNavigation;
  }

  public abstract void setMainModuleViewModel(@Nullable MainModuleViewModel mainmoduleviewmodel);

  @Nullable
  public MainModuleViewModel getMainModuleViewModel() {
    return mMainModuleViewModel;
  }

  @NonNull
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflater; with attachToRoot true the
    // tree is added to root as well as returned.
    return ViewDataBinding.<MainmoduleFragmentBinding>inflateInternal(inflater, R.layout.mainmodule_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<MainmoduleFragmentBinding>inflateInternal(inflater, R.layout.mainmodule_fragment, null, false, component);
  }

  public static MainmoduleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of a mainmodule_fragment inflation, and the result is
    // cast to this type.
    return (MainmoduleFragmentBinding)bind(component, view, R.layout.mainmodule_fragment);
  }
}
