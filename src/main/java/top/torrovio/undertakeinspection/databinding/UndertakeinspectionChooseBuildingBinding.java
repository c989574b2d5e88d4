/*
 * Gives typed access to the tab strip, room grid and four legend images of the
 * undertakeinspection_choose_building layout, plus one ChooseBuildingViewModel variable. Instances
 * are obtained only through the static inflate and bind methods: the overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. A subclass looks up the views,
 * hands them to the constructor to be kept in final fields, and implements the variable setter.
 */
package top.torrovio.undertakeinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.viewmodel.ChooseBuildingViewModel;

/**
 * Binding for the undertakeinspection_choose_building layout: status tabs, the four colour
 * legend boxes and the room grid.
 */
public abstract class UndertakeinspectionChooseBuildingBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip pagerslidingtabstrip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView typeImage1;

  @NonNull
  public final ImageView typeImage2;

  @NonNull
  public final ImageView typeImage3;

  @NonNull
  public final ImageView typeImage4;

  /**
   * Holds whatever was last passed to setChooseBuildingFragmentVM. It stays null until the setter is
   * called.
   */
  @Bindable
  protected ChooseBuildingViewModel mChooseBuildingFragmentVM;

  protected UndertakeinspectionChooseBuildingBinding(Object _bindingComponent, View _root, int _localFieldCount, PagerSlidingTabStrip pagerslidingtabstrip, RecyclerView recyclerView, ImageView typeImage1, ImageView typeImage2, ImageView typeImage3, ImageView typeImage4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerslidingtabstrip = pagerslidingtabstrip;
    this.recyclerView = recyclerView;
    this.typeImage1 = typeImage1;
    this.typeImage2 = typeImage2;
    this.typeImage3 = typeImage3;
    this.typeImage4 = typeImage4;
  }

  /**
   * The subclass decides what a new value does; the getter below only reads the field it writes.
   */
  public abstract void setChooseBuildingFragmentVM(@Nullable ChooseBuildingViewModel chooseBuildingFragmentVM);

  @Nullable
  public ChooseBuildingViewModel getChooseBuildingFragmentVM() {
    return mChooseBuildingFragmentVM;
  }

  /**
   * Inflates with the default binding component, using the given parent and attach flag.
   */
  @NonNull
  public static UndertakeinspectionChooseBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, attachToRoot and a possibly null component go unchanged to inflateInternal together with
   * this layout id.
   */
  @NonNull
  @Deprecated
  public static UndertakeinspectionChooseBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionChooseBuildingBinding>inflateInternal(inflater, R.layout.undertakeinspection_choose_building, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, using the default binding component.
   */
  @NonNull
  public static UndertakeinspectionChooseBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false, so the result has
   * no parent.
   */
  @NonNull
  @Deprecated
  public static UndertakeinspectionChooseBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UndertakeinspectionChooseBuildingBinding>inflateInternal(inflater, R.layout.undertakeinspection_choose_building, null, false, component);
  }

  /**
   * The view must already have been inflated from undertakeinspection_choose_building, because binding is keyed
   * by that layout id.
   */
  public static UndertakeinspectionChooseBuildingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UndertakeinspectionChooseBuildingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout; the component may be null.
    return (UndertakeinspectionChooseBuildingBinding)bind(component, view, R.layout.undertakeinspection_choose_building);
  }
}
