/*
 * Declares handles for the profile tab's four text rows and the slot for its MineViewModel, plus
 * the factories for R.layout.mainmodule_fragment_mine. The plain inflate and bind calls pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. A subclass implements setMineFragmentVM over the
 * protected field that getMineFragmentVM reads. The constructor takes the four rows in a fixed
 * order: change password, company, name, setting.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MineViewModel;

/**
 * Binding for the mainmodule_fragment_mine layout: the user's name and company and the rows for password and settings, plus one bindable MineViewModel variable.
 */
public abstract class MainmoduleFragmentMineBinding extends ViewDataBinding {
  /**
   * Final and assigned once, from the view with R.id.mainmodule_change_pwd.
   */
  @NonNull
  public final TextView mainmoduleChangePwd;

  /**
   * Final and assigned once, from the view with R.id.mainmodule_company.
   */
  @NonNull
  public final TextView mainmoduleCompany;

  /**
   * Final and assigned once, from the view with R.id.mainmodule_name.
   */
  @NonNull
  public final TextView mainmoduleName;

  /**
   * Final and assigned once, from the view with R.id.mainmodule_setting.
   */
  @NonNull
  public final TextView mainmoduleSetting;

  /**
   * Null until setMineFragmentVM, or setVariable with BR.MineFragmentVM, stores a model.
   */
  @Bindable
  protected MineViewModel mMineFragmentVM;

  /**
   * The parameter order here is alphabetical by field and differs from the slot order that
   * mapBindings produces, so callers must pass each view into its matching position.
   */
  protected MainmoduleFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainmoduleChangePwd,
      TextView mainmoduleCompany,
      TextView mainmoduleName,
      TextView mainmoduleSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainmoduleChangePwd = mainmoduleChangePwd;
    this.mainmoduleCompany = mainmoduleCompany;
    this.mainmoduleName = mainmoduleName;
    this.mainmoduleSetting = mainmoduleSetting;
  }

  public abstract void setMineFragmentVM(@Nullable MineViewModel minefragmentvm);

  @Nullable
  public MineViewModel getMineFragmentVM() {
    return mMineFragmentVM;
  }

  @NonNull
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflater; attachToRoot true adds the
    // tree to root.
    return ViewDataBinding.<MainmoduleFragmentMineBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root of the returned view has no parent layout params.
    return ViewDataBinding.<MainmoduleFragmentMineBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_mine, null, false, component);
  }

  public static MainmoduleFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of an inflated mainmodule_fragment_mine layout, and the result
    // is cast to this type.
    return (MainmoduleFragmentMineBinding)bind(component, view, R.layout.mainmodule_fragment_mine);
  }
}
