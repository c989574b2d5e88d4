package top.torrovio.undertakeinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.undertakeinspection.R;

/**
 * Binding for the undertakeinspection_workflow layout. No screen of the module reads a view or
 * sets a variable on it yet, so it holds only the root.
 */
public abstract class UndertakeinspectionWorkflowBinding extends ViewDataBinding {
  protected UndertakeinspectionWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with the default binding component, using the given parent and attach flag.
   */
  @NonNull
  public static UndertakeinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionWorkflowBinding>inflateInternal(inflater, R.layout.undertakeinspection_workflow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, using the default binding component.
   */
  @NonNull
  public static UndertakeinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionWorkflowBinding>inflateInternal(inflater, R.layout.undertakeinspection_workflow, null, false, component);
  }

  /**
   * The view must already have been inflated from undertakeinspection_workflow, because binding is keyed
   * by that layout id.
   */
  public static UndertakeinspectionWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UndertakeinspectionWorkflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UndertakeinspectionWorkflowBinding)bind(component, view, R.layout.undertakeinspection_workflow);
  }
}
