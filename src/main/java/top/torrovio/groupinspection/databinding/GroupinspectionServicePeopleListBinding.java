/*
 * Holds typed references to the three views of the groupinspection_service_people_list layout (a
 * search row, its text input and the people list) and the ServicePeopleListViewModel variable
 * bound to it. The static inflate and bind methods are the ways to obtain an instance. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal with that layout, and each bind
 * overload funnels into ViewDataBinding.bind, using the default component when none is given.
 * Subclasses supply the setter for the view model.
 */
package top.torrovio.groupinspection.databinding;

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

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.ServicePeopleListViewModel;

public abstract class GroupinspectionServicePeopleListBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Set through the subclass setter and read back unchanged by getServicePeopleListVM; null until
   * a model is set.
   */
  @Bindable
  protected ServicePeopleListViewModel mServicePeopleListVM;

  protected GroupinspectionServicePeopleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearchText, RecyclerView peopleList,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearchText = inputSearchText;
    this.peopleList = peopleList;
    this.searchLayout = searchLayout;
  }

  /**
   * Abstract so that the concrete binding decides how assigning the model affects pending view
   * updates.
   */
  public abstract void setServicePeopleListVM(@Nullable ServicePeopleListViewModel servicePeopleListVM);

  @Nullable
  public ServicePeopleListViewModel getServicePeopleListVM() {
    return mServicePeopleListVM;
  }

  @NonNull
  public static GroupinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionServicePeopleListBinding>inflateInternal(inflater, R.layout.groupinspection_service_people_list, root, attachToRoot, component);
  }

  @NonNull
  public static GroupinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the returned root view is not
    // attached anywhere and the caller must add it.
    return ViewDataBinding.<GroupinspectionServicePeopleListBinding>inflateInternal(inflater, R.layout.groupinspection_service_people_list, null, false, component);
  }

  public static GroupinspectionServicePeopleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupinspectionServicePeopleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from groupinspection_service_people_list, because the
    // base bind method resolves the binding for that layout id.
    return (GroupinspectionServicePeopleListBinding)bind(component, view, R.layout.groupinspection_service_people_list);
  }
}
