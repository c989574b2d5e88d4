/*
 * Data-binding base class for the carpass_not_pass_fragment layout. It holds final references to
 * the photo picker, commit button, root container, two dividers and reason editor, plus a bindable
 * view-model field. Its static inflate and bind factories pass that layout id to ViewDataBinding's
 * inflateInternal or bind, and the data-binding runtime returns the concrete instance. The
 * non-deprecated overloads supply DataBindingUtil's default component.
 */
package top.torrovio.carpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.CarPassViewModel;
import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class CarpassNotPassFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;

  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final WordLimitEditText reason;

  /**
   * Written only through the subclass's setCarPassDetailVM; it stays null until a view model is
   * set, which is why the getter is nullable.
   */
  @Bindable
  protected CarPassViewModel mCarPassDetailVM;

  /**
   * Each view is stored exactly as passed, so a subclass must pass them in this parameter order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CarpassNotPassFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGASortableNinePhotoLayout addPhotos, SuperButton commitBtn, ConstraintLayout container,
      View divider1, View divider2, WordLimitEditText reason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotos = addPhotos;
    this.commitBtn = commitBtn;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.reason = reason;
  }

  /**
   * Abstract so the generated subclass decides what else happens when the variable changes.
   */
  public abstract void setCarPassDetailVM(@Nullable CarPassViewModel carPassDetailVM);

  @Nullable
  public CarPassViewModel getCarPassDetailVM() {
    return mCarPassDetailVM;
  }

  @NonNull
  public static CarpassNotPassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarpassNotPassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, following LayoutInflater's
    // rules.
    return ViewDataBinding.<CarpassNotPassFragmentBinding>inflateInternal(inflater, R.layout.carpass_not_pass_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CarpassNotPassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarpassNotPassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is detached and gets no layout params from any
    // parent.
    return ViewDataBinding.<CarpassNotPassFragmentBinding>inflateInternal(inflater, R.layout.carpass_not_pass_fragment, null, false, component);
  }

  public static CarpassNotPassFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarpassNotPassFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the result is cast from the generic binding
    // returned by bind.
    return (CarpassNotPassFragmentBinding)bind(component, view, R.layout.carpass_not_pass_fragment);
  }
}
