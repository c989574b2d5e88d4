/*
 * Declares the binding type for the feature_select_part layout: the commit button, two
 * ConstraintLayouts, and a SelectPartViewModel variable whose setter a subclass supplies. The
 * static inflate and bind methods create or attach a binding for that layout. The short forms pass
 * DataBindingUtil's default component to the deprecated forms that take one.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.feature.R;
import top.torrovio.feature.community.viewmodel.SelectPartViewModel;

public abstract class FeatureSelectPartBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * Read back through getSelectPartFragmentVM, which returns whatever the subclass setter stored
   * and may be null.
   */
  @Bindable
  protected SelectPartViewModel mSelectPartFragmentVM;

  /**
   * _localFieldCount is how many observable fields the subclass will register.
   */
  protected FeatureSelectPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton commitBtn, ConstraintLayout container, ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.container = container;
    this.parent = parent;
  }

  public abstract void setSelectPartFragmentVM(@Nullable SelectPartViewModel selectpartfragmentVM);

  @Nullable
  public SelectPartViewModel getSelectPartFragmentVM() {
    return mSelectPartFragmentVM;
  }

  @NonNull
  public static FeatureSelectPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSelectPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates feature_select_part and wraps it in the binding registered for that layout.
    // attachToRoot decides whether the new views are added to root.
    return ViewDataBinding.<FeatureSelectPartBinding>inflateInternal(inflater, R.layout.feature_select_part, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureSelectPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSelectPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views are inflated unattached.
    return ViewDataBinding.<FeatureSelectPartBinding>inflateInternal(inflater, R.layout.feature_select_part, null, false, component);
  }

  public static FeatureSelectPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureSelectPartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from feature_select_part, since bind looks up the
    // binding by that layout ID.
    return (FeatureSelectPartBinding)bind(component, view, R.layout.feature_select_part);
  }
}
