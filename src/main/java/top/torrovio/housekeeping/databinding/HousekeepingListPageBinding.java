/*
 * Declares typed references to the list layout's RecyclerView and SmartRefreshLayout and the
 * inflate and bind entry points for housekeeping_list_page. The static methods end in
 * ViewDataBinding.inflateInternal or bind, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). A subclass implements setKeepingListPageVM, which fills
 * the protected field behind getKeepingListPageVM. KeepingListPage hands recyclerView and
 * smartLayout to its refresh base, and it also gives smartLayout to the status layout builder.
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

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.housekeeping.R;

/**
 * Base type for the housekeeping_list_page layout: the refreshable list, plus the bindable page model.
 */
public abstract class HousekeepingListPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Stays null until setKeepingListPageVM is called, and only that setter writes it.
     */
    @Bindable
    protected BaseViewModel mKeepingListPageVM;

    /**
     * The subclass supplies the two widgets found in the layout and 0 as the local field count.
     */
    protected HousekeepingListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView,
        SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    public abstract void setKeepingListPageVM(@Nullable BaseViewModel KeepingListPageVM);

    @Nullable
    public BaseViewModel getKeepingListPageVM() {
        return mKeepingListPageVM;
    }

    @NonNull
    public static HousekeepingListPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingListPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree becomes a child of root; the returned
        // binding is the same either way.
        return ViewDataBinding.<HousekeepingListPageBinding>inflateInternal(inflater, R.layout.housekeeping_list_page, root, attachToRoot, component);
    }
    @NonNull
    public static HousekeepingListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingListPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the inflated root view gets no parent layout parameters.
        return ViewDataBinding.<HousekeepingListPageBinding>inflateInternal(inflater, R.layout.housekeeping_list_page, null, false, component);
    }
    @NonNull
    public static HousekeepingListPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingListPageBinding bind(@NonNull View view, @Nullable Object component) {
        // This overload binds an existing view, and the cast succeeds only for a view inflated
        // from housekeeping_list_page.
        return (HousekeepingListPageBinding)bind(component, view, R.layout.housekeeping_list_page);
    }
}
