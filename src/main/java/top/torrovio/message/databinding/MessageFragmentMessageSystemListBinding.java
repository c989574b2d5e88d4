/*
 * Holds the two views of the system-message list layout, a refresh layout and its RecyclerView,
 * plus a stored SystemMessageListViewModel. The static inflate overloads build
 * R.layout.message_fragment_message_system_list, and the bind overloads wrap an existing view.
 * Each reaches a ViewDataBinding helper that picks the concrete subclass, with
 * DataBindingUtil.getDefaultComponent() supplied when no component is given. The views are final
 * and set once, and the model changes only through the abstract setter.
 */
package top.torrovio.message.databinding;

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
import top.torrovio.message.viewmodel.SystemMessageListViewModel;

import top.torrovio.message.R;

/**
 * Binding for R.layout.message_fragment_message_system_list: the refresh layout and its list.
 */
public abstract class MessageFragmentMessageSystemListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView messageRecyclerView;
    @NonNull
    public final SmartRefreshLayout messageSmartrefreshlayout;

    @Bindable
    protected SystemMessageListViewModel mSystemMessageListViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of tracked observed fields. The views
     * arrive already cast from the subclass's bindings array.
     */
    protected MessageFragmentMessageSystemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView messageRecyclerView, SmartRefreshLayout messageSmartrefreshlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageRecyclerView = messageRecyclerView;
        this.messageSmartrefreshlayout = messageSmartrefreshlayout;
    }

    /**
     * Whether setting the model touches the views is up to the subclass. The getter returns the
     * stored reference, null until set.
     */
    public abstract void setSystemMessageListViewModel(@Nullable SystemMessageListViewModel systemMessageListViewModel);

    @Nullable
    public SystemMessageListViewModel getSystemMessageListViewModel() {
        return mSystemMessageListViewModel;
    }

    @NonNull
    public static MessageFragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. With false, root gives only layout parameters.
        return ViewDataBinding.<MessageFragmentMessageSystemListBinding>inflateInternal(inflater, R.layout.message_fragment_message_system_list, root, attachToRoot, component);
    }
    @NonNull
    public static MessageFragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the root view is returned detached and without parent layout parameters.
        return ViewDataBinding.<MessageFragmentMessageSystemListBinding>inflateInternal(inflater, R.layout.message_fragment_message_system_list, null, false, component);
    }
    @NonNull
    public static MessageFragmentMessageSystemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageSystemListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding lookup is by layout id, and the cast holds only for a view inflated from this
        // layout.
        return (MessageFragmentMessageSystemListBinding)bind(component, view, R.layout.message_fragment_message_system_list);
    }
}
