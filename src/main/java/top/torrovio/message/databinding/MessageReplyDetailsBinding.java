/*
 * Holds the views of the reply-details layout and a stored ReplyDetailsViewModel. The views
 * include an avatar, the comment content, a delete label, an origin label, a like view, a flow
 * layout wrapper, the replies RecyclerView and a nested scroll view. The static inflate overloads
 * create R.layout.message_reply_details, and the bind overloads wrap an existing view. Each ends
 * in a ViewDataBinding helper that picks the concrete subclass, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The view references are final
 * and set only in the constructor. The model is written through the abstract setter, and the
 * subclass decides how the views follow it.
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

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.plattysoft.leonids.CustomLikeView;
import top.torrovio.foundation.widget.PriseFlowLayoutWrapper;
import top.torrovio.message.viewmodel.ReplyDetailsViewModel;

import top.torrovio.message.R;

/**
 * Binding for R.layout.message_reply_details: the comment on top (author, time, content, origin notice, likes) above its replies.
 */
public abstract class MessageReplyDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView messageAvatar;
    @NonNull
    public final TextView messageContent;
    @NonNull
    public final TextView messageDel;
    @NonNull
    public final LinearLayout messageLinearlayout;
    @NonNull
    public final TextView messageOrigin;
    @NonNull
    public final PriseFlowLayoutWrapper messagePriseFlowLayoutWrapper;
    @NonNull
    public final CustomLikeView messageReplyLikeView;
    @NonNull
    public final RecyclerView messageReplyRecyclerView;
    @NonNull
    public final NestedScrollView nestedScrollView;

    @Bindable
    protected ReplyDetailsViewModel mReplyDetailsFragmentVM;

    /**
     * Nine views arrive already cast, in exactly this parameter order, so the subclass's slot
     * casts must line up with it. _localFieldCount tells ViewDataBinding how many observed fields
     * to track.
     */
    protected MessageReplyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView messageAvatar, TextView messageContent, TextView messageDel, LinearLayout messageLinearlayout, TextView messageOrigin, PriseFlowLayoutWrapper messagePriseFlowLayoutWrapper, CustomLikeView messageReplyLikeView, RecyclerView messageReplyRecyclerView, NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageAvatar = messageAvatar;
        this.messageContent = messageContent;
        this.messageDel = messageDel;
        this.messageLinearlayout = messageLinearlayout;
        this.messageOrigin = messageOrigin;
        this.messagePriseFlowLayoutWrapper = messagePriseFlowLayoutWrapper;
        this.messageReplyLikeView = messageReplyLikeView;
        this.messageReplyRecyclerView = messageReplyRecyclerView;
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * The getter below returns the stored model as it stands, null until this setter runs.
     */
    public abstract void setReplyDetailsFragmentVM(@Nullable ReplyDetailsViewModel ReplyDetailsFragmentVM);

    @Nullable
    public ReplyDetailsViewModel getReplyDetailsFragmentVM() {
        return mReplyDetailsFragmentVM;
    }

    @NonNull
    public static MessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false keeps the tree detached and uses root only for layout parameters.
        return ViewDataBinding.<MessageReplyDetailsBinding>inflateInternal(inflater, R.layout.message_reply_details, root, attachToRoot, component);
    }
    @NonNull
    public static MessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters reach the root.
        return ViewDataBinding.<MessageReplyDetailsBinding>inflateInternal(inflater, R.layout.message_reply_details, null, false, component);
    }
    @NonNull
    public static MessageReplyDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageReplyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding by layout id. The cast holds only for a view inflated from this
        // layout.
        return (MessageReplyDetailsBinding)bind(component, view, R.layout.message_reply_details);
    }
}
