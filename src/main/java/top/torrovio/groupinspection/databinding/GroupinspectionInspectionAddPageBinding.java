/*
 * Exposes the views of the groupinspection_inspection_add_page layout: a name text view, a
 * container layout, two buttons and a RecordingView. It also holds the InspectionAddPageViewModel
 * reference. The static inflate and bind overloads all reach ViewDataBinding with this layout's
 * id. The concrete subclass resolves the five views and passes them to the constructor, where each
 * one is stored once in a final field.
 */
package top.torrovio.groupinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.InspectionAddPageViewModel;

/**
 * Binding for the groupinspection_inspection_add_page layout.
 */
public abstract class GroupinspectionInspectionAddPageBinding extends ViewDataBinding {
  @NonNull
  public final com.allen.library.SuperTextView name;

  /**
   * A LinearLayout from slot 2 of the mapped array. As a ViewGroup, it can take child views added
   * at run time.
   */
  @NonNull
  public final android.widget.LinearLayout contentContainer;

  @NonNull
  public final com.allen.library.SuperButton propertyAdd;

  @NonNull
  public final com.allen.library.SuperButton determineBtn;

  /**
   * Found under R.id.record_mask and filled from slot 5, the last of the views with ids.
   */
  @NonNull
  public final top.torrovio.foundation.widget.audio.RecordingView recordMask;

  @Bindable
  protected InspectionAddPageViewModel mInspectionAddPageVM;

  /**
   * Assigns the views in slot order 1 to 5. _localFieldCount is 0 from the subclass, so
   * ViewDataBinding tracks no observables.
   */
  protected GroupinspectionInspectionAddPageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.allen.library.SuperTextView name, android.widget.LinearLayout contentContainer, com.allen.library.SuperButton propertyAdd, com.allen.library.SuperButton determineBtn, top.torrovio.foundation.widget.audio.RecordingView recordMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.contentContainer = contentContainer;
    this.propertyAdd = propertyAdd;
    this.determineBtn = determineBtn;
    this.recordMask = recordMask;
  }

  public abstract void setInspectionAddPageVM(@Nullable InspectionAddPageViewModel inspectionAddPageVM);

  @Nullable
  public InspectionAddPageViewModel getInspectionAddPageVM() {
    return mInspectionAddPageVM;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout parameters and, when
   * attachToRoot is true, also becomes the parent.
   */
  @NonNull
  public static GroupinspectionInspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionInspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionInspectionAddPageBinding>inflateInternal(inflater, R.layout.groupinspection_inspection_add_page, root, attachToRoot, component);
  }

  @NonNull
  public static GroupinspectionInspectionAddPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionInspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflation: root is null and attachToRoot is false.
    return ViewDataBinding.<GroupinspectionInspectionAddPageBinding>inflateInternal(inflater, R.layout.groupinspection_inspection_add_page, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, with the default component.
   */
  public static GroupinspectionInspectionAddPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupinspectionInspectionAddPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupinspectionInspectionAddPageBinding)bind(component, view, R.layout.groupinspection_inspection_add_page);
  }
}
