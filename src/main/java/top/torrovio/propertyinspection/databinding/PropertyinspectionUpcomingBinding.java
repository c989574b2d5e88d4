/*
 * Declares the views of the propertyinspection_upcoming layout that carry an id, here the single
 * RecyclerView, plus the UpcomingFragmentVM variable, and offers static factories that create the
 * binding. The inflate overloads without a component pass the default component to the deprecated
 * forms, which go through inflateInternal with this layout id. The bind overloads attach to a view
 * that is already inflated. The subclass decides what setting the variable does.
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
import top.torrovio.propertyinspection.viewmodel.UpcomingViewModel;

/**
 * Binding for the propertyinspection_upcoming layout.
 */
public abstract class PropertyinspectionUpcomingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setUpcomingFragmentVM stores a value; the getter returns whatever was stored last,
   * null included.
   */
  @Bindable
  protected UpcomingViewModel mUpcomingFragmentVM;

  /**
   * The RecyclerView arrives from slot 1 of the subclass's bound-view array.
   */
  protected PropertyinspectionUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setUpcomingFragmentVM(@Nullable UpcomingViewModel upcomingFragmentVM);

  @Nullable
  public UpcomingViewModel getUpcomingFragmentVM() {
    return mUpcomingFragmentVM;
  }

  @NonNull
  public static PropertyinspectionUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionUpcomingBinding>inflateInternal(inflater, R.layout.propertyinspection_upcoming, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<PropertyinspectionUpcomingBinding>inflateInternal(inflater, R.layout.propertyinspection_upcoming, null, false, component);
  }

  public static PropertyinspectionUpcomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionUpcomingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A binding of another type fails this cast with ClassCastException.
    return (PropertyinspectionUpcomingBinding)bind(component, view, R.layout.propertyinspection_upcoming);
  }
}
