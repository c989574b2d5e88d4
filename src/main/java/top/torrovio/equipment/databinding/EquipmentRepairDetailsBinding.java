/*
 * Wraps the equipment_repair_details layout in a typed object with a details TextView, a process
 * Button and a BaseViewModel slot. All static inflate and bind overloads end in a library call
 * given R.layout.equipment_repair_details, and those without a component pass DataBindingUtil's
 * default. setDeviceRepairDetailsFragmentVM is left to the subclass. Its getter returns that
 * field, which is null before any set.
 */
package top.torrovio.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;

/**
 * Binding for the equipment_repair_details layout: its views with ids, and the DeviceRepairDetailsFragmentVM variable.
 */
public abstract class EquipmentRepairDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView details;

  @NonNull
  public final Button processBtn;

  /**
   * A bindable property typed as BaseViewModel and written only through the subclass setter.
   */
  @Bindable
  protected BaseViewModel mDeviceRepairDetailsFragmentVM;

  /**
   * details and processBtn arrive from slots 1 and 2 of the subclass's bindings array, in that
   * order.
   */
  protected EquipmentRepairDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView details,
      Button processBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
    this.processBtn = processBtn;
  }

  public abstract void setDeviceRepairDetailsFragmentVM(@Nullable BaseViewModel deviceRepairDetailsFragmentVM);

  @Nullable
  public BaseViewModel getDeviceRepairDetailsFragmentVM() {
    return mDeviceRepairDetailsFragmentVM;
  }

  @NonNull
  public static EquipmentRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps LayoutInflater's meaning for root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EquipmentRepairDetailsBinding>inflateInternal(inflater, R.layout.equipment_repair_details, root, attachToRoot, component);
  }

  @NonNull
  public static EquipmentRepairDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain ends with no parent and attachToRoot false, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EquipmentRepairDetailsBinding>inflateInternal(inflater, R.layout.equipment_repair_details, null, false, component);
  }

  public static EquipmentRepairDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EquipmentRepairDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds over a view already inflated from a layout; the cast assumes that layout is
    // equipment_repair_details.
    return (EquipmentRepairDetailsBinding)bind(component, view, R.layout.equipment_repair_details);
  }
}
