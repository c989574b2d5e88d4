/*
 * Holds the views of the repair date layout and a slot for a RepairDateViewModel. The views are
 * two RecyclerViews, five TextViews and one plain View, all kept as final public fields. It
 * provides static inflate and bind entry points. All inflate paths reach
 * ViewDataBinding.inflateInternal with R.layout.repairservice_repair_date, and both bind paths use
 * the library bind call for that layout. The view-model setter is abstract, so how a new value
 * reaches the views depends on the subclass.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.RepairDateViewModel;

public abstract class RepairserviceRepairDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView repairserviceTextview3;

  @NonNull
  public final TextView repairserviceTextview4;

  @NonNull
  public final TextView repairserviceTextview5;

  @NonNull
  public final TextView repairserviceTextview6;

  @NonNull
  public final View repairserviceView;

  @NonNull
  public final TextView title;

  /**
   * Backs getRepairDateFragmentVM and is assigned only through the subclass setter. Until then,
   * the getter returns null.
   */
  @Bindable
  protected RepairDateViewModel mRepairDateFragmentVM;

  /**
   * The arguments arrive in the order the subclass extracts them from the inflated tree. Each one
   * is stored once and never reassigned.
   */
  protected RepairserviceRepairDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView menu, RecyclerView recyclerview,
      TextView repairserviceTextview3, TextView repairserviceTextview4,
      TextView repairserviceTextview5, TextView repairserviceTextview6, View repairserviceView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.recyclerview = recyclerview;
    this.repairserviceTextview3 = repairserviceTextview3;
    this.repairserviceTextview4 = repairserviceTextview4;
    this.repairserviceTextview5 = repairserviceTextview5;
    this.repairserviceTextview6 = repairserviceTextview6;
    this.repairserviceView = repairserviceView;
    this.title = title;
  }

  /**
   * Implementations decide whether assigning a value schedules a rebind of the views.
   */
  public abstract void setRepairDateFragmentVM(@Nullable RepairDateViewModel repairDateFragmentVM);

  @Nullable
  public RepairDateViewModel getRepairDateFragmentVM() {
    return mRepairDateFragmentVM;
  }

  @NonNull
  public static RepairserviceRepairDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component that DataBindingUtil keeps, so globally registered adapters are
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRepairDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload accepts an explicit component, which is passed on unchanged to
    // inflateInternal.
    return ViewDataBinding.<RepairserviceRepairDateBinding>inflateInternal(inflater, R.layout.repairservice_repair_date, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceRepairDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the new view tree is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceRepairDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with a null root and attachToRoot false, as the single-argument
    // overload relies on.
    return ViewDataBinding.<RepairserviceRepairDateBinding>inflateInternal(inflater, R.layout.repairservice_repair_date, null, false, component);
  }

  public static RepairserviceRepairDateBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceRepairDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the repair date layout.
    return (RepairserviceRepairDateBinding)bind(component, view, R.layout.repairservice_repair_date);
  }
}
