/*
 * Declares the binding for the service people list layout: it holds the search bar, its text field
 * and the people RecyclerView, plus the ServicePeopleViewModel variable. Static inflate and bind
 * factories all resolve to the repairservice_people_list resource, either inflating a new tree or
 * binding an existing view. The setter is abstract, so the concrete binding decides what assigning
 * the view model does, while the getter returns the stored field.
 */
package top.torrovio.repairservice.databinding;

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

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServicePeopleViewModel;

public abstract class RepairservicePeopleListBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final LinearLayout searchLayout;

  @Bindable
  protected ServicePeopleViewModel mSpVM;

  /**
   * The three views come from the inflated layout; the count of observed fields is passed through
   * to ViewDataBinding unchanged.
   */
  protected RepairservicePeopleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearchText, RecyclerView peopleList,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearchText = inputSearchText;
    this.peopleList = peopleList;
    this.searchLayout = searchLayout;
  }

  public abstract void setSpVM(@Nullable ServicePeopleViewModel SpVM);

  @Nullable
  public ServicePeopleViewModel getSpVM() {
    return mSpVM;
  }

  @NonNull
  public static RepairservicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairservicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepairservicePeopleListBinding>inflateInternal(inflater, R.layout.repairservice_people_list, root, attachToRoot, component);
  }

  @NonNull
  public static RepairservicePeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairservicePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepairservicePeopleListBinding>inflateInternal(inflater, R.layout.repairservice_people_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating one.
   */
  public static RepairservicePeopleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairservicePeopleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for repairservice_people_list; a view from
    // another layout fails here.
    return (RepairservicePeopleListBinding)bind(component, view, R.layout.repairservice_people_list);
  }
}
