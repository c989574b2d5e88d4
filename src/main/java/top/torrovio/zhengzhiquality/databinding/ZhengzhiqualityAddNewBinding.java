/*
 * Typed handle for the zhengzhiquality_add_new layout. It exposes the layout's record view, list
 * and save button as final fields, and offers static factories that either inflate the layout or
 * wrap an already inflated view. Each factory without a component argument forwards to its
 * component overload with DataBindingUtil's default component. All paths therefore end in
 * inflateInternal or bind with the same layout id.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.audio.RecordView;
import top.torrovio.zhengzhiquality.R;

public abstract class ZhengzhiqualityAddNewBinding extends ViewDataBinding {
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SuperButton save;

  /**
   * The int is the number of observable fields the binding watches. The view arguments become the
   * public final fields and cannot be swapped afterwards.
   */
  protected ZhengzhiqualityAddNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecordView recordView, RecyclerView recyclerview, SuperButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordView = recordView;
    this.recyclerview = recyclerview;
    this.save = save;
  }

  @NonNull
  public static ZhengzhiqualityAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZhengzhiqualityAddNewBinding>inflateInternal(inflater, R.layout.zhengzhiquality_add_new, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and no container layout
    // params are applied, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ZhengzhiqualityAddNewBinding>inflateInternal(inflater, R.layout.zhengzhiquality_add_new, null, false, component);
  }

  public static ZhengzhiqualityAddNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityAddNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of zhengzhiquality_add_new.
    // The layout id passed here is what selects the binding class.
    return (ZhengzhiqualityAddNewBinding)bind(component, view, R.layout.zhengzhiquality_add_new);
  }
}
