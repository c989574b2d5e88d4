/*
 * Gives typed access to the electronicpatrol_record_fragment layout: a band view, a
 * SmartRefreshLayout, a RecyclerView and a TimeRangePicker, plus one EPatrolRecordViewModel
 * variable. A subclass finds those views in the inflated hierarchy and hands them to the protected
 * constructor, which keeps them in final fields. Callers get an instance through the static
 * inflate overloads, which inflate the layout, or through bind, which wraps a view already
 * inflated from it. Each shorter overload supplies DataBindingUtil's default component and calls
 * its longer sibling.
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
import top.torrovio.electronicpatrol.viewmodel.EPatrolRecordViewModel;

public abstract class ElectronicpatrolRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View grayBand;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TimeRangePicker timeRangePicker;

  @Bindable
  protected EPatrolRecordViewModel mEPatrolRecordVm;

  /**
   * All four views arrive by position. Because grayBand is a plain View, a subclass that swaps
   * arguments compiles only where the types still match, so the order must stay grayBand,
   * recycleView, smartLayout, timeRangePicker.
   */
  protected ElectronicpatrolRecordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View grayBand, RecyclerView recycleView,
      SmartRefreshLayout smartLayout, TimeRangePicker timeRangePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grayBand = grayBand;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
    this.timeRangePicker = timeRangePicker;
  }

  /**
   * Abstract, so whether setting the model also schedules a rebind depends on the subclass.
   */
  public abstract void setEPatrolRecordVm(@Nullable EPatrolRecordViewModel ePatrolRecordVm);

  @Nullable
  public EPatrolRecordViewModel getEPatrolRecordVm() {
    return mEPatrolRecordVm;
  }

  @NonNull
  public static ElectronicpatrolRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so a plain call needs no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; in both cases the returned binding
    // wraps the layout's own top view.
    return ViewDataBinding.<ElectronicpatrolRecordFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_record_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ElectronicpatrolRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ElectronicpatrolRecordFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_record_fragment, null, false, component);
  }

  public static ElectronicpatrolRecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectronicpatrolRecordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the top of an electronicpatrol_record_fragment layout, because the result
    // is cast to this binding type.
    return (ElectronicpatrolRecordFragmentBinding)bind(component, view, R.layout.electronicpatrol_record_fragment);
  }
}
