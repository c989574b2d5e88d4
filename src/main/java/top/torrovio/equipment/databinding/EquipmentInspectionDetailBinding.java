/*
 * Exposes the equipment_inspection_detail layout as a typed object: a device-name TextView, an
 * item container, two buttons and a BaseViewModel slot. Each static inflate or bind overload ends
 * in a library call carrying R.layout.equipment_inspection_detail. When no component is given, the
 * overload takes DataBindingUtil's default one. The subclass implements setInspectionDetailPageVM,
 * while getInspectionDetailPageVM returns the field it writes.
 */
package top.torrovio.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;

/**
 * Binding for the equipment_inspection_detail layout: its views with ids, and the InspectionDetailPageVM variable.
 */
public abstract class EquipmentInspectionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout itemList;

  @NonNull
  public final Button commitBtn;

  @NonNull
  public final Button repairBtn;

  /**
   * Null until the subclass setter runs; typed as BaseViewModel so any subclass fits.
   */
  @Bindable
  protected BaseViewModel mInspectionDetailPageVM;

  /**
   * The four views come from bindings slots 1 to 4 in this order: name, list, commit, repair.
   */
  protected EquipmentInspectionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceName,
      LinearLayout itemList,
      Button commitBtn,
      Button repairBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.itemList = itemList;
    this.commitBtn = commitBtn;
    this.repairBtn = repairBtn;
  }

  public abstract void setInspectionDetailPageVM(@Nullable BaseViewModel inspectionDetailPageVM);

  @Nullable
  public BaseViewModel getInspectionDetailPageVM() {
    return mInspectionDetailPageVM;
  }

  @NonNull
  public static EquipmentInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EquipmentInspectionDetailBinding>inflateInternal(inflater, R.layout.equipment_inspection_detail, root, attachToRoot, component);
  }

  @NonNull
  public static EquipmentInspectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to an inflation with no parent and attachToRoot false, which leaves the root detached
    // for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentInspectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EquipmentInspectionDetailBinding>inflateInternal(inflater, R.layout.equipment_inspection_detail, null, false, component);
  }

  public static EquipmentInspectionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EquipmentInspectionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if that view came from
    // equipment_inspection_detail.
    return (EquipmentInspectionDetailBinding)bind(component, view, R.layout.equipment_inspection_detail);
  }
}
