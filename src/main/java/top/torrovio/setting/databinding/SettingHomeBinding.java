/*
 * Declares the settings home screen's binding, exposing the screen's ten views as public final
 * fields plus one bindable HomeViewModel. Its inflate and bind factories go through
 * ViewDataBinding and DataBindingUtil using the setting_home layout. A subclass supplies the view
 * references through the constructor and implements the view model setter.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.HomeViewModel;

public abstract class SettingHomeBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView changeServer;

  @NonNull
  public final TextView needRemind;

  @NonNull
  public final View privacyDivider;

  @NonNull
  public final SuperTextView pushStatus;

  @NonNull
  public final SuperTextView settingAbout;

  @NonNull
  public final SuperTextView settingAccount;

  @NonNull
  public final SuperTextView settingLogout;

  @NonNull
  public final SuperTextView settingPersonCache;

  @NonNull
  public final SuperTextView settingPersonInfo;

  @NonNull
  public final SuperTextView settingPrivacy;

  /**
   * Set through the subclass's setHomeFragmentVM and read back by getHomeFragmentVM.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  protected SettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView changeServer, TextView needRemind, View privacyDivider,
      SuperTextView pushStatus, SuperTextView settingAbout, SuperTextView settingAccount,
      SuperTextView settingLogout, SuperTextView settingPersonCache,
      SuperTextView settingPersonInfo, SuperTextView settingPrivacy) {
    // The local field count goes straight to ViewDataBinding, and SettingHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeServer = changeServer;
    this.needRemind = needRemind;
    this.privacyDivider = privacyDivider;
    this.pushStatus = pushStatus;
    this.settingAbout = settingAbout;
    this.settingAccount = settingAccount;
    this.settingLogout = settingLogout;
    this.settingPersonCache = settingPersonCache;
    this.settingPersonInfo = settingPersonInfo;
    this.settingPrivacy = settingPrivacy;
  }

  public abstract void setHomeFragmentVM(HomeViewModel HomeFragmentVM);

  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  public static SettingHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload, passing DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates setting_home into root, attaching the new views only when attachToRoot is true.
    return ViewDataBinding.<SettingHomeBinding>inflateInternal(inflater, R.layout.setting_home, root, attachToRoot, component);
  }

  public static SettingHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingHomeBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SettingHomeBinding>inflateInternal(inflater, R.layout.setting_home, null, false, component);
  }

  public static SettingHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingHomeBinding bind(View view, Object component) {
    // Binds to a view that has already been inflated from setting_home. The cast assumes the
    // returned binding is of this type.
    return (SettingHomeBinding)bind(component, view, R.layout.setting_home);
  }
}
