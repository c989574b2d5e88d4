/*
 * Wraps the equipment_device_offline layout in a typed object that holds its RecyclerView and a
 * DeviceOfflineViewModel slot. Each static inflate or bind method ends in a library call given
 * R.layout.equipment_device_offline. The overloads without a component pass DataBindingUtil's
 * default one. The concrete subclass implements setDeviceOfflineVM, and getDeviceOfflineVM reads
 * back the protected field that setter writes.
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
import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.DeviceOfflineViewModel;

/**
 * Binding for the equipment_device_offline layout: its views with ids, and the DeviceOfflineVM variable.
 */
public abstract class EquipmentDeviceOfflineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @Bindable
  protected DeviceOfflineViewModel mDeviceOfflineVM;

  /**
   * The RecyclerView argument comes from slot 1 of the subclass's bindings array.
   */
  protected EquipmentDeviceOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setDeviceOfflineVM(@Nullable DeviceOfflineViewModel deviceOfflineVM);

  @Nullable
  public DeviceOfflineViewModel getDeviceOfflineVM() {
    return mDeviceOfflineVM;
  }

  @NonNull
  public static EquipmentDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component lets callers leave it out; root and attachToRoot keep their
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EquipmentDeviceOfflineBinding>inflateInternal(inflater, R.layout.equipment_device_offline, root, attachToRoot, component);
  }

  @NonNull
  public static EquipmentDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain ends with no parent and attachToRoot false, so the returned root view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentDeviceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EquipmentDeviceOfflineBinding>inflateInternal(inflater, R.layout.equipment_device_offline, null, false, component);
  }

  public static EquipmentDeviceOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EquipmentDeviceOfflineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over an already inflated view; the cast assumes that view's layout is
    // equipment_device_offline.
    return (EquipmentDeviceOfflineBinding)bind(component, view, R.layout.equipment_device_offline);
  }
}
