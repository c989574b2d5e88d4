/*
 * Typed holder for the single-pick layout's RecyclerView and its AssignmentViewModel variable.
 * Instances come from inflate, which creates the hierarchy from the layout, or from bind, which
 * wraps an existing one. Overloads without a component fill in DataBindingUtil's default. A
 * subclass implements setSinglePickVM, and getSinglePickVM returns what that setter stored, or
 * null.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

/**
 * Binds the single RecyclerView of qualitymanagement_fragment_single_pick. Its variable is an
 * AssignmentViewModel, the same type the staff handle binding uses under another name.
 */
public abstract class QualitymanagementFragmentSinglePickBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected AssignmentViewModel mSinglePickVM;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass has
   * already located recyclerView.
   */
  protected QualitymanagementFragmentSinglePickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setSinglePickVM(@Nullable AssignmentViewModel singlePickVM);

  @Nullable
  public AssignmentViewModel getSinglePickVM() {
    return mSinglePickVM;
  }

  /**
   * When attachToRoot is true, the new hierarchy is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static QualitymanagementFragmentSinglePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentSinglePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentSinglePickBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_single_pick, root, attachToRoot, component);
  }

  @NonNull
  public static QualitymanagementFragmentSinglePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentSinglePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean the caller must add the returned root view to a parent.
    return ViewDataBinding.<QualitymanagementFragmentSinglePickBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_single_pick, null, false, component);
  }

  /**
   * The view must be the root of a qualitymanagement_fragment_single_pick hierarchy. The result is
   * cast to this type.
   */
  public static QualitymanagementFragmentSinglePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualitymanagementFragmentSinglePickBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QualitymanagementFragmentSinglePickBinding)bind(component, view, R.layout.qualitymanagement_fragment_single_pick);
  }
}
