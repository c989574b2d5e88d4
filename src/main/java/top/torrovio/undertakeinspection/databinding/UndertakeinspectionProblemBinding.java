/*
 * Exposes the undertakeinspection_problem layout's RecyclerView as a final field and holds a
 * ProblemViewModel, which is set through an abstract setter that a subclass implements. Every
 * static entry point resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.undertakeinspection_problem. The overloads without a component pass DataBindingUtil's
 * default component, and those taking an Object component are deprecated.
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
import top.torrovio.undertakeinspection.viewmodel.ProblemViewModel;

/**
 * Binding for the undertakeinspection_problem layout.
 */
public abstract class UndertakeinspectionProblemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setProblemFragmentVM stores a value; getProblemFragmentVM returns it unchanged.
   */
  @Bindable
  protected ProblemViewModel mProblemFragmentVM;

  protected UndertakeinspectionProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setProblemFragmentVM(@Nullable ProblemViewModel problemFragmentVM);

  @Nullable
  public ProblemViewModel getProblemFragmentVM() {
    return mProblemFragmentVM;
  }

  @NonNull
  public static UndertakeinspectionProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If a parent is given and attachToRoot is true, the inflated root is added to that parent;
    // the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionProblemBinding>inflateInternal(inflater, R.layout.undertakeinspection_problem, root, attachToRoot, component);
  }

  @NonNull
  public static UndertakeinspectionProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against one and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UndertakeinspectionProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionProblemBinding>inflateInternal(inflater, R.layout.undertakeinspection_problem, null, false, component);
  }

  public static UndertakeinspectionProblemBinding bind(@NonNull View view) {
    // The view should be the root inflated from undertakeinspection_problem, since the binding is
    // chosen by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UndertakeinspectionProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UndertakeinspectionProblemBinding)bind(component, view, R.layout.undertakeinspection_problem);
  }
}
