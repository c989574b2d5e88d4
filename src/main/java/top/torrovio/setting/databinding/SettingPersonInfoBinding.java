/*
 * Abstract data-binding base for the profile layout: final references to the avatar image, the
 * name, change-name, sex, phone and remark rows, the remark text view, and the bindable
 * PersonInfoViewModel field. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.setting_person_info. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take
 * one. The constructor stores the views that SettingPersonInfoBindingImpl pulls out of its mapped
 * array, and that subclass implements the variable setter.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.allen.library.SuperTextView;
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

import top.torrovio.setting.R;

/**
 * Binding for R.layout.setting_person_info: the profile rows (avatar, name, sex, phone, remark).
 */
public abstract class SettingPersonInfoBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and is non-null, so callers may use it
     * directly after inflation.
     */
    @NonNull
    public final SuperTextView phone;
    @NonNull
    public final TextView remarkContent;
    @NonNull
    public final ImageView settingAvatar;
    @NonNull
    public final SuperTextView settingAvatarName;
    @NonNull
    public final SuperTextView settingChangeName;
    @NonNull
    public final SuperTextView settingRemark;
    @NonNull
    public final SuperTextView settingSexChoose;

    /**
     * Written only by the subclass setter and read through getPersonInfoFragmentVM; null until a
     * model is set.
     */
    @Bindable
    protected PersonInfoViewModel mPersonInfoFragmentVM;

    /**
     * The seven views come in already cast; their order here must match the subclass's slot order.
     */
    protected SettingPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperTextView phone, TextView remarkContent, ImageView settingAvatar, SuperTextView settingAvatarName, SuperTextView settingChangeName, SuperTextView settingRemark, SuperTextView settingSexChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phone = phone;
        this.remarkContent = remarkContent;
        this.settingAvatar = settingAvatar;
        this.settingAvatarName = settingAvatarName;
        this.settingChangeName = settingChangeName;
        this.settingRemark = settingRemark;
        this.settingSexChoose = settingSexChoose;
    }

    /**
     * Abstract so the generated subclass controls whether storing the model triggers a rebind.
     */
    public abstract void setPersonInfoFragmentVM(@Nullable PersonInfoViewModel PersonInfoFragmentVM);

    @Nullable
    public PersonInfoViewModel getPersonInfoFragmentVM() {
        return mPersonInfoFragmentVM;
    }

    @NonNull
    public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates setting_person_info; with attachToRoot false the root only supplies layout
        // parameters.
        return ViewDataBinding.<SettingPersonInfoBinding>inflateInternal(inflater, R.layout.setting_person_info, root, attachToRoot, component);
    }
    @NonNull
    public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SettingPersonInfoBinding>inflateInternal(inflater, R.layout.setting_person_info, null, false, component);
    }
    @NonNull
    public static SettingPersonInfoBinding bind(@NonNull View view) {
        // Binds a view already inflated from setting_person_info.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view of this layout, since bind looks the binding up by the
        // layout id.
        return (SettingPersonInfoBinding)bind(component, view, R.layout.setting_person_info);
    }
}
