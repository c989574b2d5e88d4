/*
 * Exposes the single recycler view of the groupinspection_home layout and holds the HomeViewModel
 * reference bound to it. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.groupinspection_home. The concrete subclass then supplies the resolved view to the
 * constructor.
 */
package top.torrovio.groupinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.HomeViewModel;

/**
 * Binding for the groupinspection_home layout.
 */
public abstract class GroupinspectionHomeBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass's mapped view array. Slot 1 is the only slot besides the
   * root.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  /**
   * Keeps the view it is given. The subclass passes 0 for _localFieldCount, so no observables are
   * tracked.
   */
  protected GroupinspectionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  /**
   * Fills in the default component. Passing attachToRoot false leaves adding the view to root up
   * to the caller.
   */
  @NonNull
  public static GroupinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionHomeBinding>inflateInternal(inflater, R.layout.groupinspection_home, root, attachToRoot, component);
  }

  @NonNull
  public static GroupinspectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<GroupinspectionHomeBinding>inflateInternal(inflater, R.layout.groupinspection_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static GroupinspectionHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupinspectionHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupinspectionHomeBinding)bind(component, view, R.layout.groupinspection_home);
  }
}
