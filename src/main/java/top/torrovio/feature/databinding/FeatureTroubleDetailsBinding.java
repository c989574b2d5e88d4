/*
 * Abstract binding for feature_trouble_details that holds the four views with ids as public final
 * fields and the model in a @Bindable field, which subclasses fill through the abstract setter.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.feature_trouble_details. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. The object returned is
 * whichever concrete binding the app's mapper registers for that layout.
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

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import top.torrovio.feature.community.viewmodel.TroubleShootDetailsViewModel;

import top.torrovio.feature.R;

/**
 * Base type for the feature_trouble_details layout: the views with ids, plus the bindable TroubleShootDetailsViewModel.
 */
public abstract class FeatureTroubleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView troubleContent;

    @Bindable
    protected TroubleShootDetailsViewModel mTroubleShootDetailsFragmentVM;

    protected FeatureTroubleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, TextView status, TextView title, TextView troubleContent) {
        // The local field count sizes the table of observed fields; the concrete binding passes 0
        // because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.status = status;
        this.title = title;
        this.troubleContent = troubleContent;
    }

    public abstract void setTroubleShootDetailsFragmentVM(@Nullable TroubleShootDetailsViewModel TroubleShootDetailsFragmentVM);

    @Nullable
    public TroubleShootDetailsViewModel getTroubleShootDetailsFragmentVM() {
        // Returns null until a model is set, and again after null is set.
        return mTroubleShootDetailsFragmentVM;
    }

    @NonNull
    public static FeatureTroubleDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root right away; false only uses root for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureTroubleDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeatureTroubleDetailsBinding>inflateInternal(inflater, R.layout.feature_trouble_details, root, attachToRoot, component);
    }
    @NonNull
    public static FeatureTroubleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureTroubleDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree, so the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<FeatureTroubleDetailsBinding>inflateInternal(inflater, R.layout.feature_trouble_details, null, false, component);
    }
    @NonNull
    public static FeatureTroubleDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureTroubleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by R.layout.feature_trouble_details, not by the view, so the
        // view passed in has to be the root of that layout for the cast and the view fields to be
        // right.
        return (FeatureTroubleDetailsBinding)bind(component, view, R.layout.feature_trouble_details);
    }
}
