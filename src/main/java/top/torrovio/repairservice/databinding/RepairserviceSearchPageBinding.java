/*
 * Holds typed references to the views of the repair search page layout and one bindable view-model
 * slot. The views are four EditText fields (area, community, estate, repairKind), a SuperButton, a
 * TimeRangeVerticalPicker and two divider views. Every static inflate and bind method resolves to
 * ViewDataBinding with layout R.layout.repairservice_search_page, so the object returned is
 * whatever concrete binding the data binding library pairs with that layout. Callers obtain an
 * instance this way and then call setRepairSearchPageVM. getRepairSearchPageVM returns the last
 * stored model, or null before any is set.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.RepairSearchPageViewModel;

public abstract class RepairserviceSearchPageBinding extends ViewDataBinding {

  @NonNull
  public final EditText area;

  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final EditText community;

  @NonNull
  public final TimeRangeVerticalPicker datePicker;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText estate;

  @NonNull
  public final EditText repairKind;

  /**
   * Written only through the subclass's setRepairSearchPageVM; stays null until a view model is
   * supplied.
   */
  @Bindable
  protected RepairSearchPageViewModel mRepairSearchPageVM;

  protected RepairserviceSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText area, SuperButton commitBtn, EditText community, TimeRangeVerticalPicker datePicker,
      View divider, View divider2, EditText estate, EditText repairKind) {
    // The superclass must receive the root view and local field count before the view fields are
    // assigned, because ViewDataBinding keeps both for its rebind scheduling.
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.commitBtn = commitBtn;
    this.community = community;
    this.datePicker = datePicker;
    this.divider = divider;
    this.divider2 = divider2;
    this.estate = estate;
    this.repairKind = repairKind;
  }

  public abstract void setRepairSearchPageVM(
      @Nullable RepairSearchPageViewModel repairSearchPageVM);

  @Nullable
  public RepairSearchPageViewModel getRepairSearchPageVM() {
    return mRepairSearchPageVM;
  }

  @NonNull
  public static RepairserviceSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered with DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; with attachToRoot
    // false, the views are measured against root's layout params but are not added to it.
    return ViewDataBinding.<RepairserviceSearchPageBinding>inflateInternal(inflater, R.layout.repairservice_search_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree detached and without
    // parent-supplied layout params.
    return ViewDataBinding.<RepairserviceSearchPageBinding>inflateInternal(inflater, R.layout.repairservice_search_page, null, false, component);
  }

  public static RepairserviceSearchPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceSearchPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having come from repairservice_search_page, since that
    // layout id selects which binding class the library builds.
    return (RepairserviceSearchPageBinding)bind(component, view, R.layout.repairservice_search_page);
  }
}
