/*
 * Declares the binding base type for the select-check fragment layout. The constructor takes the
 * four id'd views that a subclass has already found. The static inflate and bind methods turn a
 * layout or an existing view into an instance through ViewDataBinding, using the default component
 * unless one is passed in. The view model can only be read here; storing it is left to the
 * subclass's setSelectCheckVM.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.viewmodel.SelectCheckViewModel;

/**
 * Holds the views of the qualitymanagement_fragment_select_check layout that carry an id, plus a
 * SelectCheckViewModel variable. The subclass decides how setting that variable affects the views.
 */
public abstract class QualitymanagementFragmentSelectCheckBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final LinearLayout searchLayout;

  @Bindable
  protected SelectCheckViewModel mSelectCheckVM;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass may
   * watch. The views arrive already looked up, so the constructor only stores them.
   */
  protected QualitymanagementFragmentSelectCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton commitBtn, ConstraintLayout container,
      EditText inputSearchText, LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.container = container;
    this.inputSearchText = inputSearchText;
    this.searchLayout = searchLayout;
  }

  public abstract void setSelectCheckVM(@Nullable SelectCheckViewModel selectCheckVM);

  /**
   * Returns whatever the last setSelectCheckVM call stored, or null before any call.
   */
  @Nullable
  public SelectCheckViewModel getSelectCheckVM() {
    return mSelectCheckVM;
  }

  @NonNull
  public static QualitymanagementFragmentSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component. With attachToRoot true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QualitymanagementFragmentSelectCheckBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_select_check, root, attachToRoot, component);
  }

  @NonNull
  public static QualitymanagementFragmentSelectCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitymanagementFragmentSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent passed, the root's layout params are not resolved against a container and the
    // tree stays detached.
    return ViewDataBinding.<QualitymanagementFragmentSelectCheckBinding>inflateInternal(inflater, R.layout.qualitymanagement_fragment_select_check, null, false, component);
  }

  /**
   * The view must be the root of a qualitymanagement_fragment_select_check hierarchy. The result is
   * cast to this type.
   */
  public static QualitymanagementFragmentSelectCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualitymanagementFragmentSelectCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding through this layout id, and the cast assumes the
    // view was inflated from that same layout.
    return (QualitymanagementFragmentSelectCheckBinding)bind(component, view, R.layout.qualitymanagement_fragment_select_check);
  }
}
