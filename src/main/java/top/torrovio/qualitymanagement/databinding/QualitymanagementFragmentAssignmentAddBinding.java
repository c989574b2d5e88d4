/*
 * Holds the views of the assignment add layout and the page view model variable, and gives the
 * static entry points that create or attach that binding. All inflate overloads end in
 * inflateInternal with the same layout resource, and bind routes through the library's bind for
 * that resource. The concrete subclass then supplies the located views and stores the view model.
 * Callers create the binding first, then set the view model through setAssignmentAddPageVM. Views
 * are read from the public fields, which are assigned once in the constructor.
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

import top.torrovio.foundation.widget.ChooseView;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.viewmodel.AssignmentAddViewModel;

public abstract class QualitymanagementFragmentAssignmentAddBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final SuperButton deleteBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider30;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final SuperButton finishBtn;

  @NonNull
  public final View grayBand;

  @NonNull
  public final ChooseView line;

  @NonNull
  public final ChooseView month;

  @NonNull
  public final EditText name;

  @NonNull
  public final RecordingView recordMask;

  @NonNull
  public final ChooseView selectCommunity;

  @NonNull
  public final ChooseView subject;

  @NonNull
  public final ChooseView type;

  /**
   * Null until setAssignmentAddPageVM stores a model; the getter returns whatever reference was
   * last stored.
   */
  @Bindable
  protected AssignmentAddViewModel mAssignmentAddPageVM;

  /**
   * Receives each view already located by the subclass. The parameter order is alphabetical by
   * field name and must match the order in which the subclass casts its bindings array, or views
   * land in the wrong fields or fail to cast. _localFieldCount is passed straight to the base
   * class.
   */
  protected QualitymanagementFragmentAssignmentAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, SuperButton deleteBtn, View divider,
      View divider2, View divider3, View divider30, View divider4, View divider5,
      SuperButton finishBtn, View grayBand, ChooseView line, ChooseView month, EditText name,
      RecordingView recordMask, ChooseView selectCommunity, ChooseView subject, ChooseView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider30 = divider30;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.finishBtn = finishBtn;
    this.grayBand = grayBand;
    this.line = line;
    this.month = month;
    this.name = name;
    this.recordMask = recordMask;
    this.selectCommunity = selectCommunity;
    this.subject = subject;
    this.type = type;
  }

  /**
   * Declared abstract so the concrete class decides what storing the model does to pending
   * bindings.
   */
  public abstract void setAssignmentAddPageVM(@Nullable AssignmentAddViewModel AssignmentAddPageVM);

  @Nullable
  public AssignmentAddViewModel getAssignmentAddPageVM() {
    return mAssignmentAddPageVM;
  }

  /**
   * Uses the default binding component, which makes this the usual overload for inflating into a
   * parent; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static QualitymanagementFragmentAssignmentAddBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentAssignmentAddBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentAssignmentAddBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_assignment_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * somewhere itself.
   */
  @NonNull
  public static QualitymanagementFragmentAssignmentAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentAssignmentAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentAssignmentAddBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_assignment_add, null, false, component);
  }

  /**
   * Attaches to an already inflated view of this layout instead of inflating a new one, again with
   * the default component.
   */
  public static QualitymanagementFragmentAssignmentAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualitymanagementFragmentAssignmentAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind to this type; it refers to the same layout resource as
    // inflate.
    return (QualitymanagementFragmentAssignmentAddBinding)bind(component, view, R.layout.qualitymanagement_fragment_assignment_add);
  }
}
