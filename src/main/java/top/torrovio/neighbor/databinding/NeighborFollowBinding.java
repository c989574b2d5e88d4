/*
 * Declares the typed binding for neighbor_follow, exposing the list, the refresh layout that is
 * its root and a bindable FollowViewModel slot. Callers get an instance through the inflate or
 * bind factories, which resolve to NeighborFollowBindingImpl. The view model is stored through the
 * abstract setter and read back through the getter.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.R;

/**
 * Binding for neighbor_follow: the user's comments in a refresh layout (the root).
 */
public abstract class NeighborFollowBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  /**
   * Root of the layout (binding slot 0), which is why the concrete class clears this view's tag
   * rather than the list's.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;

  /**
   * Holds whatever setFollowFragmentVM last stored, and is null until a caller sets it.
   */
  @Bindable
  protected top.torrovio.neighbor.viewmodel.FollowViewModel mFollowFragmentVM;

  protected NeighborFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycleView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the view model triggers a
   * rebind.
   */
  public abstract void setFollowFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.FollowViewModel followFragmentVM);

  @Nullable
  public top.torrovio.neighbor.viewmodel.FollowViewModel getFollowFragmentVM() {
    return mFollowFragmentVM;
  }

  @NonNull
  public static NeighborFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates neighbor_follow into the given parent, which supplies the layout parameters even
    // when attachToRoot is false.
    return ViewDataBinding.<NeighborFollowBinding>inflateInternal(inflater, R.layout.neighbor_follow, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the root itself.
    return ViewDataBinding.<NeighborFollowBinding>inflateInternal(inflater, R.layout.neighbor_follow, null, false, component);
  }

  public static NeighborFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (NeighborFollowBinding)bind(component, view, R.layout.neighbor_follow);
  }
}
