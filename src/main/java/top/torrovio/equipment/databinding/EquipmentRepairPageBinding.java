/*
 * Exposes the equipment_repair_page layout as a typed object holding two SelectTextViews, two
 * WordLimitEditTexts with a divider, a handler group with its TextView, a sortable photo grid, a
 * commit Button and a RepairPageViewModel slot. Every static inflate or bind overload reaches a
 * library call given R.layout.equipment_repair_page. It uses DataBindingUtil's default component
 * when none is passed. The subclass implements setRepairPageVM, and getRepairPageVM returns the
 * field that setter writes, or null before it runs.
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
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.RepairPageViewModel;
import top.torrovio.equipment.widget.SelectTextView;
import top.torrovio.foundation.widget.WordLimitEditText;

/**
 * Binding for the equipment_repair_page layout: its views with ids, and the RepairPageVM variable.
 */
public abstract class EquipmentRepairPageBinding extends ViewDataBinding {
  @NonNull
  public final SelectTextView left;

  @NonNull
  public final SelectTextView right;

  @NonNull
  public final WordLimitEditText des;

  @NonNull
  public final WordLimitEditText desSelf;

  /**
   * Held as a plain View, so only View methods are available on it through this field.
   */
  @NonNull
  public final View desSelfDivider;

  @NonNull
  public final LinearLayout handlerGroup;

  @NonNull
  public final TextView selectHandler;

  @NonNull
  public final BGASortableNinePhotoLayout photoPicker;

  @NonNull
  public final Button commitBtn;

  /**
   * Typed as RepairPageViewModel; null until the subclass setter stores one.
   */
  @Bindable
  protected RepairPageViewModel mRepairPageVM;

  /**
   * The nine views map to bindings slots 1 to 9 in parameter order, from left through commitBtn;
   * reordering them here needs the same change in the subclass.
   */
  protected EquipmentRepairPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectTextView left,
      SelectTextView right,
      WordLimitEditText des,
      WordLimitEditText desSelf,
      View desSelfDivider,
      LinearLayout handlerGroup,
      TextView selectHandler,
      BGASortableNinePhotoLayout photoPicker,
      Button commitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left = left;
    this.right = right;
    this.des = des;
    this.desSelf = desSelf;
    this.desSelfDivider = desSelfDivider;
    this.handlerGroup = handlerGroup;
    this.selectHandler = selectHandler;
    this.photoPicker = photoPicker;
    this.commitBtn = commitBtn;
  }

  public abstract void setRepairPageVM(@Nullable RepairPageViewModel repairPageVM);

  @Nullable
  public RepairPageViewModel getRepairPageVM() {
    return mRepairPageVM;
  }

  @NonNull
  public static EquipmentRepairPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot follow LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentRepairPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EquipmentRepairPageBinding>inflateInternal(inflater, R.layout.equipment_repair_page, root, attachToRoot, component);
  }

  @NonNull
  public static EquipmentRepairPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain ends with no parent and attachToRoot false, so the caller must add the returned
    // root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentRepairPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EquipmentRepairPageBinding>inflateInternal(inflater, R.layout.equipment_repair_page, null, false, component);
  }

  public static EquipmentRepairPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EquipmentRepairPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over an inflated view; the cast assumes the equipment_repair_page layout.
    return (EquipmentRepairPageBinding)bind(component, view, R.layout.equipment_repair_page);
  }
}
