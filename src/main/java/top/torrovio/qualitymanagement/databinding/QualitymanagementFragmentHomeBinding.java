/*
 * Holds the views of the quality management home layout (a recycler view, a linear layout named
 * rootView, a refresh layout and a title bar) together with the home view model variable. The
 * static inflate and bind methods all target that one layout resource and differ only in parent,
 * attachment and binding component. Views are assigned once in the constructor. The view model is
 * stored through the abstract setter and read back with getQmHomeVM.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

public abstract class QualitymanagementFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final NavigatorTitleBar titleBar;

  /**
   * Null until the concrete binding stores a model through setQmHomeVM.
   */
  @Bindable
  protected AssignmentViewModel mQmHomeVM;

  /**
   * Arguments are expected in alphabetical field order, and the subclass's casts must follow the
   * same order.
   */
  protected QualitymanagementFragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, LinearLayout rootView,
      SmartRefreshLayout smartLayout, NavigatorTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.rootView = rootView;
    this.smartLayout = smartLayout;
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the subclass decides what storing the model triggers.
   */
  public abstract void setQmHomeVM(@Nullable AssignmentViewModel QmHomeVM);

  @Nullable
  public AssignmentViewModel getQmHomeVM() {
    return mQmHomeVM;
  }

  /**
   * Uses the default binding component; attachToRoot controls whether the new view is added to
   * root.
   */
  @NonNull
  public static QualitymanagementFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentHomeBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the returned root.
   */
  @NonNull
  public static QualitymanagementFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentHomeBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_home, null, false, component);
  }

  /**
   * Binds views that already exist for the home layout instead of inflating new ones.
   */
  public static QualitymanagementFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualitymanagementFragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QualitymanagementFragmentHomeBinding)bind(component, view, R.layout.qualitymanagement_fragment_home);
  }
}
