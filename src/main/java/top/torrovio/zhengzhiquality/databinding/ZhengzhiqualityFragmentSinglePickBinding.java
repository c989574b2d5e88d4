/*
 * Gives typed access to the single-pick fragment layout, whose one named view is a RecyclerView,
 * and holds a bindable assignment view model. Static factories either inflate the single-pick
 * layout, attached to a parent or not, or attach to a view already inflated from it. All of them
 * go through one layout resource id. The short overloads supply the library's default component. A
 * subclass passes in the list view and implements setSinglePickVM.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public abstract class ZhengzhiqualityFragmentSinglePickBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass setter. getSinglePickVM returns null until then.
   */
  @Bindable
  protected AssignmentViewModel mSinglePickVM;

  /**
   * Stores the one list view for the binding's lifetime. _localFieldCount is handed on to the base
   * class, which uses it to size field observation.
   */
  protected ZhengzhiqualityFragmentSinglePickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setSinglePickVM(@Nullable AssignmentViewModel singlePickVM);

  @Nullable
  public AssignmentViewModel getSinglePickVM() {
    return mSinglePickVM;
  }

  @NonNull
  public static ZhengzhiqualityFragmentSinglePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityFragmentSinglePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root. Otherwise root, which may be null, only shapes
    // layout parameters.
    return ViewDataBinding.<ZhengzhiqualityFragmentSinglePickBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_single_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityFragmentSinglePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityFragmentSinglePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view with no parent layout parameters.
    return ViewDataBinding.<ZhengzhiqualityFragmentSinglePickBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_single_pick, null, false, component);
  }

  public static ZhengzhiqualityFragmentSinglePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityFragmentSinglePickBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the single-pick layout.
    return (ZhengzhiqualityFragmentSinglePickBinding)bind(component, view, R.layout.zhengzhiquality_fragment_single_pick);
  }
}
