/*
 * Gives typed access to the undertakeinspection_workflow layout. It holds three views: a
 * FrameLayout container, a Workflow view and a SuperButton stored as determineBtn. It also keeps a
 * WorkflowViewModel, written through an abstract setter that a subclass implements and read back
 * by the getter. All static inflate and bind methods return the binding for
 * R.layout.undertakeinspection_workflow through ViewDataBinding.inflateInternal or bind. The
 * overloads without a component pass the default one.
 */
package top.torrovio.undertakeinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.viewmodel.WorkflowViewModel;

/**
 * Binding for the undertakeinspection_workflow layout.
 */
public abstract class UndertakeinspectionWorkflowBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor along with the other two views. None of them changes after
   * construction.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final top.torrovio.foundation.workflow.Workflow workflow;

  @NonNull
  public final com.allen.library.SuperButton determineBtn;

  /**
   * Stays null until setWorkflowFragmentVM is called. getWorkflowFragmentVM returns it unchanged.
   */
  @Bindable
  protected WorkflowViewModel mWorkflowFragmentVM;

  protected UndertakeinspectionWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, top.torrovio.foundation.workflow.Workflow workflow, com.allen.library.SuperButton determineBtn) {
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
  public static UndertakeinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is null, attachToRoot has no effect and no layout
    // params come from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.undertakeinspection_workflow and returns the binding cast to this type.
    return ViewDataBinding.<UndertakeinspectionWorkflowBinding>inflateInternal(inflater, R.layout.undertakeinspection_workflow, root, attachToRoot, component);
  }

  @NonNull
  public static UndertakeinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionWorkflowBinding>inflateInternal(inflater, R.layout.undertakeinspection_workflow, null, false, component);
  }

  public static UndertakeinspectionWorkflowBinding bind(@NonNull View view) {
    // The view should be a root inflated from undertakeinspection_workflow, because the binding is
    // resolved by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UndertakeinspectionWorkflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UndertakeinspectionWorkflowBinding)bind(component, view, R.layout.undertakeinspection_workflow);
  }
}
