/*
 * Declares the abstract binding for the login layout. It holds public final references to twenty
 * views, which the subclass constructor supplies from the inflated layout. It also holds a
 * bindable LoginViewModule that the layout's expressions read through mLogin. Static inflate and
 * bind methods inflate R.layout.feature_login, or attach to a view already inflated from it, and
 * return this binding type. Each variant without a component argument delegates to its deprecated
 * twin, passing DataBindingUtil's default component.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.google.android.material.textfield.TextInputLayout;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.LoginViewModule;
import top.torrovio.foundation.widget.NestedScrollView;

/**
 * Callers reach the views through these fields instead of looking them up by id.
 */
public abstract class FeatureLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout agree;
    @NonNull
    public final Group companyGroup;
    @NonNull
    public final TextView featureChangeCompany;
    @NonNull
    public final ImageView featureClearName;
    @NonNull
    public final View featureCompany;
    @NonNull
    public final View featureCompanyDivider;
    @NonNull
    public final TextInputLayout featureCompanyInputlayout;
    @NonNull
    public final SuperButton featureLogin;
    @NonNull
    public final EditText featureLoginPhone;
    @NonNull
    public final TextView featureProtocolTipId;
    @NonNull
    public final EditText featurePwd;
    @NonNull
    public final LinearLayout featureRemember;
    @NonNull
    public final TextInputLayout featureTextinputlayout;
    @NonNull
    public final TextInputLayout featureTextinputlayout2;
    @NonNull
    public final TextView featureTextview2;
    @NonNull
    public final View featureView;
    @NonNull
    public final View featureView2;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final Group privacy;
    @NonNull
    public final TextView protocolPersonal;

    @Bindable
    protected LoginViewModule mLogin;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass watches. The
     * views must be passed in the order given here, because each one is stored straight into its
     * field.
     */
    protected FeatureLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout agree, Group companyGroup, TextView featureChangeCompany,
        ImageView featureClearName, View featureCompany, View featureCompanyDivider,
        TextInputLayout featureCompanyInputlayout, SuperButton featureLogin,
        EditText featureLoginPhone, TextView featureProtocolTipId, EditText featurePwd,
        LinearLayout featureRemember, TextInputLayout featureTextinputlayout,
        TextInputLayout featureTextinputlayout2, TextView featureTextview2, View featureView,
        View featureView2, NestedScrollView nestedScrollView, Group privacy,
        TextView protocolPersonal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.companyGroup = companyGroup;
        this.featureChangeCompany = featureChangeCompany;
        this.featureClearName = featureClearName;
        this.featureCompany = featureCompany;
        this.featureCompanyDivider = featureCompanyDivider;
        this.featureCompanyInputlayout = featureCompanyInputlayout;
        this.featureLogin = featureLogin;
        this.featureLoginPhone = featureLoginPhone;
        this.featureProtocolTipId = featureProtocolTipId;
        this.featurePwd = featurePwd;
        this.featureRemember = featureRemember;
        this.featureTextinputlayout = featureTextinputlayout;
        this.featureTextinputlayout2 = featureTextinputlayout2;
        this.featureTextview2 = featureTextview2;
        this.featureView = featureView;
        this.featureView2 = featureView2;
        this.nestedScrollView = nestedScrollView;
        this.privacy = privacy;
        this.protocolPersonal = protocolPersonal;
    }

    /**
     * Implementations must store the value in mLogin, or getLogin will not return it.
     */
    public abstract void setLogin(@Nullable LoginViewModule login);

    @Nullable
    public LoginViewModule getLogin() {
        // Returns null until setLogin has been called with a non-null model.
        return mLogin;
    }

    @NonNull
    public static FeatureLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.feature_login into root, attaching it as asked, and
        // returns the binding created for it.
        return ViewDataBinding.<FeatureLoginBinding>inflateInternal(inflater, R.layout.feature_login, root, attachToRoot, component);
    }
    @NonNull
    public static FeatureLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach set to false means the view is returned unattached, and no
        // parent layout params are applied to its root.
        return ViewDataBinding.<FeatureLoginBinding>inflateInternal(inflater, R.layout.feature_login, null, false, component);
    }
    @NonNull
    public static FeatureLoginBinding bind(@NonNull View view) {
        // For a view that already exists, such as one inflated by other code from feature_login.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view was inflated from R.layout.feature_login, so the binding
        // created for it is of this type.
        return (FeatureLoginBinding)bind(component, view, R.layout.feature_login);
    }
}
