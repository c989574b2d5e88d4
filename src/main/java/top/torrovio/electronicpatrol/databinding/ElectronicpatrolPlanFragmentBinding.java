/*
 * Gives typed access to the electronicpatrol_plan_fragment layout: a ChooseView, a plain band
 * view, a SmartRefreshLayout and a RecyclerView, plus one EPatrolPlanViewModel variable.
 * ElectronicpatrolPlanFragmentBindingImpl, below, finds those views and passes them to the
 * constructor. Callers get an instance by inflating the layout through an inflate overload, or by
 * wrapping an existing view with bind. The shorter overloads add DataBindingUtil's default
 * component and call the longer ones. The view model lives in a protected field, which the
 * subclass setter writes and the getter here reads.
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

import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.viewmodel.EPatrolPlanViewModel;
import top.torrovio.foundation.widget.ChooseView;

public abstract class ElectronicpatrolPlanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ChooseView date;

  /**
   * Typed only as View, so callers can use just the generic View API on it.
   */
  @NonNull
  public final View grayBand;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected EPatrolPlanViewModel mEPatrolPlanVm;

  /**
   * Parameters are matched by position, not by name. A subclass must pass the views in exactly
   * this order: date, grayBand, recycleView, smartLayout. Otherwise two same-typed slots could be
   * swapped silently, or a cast fails earlier in the subclass.
   */
  protected ElectronicpatrolPlanFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChooseView date, View grayBand, RecyclerView recycleView,
      SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.grayBand = grayBand;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setEPatrolPlanVm(@Nullable EPatrolPlanViewModel ePatrolPlanVm);

  @Nullable
  public EPatrolPlanViewModel getEPatrolPlanVm() {
    return mEPatrolPlanVm;
  }

  @NonNull
  public static ElectronicpatrolPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that have no custom component need only this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElectronicpatrolPlanFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_plan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ElectronicpatrolPlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ElectronicpatrolPlanFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_plan_fragment, null, false, component);
  }

  public static ElectronicpatrolPlanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectronicpatrolPlanFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the top of an inflated electronicpatrol_plan_fragment layout, since the
    // lookup result is cast to this type.
    return (ElectronicpatrolPlanFragmentBinding)bind(component, view, R.layout.electronicpatrol_plan_fragment);
  }
}
