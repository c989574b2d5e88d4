/*
 * Exposes the single view with an id in feature_list, the RecyclerView, and keeps the bindable
 * CommunityViewModel. Its static inflate and bind methods all resolve to feature_list, either
 * directly through inflateInternal and bind or by filling in the default binding component.
 * Writing the model is left to the abstract setter, and the getter returns whatever that setter
 * stored.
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
import top.torrovio.feature.community.viewmodel.CommunityViewModel;

import top.torrovio.feature.R;

/**
 * Base type for the feature_list layout: the views with ids, plus the bindable CommunityViewModel.
 */
public abstract class FeatureListBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor. TemplatePage sets its adapter on this view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * It is null until setCommunityViewModel runs. A subclass decides whether setting it triggers
     * a rebind.
     */
    @Bindable
    protected CommunityViewModel mCommunityViewModel;

    /**
     * The subclass passes in the RecyclerView it found in the mapped views; here it is only
     * stored.
     */
    protected FeatureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses implement this. The one shown here stores the value without scheduling any view
     * update.
     */
    public abstract void setCommunityViewModel(@Nullable CommunityViewModel communityViewModel);

    @Nullable
    public CommunityViewModel getCommunityViewModel() {
        return mCommunityViewModel;
    }

    /**
     * This overload fills in the default component and forwards to the deprecated four-argument
     * form.
     */
    @NonNull
    public static FeatureListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeatureListBinding>inflateInternal(inflater, R.layout.feature_list, root, attachToRoot, component);
    }
    /**
     * Never attaches to a parent, so the returned root must be added to a container by the caller.
     */
    @NonNull
    public static FeatureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FeatureListBinding>inflateInternal(inflater, R.layout.feature_list, null, false, component);
    }
    /**
     * Expects a view inflated from feature_list, because the result is cast to this type.
     */
    @NonNull
    public static FeatureListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeatureListBinding)bind(component, view, R.layout.feature_list);
    }
}
