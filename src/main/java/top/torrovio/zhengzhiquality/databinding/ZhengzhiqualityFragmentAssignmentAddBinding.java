/*
 * Typed handle for the assignment add layout. It holds a name input, type and month choosers,
 * commit, delete and finish buttons, a recording mask, two dividers and a gray band, plus one
 * bindable view-model slot. Static factories inflate the layout or wrap an existing view, with
 * each short overload filling in DataBindingUtil's default component. The concrete subclass
 * supplies the view fields and stores the view model.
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

import top.torrovio.foundation.widget.ChooseView;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentAddViewModel;

public abstract class ZhengzhiqualityFragmentAssignmentAddBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final SuperButton deleteBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final SuperButton finishBtn;

  @NonNull
  public final View grayBand;

  @NonNull
  public final ChooseView month;

  @NonNull
  public final EditText name;

  @NonNull
  public final RecordingView recordMask;

  @NonNull
  public final ChooseView type;

  /**
   * Holds whatever view model was last passed to the setter. It starts null, so
   * getAssignmentAddPageVM returns null until a caller sets it.
   */
  @Bindable
  protected AssignmentAddViewModel mAssignmentAddPageVM;

  /**
   * Views arrive in alphabetical order of their field names (commitBtn, deleteBtn, divider,
   * divider2, finishBtn, grayBand, month, name, recordMask, type), not in layout order. A new view
   * must be inserted at the matching position both here and in the subclass call.
   */
  protected ZhengzhiqualityFragmentAssignmentAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, SuperButton deleteBtn, View divider, View divider2,
      SuperButton finishBtn, View grayBand, ChooseView month, EditText name,
      RecordingView recordMask, ChooseView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.divider2 = divider2;
    this.finishBtn = finishBtn;
    this.grayBand = grayBand;
    this.month = month;
    this.name = name;
    this.recordMask = recordMask;
    this.type = type;
  }

  /**
   * Left to the subclass, which stores the value. Null is accepted.
   */
  public abstract void setAssignmentAddPageVM(@Nullable AssignmentAddViewModel assignmentAddPageVM);

  @Nullable
  public AssignmentAddViewModel getAssignmentAddPageVM() {
    return mAssignmentAddPageVM;
  }

  @NonNull
  public static ZhengzhiqualityFragmentAssignmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityFragmentAssignmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root at once. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ZhengzhiqualityFragmentAssignmentAddBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_assignment_add, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityFragmentAssignmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityFragmentAssignmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZhengzhiqualityFragmentAssignmentAddBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_assignment_add, null, false, component);
  }

  public static ZhengzhiqualityFragmentAssignmentAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityFragmentAssignmentAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of the assignment add layout.
    return (ZhengzhiqualityFragmentAssignmentAddBinding)bind(component, view, R.layout.zhengzhiquality_fragment_assignment_add);
  }
}
