/*
 * Gives typed access to a layout's search bar, search field and people list, and holds a
 * ServicePeopleViewModel for that layout. Callers get an instance from inflate, which builds the
 * views from the layout, or from bind, which wraps a hierarchy that is already inflated. Overloads
 * without a component pass DataBindingUtil's default component. A subclass supplies setSpVM, and
 * getSpVM returns what that setter last stored, or null before any call.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.viewmodel.ServicePeopleViewModel;

/**
 * Holds the views of qualitymanagement_fragment_service_people_list that carry an id, plus the spVM
 * variable of type ServicePeopleViewModel.
 */
public abstract class QualitymanagementFragmentServicePeopleListBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final LinearLayout searchLayout;

  @Bindable
  protected ServicePeopleViewModel mSpVM;

  /**
   * The subclass has already located the views it passes in; _localFieldCount tells the base class
   * how many observable fields it must watch for changes.
   */
  protected QualitymanagementFragmentServicePeopleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearchText, RecyclerView peopleList,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearchText = inputSearchText;
    this.peopleList = peopleList;
    this.searchLayout = searchLayout;
  }

  public abstract void setSpVM(@Nullable ServicePeopleViewModel spVM);

  @Nullable
  public ServicePeopleViewModel getSpVM() {
    return mSpVM;
  }

  /**
   * When attachToRoot is true, the new hierarchy is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static QualitymanagementFragmentServicePeopleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentServicePeopleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentServicePeopleListBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_service_people_list, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static QualitymanagementFragmentServicePeopleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentServicePeopleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentServicePeopleListBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_service_people_list, null, false, component);
  }

  /**
   * The view must be the root of a qualitymanagement_fragment_service_people_list hierarchy. The
   * result is cast to this type.
   */
  public static QualitymanagementFragmentServicePeopleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualitymanagementFragmentServicePeopleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QualitymanagementFragmentServicePeopleListBinding)bind(component, view, R.layout.qualitymanagement_fragment_service_people_list);
  }
}
