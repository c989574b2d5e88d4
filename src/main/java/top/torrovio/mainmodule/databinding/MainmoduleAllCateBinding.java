/*
 * Declares the typed view reference and the view-model slot for the all-modules layout, plus
 * static factories that create the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which inflate
 * R.layout.mainmodule_all_cate through ViewDataBinding.inflateInternal. The bind overloads attach
 * to a view already inflated from that layout. A subclass supplies setAllCateFragmentVM, which
 * writes the protected field that getAllCateFragmentVM returns.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.AllCateViewModel;

/**
 * Binding for the mainmodule_all_cate layout: the grid of all modules, plus one bindable AllCateViewModel variable.
 */
public abstract class MainmoduleAllCateBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the views that mapBindings found, so it stays the same
   * RecyclerView for the binding's whole life.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setAllCateFragmentVM, or setVariable with BR.AllCateFragmentVM, stores a model.
   */
  @Bindable
  protected AllCateViewModel mAllCateFragmentVM;

  protected MainmoduleAllCateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAllCateFragmentVM(@Nullable AllCateViewModel allcatefragmentvm);

  @Nullable
  public AllCateViewModel getAllCateFragmentVM() {
    return mAllCateFragmentVM;
  }

  @NonNull
  public static MainmoduleAllCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleAllCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflater, so with attachToRoot true
    // the inflated tree is also added to root.
    return ViewDataBinding.<MainmoduleAllCateBinding>inflateInternal(inflater, R.layout.mainmodule_all_cate, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleAllCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleAllCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached, and LayoutInflater
    // builds no layout params for its root.
    return ViewDataBinding.<MainmoduleAllCateBinding>inflateInternal(inflater, R.layout.mainmodule_all_cate, null, false, component);
  }

  public static MainmoduleAllCateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleAllCateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mainmodule_all_cate layout, and the result is cast
    // to this type.
    return (MainmoduleAllCateBinding)bind(component, view, R.layout.mainmodule_all_cate);
  }
}
