/*
 * Gives typed access to the equipment_home layout: five SuperTextView rows and a BaseViewModel
 * slot. The static inflate and bind methods all resolve to R.layout.equipment_home, and the
 * overloads without a component use DataBindingUtil's default one. The concrete subclass supplies
 * setEquipmentHomeVM, and getEquipmentHomeVM returns what that setter last stored, or null before
 * any call.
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
import com.allen.library.SuperTextView;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;

/**
 * Binding for the equipment_home layout: its views with ids, and the EquipmentHomeVM variable.
 */
public abstract class EquipmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView inspection;

  @NonNull
  public final SuperTextView maintain;

  @NonNull
  public final SuperTextView repairList;

  @NonNull
  public final SuperTextView offline;

  @NonNull
  public final SuperTextView upload;

  /**
   * Typed as BaseViewModel, so any subclass of it can be bound here.
   */
  @Bindable
  protected BaseViewModel mEquipmentHomeVM;

  /**
   * Argument order follows bindings slots 1 to 5 in the subclass; reordering the parameters here
   * needs the same change there.
   */
  protected EquipmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView inspection,
      SuperTextView maintain,
      SuperTextView repairList,
      SuperTextView offline,
      SuperTextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inspection = inspection;
    this.maintain = maintain;
    this.repairList = repairList;
    this.offline = offline;
    this.upload = upload;
  }

  public abstract void setEquipmentHomeVM(@Nullable BaseViewModel equipmentHomeVM);

  @Nullable
  public BaseViewModel getEquipmentHomeVM() {
    return mEquipmentHomeVM;
  }

  @NonNull
  public static EquipmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EquipmentHomeBinding>inflateInternal(inflater, R.layout.equipment_home, root, attachToRoot, component);
  }

  @NonNull
  public static EquipmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root comes back detached, and LayoutInflater applies none of its XML
    // layout parameters.
    return ViewDataBinding.<EquipmentHomeBinding>inflateInternal(inflater, R.layout.equipment_home, null, false, component);
  }

  public static EquipmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EquipmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates a binding over an existing view; the cast assumes that view was inflated from
    // equipment_home.
    return (EquipmentHomeBinding)bind(component, view, R.layout.equipment_home);
  }
}
