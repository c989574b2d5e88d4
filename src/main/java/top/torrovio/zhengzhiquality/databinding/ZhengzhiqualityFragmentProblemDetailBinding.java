/*
 * Gives typed access to the 38 named views of the zhengzhiquality_fragment_problem_detail layout
 * and holds a ProblemDetailViewModel. The views include text fields, image views, a NineGridView,
 * a VideoShowView, a TimeLineView, a TagTextView, ConstraintLayout helpers, dividers and linear
 * containers. The static inflate and bind overloads pass layout inflation or an existing view to
 * the data binding library, which returns the concrete subclass. That subclass supplies the views
 * to the protected constructor, which stores each one in a final field. The view model is assigned
 * through the abstract setter and read with getProblemDetailVM.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.timeline.TimeLineView;
import top.torrovio.base.widget.video.VideoShowView;
import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.ProblemDetailViewModel;

public abstract class ZhengzhiqualityFragmentProblemDetailBinding extends ViewDataBinding {
  /**
   * Every view field below is final and non-null, assigned exactly once in the constructor.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelProblem;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView deal;

  /**
   * A ConstraintLayout Group applies its visibility to all views it references, so one
   * setVisibility call on deductionGroup changes every one of them; the layout lists those views.
   */
  @NonNull
  public final Group deductionGroup;

  @NonNull
  public final TextView deductionScoreDes;

  @NonNull
  public final TextView deductionScoreValue;

  /**
   * The divider fields and videoImgSpace are typed as plain View, so only base View methods such
   * as setVisibility are available on them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View dividerDeductionScore;

  @NonNull
  public final NineGridView gridImageView;

  /**
   * A Guideline is never drawn; it only provides a position that other ConstraintLayout children
   * are constrained to.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * headIcon, houseIcon and phone are ImageView fields; listeners and images are attached by the
   * code that uses this binding.
   */
  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView houseAddress;

  @NonNull
  public final ImageView houseIcon;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView jobValue;

  /**
   * Unlike the divider fields, line is declared as a TextView.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout mediaGroup;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outSourcing;

  @NonNull
  public final TextView outSourcingValue;

  @NonNull
  public final TextView penalizedMoney;

  @NonNull
  public final TextView penalizedMoneyValue;

  @NonNull
  public final TextView penalizedPeople;

  @NonNull
  public final TextView penalizedPeopleValue;

  @NonNull
  public final ImageView phone;

  /**
   * This field is a ConstraintLayout inside the layout, passed as its own constructor argument;
   * the binding's top-level view is the separate _root argument, which the base class returns from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView standardName;

  @NonNull
  public final TagTextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TimeLineView timeLineRecycle;

  @NonNull
  public final View topPartDivider;

  @NonNull
  public final View videoImgSpace;

  @NonNull
  public final VideoShowView videoShow;

  /**
   * Stays null until setProblemDetailVM is called, so readers must handle null.
   */
  @Bindable
  protected ProblemDetailViewModel mProblemDetailVM;

  /**
   * Takes the 38 views in alphabetical field order, from bottomLayout to videoShow; a caller that
   * supplies them in another order would put views into the wrong fields.
   */
  protected ZhengzhiqualityFragmentProblemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView cancelProblem, TextView content,
      LinearLayout contentLayout, TextView deal, Group deductionGroup, TextView deductionScoreDes,
      TextView deductionScoreValue, View divider, View divider2, View divider3, View divider4,
      View dividerDeductionScore, NineGridView gridImageView, Guideline guideLine,
      ImageView headIcon, TextView houseAddress, ImageView houseIcon, TextView job,
      TextView jobValue, TextView line, LinearLayout mediaGroup, TextView name,
      TextView outSourcing, TextView outSourcingValue, TextView penalizedMoney,
      TextView penalizedMoneyValue, TextView penalizedPeople, TextView penalizedPeopleValue,
      ImageView phone, ConstraintLayout root, TextView standardName, TagTextView status,
      TextView time, TimeLineView timeLineRecycle, View topPartDivider, View videoImgSpace,
      VideoShowView videoShow) {
    // The base class keeps the component, root and local field count for later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cancelProblem = cancelProblem;
    this.content = content;
    this.contentLayout = contentLayout;
    this.deal = deal;
    this.deductionGroup = deductionGroup;
    this.deductionScoreDes = deductionScoreDes;
    this.deductionScoreValue = deductionScoreValue;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dividerDeductionScore = dividerDeductionScore;
    this.gridImageView = gridImageView;
    this.guideLine = guideLine;
    this.headIcon = headIcon;
    this.houseAddress = houseAddress;
    this.houseIcon = houseIcon;
    this.job = job;
    this.jobValue = jobValue;
    this.line = line;
    this.mediaGroup = mediaGroup;
    this.name = name;
    this.outSourcing = outSourcing;
    this.outSourcingValue = outSourcingValue;
    this.penalizedMoney = penalizedMoney;
    this.penalizedMoneyValue = penalizedMoneyValue;
    this.penalizedPeople = penalizedPeople;
    this.penalizedPeopleValue = penalizedPeopleValue;
    this.phone = phone;
    this.root = root;
    this.standardName = standardName;
    this.status = status;
    this.time = time;
    this.timeLineRecycle = timeLineRecycle;
    this.topPartDivider = topPartDivider;
    this.videoImgSpace = videoImgSpace;
    this.videoShow = videoShow;
  }

  /**
   * The concrete subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setProblemDetailVM(@Nullable ProblemDetailViewModel problemDetailVM);

  @Nullable
  public ProblemDetailViewModel getProblemDetailVM() {
    return mProblemDetailVM;
  }

  @NonNull
  public static ZhengzhiqualityFragmentProblemDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentProblemDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated hierarchy is added to root;
    // otherwise it is returned unattached.
    return ViewDataBinding.<ZhengzhiqualityFragmentProblemDetailBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_problem_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityFragmentProblemDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentProblemDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the hierarchy detached, so the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<ZhengzhiqualityFragmentProblemDetailBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_problem_detail, null, false, component);
  }

  public static ZhengzhiqualityFragmentProblemDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityFragmentProblemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of zhengzhiquality_fragment_problem_detail for the library to
    // return this binding type and for the cast to hold.
    return (ZhengzhiqualityFragmentProblemDetailBinding)bind(component, view, R.layout.zhengzhiquality_fragment_problem_detail);
  }
}
