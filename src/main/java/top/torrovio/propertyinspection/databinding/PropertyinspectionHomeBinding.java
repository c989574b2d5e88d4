/*
 * Holds the views and the model variable of the propertyinspection_home layout: its RecyclerView
 * and a HomeViewModel, set through an abstract setter that PropertyinspectionHomeBindingImpl
 * implements. Every static inflate and bind factory passes R.layout.propertyinspection_home, and
 * the module's mapper picks the concrete class from that id and the root view's tag.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.HomeViewModel;

/**
 * Binding for the propertyinspection_home layout.
 */
public abstract class PropertyinspectionHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Written only by the subclass's setter, and read back by the getter below, possibly as null.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  protected PropertyinspectionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  /**
   * Uses the default component. The root is added to the given parent only when attachToRoot is
   * true.
   */
  @NonNull
  public static PropertyinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionHomeBinding>inflateInternal(inflater, R.layout.propertyinspection_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a parent itself.
   */
  @NonNull
  public static PropertyinspectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionHomeBinding>inflateInternal(inflater, R.layout.propertyinspection_home, null, false, component);
  }

  public static PropertyinspectionHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds PropertyinspectionHomeBindingImpl for this layout
    // when the root's tag is "layout/propertyinspection_home_0". Any other tag makes the mapper
    // throw IllegalArgumentException first.
    return (PropertyinspectionHomeBinding)bind(component, view, R.layout.propertyinspection_home);
  }
}
