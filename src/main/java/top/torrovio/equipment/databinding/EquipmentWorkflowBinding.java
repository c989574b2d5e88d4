/*
 * Gives typed access to the equipment_workflow layout: a FrameLayout container, a Workflow view
 * and a Button (determineBtn) as final fields, plus a bindable WorkflowViewModel slot. inflate
 * builds the tree from the layout through ViewDataBinding.inflateInternal, and bind wraps a tree
 * that is already inflated. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * constructor and implements the view model setter.
 */
package top.torrovio.equipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import top.torrovio.equipment.R;
import top.torrovio.equipment.viewmodel.WorkflowViewModel;
import top.torrovio.foundation.workflow.Workflow;

/**
 * Binding for the equipment_workflow layout: its views with ids, and the WorkflowFragmentVM variable.
 */
public abstract class EquipmentWorkflowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Workflow workflow;

  @NonNull
  public final Button determineBtn;

  @Bindable
  protected WorkflowViewModel mWorkflowFragmentVM;

  /**
   * All three views arrive already looked up and are assigned once; nothing reassigns them
   * afterwards.
   */
  protected EquipmentWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      Workflow workflow,
      Button determineBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.workflow = workflow;
    this.determineBtn = determineBtn;
  }

  /**
   * The subclass defines what storing the view model does; getWorkflowFragmentVM reads
   * mWorkflowFragmentVM back.
   */
  public abstract void setWorkflowFragmentVM(@Nullable WorkflowViewModel workflowFragmentVM);

  @Nullable
  public WorkflowViewModel getWorkflowFragmentVM() {
    return mWorkflowFragmentVM;
  }

  @NonNull
  public static EquipmentWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing false for attachToRoot keeps the tree detached, with root used only for its layout
    // parameters.
    return ViewDataBinding.<EquipmentWorkflowBinding>inflateInternal(inflater, R.layout.equipment_workflow, root, attachToRoot, component);
  }

  @NonNull
  public static EquipmentWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquipmentWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the returned root is detached and has no layout
    // parameters from a parent.
    return ViewDataBinding.<EquipmentWorkflowBinding>inflateInternal(inflater, R.layout.equipment_workflow, null, false, component);
  }

  public static EquipmentWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EquipmentWorkflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from equipment_workflow, since the layout id decides which
    // binding the cast receives.
    return (EquipmentWorkflowBinding)bind(component, view, R.layout.equipment_workflow);
  }
}
