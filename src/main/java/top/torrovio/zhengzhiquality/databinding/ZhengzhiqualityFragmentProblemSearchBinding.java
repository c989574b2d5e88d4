/*
 * Declares typed handles for the problem search layout: a community field, a line field, a
 * vertical time-range picker, a commit button, two dividers and a title bar, plus a bindable
 * AssignmentViewModel slot. As in the list binding, the static inflate and bind methods hand this
 * layout's id to ViewDataBinding, and a concrete subclass fills the fields and implements the
 * setter. Callers read user input from the EditText fields and the picker themselves, since
 * nothing here pushes model values into them.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public abstract class ZhengzhiqualityFragmentProblemSearchBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected AssignmentViewModel mProblemSearchVM;

  /**
   * Non-null because every binding instance is built from this layout, in which the view is always
   * present.
   */
  @NonNull
  public final com.allen.library.SuperButton commitBtn;

  @NonNull
  public final top.torrovio.base.widget.picker.TimeRangeVerticalPicker datePicker;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * A plain EditText; any text it holds is read by the caller, not bound to the model.
   */
  @NonNull
  public final EditText line;

  @NonNull
  public final EditText selectCommunity;

  @NonNull
  public final top.torrovio.base.widget.titlebar.NavigatorTitleBar titleBar;


  /**
   * Arguments arrive already cast by the subclass in this exact order; swapping two of the same
   * type, such as the dividers or the EditTexts, would quietly assign the wrong view.
   */
  protected ZhengzhiqualityFragmentProblemSearchBinding(Object _bindingComponent, View _root,
                                                        int _localFieldCount
    , com.allen.library.SuperButton commitBtn
    , top.torrovio.base.widget.picker.TimeRangeVerticalPicker datePicker
    , View divider
    , View divider2
    , EditText line
    , EditText selectCommunity
    , top.torrovio.base.widget.titlebar.NavigatorTitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.commitBtn = commitBtn;
        this.datePicker = datePicker;
        this.divider = divider;
        this.divider2 = divider2;
        this.line = line;
        this.selectCommunity = selectCommunity;
        this.titleBar = titleBar;
  }





  //getters and setters
  public abstract void setProblemSearchVM(@Nullable AssignmentViewModel ProblemSearchVM);


  /**
   * Returns the last stored model, or null until the setter has been called.
   */
  public @Nullable AssignmentViewModel getProblemSearchVM() {
    return mProblemSearchVM;
  }


  /**
   * Delegates with the default component; root supplies layout parameters, and attachToRoot
   * decides whether the view is added to it.
   */
  @NonNull
  public static ZhengzhiqualityFragmentProblemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; it is the target of the other parent-aware inflate
   * form.
   */
  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentProblemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZhengzhiqualityFragmentProblemSearchBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_problem_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned binding's root view is detached and must be added
   * by the caller.
   */
  @NonNull
  public static ZhengzhiqualityFragmentProblemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, which matches the detached result described above.
   */
  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentProblemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ZhengzhiqualityFragmentProblemSearchBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_problem_search, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  @NonNull
  public static ZhengzhiqualityFragmentProblemSearchBinding bind(@NonNull View view) {
        return bind(view,androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

  /**
   * Casts the base bind result; the layout id tells the base class which binding to build.
   */
  @Deprecated
  public static ZhengzhiqualityFragmentProblemSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ZhengzhiqualityFragmentProblemSearchBinding)bind(component, view, R.layout.zhengzhiquality_fragment_problem_search);
  }
}
