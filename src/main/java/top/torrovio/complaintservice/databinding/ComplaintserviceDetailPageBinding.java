/*
 * Declares the view handles and model slot for the complaint detail layout: three TextViews
 * (title, info, status) and a SuperButton (handleBtn). The static inflate and bind overloads all
 * resolve to R.layout.complaintservice_detail_page, with the shorter forms filling in
 * DataBindingUtil.getDefaultComponent(). ComplaintserviceDetailPageBindingImpl supplies the views
 * from its slot array and implements setSdVM.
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

import android.widget.TextView;
import com.allen.library.SuperButton;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.complaintservice.R;

/**
 * Base type for the complaintservice_detail_page layout: the complaint's texts and the handle button, plus the bindable page model.
 */
public abstract class ComplaintserviceDetailPageBinding extends ViewDataBinding {
    /**
     * Final view handles, each assigned once in the constructor from the subclass's slot array.
     */
    @NonNull
    public final SuperButton handleBtn;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    /**
     * Typed as BaseViewModel, so any subclass of it can be stored here; it is null until setSdVM
     * is called.
     */
    @Bindable
    protected BaseViewModel mSdVM;

    /**
     * Parameters are in alphabetical order of field name. The subclass follows this order when it
     * passes slots 4, 2, 3 and 1.
     */
    protected ComplaintserviceDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperButton handleBtn,
        TextView info,
        TextView status,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.handleBtn = handleBtn;
        this.info = info;
        this.status = status;
        this.title = title;
    }

    /**
     * Also reached through setVariable with BR.sdVM.
     */
    public abstract void setSdVM(@Nullable BaseViewModel sdVM);

    @Nullable
    public BaseViewModel getSdVM() {
        return mSdVM;
    }

    /**
     * The inflate overloads differ only in parent handling and component; the deprecated ones take
     * an explicit component.
     */
    @NonNull
    public static ComplaintserviceDetailPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceDetailPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComplaintserviceDetailPageBinding>inflateInternal(inflater, R.layout.complaintservice_detail_page, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static ComplaintserviceDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceDetailPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ComplaintserviceDetailPageBinding>inflateInternal(inflater, R.layout.complaintservice_detail_page, null, false, component);
    }
    /**
     * Binds an existing view that was already inflated from this layout.
     */
    @NonNull
    public static ComplaintserviceDetailPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComplaintserviceDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ComplaintserviceDetailPageBinding)bind(component, view, R.layout.complaintservice_detail_page);
    }
}
