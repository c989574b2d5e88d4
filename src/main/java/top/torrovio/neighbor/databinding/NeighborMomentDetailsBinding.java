/*
 * Declares the typed binding for neighbor_moment_details, with twelve named views of the details
 * screen and a bindable MomentDetailsViewModel slot. The protected constructor receives those
 * views already cast by NeighborMomentDetailsBindingImpl. That class also keeps the root and the
 * five header text views that have no ids, and fills those texts from the view model's LiveData.
 * The inflate and bind factories resolve to ViewDataBinding with this layout's id.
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
 * Binding for neighbor_moment_details: the moment's header (author, time, community, text, images, like, comment count) above its comments, and the bar to comment.
 */
public abstract class NeighborMomentDetailsBinding extends ViewDataBinding {
  /**
   * Filled from binding slot 16; the concrete class maps each of these twelve views by its id.
   */
  @NonNull
  public final android.widget.LinearLayout bottomView;

  @NonNull
  public final android.widget.TextView neighborDetailsDel;

  @NonNull
  public final android.widget.ImageView neighborDetailsImage;

  @NonNull
  public final android.widget.TextView neighborDetailsLeaveLayout;

  /**
   * Nothing in this binding sets the like view's state, so callers drive it directly.
   */
  @NonNull
  public final com.plattysoft.leonids.CustomLikeView neighborDetailsLikeView;

  @NonNull
  public final top.torrovio.foundation.widget.UserTagView neighborUsertagview;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  /**
   * No binding expression touches this grid, so callers fill it directly.
   */
  @NonNull
  public final top.torrovio.base.widget.NineGridView ninegridlayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  /**
   * Not the layout root: the root is the id-less LinearLayout that the concrete class holds
   * privately.
   */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;

  @NonNull
  public final android.widget.TextView topGroup;

  /**
   * Setting it through setMomentDetailsFragmentVM marks the variable bit and schedules a rebind.
   * With null, the four string texts become null and the comment count shows 0.
   */
  @Bindable
  protected top.torrovio.neighbor.viewmodel.MomentDetailsViewModel mMomentDetailsFragmentVM;

  /**
   * The local field count of 5, passed by the concrete class, reserves one observer slot for each
   * LiveData field the header reads.
   */
  protected NeighborMomentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomView, android.widget.TextView neighborDetailsDel, android.widget.ImageView neighborDetailsImage, android.widget.TextView neighborDetailsLeaveLayout, com.plattysoft.leonids.CustomLikeView neighborDetailsLikeView, top.torrovio.foundation.widget.UserTagView neighborUsertagview, androidx.core.widget.NestedScrollView nestedScrollView, top.torrovio.base.widget.NineGridView ninegridlayout, androidx.recyclerview.widget.RecyclerView recycleView, android.widget.FrameLayout rootLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout, android.widget.TextView topGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.neighborDetailsDel = neighborDetailsDel;
    this.neighborDetailsImage = neighborDetailsImage;
    this.neighborDetailsLeaveLayout = neighborDetailsLeaveLayout;
    this.neighborDetailsLikeView = neighborDetailsLikeView;
    this.neighborUsertagview = neighborUsertagview;
    this.nestedScrollView = nestedScrollView;
    this.ninegridlayout = ninegridlayout;
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
    this.smartLayout = smartLayout;
    this.topGroup = topGroup;
  }

  /**
   * The concrete implementation also notifies property observers of BR.MomentDetailsFragmentVM.
   */
  public abstract void setMomentDetailsFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.MomentDetailsViewModel momentDetailsFragmentVM);

  @Nullable
  public top.torrovio.neighbor.viewmodel.MomentDetailsViewModel getMomentDetailsFragmentVM() {
    return mMomentDetailsFragmentVM;
  }

  @NonNull
  public static NeighborMomentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborMomentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NeighborMomentDetailsBinding>inflateInternal(inflater, R.layout.neighbor_moment_details, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborMomentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborMomentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<NeighborMomentDetailsBinding>inflateInternal(inflater, R.layout.neighbor_moment_details, null, false, component);
  }

  public static NeighborMomentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborMomentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from neighbor_moment_details.
    return (NeighborMomentDetailsBinding)bind(component, view, R.layout.neighbor_moment_details);
  }
}
