/*
 * Gives typed access to the undertakeinspection_new_inspection layout. It holds a SuperButton and
 * a RecyclerView as final fields, plus a slot for a NewInspectionViewModel. Every static inflate
 * and bind method ends in ViewDataBinding's inflateInternal or bind, keyed by
 * R.layout.undertakeinspection_new_inspection, and each returns the binding for that layout.
 * Callers then hand in the view model through the abstract setter, which a subclass implements.
 */
package top.torrovio.undertakeinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.viewmodel.NewInspectionViewModel;

/**
 * Binding for the undertakeinspection_new_inspection layout.
 */
public abstract class UndertakeinspectionNewInspectionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found under the search_btn id, and
   * never reassigned.
   */
  @NonNull
  public final com.allen.library.SuperButton searchBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Returned as is by getNewInspectionFragmentVM, and null until the subclass setter stores a
   * value.
   */
  @Bindable
  protected NewInspectionViewModel mNewInspectionFragmentVM;

  protected UndertakeinspectionNewInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.allen.library.SuperButton searchBtn, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBtn = searchBtn;
    this.recyclerView = recyclerView;
  }

  public abstract void setNewInspectionFragmentVM(@Nullable NewInspectionViewModel newInspectionFragmentVM);

  @Nullable
  public NewInspectionViewModel getNewInspectionFragmentVM() {
    return mNewInspectionFragmentVM;
  }

  @NonNull
  public static UndertakeinspectionNewInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot has LayoutInflater's meaning, so when root
    // is null nothing is attached and no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionNewInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionNewInspectionBinding>inflateInternal(inflater, R.layout.undertakeinspection_new_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static UndertakeinspectionNewInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionNewInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionNewInspectionBinding>inflateInternal(inflater, R.layout.undertakeinspection_new_inspection, null, false, component);
  }

  /**
   * The view should be a root inflated from undertakeinspection_new_inspection, because the
   * binding is looked up by that layout id.
   */
  public static UndertakeinspectionNewInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UndertakeinspectionNewInspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UndertakeinspectionNewInspectionBinding)bind(component, view, R.layout.undertakeinspection_new_inspection);
  }
}
