/*
 * Gives typed access to the views of the repairservice_detail_page layout and to its
 * ServiceDetailViewModel, and offers the same inflate and bind factories as the other pages. One
 * field is the binding of an included item layout rather than a view, so its views are reached
 * through that binding. The concrete subclass resolves every reference, passes them to the
 * constructor, and implements setSdVM.
 */
package top.torrovio.repairservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.timeline.TimeLineView;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.viewmodel.ServiceDetailViewModel;

public abstract class RepairserviceDetailPageBinding extends ViewDataBinding {
    /**
     * Nested binding for the included item layout; the subclass forwards the view model, the
     * lifecycle owner and invalidation to it.
     */
    @NonNull
    public final RepairserviceItemBinding baseInfo;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView operate0;

    @NonNull
    public final TextView operate1;

    @NonNull
    public final TextView operate2;

    @NonNull
    public final TextView operate3;

    /**
     * The subclass fills this from slot 0, so it is the same view that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TimeLineView timeLineRecycle;

    /**
     * Null until setSdVM runs; getSdVM returns whatever was stored last.
     */
    @Bindable
    protected ServiceDetailViewModel mSdVM;

    /**
     * Arguments are stored in declaration order. _localFieldCount tells the base class how many
     * observable slots the subclass will register.
     */
    protected RepairserviceDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RepairserviceItemBinding baseInfo, LinearLayout bottomLayout, LinearLayout contentLayout,
        View divider, TextView operate0, TextView operate1, TextView operate2, TextView operate3,
        ConstraintLayout root, TimeLineView timeLineRecycle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseInfo = baseInfo;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.operate0 = operate0;
        this.operate1 = operate1;
        this.operate2 = operate2;
        this.operate3 = operate3;
        this.root = root;
        this.timeLineRecycle = timeLineRecycle;
    }

    /**
     * The concrete implementation also schedules a rebind, so the operation text and the nested
     * item reflect the new view model.
     */
    public abstract void setSdVM(@Nullable ServiceDetailViewModel sdVM);

    @Nullable
    public ServiceDetailViewModel getSdVM() {
        return mSdVM;
    }

    /**
     * A non-null root provides layout parameters, and attachToRoot true also adds the inflated
     * view to it.
     */
    @NonNull
    public static RepairserviceDetailPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RepairserviceDetailPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed to inflateInternal together with the detail layout's resource
        // id.
        return ViewDataBinding.<RepairserviceDetailPageBinding>inflateInternal(inflater, R.layout.repairservice_detail_page, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and leaves the view unattached.
     */
    @NonNull
    public static RepairserviceDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RepairserviceDetailPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RepairserviceDetailPageBinding>inflateInternal(inflater, R.layout.repairservice_detail_page, null, false, component);
    }

    /**
     * The view must come from repairservice_detail_page, because the lookup uses that layout id.
     */
    public static RepairserviceDetailPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RepairserviceDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id yields this binding type.
        return (RepairserviceDetailPageBinding)bind(component, view, R.layout.repairservice_detail_page);
    }
}
