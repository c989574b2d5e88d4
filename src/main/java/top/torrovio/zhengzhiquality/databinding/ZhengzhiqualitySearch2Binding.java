/*
 * Holds typed references to the views of the zhengzhiquality_search2 layout (a submit button, two
 * text inputs, a vertical time-range picker and a title bar) and creates them either by inflating
 * that layout or by binding a view that is already inflated. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * marked deprecated.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.zhengzhiquality.R;

public abstract class ZhengzhiqualitySearch2Binding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final EditText community;

  @NonNull
  public final TimeRangeVerticalPicker datePicker;

  @NonNull
  public final EditText state;

  @NonNull
  public final NavigatorTitleBar titleBar;

  /**
   * The root view and local field count go straight to ViewDataBinding. Each view reference is
   * then stored once in a final field, so a binding keeps pointing at the same views for its whole
   * life.
   */
  protected ZhengzhiqualitySearch2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton commitBtn, EditText community, TimeRangeVerticalPicker datePicker,
      EditText state, NavigatorTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.community = community;
    this.datePicker = datePicker;
    this.state = state;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ZhengzhiqualitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), which inflates the layout using parent for layout parameters but does not
    // add the result to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZhengzhiqualitySearch2Binding>inflateInternal(inflater, R.layout.zhengzhiquality_search2, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot mean the returned root has no parent and no
    // parent-derived layout parameters, so the caller must place it in a hierarchy itself.
    return ViewDataBinding.<ZhengzhiqualitySearch2Binding>inflateInternal(inflater, R.layout.zhengzhiquality_search2, null, false, component);
  }

  public static ZhengzhiqualitySearch2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualitySearch2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it, so the view is
    // expected to be the root of an inflated zhengzhiquality_search2 layout.
    return (ZhengzhiqualitySearch2Binding)bind(component, view, R.layout.zhengzhiquality_search2);
  }
}
