/*
 * Gives typed access to the company RecyclerView of feature_login_company_choose and keeps the
 * bindable CompanyChooseModel. The static methods either inflate that layout or bind an existing
 * view. The two-parameter inflate and one-parameter bind add the default binding component, then
 * defer to the deprecated forms that name feature_login_company_choose. The model is written only
 * by the subclass through the abstract setter.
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

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.CompanyChooseModel;

/**
 * Base type for the feature_login_company_choose layout: the company list, plus the bindable
 * CompanyChooseModel.
 */
public abstract class FeatureLoginCompanyChooseBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor from the view the subclass resolved.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected CompanyChooseModel mCompanyChooseModel;

    /**
     * The RecyclerView argument is already looked up by the subclass, and this constructor just
     * stores it.
     */
    protected FeatureLoginCompanyChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation shown stores the model without requesting a rebind.
     */
    public abstract void setCompanyChooseModel(@Nullable CompanyChooseModel companyChooseModel);

    @Nullable
    public CompanyChooseModel getCompanyChooseModel() {
        return mCompanyChooseModel;
    }

    /**
     * Forwards with the default component. The root and attachToRoot arguments are passed on
     * unchanged.
     */
    @NonNull
    public static FeatureLoginCompanyChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureLoginCompanyChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeatureLoginCompanyChooseBinding>inflateInternal(inflater, R.layout.feature_login_company_choose, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the caller places getRoot into the view tree.
     */
    @NonNull
    public static FeatureLoginCompanyChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureLoginCompanyChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FeatureLoginCompanyChooseBinding>inflateInternal(inflater, R.layout.feature_login_company_choose, null, false, component);
    }
    /**
     * The view must come from feature_login_company_choose for the cast in the deprecated overload
     * to succeed.
     */
    @NonNull
    public static FeatureLoginCompanyChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureLoginCompanyChooseBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeatureLoginCompanyChooseBinding)bind(component, view, R.layout.feature_login_company_choose);
    }
}
