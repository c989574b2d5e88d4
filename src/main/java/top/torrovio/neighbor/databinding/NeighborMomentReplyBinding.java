/*
 * Declares the typed view handles and the single view-model variable for the reply layout, and the
 * static factories that create or attach them. The inflate methods build a new tree from
 * R.layout.neighbor_moment_reply, and bind wraps a tree that already exists; both return this
 * abstract type. A concrete subclass such as NeighborMomentReplyBindingImpl fills the final fields
 * through the protected constructor. That subclass also implements the setter that writes
 * mMomentReplyFragmentVM, which the getter here reads back.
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
 * Binding for neighbor_moment_reply: the comment at the head of the thread, the entry to its moment, its replies, and the bar to reply.
 */
public abstract class NeighborMomentReplyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomView;

  @NonNull
  public final android.widget.LinearLayout linearlayout;

  @NonNull
  public final android.widget.ImageView neighborDetailsReplyImage;

  @NonNull
  public final android.widget.TextView neighborLeaveMessage;

  @NonNull
  public final top.torrovio.foundation.widget.UserTagView neighborUsertagview;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final android.widget.TextView origin;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  @NonNull
  public final android.widget.TextView summary;

  @Bindable
  protected top.torrovio.neighbor.viewmodel.MomentReplyViewModel mMomentReplyFragmentVM;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * reply implementation passes 5, one per LiveData it observes.
   */
  protected NeighborMomentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomView, android.widget.LinearLayout linearlayout, android.widget.ImageView neighborDetailsReplyImage, android.widget.TextView neighborLeaveMessage, top.torrovio.foundation.widget.UserTagView neighborUsertagview, androidx.core.widget.NestedScrollView nestedScrollView, android.widget.TextView origin, androidx.recyclerview.widget.RecyclerView recycleView, android.widget.TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.linearlayout = linearlayout;
    this.neighborDetailsReplyImage = neighborDetailsReplyImage;
    this.neighborLeaveMessage = neighborLeaveMessage;
    this.neighborUsertagview = neighborUsertagview;
    this.nestedScrollView = nestedScrollView;
    this.origin = origin;
    this.recycleView = recycleView;
    this.summary = summary;
  }

  /**
   * The implementation stores the model, raises a dirty bit and schedules a rebind, so views
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setMomentReplyFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.MomentReplyViewModel momentReplyFragmentVM);

  @Nullable
  public top.torrovio.neighbor.viewmodel.MomentReplyViewModel getMomentReplyFragmentVM() {
    return mMomentReplyFragmentVM;
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the new tree is
   * also added to it.
   */
  @NonNull
  public static NeighborMomentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, passing R.layout.neighbor_moment_reply to inflateInternal
   * along with the given component.
   */
  @NonNull
  @Deprecated
  public static NeighborMomentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NeighborMomentReplyBinding>inflateInternal(inflater, R.layout.neighbor_moment_reply, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no layout params from a container and is never attached.
   */
  @NonNull
  public static NeighborMomentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborMomentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NeighborMomentReplyBinding>inflateInternal(inflater, R.layout.neighbor_moment_reply, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static NeighborMomentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from R.layout.neighbor_moment_reply, the layout id
   * passed to the base bind.
   */
  @Deprecated
  public static NeighborMomentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (NeighborMomentReplyBinding)bind(component, view, R.layout.neighbor_moment_reply);
  }
}
