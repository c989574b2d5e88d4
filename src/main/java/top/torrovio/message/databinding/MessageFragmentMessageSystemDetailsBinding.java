/*
 * Holds the four views of the system-message details layout and a stored
 * SystemMessageDetailsModuleViewModel. The views are a rich text view for the content, a refresh
 * layout, a nested scroll view and a RecyclerView. The static inflate overloads create the layout
 * R.layout.message_fragment_message_system_details, and the bind overloads wrap an already
 * inflated view. Each of them reaches a ViewDataBinding helper that chooses the concrete subclass,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(). The view
 * fields are final and fixed at construction. The model is set through the abstract setter, whose
 * subclass decides how the views react.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import top.torrovio.foundation.widget.RichTextView;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;

import top.torrovio.message.R;

/**
 * Binding for R.layout.message_fragment_message_system_details: the notice (title, rich text, view and comment counts) above its comments.
 */
public abstract class MessageFragmentMessageSystemDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RichTextView contentTextView;
    @NonNull
    public final SmartRefreshLayout messageSmartrefreshlayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected SystemMessageDetailsModuleViewModel mSystemMessageDetailsModuleViewModel;

    /**
     * The four views are passed in parameter order, each already cast by the subclass from its
     * bindings-array slot. _localFieldCount tells ViewDataBinding how many observed fields to
     * track.
     */
    protected MessageFragmentMessageSystemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RichTextView contentTextView, SmartRefreshLayout messageSmartrefreshlayout, NestedScrollView nestedScrollView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTextView = contentTextView;
        this.messageSmartrefreshlayout = messageSmartrefreshlayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * The getter below returns the stored model, which is null until this setter runs.
     */
    public abstract void setSystemMessageDetailsModuleViewModel(@Nullable SystemMessageDetailsModuleViewModel systemMessageDetailsModuleViewModel);

    @Nullable
    public SystemMessageDetailsModuleViewModel getSystemMessageDetailsModuleViewModel() {
        return mSystemMessageDetailsModuleViewModel;
    }

    @NonNull
    public static MessageFragmentMessageSystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageSystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters and the returned view
        // stays detached.
        return ViewDataBinding.<MessageFragmentMessageSystemDetailsBinding>inflateInternal(inflater, R.layout.message_fragment_message_system_details, root, attachToRoot, component);
    }
    @NonNull
    public static MessageFragmentMessageSystemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageSystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied to the root.
        return ViewDataBinding.<MessageFragmentMessageSystemDetailsBinding>inflateInternal(inflater, R.layout.message_fragment_message_system_details, null, false, component);
    }
    @NonNull
    public static MessageFragmentMessageSystemDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageSystemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding by layout id. The cast assumes the view came from this layout.
        return (MessageFragmentMessageSystemDetailsBinding)bind(component, view, R.layout.message_fragment_message_system_details);
    }
}
