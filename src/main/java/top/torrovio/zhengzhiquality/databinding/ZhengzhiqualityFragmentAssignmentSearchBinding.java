/*
 * Typed handle for the assignment search layout. It holds a title bar, three text inputs for name,
 * state and type, a vertical time range picker and a commit button, plus a bindable search
 * view-model slot. Static factories inflate the layout or wrap an existing view. Short overloads
 * pass DataBindingUtil's default component and end in inflateInternal or bind with this layout id.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentSearchViewModel;

public abstract class ZhengzhiqualityFragmentAssignmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final TimeRangeVerticalPicker datePicker;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText name;

  /**
   * state and type are plain EditText fields, not choosers as in the add layout.
   */
  @NonNull
  public final EditText state;

  @NonNull
  public final NavigatorTitleBar titleBar;

  @NonNull
  public final EditText type;

  /**
   * Null until the setter runs. The getter returns it as is.
   */
  @Bindable
  protected AssignmentSearchViewModel mAssignmentSearchPageVM;

  /**
   * Views are ordered alphabetically by field name (commitBtn, datePicker, divider, divider2,
   * name, state, titleBar, type), and the subclass must pass them in the same order.
   */
  protected ZhengzhiqualityFragmentAssignmentSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, TimeRangeVerticalPicker datePicker, View divider,
      View divider2, EditText name, EditText state, NavigatorTitleBar titleBar, EditText type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.datePicker = datePicker;
    this.divider = divider;
    this.divider2 = divider2;
    this.name = name;
    this.state = state;
    this.titleBar = titleBar;
    this.type = type;
  }

  /**
   * Implemented by the subclass, which only stores the value. Null is accepted.
   */
  public abstract void setAssignmentSearchPageVM(@Nullable AssignmentSearchViewModel assignmentSearchPageVM);

  @Nullable
  public AssignmentSearchViewModel getAssignmentSearchPageVM() {
    return mAssignmentSearchPageVM;
  }

  @NonNull
  public static ZhengzhiqualityFragmentAssignmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityFragmentAssignmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root is used for layout
    // params only.
    return ViewDataBinding.<ZhengzhiqualityFragmentAssignmentSearchBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_assignment_search, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityFragmentAssignmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityFragmentAssignmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no container layout params are applied and the view is returned
    // unattached.
    return ViewDataBinding.<ZhengzhiqualityFragmentAssignmentSearchBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_assignment_search, null, false, component);
  }

  public static ZhengzhiqualityFragmentAssignmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityFragmentAssignmentSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of the search layout.
    return (ZhengzhiqualityFragmentAssignmentSearchBinding)bind(component, view, R.layout.zhengzhiquality_fragment_assignment_search);
  }
}
