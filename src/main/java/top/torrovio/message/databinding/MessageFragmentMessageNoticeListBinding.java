/*
 * Holds the two views of the notice-list layout, a refresh layout and its RecyclerView, plus a
 * stored NoticeMessageListViewModel. It also offers static ways to get an instance, either by
 * inflating the layout or by attaching to a view that was already inflated. Every inflate and bind
 * overload ends in a ViewDataBinding helper given R.layout.message_fragment_message_notice_list,
 * and that helper picks the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, while the model changes only through the abstract setter.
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
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;

import top.torrovio.message.R;

/**
 * Binding for R.layout.message_fragment_message_notice_list: the refresh layout and its list.
 */
public abstract class MessageFragmentMessageNoticeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView messageRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    protected NoticeMessageListViewModel mNoticeMessageListViewModel;

    /**
     * _localFieldCount is how many observed fields the subclass tracks, and it goes straight to
     * ViewDataBinding. The two views arrive already cast, in the order the subclass pulls them
     * from its bindings array.
     */
    protected MessageFragmentMessageNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView messageRecyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageRecyclerView = messageRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The subclass decides whether setting the model also schedules a rebind. The getter below
     * returns only the stored reference, which is null until a model is set.
     */
    public abstract void setNoticeMessageListViewModel(@Nullable NoticeMessageListViewModel noticeMessageListViewModel);

    @Nullable
    public NoticeMessageListViewModel getNoticeMessageListViewModel() {
        return mNoticeMessageListViewModel;
    }

    @NonNull
    public static MessageFragmentMessageNoticeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageNoticeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters and the tree stays detached.
        return ViewDataBinding.<MessageFragmentMessageNoticeListBinding>inflateInternal(inflater, R.layout.message_fragment_message_notice_list, root, attachToRoot, component);
    }
    @NonNull
    public static MessageFragmentMessageNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageNoticeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<MessageFragmentMessageNoticeListBinding>inflateInternal(inflater, R.layout.message_fragment_message_notice_list, null, false, component);
    }
    @NonNull
    public static MessageFragmentMessageNoticeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout id. The cast holds only if the view was inflated from
        // this layout.
        return (MessageFragmentMessageNoticeListBinding)bind(component, view, R.layout.message_fragment_message_notice_list);
    }
}
