/*
 * Declares the typed view handles of the problem-detail fragment's layout and the view-model slot
 * it binds to. Instances come from the inflate overloads, which inflate the problem-detail layout,
 * or from bind on a view already inflated from it. A concrete subclass maps the views, passes them
 * in constructor order and implements the view-model setter. The view fields are final, so each
 * keeps pointing at the widget it was built with.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;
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
import top.torrovio.qualitymanagement.viewmodel.ProblemDetailViewModel;

public abstract class QualitymanagementFragmentProblemDetailBinding extends ViewDataBinding {

    /**
     * Holds the detail view model once the subclass's setter stores it. The getter returns null
     * before then.
     */
    @Bindable
    protected ProblemDetailViewModel mProblemDetailVM;

    /**
     * The fields and constructor parameters share alphabetical order of name. A subclass must pass
     * every view in exactly that parameter position.
     */
    public final LinearLayout bottomLayout;

    public final TextView cancelProblem;

    public final TextView content;

    public final LinearLayout contentLayout;

    public final TextView deal;

    public final Group deductionGroup;

    public final TextView deductionScoreDes;

    public final TextView deductionScoreValue;

    public final View divider;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View dividerDeductionScore;

    public final NineGridView gridImageView;

    public final Guideline guideLine;

    public final ImageView headIcon;

    public final TextView houseAddress;

    public final ImageView houseIcon;

    public final TextView job;

    public final TextView jobValue;

    public final TextView line;

    public final LinearLayout mediaGroup;

    public final TextView name;

    public final TextView outSourcing;

    public final TextView outSourcingValue;

    public final TextView penalizedMoney;

    public final TextView penalizedMoneyValue;

    public final TextView penalizedPeople;

    public final TextView penalizedPeopleValue;

    public final ImageView phone;

    /**
     * A ConstraintLayout from the layout, separate from the binding's root view that getRoot
     * returns. The constructor's _root parameter is what becomes the binding root.
     */
    public final ConstraintLayout root;

    public final TextView standardName;

    public final TagTextView status;

    public final TextView time;

    public final TimeLineView timeLineRecycle;

    public final View topPartDivider;

    public final View videoImgSpace;

    public final VideoShowView videoShow;

    /**
     * The parameter named root fills the ConstraintLayout field, while _root goes to the
     * superclass as the binding's root view. Swapping them would put the wrong view behind
     * getRoot.
     */
    protected QualitymanagementFragmentProblemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, TextView cancelProblem, TextView content, LinearLayout contentLayout, TextView deal, Group deductionGroup, TextView deductionScoreDes, TextView deductionScoreValue, View divider, View divider2, View divider3, View divider4, View dividerDeductionScore, NineGridView gridImageView, Guideline guideLine, ImageView headIcon, TextView houseAddress, ImageView houseIcon, TextView job, TextView jobValue, TextView line, LinearLayout mediaGroup, TextView name, TextView outSourcing, TextView outSourcingValue, TextView penalizedMoney, TextView penalizedMoneyValue, TextView penalizedPeople, TextView penalizedPeopleValue, ImageView phone, ConstraintLayout root, TextView standardName, TagTextView status, TextView time, TimeLineView timeLineRecycle, View topPartDivider, View videoImgSpace, VideoShowView videoShow) {
        // The local field count sets how many observable fields ViewDataBinding tracks for this
        // binding.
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
        // Here root is the parameter, so the field gets the ConstraintLayout handle, not the
        // binding root passed as _root.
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
     * The subclass decides whether storing the model also marks bindings dirty.
     */
    public abstract void setProblemDetailVM(@Nullable ProblemDetailViewModel ProblemDetailVM);

    @Nullable
    public ProblemDetailViewModel getProblemDetailVM() {
        // Can be null if no model was set or null was set.
        return mProblemDetailVM;
    }

    @NonNull
    public static QualitymanagementFragmentProblemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need only an inflater and parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QualitymanagementFragmentProblemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the problem-detail layout. The root parameter here is the parent ViewGroup, not
        // the field of the same name, and attachToRoot decides whether the new view joins it.
        return ViewDataBinding.<QualitymanagementFragmentProblemDetailBinding>inflateInternal(inflater, top.torrovio.qualitymanagement.R.layout.qualitymanagement_fragment_problem_detail, root, attachToRoot, component);
    }

    @NonNull
    public static QualitymanagementFragmentProblemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component. The overload below inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QualitymanagementFragmentProblemDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Because no parent is given, the returned root carries no parent layout params until the
        // caller adds it to a container.
        return ViewDataBinding.<QualitymanagementFragmentProblemDetailBinding>inflateInternal(inflater, top.torrovio.qualitymanagement.R.layout.qualitymanagement_fragment_problem_detail, null, false, component);
    }

    public static QualitymanagementFragmentProblemDetailBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout, for example one handed to a fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QualitymanagementFragmentProblemDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds because the layout id passed is the problem-detail layout, which maps to
        // this binding type.
        return (QualitymanagementFragmentProblemDetailBinding)bind(component, view, top.torrovio.qualitymanagement.R.layout.qualitymanagement_fragment_problem_detail);
    }
}
