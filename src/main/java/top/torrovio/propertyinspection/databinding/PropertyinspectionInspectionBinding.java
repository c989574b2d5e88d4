/*
 * Holds the views and the model variable of the propertyinspection_inspection layout: a TextView
 * called name, a RecyclerView, and an InspectionViewModel whose setter the concrete binding class
 * implements. Every static inflate and bind factory passes R.layout.propertyinspection_inspection,
 * and the module's mapper picks the concrete class from that id and the root view's tag.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.InspectionViewModel;

/**
 * Binding for the propertyinspection_inspection layout.
 */
public abstract class PropertyinspectionInspectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Written only through the subclass's setter. The getter below returns it as it stands, possibly
   * null.
   */
  @Bindable
  protected InspectionViewModel mInspectionFragmentVM;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The two views arrive already cast by the
   * concrete class.
   */
  protected PropertyinspectionInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView name, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.recyclerView = recyclerView;
  }

  public abstract void setInspectionFragmentVM(@Nullable InspectionViewModel inspectionFragmentVM);

  @Nullable
  public InspectionViewModel getInspectionFragmentVM() {
    return mInspectionFragmentVM;
  }

  /**
   * Uses the default component. The root is added to the given parent only when attachToRoot is
   * true.
   */
  @NonNull
  public static PropertyinspectionInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionInspectionBinding>inflateInternal(inflater, R.layout.propertyinspection_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a parent itself.
   */
  @NonNull
  @Deprecated
  public static PropertyinspectionInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionInspectionBinding>inflateInternal(inflater, R.layout.propertyinspection_inspection, null, false, component);
  }

  public static PropertyinspectionInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionInspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper building PropertyinspectionInspectionBindingImpl when the
    // root's tag is "layout/propertyinspection_inspection_0". Any other tag makes the mapper throw
    // IllegalArgumentException first.
    return (PropertyinspectionInspectionBinding)bind(component, view, R.layout.propertyinspection_inspection);
  }
}
