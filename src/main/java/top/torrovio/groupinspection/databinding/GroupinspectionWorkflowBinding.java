/*
 * Declares the typed view handles and the view model slot of the groupinspection_workflow layout,
 * and the static ways to obtain a binding for it. Callers either inflate a new view tree or bind
 * one already inflated. Both routes go through R.layout.groupinspection_workflow and the data
 * binding library, which builds the concrete binding that fills the three view fields. The view
 * model is set through the abstract setter and read back through getWorkflowFragmentVM.
 */
package top.torrovio.groupinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.WorkflowViewModel;

/**
 * Binding for the groupinspection_workflow layout.
 */
public abstract class GroupinspectionWorkflowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final top.torrovio.foundation.workflow.Workflow workflow;

  @NonNull
  public final com.allen.library.SuperButton determineBtn;

  @Bindable
  protected WorkflowViewModel mWorkflowFragmentVM;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the three views
   * arrive already found in the layout.
   */
  protected GroupinspectionWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, top.torrovio.foundation.workflow.Workflow workflow, com.allen.library.SuperButton determineBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.workflow = workflow;
    this.determineBtn = determineBtn;
  }

  public abstract void setWorkflowFragmentVM(@Nullable WorkflowViewModel workflowFragmentVM);

  @Nullable
  public WorkflowViewModel getWorkflowFragmentVM() {
    return mWorkflowFragmentVM;
  }

  @NonNull
  public static GroupinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent. With attachToRoot true the new tree is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionWorkflowBinding>inflateInternal(inflater, R.layout.groupinspection_workflow, root, attachToRoot, component);
  }

  @NonNull
  public static GroupinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionWorkflowBinding>inflateInternal(inflater, R.layout.groupinspection_workflow, null, false, component);
  }

  public static GroupinspectionWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupinspectionWorkflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view tree inflated from groupinspection_workflow, and the cast assumes the binding
    // returned belongs to this layout.
    return (GroupinspectionWorkflowBinding)bind(component, view, R.layout.groupinspection_workflow);
  }
}
