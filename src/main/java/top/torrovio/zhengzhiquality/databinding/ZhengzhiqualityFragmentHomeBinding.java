/*
 * Gives a fragment typed references to the views of the zhengzhiquality_fragment_home layout and a
 * slot for an AssignmentViewModel, so it needs no findViewById lookups. The static inflate and
 * bind methods pass either a layout inflation or an existing view to the data binding library,
 * which builds the concrete subclass. That subclass hands each view to the protected constructor,
 * which stores them in final fields. The view model is stored by the abstract setter the subclass
 * implements and read back with getQmHomeVM.
 */
package top.torrovio.zhengzhiquality.databinding;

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
import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public abstract class ZhengzhiqualityFragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * object for the binding's whole lifetime.
   */
  @NonNull
  public final PagerSlidingTabStrip pageTab;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final NavigatorTitleBar titleBar;

  /**
   * Holds whatever was last passed to setQmHomeVM; it stays null until that call, hence the
   * Nullable getter.
   */
  @Bindable
  protected AssignmentViewModel mQmHomeVM;

  /**
   * _localFieldCount tells the base class how many observable values the binding tracks; the views
   * arrive in alphabetical field order, not layout order.
   */
  protected ZhengzhiqualityFragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PagerSlidingTabStrip pageTab, RecyclerView recycleView,
      LinearLayout rootView, SmartRefreshLayout smartLayout, NavigatorTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTab = pageTab;
    this.recycleView = recycleView;
    this.rootView = rootView;
    this.smartLayout = smartLayout;
    this.titleBar = titleBar;
  }

  public abstract void setQmHomeVM(@Nullable AssignmentViewModel qmHomeVM);

  @Nullable
  public AssignmentViewModel getQmHomeVM() {
    return mQmHomeVM;
  }

  @NonNull
  public static ZhengzhiqualityFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated hierarchy is added to root; with a
    // null root nothing is attached.
    return ViewDataBinding.<ZhengzhiqualityFragmentHomeBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the hierarchy is inflated detached and its
    // root's layout params are not resolved against a parent.
    return ViewDataBinding.<ZhengzhiqualityFragmentHomeBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_home, null, false, component);
  }

  public static ZhengzhiqualityFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityFragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of zhengzhiquality_fragment_home; the cast depends on the library
    // returning this binding type for that layout id.
    return (ZhengzhiqualityFragmentHomeBinding)bind(component, view, R.layout.zhengzhiquality_fragment_home);
  }
}
