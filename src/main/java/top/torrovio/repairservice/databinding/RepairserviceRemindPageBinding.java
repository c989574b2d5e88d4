/*
 * Holds the views of the repair remind page layout and a slot for its view-model, and offers
 * static ways to create or look up such a holder. The seven public view fields are final and are
 * filled once by the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.repairservice_remind_page. Every bind overload ends in the library bind call for
 * that same layout. Setting the view-model is left abstract, so only a subclass decides what a new
 * value triggers.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServiceRemindViewModel;

public abstract class RepairserviceRemindPageBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;

  @NonNull
  public final View back;

  @NonNull
  public final ConstraintLayout collapsingBar;

  @NonNull
  public final WordLimitEditText content;

  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * Backs getSrVM. It is written only through the subclass's setSrVM and stays null until a value
   * is set.
   */
  @Bindable
  protected ServiceRemindViewModel mSrVM;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields. Each view argument must
   * come from the same inflated tree as _root.
   */
  protected RepairserviceRemindPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BGASortableNinePhotoLayout addPhotos, View back,
      ConstraintLayout collapsingBar, WordLimitEditText content, SuperButton determineBtn,
      View divider, View divider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotos = addPhotos;
    this.back = back;
    this.collapsingBar = collapsingBar;
    this.content = content;
    this.determineBtn = determineBtn;
    this.divider = divider;
    this.divider1 = divider1;
  }

  public abstract void setSrVM(@Nullable ServiceRemindViewModel srVM);

  @Nullable
  public ServiceRemindViewModel getSrVM() {
    return mSrVM;
  }

  @NonNull
  public static RepairserviceRemindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered globally through DataBindingUtil
    // apply to this page.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRemindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload lets a caller pass a specific component instead of the default one.
    return ViewDataBinding.<RepairserviceRemindPageBinding>inflateInternal(inflater, R.layout.repairservice_remind_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceRemindPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRemindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepairserviceRemindPageBinding>inflateInternal(inflater, R.layout.repairservice_remind_page, null, false, component);
  }

  public static RepairserviceRemindPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceRemindPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the remind page layout.
    return (RepairserviceRemindPageBinding)bind(component, view, R.layout.repairservice_remind_page);
  }
}
