/*
 * Holds typed references to the views of feature_change_pwd that have ids, together with the
 * bindable ChangePwdViewModel. It also offers static factories to inflate or bind that layout. The
 * inflate overloads end in inflateInternal with feature_change_pwd, and the bind overloads end in
 * the inherited bind for the same layout, so callers get back the concrete subclass the binding
 * component creates. The model is stored only through the abstract setter that the subclass
 * implements.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.ChangePwdViewModel;

/**
 * Base type for the feature_change_pwd layout: the commit button and the old password field, plus
 * the bindable ChangePwdViewModel.
 */
public abstract class FeatureChangePwdBinding extends ViewDataBinding {
    /**
     * These fields are final and set once in the constructor, so they always refer to views inside
     * this binding's root.
     */
    @NonNull
    public final SuperButton commitBtn;
    @NonNull
    public final EditText old;

    @Bindable
    protected ChangePwdViewModel mChangePwdFragmentVM;

    /**
     * The views arrive already resolved by the subclass, and this constructor only stores them.
     */
    protected FeatureChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperButton commitBtn, EditText old) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitBtn = commitBtn;
        this.old = old;
    }

    public abstract void setChangePwdFragmentVM(@Nullable ChangePwdViewModel ChangePwdFragmentVM);

    @Nullable
    public ChangePwdViewModel getChangePwdFragmentVM() {
        return mChangePwdFragmentVM;
    }

    /**
     * Uses the default DataBindingComponent. Passing an explicit component goes through the
     * deprecated four-argument form.
     */
    @NonNull
    public static FeatureChangePwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureChangePwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeatureChangePwdBinding>inflateInternal(inflater, R.layout.feature_change_pwd, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add getRoot to a container.
     */
    @NonNull
    public static FeatureChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureChangePwdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FeatureChangePwdBinding>inflateInternal(inflater, R.layout.feature_change_pwd, null, false, component);
    }
    /**
     * Binds a view that is already inflated. The cast assumes that view came from
     * feature_change_pwd.
     */
    @NonNull
    public static FeatureChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeatureChangePwdBinding)bind(component, view, R.layout.feature_change_pwd);
    }
}
