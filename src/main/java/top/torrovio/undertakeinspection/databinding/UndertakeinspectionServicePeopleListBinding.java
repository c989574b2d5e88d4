/*
 * Gives typed access to the undertakeinspection_service_people_list layout: a LinearLayout search
 * area, the EditText inside it for search input, and a RecyclerView for the people list. It also
 * holds a ServicePeopleListViewModel set through an abstract setter that a subclass implements.
 * All inflate and bind methods delegate to ViewDataBinding with
 * R.layout.undertakeinspection_service_people_list, and the no-component overloads use the default
 * binding component.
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
import top.torrovio.undertakeinspection.viewmodel.ServicePeopleListViewModel;

/**
 * Binding for the undertakeinspection_service_people_list layout.
 */
public abstract class UndertakeinspectionServicePeopleListBinding extends ViewDataBinding {
  /**
   * Fixed in the constructor. Like the other two view fields, it is taken from the slot the
   * subclass mapped for its id.
   */
  @NonNull
  public final android.widget.LinearLayout searchLayout;

  /**
   * This binding neither reads nor writes the text, so any listener or query handling must be
   * attached by the caller.
   */
  @NonNull
  public final android.widget.EditText inputSearchText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView peopleList;

  /**
   * Null until setServicePeopleListVM is called; the getter returns it without copying.
   */
  @Bindable
  protected ServicePeopleListViewModel mServicePeopleListVM;

  protected UndertakeinspectionServicePeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout searchLayout, android.widget.EditText inputSearchText, androidx.recyclerview.widget.RecyclerView peopleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.inputSearchText = inputSearchText;
    this.peopleList = peopleList;
  }

  public abstract void setServicePeopleListVM(@Nullable ServicePeopleListViewModel servicePeopleListVM);

  @Nullable
  public ServicePeopleListViewModel getServicePeopleListVM() {
    return mServicePeopleListVM;
  }

  @NonNull
  public static UndertakeinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With root non-null and attachToRoot false, root only supplies
    // layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionServicePeopleListBinding>inflateInternal(inflater, R.layout.undertakeinspection_service_people_list, root, attachToRoot, component);
  }

  @NonNull
  public static UndertakeinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionServicePeopleListBinding>inflateInternal(inflater, R.layout.undertakeinspection_service_people_list, null, false, component);
  }

  public static UndertakeinspectionServicePeopleListBinding bind(@NonNull View view) {
    // Expects a view inflated from undertakeinspection_service_people_list; the binding is
    // selected by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UndertakeinspectionServicePeopleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UndertakeinspectionServicePeopleListBinding)bind(component, view, R.layout.undertakeinspection_service_people_list);
  }
}
