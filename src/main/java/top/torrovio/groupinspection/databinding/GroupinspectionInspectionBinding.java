/*
 * Exposes the name text view, recycler view and confirm-style SuperButton of the
 * groupinspection_inspection layout, and holds the InspectionViewModel reference. Instances come
 * from the static inflate or bind methods, which pass R.layout.groupinspection_inspection to
 * ViewDataBinding. The concrete subclass then supplies the three resolved views.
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
import top.torrovio.groupinspection.viewmodel.InspectionViewModel;

/**
 * Binding for the groupinspection_inspection layout.
 */
public abstract class GroupinspectionInspectionBinding extends ViewDataBinding {
  /**
   * A plain TextView here, while the add page layout binds a field of the same name as a
   * SuperTextView.
   */
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.allen.library.SuperButton determineBtn;

  @Bindable
  protected InspectionViewModel mInspectionFragmentVM;

  /**
   * Stores the views in slot order name, recyclerView, determineBtn. The subclass passes 0
   * observables.
   */
  protected GroupinspectionInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView name, androidx.recyclerview.widget.RecyclerView recyclerView, com.allen.library.SuperButton determineBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.recyclerView = recyclerView;
    this.determineBtn = determineBtn;
  }

  public abstract void setInspectionFragmentVM(@Nullable InspectionViewModel inspectionFragmentVM);

  @Nullable
  public InspectionViewModel getInspectionFragmentVM() {
    return mInspectionFragmentVM;
  }

  /**
   * Supplies the default component. With attachToRoot false, the caller is responsible for adding
   * the view to root.
   */
  @NonNull
  public static GroupinspectionInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionInspectionBinding>inflateInternal(inflater, R.layout.groupinspection_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static GroupinspectionInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<GroupinspectionInspectionBinding>inflateInternal(inflater, R.layout.groupinspection_inspection, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout.
   */
  public static GroupinspectionInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupinspectionInspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupinspectionInspectionBinding)bind(component, view, R.layout.groupinspection_inspection);
  }
}
