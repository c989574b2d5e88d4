/*
 * Typed holder for the views of the undertakeinspection_add_page layout: the container for the
 * record rows, the submit and add buttons, the house name text and the recording overlay, plus a
 * bindable InspectionAddPageViewModel slot. The static factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). The abstract setter leaves storing
 * the view model to a concrete subclass.
 */
package top.torrovio.undertakeinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.viewmodel.InspectionAddPageViewModel;

/**
 * Binding for the undertakeinspection_inspection_add_page layout: the house name, the rows of
 * inspection records, add and submit buttons and the recording overlay.
 */
public abstract class UndertakeinspectionInspectionAddPageBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, and this class attaches no
   * listeners or values to any of them.
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Both this field and propertyAdd are SuperButtons, so only the constructor's argument order
   * tells them apart.
   */
  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final SuperTextView name;

  @NonNull
  public final SuperButton propertyAdd;

  /**
   * The recording overlay, typed as the foundation RecordingView rather than a plain View.
   */
  @NonNull
  public final RecordingView recordMask;

  /**
   * Holds whatever was last passed to setInspectionAddPageVM. It stays null until the setter is
   * called.
   */
  @Bindable
  protected InspectionAddPageViewModel mInspectionAddPageVM;

  /**
   * Arguments follow the field order contentContainer, determineBtn, name, propertyAdd,
   * recordMask. Swapping the two SuperButton arguments would still compile but would put each
   * button under the other's name.
   */
  protected UndertakeinspectionInspectionAddPageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentContainer, SuperButton determineBtn, SuperTextView name, SuperButton propertyAdd, RecordingView recordMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.determineBtn = determineBtn;
    this.name = name;
    this.propertyAdd = propertyAdd;
    this.recordMask = recordMask;
  }

  /**
   * Abstract, so the body comes from a concrete subclass; no code in this class writes
   * mInspectionAddPageVM.
   */
  public abstract void setInspectionAddPageVM(@Nullable InspectionAddPageViewModel inspectionAddPageVM);

  @Nullable
  public InspectionAddPageViewModel getInspectionAddPageVM() {
    return mInspectionAddPageVM;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static UndertakeinspectionInspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionInspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionInspectionAddPageBinding>inflateInternal(inflater, R.layout.undertakeinspection_inspection_add_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view to a
   * container itself.
   */
  @NonNull
  public static UndertakeinspectionInspectionAddPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionInspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionInspectionAddPageBinding>inflateInternal(inflater, R.layout.undertakeinspection_inspection_add_page, null, false, component);
  }

  /**
   * The view must already have been inflated from undertakeinspection_inspection_add_page, because binding is keyed
   * by that layout id.
   */
  public static UndertakeinspectionInspectionAddPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding looks up for this layout id to this type.
   */
  @Deprecated
  public static UndertakeinspectionInspectionAddPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UndertakeinspectionInspectionAddPageBinding)bind(component, view, R.layout.undertakeinspection_inspection_add_page);
  }
}
