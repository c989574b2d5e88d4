/*
 * Declares typed handles for the problem list layout: a title bar, a refresh layout, a
 * RecyclerView and the root LinearLayout, plus a bindable AssignmentViewModel slot. The static
 * inflate and bind methods pass this layout's id to ViewDataBinding, which builds the binding. A
 * concrete subclass implements the setter, and callers read the public view fields directly.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public abstract class ZhengzhiqualityFragmentProblemListBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected AssignmentViewModel mQmProblemVm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;

  @NonNull
  public final top.torrovio.base.widget.titlebar.NavigatorTitleBar titleBar;


  /**
   * Only subclasses call this, after they have mapped the layout's views, so each final field is
   * assigned exactly once; _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected ZhengzhiqualityFragmentProblemListBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount
    , androidx.recyclerview.widget.RecyclerView recycleView
    , LinearLayout rootView
    , com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout
    , top.torrovio.base.widget.titlebar.NavigatorTitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.rootView = rootView;
        this.smartLayout = smartLayout;
        this.titleBar = titleBar;
  }





  //getters and setters
  public abstract void setQmProblemVm(@Nullable AssignmentViewModel QmProblemVm);


  /**
   * Returns whatever the setter last stored, or null before any model is set.
   */
  public @Nullable AssignmentViewModel getQmProblemVm() {
    return mQmProblemVm;
  }


  /**
   * Uses the default DataBindingComponent from DataBindingUtil; when attachToRoot is true, the
   * inflated layout is added to root.
   */
  @NonNull
  public static ZhengzhiqualityFragmentProblemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; every other inflate form routes to this call or to
   * the parentless one below.
   */
  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentProblemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZhengzhiqualityFragmentProblemListBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_problem_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to anything and its root layout
   * parameters are not resolved against a ViewGroup.
   */
  @NonNull
  public static ZhengzhiqualityFragmentProblemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentProblemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ZhengzhiqualityFragmentProblemListBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_problem_list, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, instead of inflating a new one.
   */
  @NonNull
  public static ZhengzhiqualityFragmentProblemListBinding bind(@NonNull View view) {
        return bind(view,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

  /**
   * Casts the base bind result to this type, using this layout's id for the lookup.
   */
  @Deprecated
  public static ZhengzhiqualityFragmentProblemListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ZhengzhiqualityFragmentProblemListBinding)bind(component, view, R.layout.zhengzhiquality_fragment_problem_list);
  }
}
