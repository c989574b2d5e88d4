/*
 * Declares the view handles of the complaint list layout, a SmartRefreshLayout and a RecyclerView,
 * plus a BaseViewModel slot. The static inflate and bind overloads all resolve to
 * R.layout.complaintservice_home and use DataBindingUtil.getDefaultComponent() when no component
 * is passed. ComplaintserviceHomeBindingImpl fills both views from its slot array and implements
 * setServiceHomeVM.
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

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.complaintservice.R;

/**
 * Base type for the complaintservice_home layout: the refreshable list, plus the bindable page model.
 */
public abstract class ComplaintserviceHomeBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Any BaseViewModel subclass may be stored here; it is null until set.
     */
    @Bindable
    protected BaseViewModel mServiceHomeVM;

    /**
     * recyclerView comes before smartLayout, matching the subclass's casts of slots 2 and 1.
     */
    protected ComplaintserviceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView,
        SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    /**
     * Also reached through setVariable with BR.ServiceHomeVM.
     */
    public abstract void setServiceHomeVM(@Nullable BaseViewModel ServiceHomeVM);

    @Nullable
    public BaseViewModel getServiceHomeVM() {
        return mServiceHomeVM;
    }

    /**
     * Uses the default component; whether the tree is attached follows LayoutInflater's
     * attachToRoot rule.
     */
    @NonNull
    public static ComplaintserviceHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComplaintserviceHomeBinding>inflateInternal(inflater, R.layout.complaintservice_home, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static ComplaintserviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ComplaintserviceHomeBinding>inflateInternal(inflater, R.layout.complaintservice_home, null, false, component);
    }
    /**
     * Creates the binding for a view already inflated from complaintservice_home.
     */
    @NonNull
    public static ComplaintserviceHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ComplaintserviceHomeBinding)bind(component, view, R.layout.complaintservice_home);
    }
}
