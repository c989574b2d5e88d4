/*
 * Exposes the list and the refresh container of the my-moments layout as public fields and keeps
 * the MyMomentViewModel variable. Its static factories create a tree from
 * R.layout.neighbor_my_moment or attach one that already exists. No binding expression writes
 * these views, so whatever they show is set through the fields.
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
 * Binding for neighbor_my_moment: the user's moments in a refresh layout (the root).
 */
public abstract class NeighborMyMomentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;

  /**
   * Read back by the getter; the concrete setter writes it without scheduling any rebind.
   */
  @Bindable
  protected top.torrovio.neighbor.viewmodel.MyMomentViewModel mMyMomentFragmentVM;

  /**
   * The concrete binding passes 0 as the local field count, since it observes no fields.
   */
  protected NeighborMyMomentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycleView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setMyMomentFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.MyMomentViewModel myMomentFragmentVM);

  @Nullable
  public top.torrovio.neighbor.viewmodel.MyMomentViewModel getMyMomentFragmentVM() {
    return mMyMomentFragmentVM;
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the tree is also
   * added to it.
   */
  @NonNull
  public static NeighborMyMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends in inflateInternal with R.layout.neighbor_my_moment.
   */
  @NonNull
  @Deprecated
  public static NeighborMyMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NeighborMyMomentBinding>inflateInternal(inflater, R.layout.neighbor_my_moment, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static NeighborMyMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborMyMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NeighborMyMomentBinding>inflateInternal(inflater, R.layout.neighbor_my_moment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static NeighborMyMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view from R.layout.neighbor_my_moment.
   */
  @Deprecated
  public static NeighborMyMomentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NeighborMyMomentBinding)bind(component, view, R.layout.neighbor_my_moment);
  }
}
