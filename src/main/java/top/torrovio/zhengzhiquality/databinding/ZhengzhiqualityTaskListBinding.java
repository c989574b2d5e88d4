/*
 * Exposes the views of the zhengzhiquality_task_list layout as final fields: a RecyclerView, a
 * LinearLayout, a SmartRefreshLayout and a title bar. The static inflate methods build the view
 * tree from the layout, and the bind methods wrap a tree that already exists. Both paths pass
 * R.layout.zhengzhiquality_task_list, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.zhengzhiquality.R;

public abstract class ZhengzhiqualityTaskListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Held like the other view fields. Despite its name, this field is not the object passed as
   * _root to the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final NavigatorTitleBar titleBar;

  /**
   * Stores the looked-up views after ViewDataBinding has been given the root and local field
   * count. The final fields keep the references fixed once construction ends.
   */
  protected ZhengzhiqualityTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, LinearLayout rootView,
      SmartRefreshLayout smartLayout, NavigatorTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.rootView = rootView;
    this.smartLayout = smartLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ZhengzhiqualityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root as it is created; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the three-argument form reaches this with the default component, so
    // non-default components are the only reason to call it directly.
    return ViewDataBinding.<ZhengzhiqualityTaskListBinding>inflateInternal(inflater, R.layout.zhengzhiquality_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root it returns has no parent until
    // the caller adds it somewhere.
    return ViewDataBinding.<ZhengzhiqualityTaskListBinding>inflateInternal(inflater, R.layout.zhengzhiquality_task_list, null, false, component);
  }

  public static ZhengzhiqualityTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from zhengzhiquality_task_list, because the lookup is
    // keyed by that layout id.
    return (ZhengzhiqualityTaskListBinding)bind(component, view, R.layout.zhengzhiquality_task_list);
  }
}
