/*
 * Declares typed references to the home layout's two entry views and the inflate and bind entry
 * points that return this type. Each static method passes R.layout.housekeeping_home to
 * ViewDataBinding.inflateInternal or bind, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass implements setHouseKeepingHomeVM and writes
 * the protected model field that getHouseKeepingHomeVM returns. HouseKeepingHome attaches its
 * click listeners to keepingTodo and keepingDone.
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
 * Base type for the housekeeping_home layout: the entries to the order lists, plus the bindable page model.
 */
public abstract class HousekeepingHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView keepingDone;

    @NonNull
    public final TextView keepingTodo;

    /**
     * Null until the subclass setter stores a model; no other code shown writes it.
     */
    @Bindable
    protected BaseViewModel mHouseKeepingHomeVM;

    /**
     * The subclass passes the two text views it located and a local field count of 0.
     */
    protected HousekeepingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView keepingDone,
        TextView keepingTodo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keepingDone = keepingDone;
        this.keepingTodo = keepingTodo;
    }

    public abstract void setHouseKeepingHomeVM(@Nullable BaseViewModel HouseKeepingHomeVM);

    @Nullable
    public BaseViewModel getHouseKeepingHomeVM() {
        return mHouseKeepingHomeVM;
    }

    @NonNull
    public static HousekeepingHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot attaches the new view to root, and the binding is returned in either
        // case.
        return ViewDataBinding.<HousekeepingHomeBinding>inflateInternal(inflater, R.layout.housekeeping_home, root, attachToRoot, component);
    }
    @NonNull
    public static HousekeepingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given here, so the root view keeps no parent layout parameters.
        return ViewDataBinding.<HousekeepingHomeBinding>inflateInternal(inflater, R.layout.housekeeping_home, null, false, component);
    }
    @NonNull
    public static HousekeepingHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HousekeepingHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // This overload binds a view that already exists; the cast only holds when the view came
        // from housekeeping_home.
        return (HousekeepingHomeBinding)bind(component, view, R.layout.housekeeping_home);
    }
}
