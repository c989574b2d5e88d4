/*
 * Abstract binding for feature_troubleshoot that exposes the RecyclerView and the
 * SmartRefreshLayout as public final fields and keeps the model in a @Bindable field set through
 * the abstract setter. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.feature_troubleshoot. The short overloads
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The returned
 * object is the concrete binding registered for the layout.
 */
package top.torrovio.feature.databinding;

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
import top.torrovio.feature.community.viewmodel.TroubleshootViewModel;

import top.torrovio.feature.R;

/**
 * Base type for the feature_troubleshoot layout: the views with ids, plus the bindable TroubleshootViewModel.
 */
public abstract class FeatureTroubleshootBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartLayout;

    @Bindable
    protected TroubleshootViewModel mTroubleshootFragmentVM;

    protected FeatureTroubleshootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout smartLayout) {
        // The local field count passed up sizes the table of observed fields; the concrete class
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    public abstract void setTroubleshootFragmentVM(@Nullable TroubleshootViewModel TroubleshootFragmentVM);

    @Nullable
    public TroubleshootViewModel getTroubleshootFragmentVM() {
        // Null until setTroubleshootFragmentVM has stored a model.
        return mTroubleshootFragmentVM;
    }

    @NonNull
    public static FeatureTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
        return ViewDataBinding.<FeatureTroubleshootBinding>inflateInternal(inflater, R.layout.feature_troubleshoot, root, attachToRoot, component);
    }
    @NonNull
    public static FeatureTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view is detached until the caller adds it
        // somewhere.
        return ViewDataBinding.<FeatureTroubleshootBinding>inflateInternal(inflater, R.layout.feature_troubleshoot, null, false, component);
    }
    @NonNull
    public static FeatureTroubleshootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureTroubleshootBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses R.layout.feature_troubleshoot, so the view must be that layout's root
        // for the view fields to hold the right views.
        return (FeatureTroubleshootBinding)bind(component, view, R.layout.feature_troubleshoot);
    }
}
