/*
 * Exposes the views of the groupinspection_choose_building layout as typed fields and holds the
 * ChooseBuildingViewModel reference the screen is bound to. Callers get an instance from one of
 * the static inflate or bind methods. Each of those passes this layout's resource id to
 * ViewDataBinding, and the concrete subclass in this package resolves the views and passes them to
 * the constructor. The view fields are final and set once, so they keep pointing at the same views
 * for the binding's lifetime.
 */
package top.torrovio.groupinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.viewmodel.ChooseBuildingViewModel;

/**
 * Binding for the groupinspection_choose_building layout.
 */
public abstract class GroupinspectionChooseBuildingBinding extends ViewDataBinding {
  @NonNull
  public final top.torrovio.foundation.widget.PagerSlidingTabStrip pagerslidingtabstrip;

  /**
   * Four image views, filled from slots 2 to 5 of the subclass's mapped view array in the order
   * typeImage1 to typeImage4.
   */
  @NonNull
  public final android.widget.ImageView typeImage1;

  @NonNull
  public final android.widget.ImageView typeImage2;

  @NonNull
  public final android.widget.ImageView typeImage3;

  @NonNull
  public final android.widget.ImageView typeImage4;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected ChooseBuildingViewModel mChooseBuildingFragmentVM;

  /**
   * Only stores the views it is handed, which the subclass has already found in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observables to track, and the subclass passes
   * 0.
   */
  protected GroupinspectionChooseBuildingBinding(Object _bindingComponent, View _root, int _localFieldCount, top.torrovio.foundation.widget.PagerSlidingTabStrip pagerslidingtabstrip, android.widget.ImageView typeImage1, android.widget.ImageView typeImage2, android.widget.ImageView typeImage3, android.widget.ImageView typeImage4, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerslidingtabstrip = pagerslidingtabstrip;
    this.typeImage1 = typeImage1;
    this.typeImage2 = typeImage2;
    this.typeImage3 = typeImage3;
    this.typeImage4 = typeImage4;
    this.recyclerView = recyclerView;
  }

  public abstract void setChooseBuildingFragmentVM(@Nullable ChooseBuildingViewModel chooseBuildingFragmentVM);

  @Nullable
  public ChooseBuildingViewModel getChooseBuildingFragmentVM() {
    return mChooseBuildingFragmentVM;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static GroupinspectionChooseBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupinspectionChooseBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionChooseBuildingBinding>inflateInternal(inflater, R.layout.groupinspection_choose_building, root, attachToRoot, component);
  }

  @NonNull
  public static GroupinspectionChooseBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
   * from a container.
   */
  @NonNull
  @Deprecated
  public static GroupinspectionChooseBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupinspectionChooseBuildingBinding>inflateInternal(inflater, R.layout.groupinspection_choose_building, null, false, component);
  }

  public static GroupinspectionChooseBuildingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupinspectionChooseBuildingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupinspectionChooseBuildingBinding)bind(component, view, R.layout.groupinspection_choose_building);
  }
}
