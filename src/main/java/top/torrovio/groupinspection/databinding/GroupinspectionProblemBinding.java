/*
 * Exposes the single recycler view of the groupinspection_problem layout and holds the
 * ProblemViewModel reference bound to it. Every inflate and bind overload passes
 * R.layout.groupinspection_problem to ViewDataBinding. The concrete subclass fills the field
 * through the constructor.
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
import top.torrovio.groupinspection.viewmodel.ProblemViewModel;

/**
 * Binding for the groupinspection_problem layout.
 */
public abstract class GroupinspectionProblemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's mapped view array, the only slot besides the root.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected ProblemViewModel mProblemFragmentVM;

  /**
   * Keeps the one view it receives. _localFieldCount arrives as 0, so no observables are tracked.
   */
  protected GroupinspectionProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setProblemFragmentVM(@Nullable ProblemViewModel problemFragmentVM);

  @Nullable
  public ProblemViewModel getProblemFragmentVM() {
    return mProblemFragmentVM;
  }

  /**
   * Fills in the default component. root provides layout parameters, and becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static GroupinspectionProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionProblemBinding>inflateInternal(inflater, R.layout.groupinspection_problem, root, attachToRoot, component);
  }

  @NonNull
  public static GroupinspectionProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<GroupinspectionProblemBinding>inflateInternal(inflater, R.layout.groupinspection_problem, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static GroupinspectionProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupinspectionProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupinspectionProblemBinding)bind(component, view, R.layout.groupinspection_problem);
  }
}
