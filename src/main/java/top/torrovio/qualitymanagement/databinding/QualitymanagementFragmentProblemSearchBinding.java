/*
 * Declares the binding type for the problem-search layout. It holds final references to a commit
 * button, a vertical time-range picker, two divider views, two EditTexts (line and
 * selectCommunity) and the title bar, plus a bindable AssignmentViewModel slot. The static inflate
 * and bind methods load or attach R.layout.qualitymanagement_fragment_problem_search and cast the
 * result to this type. The overloads without a component pass DataBindingUtil's default component.
 * A subclass supplies setProblemSearchVM and any binding logic.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.qualitymanagement.R;

public abstract class QualitymanagementFragmentProblemSearchBinding extends ViewDataBinding {
    @NonNull
    public final com.allen.library.SuperButton commitBtn;
    @NonNull
    public final top.torrovio.base.widget.picker.TimeRangeVerticalPicker datePicker;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final android.widget.EditText line;
    @NonNull
    public final android.widget.EditText selectCommunity;
    @NonNull
    public final top.torrovio.base.widget.titlebar.NavigatorTitleBar titleBar;
    @Bindable
    protected top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel mProblemSearchVM;
    /**
     * The subclass passes every view already located and cast, so none of these fields is null
     * after construction. _localFieldCount is the number of observable fields the subclass
     * watches.
     */
    protected QualitymanagementFragmentProblemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.SuperButton commitBtn, top.torrovio.base.widget.picker.TimeRangeVerticalPicker datePicker,
                                                            View divider, View divider2, android.widget.EditText line, android.widget.EditText selectCommunity
        , top.torrovio.base.widget.titlebar.NavigatorTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitBtn = commitBtn;
        this.datePicker = datePicker;
        this.divider = divider;
        this.divider2 = divider2;
        this.line = line;
        this.selectCommunity = selectCommunity;
        this.titleBar = titleBar;
    }
    /**
     * Abstract so that the subclass decides whether setting the view model raises dirty bits or
     * schedules a rebind.
     */
    public abstract void setProblemSearchVM(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel problemSearchVM);
    @Nullable
    public top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel getProblemSearchVM() {
        return mProblemSearchVM;
    }
    /**
     * When attachToRoot is true the inflated tree is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static QualitymanagementFragmentProblemSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QualitymanagementFragmentProblemSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through data binding, so the result is the concrete binding
        // subclass for this layout, and the cast holds.
        return (QualitymanagementFragmentProblemSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.qualitymanagement_fragment_problem_search, root, attachToRoot, component);
    }
    @NonNull
    public static QualitymanagementFragmentProblemSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root view gets no layout parameters
        // from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QualitymanagementFragmentProblemSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (QualitymanagementFragmentProblemSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.qualitymanagement_fragment_problem_search, null, false, component);
    }
    /**
     * The view must be the root of a tree inflated from this layout; binding it a second time
     * returns the binding already attached to it.
     */
    public static QualitymanagementFragmentProblemSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QualitymanagementFragmentProblemSearchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the library pick the concrete binding class for this layout.
        return (QualitymanagementFragmentProblemSearchBinding)bind(component, view, R.layout.qualitymanagement_fragment_problem_search);
    }
}
