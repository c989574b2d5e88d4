/*
 * Abstract binding for the history list layout. It exposes the refreshable container and the list
 * inside it, plus one bindable history list view model. Static inflate and bind methods resolve
 * this layout's resource through ViewDataBinding, and the concrete subclass implements the setter.
 */
package top.torrovio.carpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.HistoryListViewModel;

public abstract class CarpassHistoryListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Last model given to the setter; the getter reads it back, and it may be null.
   */
  @Bindable
  protected HistoryListViewModel mHistoryListVM;

  /**
   * Stores both views after the base class records the component, root and observable count.
   */
  protected CarpassHistoryListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setHistoryListVM(@Nullable HistoryListViewModel historyListVM);

  @Nullable
  public HistoryListViewModel getHistoryListVM() {
    return mHistoryListVM;
  }

  /**
   * Uses the default component; when attachToParent is false, the returned root is not added to
   * parent.
   */
  @NonNull
  public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CarpassHistoryListFragmentBinding>inflateInternal(inflater, R.layout.carpass_history_list_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller adds the root view itself.
   */
  @NonNull
  public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarpassHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarpassHistoryListFragmentBinding>inflateInternal(inflater, R.layout.carpass_history_list_fragment, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout, using the default component.
   */
  public static CarpassHistoryListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; passes the given component through.
   */
  @Deprecated
  public static CarpassHistoryListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CarpassHistoryListFragmentBinding)bind(component, view, R.layout.carpass_history_list_fragment);
  }
}
