/*
 * Gives typed access to the views of the repairservice_evaluation_page layout and to its
 * EvaluationViewModel, along with factories that inflate the layout or wrap an existing view from
 * it. The constructor stores the view references a concrete subclass resolves, and the subclass
 * implements setEvaluationPageVM. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or bind with this
 * layout id.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.EvaluationViewModel;

public abstract class RepairserviceEvaluationPageBinding extends ViewDataBinding {
    @NonNull
    public final View back;

    @NonNull
    public final SuperButton determineBtn;

    @NonNull
    public final TextView evaluationTitle;

    @NonNull
    public final TextView name;

    @NonNull
    public final ViewStar starView;

    @NonNull
    public final WordLimitEditText suggestions;

    /**
     * Null until setEvaluationPageVM stores a value; getEvaluationPageVM returns it as is.
     */
    @Bindable
    protected EvaluationViewModel mEvaluationPageVM;

    /**
     * Each view argument goes into the field of the same name. _localFieldCount is the number of
     * observable slots the subclass will track.
     */
    protected RepairserviceEvaluationPageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View back, SuperButton determineBtn, TextView evaluationTitle,
        TextView name, ViewStar starView, WordLimitEditText suggestions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.determineBtn = determineBtn;
        this.evaluationTitle = evaluationTitle;
        this.name = name;
        this.starView = starView;
        this.suggestions = suggestions;
    }

    /**
     * Abstract so that the concrete binding decides whether storing the view model also schedules
     * a rebind.
     */
    public abstract void setEvaluationPageVM(@Nullable EvaluationViewModel evaluationPageVM);

    @Nullable
    public EvaluationViewModel getEvaluationPageVM() {
        return mEvaluationPageVM;
    }

    /**
     * A non-null root provides layout parameters for the new view, and attachToRoot true adds the
     * view to it.
     */
    @NonNull
    public static RepairserviceEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RepairserviceEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed on together with the evaluation layout's resource id.
        return ViewDataBinding.<RepairserviceEvaluationPageBinding>inflateInternal(inflater, R.layout.repairservice_evaluation_page, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is unattached.
     */
    @NonNull
    public static RepairserviceEvaluationPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RepairserviceEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false behaves like the three-argument form without a parent.
        return ViewDataBinding.<RepairserviceEvaluationPageBinding>inflateInternal(inflater, R.layout.repairservice_evaluation_page, null, false, component);
    }

    /**
     * The view must be the root of a hierarchy inflated from repairservice_evaluation_page.
     */
    public static RepairserviceEvaluationPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RepairserviceEvaluationPageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on the layout id resolving to this binding type.
        return (RepairserviceEvaluationPageBinding)bind(component, view, R.layout.repairservice_evaluation_page);
    }
}
