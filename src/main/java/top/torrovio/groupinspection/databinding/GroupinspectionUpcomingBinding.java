/*
 * Exposes the recycler view of the groupinspection_upcoming layout and holds the UpcomingViewModel
 * reference bound to it. Each static inflate and bind overload hands
 * R.layout.groupinspection_upcoming to ViewDataBinding. That call returns an instance of a
 * concrete subclass, which passes the resolved view to the constructor and implements the abstract
 * setter.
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
import top.torrovio.groupinspection.viewmodel.UpcomingViewModel;

/**
 * Binding for the groupinspection_upcoming layout.
 */
public abstract class GroupinspectionUpcomingBinding extends ViewDataBinding {
  /**
   * Annotated non-null and set once in the constructor from the view the subclass resolves.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected UpcomingViewModel mUpcomingFragmentVM;

  /**
   * Stores the given view. _localFieldCount tells ViewDataBinding how many observable fields the
   * subclass tracks.
   */
  protected GroupinspectionUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Left to the concrete subclass, which decides whether setting the model also schedules a
   * rebind.
   */
  public abstract void setUpcomingFragmentVM(@Nullable UpcomingViewModel upcomingFragmentVM);

  @Nullable
  public UpcomingViewModel getUpcomingFragmentVM() {
    return mUpcomingFragmentVM;
  }

  /**
   * Uses DataBindingUtil's default component. Pass attachToRoot false when the caller adds the
   * view to root itself.
   */
  @NonNull
  public static GroupinspectionUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionUpcomingBinding>inflateInternal(inflater, R.layout.groupinspection_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static GroupinspectionUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflation: no container layout parameters are applied to the root.
    return ViewDataBinding.<GroupinspectionUpcomingBinding>inflateInternal(inflater, R.layout.groupinspection_upcoming, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static GroupinspectionUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupinspectionUpcomingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupinspectionUpcomingBinding)bind(component, view, R.layout.groupinspection_upcoming);
  }
}
