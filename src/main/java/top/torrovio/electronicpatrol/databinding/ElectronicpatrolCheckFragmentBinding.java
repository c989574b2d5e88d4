/*
 * Holds typed references to every identified view of the electronicpatrol_check_fragment layout,
 * plus a bindable EPatrolCheckViewModel variable. The static inflate and bind methods create an
 * instance through the data binding library, which returns the concrete subclass that fills these
 * fields. The view fields are final and assigned once in the constructor, so callers can use them
 * right after inflation without findViewById. The view model is stored separately and may be null
 * until it is set.
 */
package top.torrovio.electronicpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.viewmodel.EPatrolCheckViewModel;
import top.torrovio.foundation.widget.WordLimitEditText;

/**
 * Abstract because the variable setter and the binding logic live in the implementation class.
 */
public abstract class ElectronicpatrolCheckFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;

  @NonNull
  public final RelativeLayout checkGroup;

  @NonNull
  public final TextView checkThisTime;

  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final WordLimitEditText errorDes;

  @NonNull
  public final View grayBand;

  @NonNull
  public final View grayBand2;

  /**
   * Visibility set on this Group applies to every view it references in the layout.
   */
  @NonNull
  public final Group lastRecordGroup;

  @NonNull
  public final TextView liftName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NineGridView nineGrid;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RadioButton radioAbnormal;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView topText;

  @Bindable
  protected EPatrolCheckViewModel mEPatrolCheckVM;

  /**
   * The view arguments arrive already located and cast by the implementation. _localFieldCount is
   * how many observable fields the subclass tracks.
   */
  protected ElectronicpatrolCheckFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BGASortableNinePhotoLayout addPhotos, RelativeLayout checkGroup,
      TextView checkThisTime, SuperButton determineBtn, View divider1, View divider2,
      WordLimitEditText errorDes, View grayBand, View grayBand2, Group lastRecordGroup,
      TextView liftName, NestedScrollView nestedScrollView, NineGridView nineGrid,
      TextView personName, RadioButton radioAbnormal, RadioGroup radioGroup,
      RadioButton radioNormal, TextView remark, TextView statusName, TextView time,
      TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotos = addPhotos;
    this.checkGroup = checkGroup;
    this.checkThisTime = checkThisTime;
    this.determineBtn = determineBtn;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.errorDes = errorDes;
    this.grayBand = grayBand;
    this.grayBand2 = grayBand2;
    this.lastRecordGroup = lastRecordGroup;
    this.liftName = liftName;
    this.nestedScrollView = nestedScrollView;
    this.nineGrid = nineGrid;
    this.personName = personName;
    this.radioAbnormal = radioAbnormal;
    this.radioGroup = radioGroup;
    this.radioNormal = radioNormal;
    this.remark = remark;
    this.statusName = statusName;
    this.time = time;
    this.topText = topText;
  }

  /**
   * Implemented by the concrete class, which stores the value into mEPatrolCheckVM.
   */
  public abstract void setEPatrolCheckVM(@Nullable EPatrolCheckViewModel ePatrolCheckVM);

  @Nullable
  public EPatrolCheckViewModel getEPatrolCheckVM() {
    return mEPatrolCheckVM;
  }

  @NonNull
  public static ElectronicpatrolCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root also supplies the
    // layout params.
    return ViewDataBinding.<ElectronicpatrolCheckFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_check_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ElectronicpatrolCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached and gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElectronicpatrolCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ElectronicpatrolCheckFragmentBinding>inflateInternal(inflater, R.layout.electronicpatrol_check_fragment, null, false, component);
  }

  public static ElectronicpatrolCheckFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from electronicpatrol_check_fragment instead of
    // inflating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElectronicpatrolCheckFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the given layout id, which is cast to this
    // type.
    return (ElectronicpatrolCheckFragmentBinding)bind(component, view, R.layout.electronicpatrol_check_fragment);
  }
}
