/*
 * Holds typed references to the views of electronicpatrol_history_fragment (a time range picker, a
 * RecyclerView, a SmartRefreshLayout and a band view), plus a bindable EPatrolHistoryViewModel
 * variable. The static inflate and bind methods get the concrete instance from the data binding
 * library. The view fields are fixed in the constructor, while the view model may stay null until
 * it is set.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.picker.TimeRangePicker;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.viewmodel.EPatrolHistoryViewModel;

public abstract class ElectronicpatrolHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View grayBand;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TimeRangePicker timeRangePicker;

  /**
   * The variable name ends in Vm, so its accessors are setEPatrolHistoryVm and
   * getEPatrolHistoryVm, unlike the VM spelling in the check binding.
   */
  @Bindable
  protected EPatrolHistoryViewModel mEPatrolHistoryVm;

  /**
   * The views arrive already found and cast by the implementation, and each field is assigned once
   * here.
   */
  protected ElectronicpatrolHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View grayBand, RecyclerView recycleView, SmartRefreshLayout smartLayout,
      TimeRangePicker timeRangePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grayBand = grayBand;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
    this.timeRangePicker = timeRangePicker;
  }

  /**
   * Left abstract; the implementation decides how the value is stored and whether anything is
   * rebound.
   */
  public abstract void setEPatrolHistoryVm(@Nullable EPatrolHistoryViewModel ePatrolHistoryVm);

  @Nullable
  public EPatrolHistoryViewModel getEPatrolHistoryVm() {
    // Null until a view model is set.
    return mEPatrolHistoryVm;
  }

  @NonNull
  public static ElectronicpatrolHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates electronicpatrol_history_fragment and, if attachToRoot is true, adds it to root.
    return ViewDataBinding.<ElectronicpatrolHistoryFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ElectronicpatrolHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ElectronicpatrolHistoryFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_history_fragment, null, false, component);
  }

  public static ElectronicpatrolHistoryFragmentBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectronicpatrolHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (ElectronicpatrolHistoryFragmentBinding)bind(component, view, R.layout.electronicpatrol_history_fragment);
  }
}
