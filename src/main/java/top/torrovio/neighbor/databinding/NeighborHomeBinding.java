/*
 * Declares the typed binding for neighbor_home, exposing the neighborAdd text view, the moment
 * list, its refresh layout and a bindable HomeViewModel slot. The inflate and bind factories route
 * to ViewDataBinding with this layout's id and yield a NeighborHomeBindingImpl. That class passes
 * the three views in through the protected constructor.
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
 * Binding for neighbor_home: the moments list in its refresh layout and the publish button over it.
 */
public abstract class NeighborHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView neighborAdd;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  /**
   * Has an id here, unlike in neighbor_follow, because it sits inside the root frame rather than
   * being the root.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;

  /**
   * Null until setHomeFragmentVM stores a value.
   */
  @Bindable
  protected top.torrovio.neighbor.viewmodel.HomeViewModel mHomeFragmentVM;

  /**
   * Receives the views already cast by the concrete constructor; the field count is zero because
   * no LiveData is observed.
   */
  protected NeighborHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView neighborAdd, androidx.recyclerview.widget.RecyclerView recycleView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neighborAdd = neighborAdd;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setHomeFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.HomeViewModel homeFragmentVM);

  @Nullable
  public top.torrovio.neighbor.viewmodel.HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static NeighborHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates neighbor_home; with attachToRoot true, the root frame is also added to the parent.
    return ViewDataBinding.<NeighborHomeBinding>inflateInternal(inflater, R.layout.neighbor_home, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NeighborHomeBinding>inflateInternal(inflater, R.layout.neighbor_home, null, false, component);
  }

  /**
   * Expects a view inflated from neighbor_home, since bind casts its result to this type.
   */
  public static NeighborHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (NeighborHomeBinding)bind(component, view, R.layout.neighbor_home);
  }
}
