/*
 * Declares the binding for the process area page layout: it holds the commit button, the container
 * ConstraintLayout and the ProcessAreaPageViewModel variable. Static inflate and bind factories
 * all resolve to the repairservice_process_area_page resource, either inflating a new tree or
 * binding an existing view. The setter is abstract, so the concrete binding decides how assigning
 * the view model is handled, and the getter returns the stored field.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ProcessAreaPageViewModel;

public abstract class RepairserviceProcessAreaPageBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected ProcessAreaPageViewModel mProcessAreaPageVM;

  /**
   * Both views come from the inflated layout; the count of observed fields is passed through to
   * ViewDataBinding.
   */
  protected RepairserviceProcessAreaPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.container = container;
  }

  public abstract void setProcessAreaPageVM(@Nullable ProcessAreaPageViewModel ProcessAreaPageVM);

  @Nullable
  public ProcessAreaPageViewModel getProcessAreaPageVM() {
    return mProcessAreaPageVM;
  }

  @NonNull
  public static RepairserviceProcessAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceProcessAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepairserviceProcessAreaPageBinding>inflateInternal(inflater, R.layout.repairservice_process_area_page, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceProcessAreaPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceProcessAreaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepairserviceProcessAreaPageBinding>inflateInternal(inflater, R.layout.repairservice_process_area_page, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating one.
   */
  public static RepairserviceProcessAreaPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceProcessAreaPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding was created for repairservice_process_area_page; a view
    // from another layout fails here.
    return (RepairserviceProcessAreaPageBinding)bind(component, view, R.layout.repairservice_process_area_page);
  }
}
