/*
 * Declares the typed view handles of the problem-add fragment's layout and the view-model slot it
 * binds to. Callers get an instance through the inflate overloads, or through bind on a view
 * already inflated from this layout. A concrete subclass supplies the views in constructor order
 * and implements the view-model setter. The view fields are final and filled once, so they point
 * at the same widgets for the binding's lifetime.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.video.SingleVideoPickLayout;
import top.torrovio.foundation.widget.ScoreControlView;
import top.torrovio.qualitymanagement.viewmodel.ProblemAddViewModel;

public abstract class QualitymanagementFragmentProblemAddBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setter stores a view model. getProblemAddPageVM returns whatever is
     * here, including null.
     */
    @Bindable
    protected ProblemAddViewModel mProblemAddPageVM;

    /**
     * The fields and constructor parameters are in alphabetical order of name, not screen order. A
     * subclass must pass each view in this parameter position, or a cast will pick the wrong
     * widget.
     */
    public final BGASortableNinePhotoLayout addPhotos;

    public final EditText checkSubject;

    public final SuperButton commitBtn;

    public final EditText community;

    public final TextView deductionDes;

    public final Group deductionGroup;

    public final ScoreControlView deductionScore;

    public final View divider;

    public final View divider2;

    public final View divider3;

    public final View divider31;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final View grayBand;

    public final View grayBand1;

    public final EditText inputProblem;

    public final TextView job;

    public final EditText jobValue;

    public final TextView outSourcing;

    public final SwitchCompat outSourcingSwitch;

    public final TextView penalizedMoney;

    public final TextView penalizedMoneySymbol;

    public final EditText penalizedMoneyValue;

    public final TextView penalizedPeople;

    public final EditText peopleValue;

    public final SingleVideoPickLayout singleVideoPickView;

    protected QualitymanagementFragmentProblemAddBinding(Object _bindingComponent, View _root, int _localFieldCount, BGASortableNinePhotoLayout addPhotos, EditText checkSubject, SuperButton commitBtn, EditText community, TextView deductionDes, Group deductionGroup, ScoreControlView deductionScore, View divider, View divider2, View divider3, View divider31, View divider4, View divider5, View divider6, View grayBand, View grayBand1, EditText inputProblem, TextView job, EditText jobValue, TextView outSourcing, SwitchCompat outSourcingSwitch, TextView penalizedMoney, TextView penalizedMoneySymbol, EditText penalizedMoneyValue, TextView penalizedPeople, EditText peopleValue, SingleVideoPickLayout singleVideoPickView) {
        // The local field count tells ViewDataBinding how many observable fields it tracks. A
        // subclass passing 0 observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotos = addPhotos;
        this.checkSubject = checkSubject;
        this.commitBtn = commitBtn;
        this.community = community;
        this.deductionDes = deductionDes;
        this.deductionGroup = deductionGroup;
        this.deductionScore = deductionScore;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider31 = divider31;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.grayBand = grayBand;
        this.grayBand1 = grayBand1;
        this.inputProblem = inputProblem;
        this.job = job;
        this.jobValue = jobValue;
        this.outSourcing = outSourcing;
        this.outSourcingSwitch = outSourcingSwitch;
        this.penalizedMoney = penalizedMoney;
        this.penalizedMoneySymbol = penalizedMoneySymbol;
        this.penalizedMoneyValue = penalizedMoneyValue;
        this.penalizedPeople = penalizedPeople;
        this.peopleValue = peopleValue;
        this.singleVideoPickView = singleVideoPickView;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model also schedules a
     * rebind.
     */
    public abstract void setProblemAddPageVM(@Nullable ProblemAddViewModel ProblemAddPageVM);

    @Nullable
    public ProblemAddViewModel getProblemAddPageVM() {
        return mProblemAddPageVM;
    }

    @NonNull
    public static QualitymanagementFragmentProblemAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QualitymanagementFragmentProblemAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the problem-add layout under the given parent. attachToRoot decides whether the
        // new view is added to that parent.
        return ViewDataBinding.<QualitymanagementFragmentProblemAddBinding>inflateInternal(inflater, top.torrovio.qualitymanagement.R.layout.qualitymanagement_fragment_problem_add, root, attachToRoot, component);
    }

    @NonNull
    public static QualitymanagementFragmentProblemAddBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent given, the view is inflated detached, with no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QualitymanagementFragmentProblemAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<QualitymanagementFragmentProblemAddBinding>inflateInternal(inflater, top.torrovio.qualitymanagement.R.layout.qualitymanagement_fragment_problem_add, null, false, component);
    }

    public static QualitymanagementFragmentProblemAddBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout, such as a fragment's root, rather than a
        // fresh inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QualitymanagementFragmentProblemAddBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the layout id passed here being the problem-add layout, which is what
        // makes the binding this type.
        return (QualitymanagementFragmentProblemAddBinding)bind(component, view, top.torrovio.qualitymanagement.R.layout.qualitymanagement_fragment_problem_add);
    }
}
