/*
 * Holds the views of the assignment search layout (a title bar, three text fields, a time range
 * picker and a commit button) plus the search page view model variable. Static inflate and bind
 * methods create or attach the binding for that single layout resource. View lookup and model
 * storage are left to the concrete subclass. The public view fields are fixed at construction,
 * while the model may be set later and read back through the getter.
 */
package top.torrovio.qualitymanagement.databinding;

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
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.viewmodel.AssignmentSearchViewModel;

public abstract class QualitymanagementFragmentAssignmentSearchBinding extends ViewDataBinding {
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

  @NonNull
  public final EditText state;

  @NonNull
  public final NavigatorTitleBar titleBar;

  @NonNull
  public final EditText type;

  /**
   * Stays null until setAssignmentSearchPageVM is called on the concrete binding.
   */
  @Bindable
  protected AssignmentSearchViewModel mAssignmentSearchPageVM;

  /**
   * Parameters arrive in alphabetical field order, and the subclass must pass its cast views in
   * exactly this order. Three of them share the EditText type, so swapping name, state or type
   * would not be caught by a cast.
   */
  protected QualitymanagementFragmentAssignmentSearchBinding(Object _bindingComponent, View _root,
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
   * Abstract so the subclass controls what setting the model triggers.
   */
  public abstract void setAssignmentSearchPageVM(
      @Nullable AssignmentSearchViewModel AssignmentSearchPageVM);

  @Nullable
  public AssignmentSearchViewModel getAssignmentSearchPageVM() {
    return mAssignmentSearchPageVM;
  }

  /**
   * Delegates to the four-argument overload with the default component; with attachToRoot false
   * the parent only supplies layout parameters.
   */
  @NonNull
  public static QualitymanagementFragmentAssignmentSearchBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentAssignmentSearchBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentAssignmentSearchBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_assignment_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, returning a detached root.
   */
  @NonNull
  public static QualitymanagementFragmentAssignmentSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentAssignmentSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentAssignmentSearchBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_assignment_search, null, false, component);
  }

  /**
   * Binds an already inflated view of the search layout rather than creating new views.
   */
  public static QualitymanagementFragmentAssignmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualitymanagementFragmentAssignmentSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QualitymanagementFragmentAssignmentSearchBinding)bind(component, view, R.layout.qualitymanagement_fragment_assignment_search);
  }
}
