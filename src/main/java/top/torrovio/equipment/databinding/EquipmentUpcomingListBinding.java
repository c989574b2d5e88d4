/*
 * Gives typed access to the equipment_upcoming_list layout: the refresh layout and the recycler
 * view are final fields, and one bindable view model slot is left for the subclass to fill. The
 * inflate overloads build the view tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a tree that is already inflated. Every overload without a component argument
 * delegates with DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and
 * passes them up through the constructor.
 */
package top.torrovio.equipment.databinding;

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
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;

/**
 * Binding for the equipment_upcoming_list layout: its views with ids, and the UpcomingListVM variable.
 */
public abstract class EquipmentUpcomingListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView recycleView;

  @Bindable
  protected BaseViewModel mUpcomingListVM;

  /**
   * Receives the views already looked up, so each field is assigned once here and stays fixed for
   * the life of the binding.
   */
  protected EquipmentUpcomingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartLayout,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartLayout = smartLayout;
    this.recycleView = recycleView;
  }

  /**
   * Left to the subclass; whatever it stores in mUpcomingListVM is what getUpcomingListVM returns.
   */
  public abstract void setUpcomingListVM(@Nullable BaseViewModel upcomingListVM);

  @Nullable
  public BaseViewModel getUpcomingListVM() {
    return mUpcomingListVM;
  }

  @NonNull
  public static EquipmentUpcomingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentUpcomingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<EquipmentUpcomingListBinding>inflateInternal(inflater, R.layout.equipment_upcoming_list, root, attachToRoot, component);
  }

  @NonNull
  public static EquipmentUpcomingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentUpcomingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<EquipmentUpcomingListBinding>inflateInternal(inflater, R.layout.equipment_upcoming_list, null, false, component);
  }

  public static EquipmentUpcomingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EquipmentUpcomingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for the view, so the cast only holds for a view
    // inflated from equipment_upcoming_list.
    return (EquipmentUpcomingListBinding)bind(component, view, R.layout.equipment_upcoming_list);
  }
}
