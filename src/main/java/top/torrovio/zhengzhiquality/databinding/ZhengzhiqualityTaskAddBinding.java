/*
 * Gives typed access to the views of the zhengzhiquality_task_add layout: a submit button, a
 * ChooseView and a plain divider view. An instance is obtained either by inflating the layout
 * through one of the inflate overloads or by attaching to an existing root with bind. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * variants, which pass the layout id to ViewDataBinding.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.ChooseView;
import top.torrovio.zhengzhiquality.R;

public abstract class ZhengzhiqualityTaskAddBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final ChooseView community;

  @NonNull
  public final View divider2;

  /**
   * Subclasses hand in the views already found in the layout; they are assigned after the
   * superclass constructor runs and cannot be replaced afterwards.
   */
  protected ZhengzhiqualityTaskAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, ChooseView community, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.community = community;
    this.divider2 = divider2;
  }

  @NonNull
  public static ZhengzhiqualityTaskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that never set a custom binding component
    // behave the same as calling the four-argument form with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityTaskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZhengzhiqualityTaskAddBinding>inflateInternal(inflater, R.layout.zhengzhiquality_task_add, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityTaskAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityTaskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Example: inflate(inflater) leads here with a null parent and attachToRoot false, returning a
    // detached root that still needs to be added to a container.
    return ViewDataBinding.<ZhengzhiqualityTaskAddBinding>inflateInternal(inflater, R.layout.zhengzhiquality_task_add, null, false, component);
  }

  public static ZhengzhiqualityTaskAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityTaskAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the superclass bind returning the binding registered for
    // zhengzhiquality_task_add, so the view passed in should come from that layout.
    return (ZhengzhiqualityTaskAddBinding)bind(component, view, R.layout.zhengzhiquality_task_add);
  }
}
