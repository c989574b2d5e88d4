/*
 * Declares typed references to the detail layout's text views and the inflate and bind entry
 * points that produce them. Every static method ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.housekeeping_detail_page, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass implements setKeepingDetailPageVM, and the
 * getter here reads the protected field that the setter writes. KeepingDetailPage fills the three
 * text views itself after its detail request succeeds.
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.R;

/**
 * Base type for the housekeeping_detail_page layout: the order's texts, plus the bindable page model.
 */
public abstract class HousekeepingDetailPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView info;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    /**
     * This field is written only by the subclass setter and stays null until a model is set.
     */
    @Bindable
    protected BaseViewModel mKeepingDetailPageVM;

    /**
     * The subclass calls this with the views it found in the layout; its _localFieldCount is 0
     * because no observable field is tracked.
     */
    protected HousekeepingDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView info,
        TextView status,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.info = info;
        this.status = status;
        this.title = title;
    }

    public abstract void setKeepingDetailPageVM(@Nullable BaseViewModel KeepingDetailPageVM);

    @Nullable
    public BaseViewModel getKeepingDetailPageVM() {
        return mKeepingDetailPageVM;
    }

    @NonNull
    public static HousekeepingDetailPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingDetailPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HousekeepingDetailPageBinding>inflateInternal(inflater, R.layout.housekeeping_detail_page, root, attachToRoot, component);
    }
    @NonNull
    public static HousekeepingDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingDetailPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This overload inflates with no parent, so no parent layout parameters apply to the root
        // view.
        return ViewDataBinding.<HousekeepingDetailPageBinding>inflateInternal(inflater, R.layout.housekeeping_detail_page, null, false, component);
    }
    @NonNull
    public static HousekeepingDetailPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
        // This overload binds an already inflated view; the cast holds only when that view was
        // inflated from housekeeping_detail_page.
        return (HousekeepingDetailPageBinding)bind(component, view, R.layout.housekeeping_detail_page);
    }
}
