/*
 * Typed holder for the staff handling layout: a confirm button, a scroll container and a process
 * container, plus an AssignmentViewModel variable. inflate creates the hierarchy from the layout,
 * and bind wraps one that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component, and the overloads that take a component are deprecated. A
 * subclass implements setStaffHandleFragmentVM, and the getter returns its last stored value, or
 * null.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.process.ProcessQmContainer;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

/**
 * Exposes determineBtn, nestedScrollView and processContainer from
 * qualitymanagement_fragment_staff_handle, plus the StaffHandleFragmentVM variable of type
 * AssignmentViewModel.
 */
public abstract class QualitymanagementFragmentStaffHandleBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton determineBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProcessQmContainer processContainer;

  @Bindable
  protected AssignmentViewModel mStaffHandleFragmentVM;

  /**
   * The subclass has already located the three views; _localFieldCount is the number of observable
   * fields the base class watches.
   */
  protected QualitymanagementFragmentStaffHandleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton determineBtn, NestedScrollView nestedScrollView,
      ProcessQmContainer processContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.determineBtn = determineBtn;
    this.nestedScrollView = nestedScrollView;
    this.processContainer = processContainer;
  }

  public abstract void setStaffHandleFragmentVM(@Nullable AssignmentViewModel staffHandleFragmentVM);

  @Nullable
  public AssignmentViewModel getStaffHandleFragmentVM() {
    return mStaffHandleFragmentVM;
  }

  /**
   * When attachToRoot is true, the hierarchy is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static QualitymanagementFragmentStaffHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentStaffHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentStaffHandleBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_staff_handle, root, attachToRoot, component);
  }

  @NonNull
  public static QualitymanagementFragmentStaffHandleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentStaffHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<QualitymanagementFragmentStaffHandleBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_staff_handle, null, false, component);
  }

  public static QualitymanagementFragmentStaffHandleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualitymanagementFragmentStaffHandleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a qualitymanagement_fragment_staff_handle hierarchy. The result
    // is cast to this type.
    return (QualitymanagementFragmentStaffHandleBinding)bind(component, view, R.layout.qualitymanagement_fragment_staff_handle);
  }
}
