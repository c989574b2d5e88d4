/*
 * Holds typed references to the four filter text views and the confirm button of feature_search,
 * along with the bindable SearchViewModel. The inflate and bind methods all end in feature_search:
 * the non-deprecated ones add the default binding component, and the deprecated ones call
 * inflateInternal or the inherited bind. The model reaches the binding only through the abstract
 * setter that a subclass implements.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.feature.R;
import top.torrovio.feature.community.viewmodel.SearchViewModel;

/**
 * Base type for the feature_search layout: the four filter fields and the confirm button, plus
 * the bindable SearchViewModel.
 */
public abstract class FeatureSearchBinding extends ViewDataBinding {
    /**
     * The four TextViews and the button are final and assigned once in the constructor, so they
     * always point at views of this root.
     */
    @NonNull
    public final TextView area;
    @NonNull
    public final TextView community;
    @NonNull
    public final SuperButton determineBtn;
    @NonNull
    public final TextView house;
    @NonNull
    public final TextView part;

    @Bindable
    protected SearchViewModel mSearchFragmentVM;

    /**
     * The views arrive in the same order as the fields, already resolved by the subclass, and are
     * only stored here.
     */
    protected FeatureSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView area, TextView community, SuperButton determineBtn, TextView house, TextView part) {
        super(_bindingComponent, _root, _localFieldCount);
        this.area = area;
        this.community = community;
        this.determineBtn = determineBtn;
        this.house = house;
        this.part = part;
    }

    /**
     * A subclass decides what storing the model triggers.
     */
    public abstract void setSearchFragmentVM(@Nullable SearchViewModel SearchFragmentVM);

    @Nullable
    public SearchViewModel getSearchFragmentVM() {
        return mSearchFragmentVM;
    }

    /**
     * Adds the default component before forwarding, and passes root and attachToRoot through as
     * given.
     */
    @NonNull
    public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeatureSearchBinding>inflateInternal(inflater, R.layout.feature_search, root, attachToRoot, component);
    }
    /**
     * Never attaches, so the returned root has no parent until the caller adds it.
     */
    @NonNull
    public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FeatureSearchBinding>inflateInternal(inflater, R.layout.feature_search, null, false, component);
    }
    /**
     * The view passed in must come from feature_search, because the result is cast to this type.
     */
    @NonNull
    public static FeatureSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeatureSearchBinding)bind(component, view, R.layout.feature_search);
    }
}
