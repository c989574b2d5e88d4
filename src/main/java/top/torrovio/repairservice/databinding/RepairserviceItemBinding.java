/*
 * Abstract data binding class for the repair order row layout. The constructor receives every view
 * found by id and stores it in a public final field, so callers reach the row's views by name
 * instead of through findViewById. All the inflate and bind overloads resolve
 * R.layout.repairservice_item through ViewDataBinding and default to DataBindingUtil's component.
 * The concrete subclass implements setItemSDVM.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.foundation.widget.ViewStarShowOnly;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServiceDetailViewModel;

/**
 * Typed access to the repairservice_item layout: one repair order row, also included as baseInfo in the
 * detail page. The bound variable is mItemSDVM.
 */
public abstract class RepairserviceItemBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references; setting those views one by one would be overridden by the group.
   */
  @NonNull
  public final Group attentionGroup;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final TextView attentionText;

  /**
   * Space is an empty spacer that draws nothing; it is held here only because it has an id.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * Another Group whose visibility governs all of its referenced views together.
   */
  @NonNull
  public final Group commentStarGroup;

  @NonNull
  public final TextView content;

  /**
   * divider and divider2 are plain View fields, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView evaluationContent;

  @NonNull
  public final NineGridView gridImageView;

  /**
   * A Guideline is never drawn and only positions other views.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView houseAddress;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView myEvaluation;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView repairPart;

  @NonNull
  public final TextView repairTime;

  @NonNull
  public final TextView repairType;

  @NonNull
  public final TextView scoreName;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final ViewStarShowOnly starView;

  /**
   * Typed as TagTextView rather than TextView, so calls specific to that widget are available
   * without a cast.
   */
  @NonNull
  public final TagTextView status;

  /**
   * A CardView wrapper, so hiding it hides the voice image inside as well.
   */
  @NonNull
  public final CardView voiceCardLayout;

  @NonNull
  public final ImageView voiceImage;

  @NonNull
  public final Space voiceSpace;

  @NonNull
  public final TextView voiceTime;

  /**
   * Set only through setItemSDVM in the subclass; getItemSDVM returns null until a model is set.
   */
  @Bindable
  protected ServiceDetailViewModel mItemSDVM;

  /**
   * The parameters follow the order of the field declarations; views of the same type, such as the
   * TextViews, would be silently swapped if the subclass passed them in a different order.
   */
  protected RepairserviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group attentionGroup, ImageView attentionIcon, TextView attentionText, Space
      bottomSpace, Group commentStarGroup, TextView content, View divider, View divider2,
      TextView evaluationContent, NineGridView gridImageView, Guideline guideLine, ImageView
      headIcon, TextView houseAddress, ImageView houseIcon, LinearLayout itemRoot, TextView
      myEvaluation, TextView name, ImageView phone, TextView repairPart, TextView
      repairTime, TextView repairType, TextView scoreName, Space space, Space space2,
      ViewStarShowOnly starView, TagTextView status, CardView voiceCardLayout, ImageView
      voiceImage, Space voiceSpace, TextView voiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionGroup = attentionGroup;
    this.attentionIcon = attentionIcon;
    this.attentionText = attentionText;
    this.bottomSpace = bottomSpace;
    this.commentStarGroup = commentStarGroup;
    this.content = content;
    this.divider = divider;
    this.divider2 = divider2;
    this.evaluationContent = evaluationContent;
    this.gridImageView = gridImageView;
    this.guideLine = guideLine;
    this.headIcon = headIcon;
    this.houseAddress = houseAddress;
    this.houseIcon = houseIcon;
    this.itemRoot = itemRoot;
    this.myEvaluation = myEvaluation;
    this.name = name;
    this.phone = phone;
    this.repairPart = repairPart;
    this.repairTime = repairTime;
    this.repairType = repairType;
    this.scoreName = scoreName;
    this.space = space;
    this.space2 = space2;
    this.starView = starView;
    this.status = status;
    this.voiceCardLayout = voiceCardLayout;
    this.voiceImage = voiceImage;
    this.voiceSpace = voiceSpace;
    this.voiceTime = voiceTime;
  }

  public abstract void setItemSDVM(@Nullable ServiceDetailViewModel ItemSDVM);

  @Nullable
  public ServiceDetailViewModel getItemSDVM() {
    return mItemSDVM;
  }

  @NonNull
  public static RepairserviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params only and the caller adds the row, as a
    // RecyclerView adapter needs.
    return ViewDataBinding.<RepairserviceItemBinding>inflateInternal(inflater, R.layout.repairservice_item, root, attachToRoot, component);
  }

  @NonNull
  public static RepairserviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairserviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the XML root are not resolved against any
    // container.
    return ViewDataBinding.<RepairserviceItemBinding>inflateInternal(inflater, R.layout.repairservice_item, null, false, component);
  }

  public static RepairserviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairserviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a repairservice_item layout, because the
    // binding class is looked up by layout id.
    return (RepairserviceItemBinding)bind(component, view, R.layout.repairservice_item);
  }
}
