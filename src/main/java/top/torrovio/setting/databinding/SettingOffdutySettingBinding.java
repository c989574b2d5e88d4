/*
 * Abstract data-binding base for the off-duty setting layout: it holds final references to the
 * start row, end row and save button, plus the bindable OffdutySettingViewModel field. The static
 * inflate and bind methods all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.setting_offduty_setting. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take a component.
 * SettingOffdutySettingBindingImpl supplies the view references through the constructor and
 * implements the setter.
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

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import top.torrovio.setting.viewmodel.OffdutySettingViewModel;

import top.torrovio.setting.R;

/**
 * Binding for R.layout.setting_offduty_setting: start and end rows and the save button.
 */
public abstract class SettingOffdutySettingBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view found under R.id.setting_offduty_end, so it is
     * non-null for the binding's lifetime.
     */
    @NonNull
    public final SuperTextView settingOffdutyEnd;
    @NonNull
    public final SuperTextView settingOffdutyStart;
    @NonNull
    public final SuperButton settingSave;

    /**
     * Read through getOffdutySettingFragmentVM; only the subclass setter writes it, and it stays
     * null until a model is set.
     */
    @Bindable
    protected OffdutySettingViewModel mOffdutySettingFragmentVM;

    /**
     * The views arrive already cast by the subclass, which pulls them from its mapped bindings
     * array.
     */
    protected SettingOffdutySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperTextView settingOffdutyEnd, SuperTextView settingOffdutyStart, SuperButton settingSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingOffdutyEnd = settingOffdutyEnd;
        this.settingOffdutyStart = settingOffdutyStart;
        this.settingSave = settingSave;
    }

    /**
     * Abstract so that the generated subclass decides how storing the model affects rebinding.
     */
    public abstract void setOffdutySettingFragmentVM(@Nullable OffdutySettingViewModel OffdutySettingFragmentVM);

    @Nullable
    public OffdutySettingViewModel getOffdutySettingFragmentVM() {
        return mOffdutySettingFragmentVM;
    }

    @NonNull
    public static SettingOffdutySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingOffdutySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; with attachToRoot false the root only
        // supplies layout parameters.
        return ViewDataBinding.<SettingOffdutySettingBinding>inflateInternal(inflater, R.layout.setting_offduty_setting, root, attachToRoot, component);
    }
    @NonNull
    public static SettingOffdutySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingOffdutySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SettingOffdutySettingBinding>inflateInternal(inflater, R.layout.setting_offduty_setting, null, false, component);
    }
    @NonNull
    public static SettingOffdutySettingBinding bind(@NonNull View view) {
        // Binds a view already inflated from setting_offduty_setting, again with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingOffdutySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from this layout, because bind looks the binding
        // up by the layout id.
        return (SettingOffdutySettingBinding)bind(component, view, R.layout.setting_offduty_setting);
    }
}
