/*
 * Declares the two view handles of the complaint handling layout, a ProcessComplaintContainer and
 * a SuperButton, together with the ComplaintHandlePageViewModel slot. The inflate and bind
 * overloads all use R.layout.complaintservice_handle_page and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 * ComplaintserviceHandlePageBindingImpl creates the instance and fills the views.
 */
package top.torrovio.complaintservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import top.torrovio.base.widget.process.ProcessComplaintContainer;
import top.torrovio.complaintservice.viewmodel.ComplaintHandlePageViewModel;
import top.torrovio.complaintservice.R;

/**
 * Base type for the complaintservice_handle_page layout: the process form and its submit button, plus the bindable ComplaintHandlePageViewModel.
 */
public abstract class ComplaintserviceHandlePageBinding extends ViewDataBinding {
    /**
     * Final fields, set once by the constructor and never reassigned.
     */
    @NonNull
    public final SuperButton determineBtn;

    @NonNull
    public final ProcessComplaintContainer processContainer;

    /**
     * The last model passed to setComplaintHandlePageVM, or null before any call.
     */
    @Bindable
    protected ComplaintHandlePageViewModel mComplaintHandlePageVM;

    /**
     * determineBtn comes before processContainer. The subclass passes slots 2 and 1 in that order.
     */
    protected ComplaintserviceHandlePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperButton determineBtn,
        ProcessComplaintContainer processContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.determineBtn = determineBtn;
        this.processContainer = processContainer;
    }

    /**
     * Also reached through setVariable with BR.ComplaintHandlePageVM.
     */
    public abstract void setComplaintHandlePageVM(@Nullable ComplaintHandlePageViewModel ComplaintHandlePageVM);

    @Nullable
    public ComplaintHandlePageViewModel getComplaintHandlePageVM() {
        return mComplaintHandlePageVM;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false uses
     * root only to resolve layout params.
     */
    @NonNull
    public static ComplaintserviceHandlePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceHandlePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComplaintserviceHandlePageBinding>inflateInternal(inflater, R.layout.complaintservice_handle_page, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is detached.
     */
    @NonNull
    public static ComplaintserviceHandlePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceHandlePageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ComplaintserviceHandlePageBinding>inflateInternal(inflater, R.layout.complaintservice_handle_page, null, false, component);
    }
    /**
     * For a view tree already inflated from complaintservice_handle_page.
     */
    @NonNull
    public static ComplaintserviceHandlePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceHandlePageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ComplaintserviceHandlePageBinding)bind(component, view, R.layout.complaintservice_handle_page);
    }
}
