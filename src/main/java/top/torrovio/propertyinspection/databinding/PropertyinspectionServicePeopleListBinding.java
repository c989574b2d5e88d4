/*
 * Ties the service-people list layout to a ServicePeopleListViewModel through data binding. It
 * exposes the layout's search box, result list and search container as fields so callers can reach
 * them directly. The inflate and bind factories all resolve to the same layout resource, with the
 * overloads without a component using the default binding component. A concrete subclass supplies
 * the constructor arguments and the variable setter.
 */
package top.torrovio.propertyinspection.databinding;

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

import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.ServicePeopleListViewModel;

public abstract class PropertyinspectionServicePeopleListBinding extends ViewDataBinding {
  /**
   * Final references handed in by the subclass constructor from the inflated view tree; they stay
   * fixed for the binding's lifetime.
   */
  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Holds whatever model was last given to setServicePeopleListVM, and stays null until one is
   * set.
   */
  @Bindable
  protected ServicePeopleListViewModel mServicePeopleListVM;

  protected PropertyinspectionServicePeopleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearchText, RecyclerView peopleList,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearchText = inputSearchText;
    this.peopleList = peopleList;
    this.searchLayout = searchLayout;
  }

  /**
   * Left abstract so the concrete binding decides how storing the model affects its views; the
   * getter below just returns the stored field.
   */
  public abstract void setServicePeopleListVM(
      @Nullable ServicePeopleListViewModel servicePeopleListVM);

  @Nullable
  public ServicePeopleListViewModel getServicePeopleListVM() {
    return mServicePeopleListVM;
  }

  @NonNull
  public static PropertyinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the globally registered default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates propertyinspection_service_people_list under root; attachToRoot decides whether the
    // new view is actually added to root or root is used only for layout parameters.
    return ViewDataBinding.<PropertyinspectionServicePeopleListBinding>inflateInternal(inflater, R.layout.propertyinspection_service_people_list, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionServicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<PropertyinspectionServicePeopleListBinding>inflateInternal(inflater, R.layout.propertyinspection_service_people_list, null, false, component);
  }

  public static PropertyinspectionServicePeopleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionServicePeopleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view rather than creating one; the view must be the root of this
    // same layout, or the cast and mapping do not yield this binding type.
    return (PropertyinspectionServicePeopleListBinding)bind(component, view, R.layout.propertyinspection_service_people_list);
  }
}
