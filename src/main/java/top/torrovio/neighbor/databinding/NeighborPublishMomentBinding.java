/*
 * Gives typed access to the publish-moment layout's text editor and its counter, image picker,
 * community chooser, topic views and app bar, and holds the PublishMomentViewModel variable. The
 * static inflate and bind methods create or attach a tree for R.layout.neighbor_publish_moment. A
 * concrete subclass fills the final fields through the protected constructor and implements the
 * abstract setter. The public fields are the only way to these views, since the only bound text is
 * private to the subclass.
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
 * Binding for neighbor_publish_moment: text with its counter, the image grid, community, topics and the app's community name, under a collapsing app bar; the root frame hosts the grid's drag overlay.
 */
public abstract class NeighborPublishMomentBinding extends ViewDataBinding {
  @NonNull
  public final top.torrovio.foundation.widget.CollapsingAppBar collapsingBar;

  @NonNull
  public final com.allen.library.SuperTextView neighborChooseCommunity;

  /**
   * Not two-way bound, so the typed text is read from this field rather than from the view model.
   */
  @NonNull
  public final android.widget.EditText neighborContent;

  @NonNull
  public final android.widget.TextView neighborContentTip;

  @NonNull
  public final top.torrovio.neighbor.widget.TopicSelector neighborTopic;

  @NonNull
  public final android.widget.TextView neighborTopicTitle;

  @NonNull
  public final top.torrovio.base.widget.NineGridChooseImage publishChooseImage;

  /**
   * The layout root, filled from slot 0 of the bindings array.
   */
  @NonNull
  public final android.widget.FrameLayout publishWrapper;

  /**
   * Read back by the getter; the concrete setter writes it and schedules a rebind.
   */
  @Bindable
  protected top.torrovio.neighbor.viewmodel.PublishMomentViewModel mPublishMomentFragmentVM;

  /**
   * The concrete binding passes 1 as the local field count, for its single observed LiveData.
   */
  protected NeighborPublishMomentBinding(Object _bindingComponent, View _root, int _localFieldCount, top.torrovio.foundation.widget.CollapsingAppBar collapsingBar, com.allen.library.SuperTextView neighborChooseCommunity, android.widget.EditText neighborContent, android.widget.TextView neighborContentTip, top.torrovio.neighbor.widget.TopicSelector neighborTopic, android.widget.TextView neighborTopicTitle, top.torrovio.base.widget.NineGridChooseImage publishChooseImage, android.widget.FrameLayout publishWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingBar = collapsingBar;
    this.neighborChooseCommunity = neighborChooseCommunity;
    this.neighborContent = neighborContent;
    this.neighborContentTip = neighborContentTip;
    this.neighborTopic = neighborTopic;
    this.neighborTopicTitle = neighborTopicTitle;
    this.publishChooseImage = publishChooseImage;
    this.publishWrapper = publishWrapper;
  }

  /**
   * The implementation raises a dirty bit and schedules a rebind, so the community text follows
   * the new model on the next pass.
   */
  public abstract void setPublishMomentFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.PublishMomentViewModel publishMomentFragmentVM);

  @Nullable
  public top.torrovio.neighbor.viewmodel.PublishMomentViewModel getPublishMomentFragmentVM() {
    return mPublishMomentFragmentVM;
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the tree is also
   * added to it.
   */
  @NonNull
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends in inflateInternal with R.layout.neighbor_publish_moment.
   */
  @NonNull
  @Deprecated
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NeighborPublishMomentBinding>inflateInternal(inflater, R.layout.neighbor_publish_moment, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no container layout params and is not attached.
   */
  @NonNull
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NeighborPublishMomentBinding>inflateInternal(inflater, R.layout.neighbor_publish_moment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static NeighborPublishMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view from R.layout.neighbor_publish_moment.
   */
  @Deprecated
  public static NeighborPublishMomentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NeighborPublishMomentBinding)bind(component, view, R.layout.neighbor_publish_moment);
  }
}
