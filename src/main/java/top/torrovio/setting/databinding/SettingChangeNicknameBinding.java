/*
 * Declares the binding type for the nickname screen: its four views as final fields and the bound
 * view model, with a concrete subclass filling them in. The static inflate and bind methods go
 * through ViewDataBinding with this layout id, so the mapper picks the implementation from the
 * root's tag.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

/**
 * Binding for R.layout.setting_change_nickname: the edit text bound both ways to the view model's
 * name, a clear button, a hint line and the save button.
 */
public abstract class SettingChangeNicknameBinding extends ViewDataBinding {
  /**
   * View references are set once by the constructor and are non-null.
   */
  @NonNull
  public final ImageView settingDel;

  @NonNull
  public final EditText settingEdittext;

  @NonNull
  public final SuperButton settingSave;

  @NonNull
  public final TextView settingTextview;

  /**
   * Field behind getChangeNicknameFragmentVM; nothing in this class assigns it, the abstract
   * setter leaves that to the subclass.
   */
  @Bindable
  protected ChangeNicknameViewModel mChangeNicknameFragmentVM;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * four views arrive already found in the layout.
   */
  protected SettingChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingDel, EditText settingEdittext, SuperButton settingSave,
      TextView settingTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingDel = settingDel;
    this.settingEdittext = settingEdittext;
    this.settingSave = settingSave;
    this.settingTextview = settingTextview;
  }

  public abstract void setChangeNicknameFragmentVM(ChangeNicknameViewModel ChangeNicknameFragmentVM);

  public ChangeNicknameViewModel getChangeNicknameFragmentVM() {
    return mChangeNicknameFragmentVM;
  }

  public static SettingChangeNicknameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingChangeNicknameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SettingChangeNicknameBinding>inflateInternal(inflater, R.layout.setting_change_nickname, root, attachToRoot, component);
  }

  public static SettingChangeNicknameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingChangeNicknameBinding inflate(LayoutInflater inflater, Object component) {
    // Without a parent the layout is inflated detached, with a null root and attachToRoot false.
    return ViewDataBinding.<SettingChangeNicknameBinding>inflateInternal(inflater, R.layout.setting_change_nickname, null, false, component);
  }

  public static SettingChangeNicknameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingChangeNicknameBinding bind(View view, Object component) {
    // The mapper checks that the view's tag belongs to setting_change_nickname before building the
    // binding that is cast here; a root with another tag is rejected there.
    return (SettingChangeNicknameBinding)bind(component, view, R.layout.setting_change_nickname);
  }
}
