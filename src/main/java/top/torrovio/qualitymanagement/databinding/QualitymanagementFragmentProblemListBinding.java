/*
 * Declares the binding type for the problem-list layout. It holds final references to the
 * RecyclerView, the SmartRefreshLayout, the title bar and the LinearLayout root, plus a bindable
 * AssignmentViewModel slot. The static inflate and bind methods load or attach
 * R.layout.qualitymanagement_fragment_problem_list and cast the result to this type. The overloads
 * without a component pass DataBindingUtil's default component. A subclass supplies setQmProblemVm
 * and the binding logic.
 */
package top.torrovio.qualitymanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.qualitymanagement.R;

public abstract class QualitymanagementFragmentProblemListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;
    @NonNull
    public final top.torrovio.base.widget.titlebar.NavigatorTitleBar titleBar;
    @Bindable
    protected top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel mQmProblemVm;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views come
     * already located and cast by the subclass, so these fields are never null once built.
     */
    protected QualitymanagementFragmentProblemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycleView, android.widget.LinearLayout rootView, com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout
        , top.torrovio.base.widget.titlebar.NavigatorTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.rootView = rootView;
        this.smartLayout = smartLayout;
        this.titleBar = titleBar;
    }
    /**
     * Abstract so that the subclass decides whether setting the view model raises dirty bits or
     * schedules a rebind.
     */
    public abstract void setQmProblemVm(@Nullable top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel QmProblemVm);
    @Nullable
    public top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel getQmProblemVm() {
        return mQmProblemVm;
    }
    /**
     * When attachToRoot is true the inflated tree is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static QualitymanagementFragmentProblemListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QualitymanagementFragmentProblemListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through data binding, so the result is the concrete binding
        // subclass for this layout, and the cast holds.
        return (QualitymanagementFragmentProblemListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.qualitymanagement_fragment_problem_list, root, attachToRoot, component);
    }
    @NonNull
    public static QualitymanagementFragmentProblemListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root view gets no layout parameters
        // from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QualitymanagementFragmentProblemListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (QualitymanagementFragmentProblemListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.qualitymanagement_fragment_problem_list, null, false, component);
    }
    /**
     * The view must be the root of a tree inflated from this layout; binding it a second time
     * returns the binding already attached to it.
     */
    public static QualitymanagementFragmentProblemListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QualitymanagementFragmentProblemListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the library pick the concrete binding class for this layout.
        return (QualitymanagementFragmentProblemListBinding)bind(component, view, R.layout.qualitymanagement_fragment_problem_list);
    }
}
