/*
 * Abstract view holder for the pass detail layout: it exposes each view that has an id as a final
 * field and carries one bindable view model slot. Instances come from the static inflate or bind
 * methods, which pass this layout's resource id to ViewDataBinding. The concrete subclass supplies
 * the setter.
 */
package top.torrovio.carpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.carpass.R;
import top.torrovio.carpass.viewmodel.CarPassViewModel;

public abstract class CarpassDetailFragmentBinding extends ViewDataBinding {
  /**
   * The view fields below are final and are filled once by the constructor, in the order of its
   * parameters, from the views the subclass looks up.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final NineGridView imageGridLayout;

  @NonNull
  public final TextView notPass;

  @NonNull
  public final NineGridView notPassImgList;

  @NonNull
  public final TextView notPassReasonContent;

  @NonNull
  public final TextView notPassReasonTitle;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView releaseTime;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView userInfo;

  /**
   * Holds the view model last given to the setter; the getter returns it, and it stays null until
   * set.
   */
  @Bindable
  protected CarPassViewModel mCarPassDetailVM;

  /**
   * Hands the binding component, root and observable field count to the base class, then stores
   * each view argument in its same-named field.
   */
  protected CarpassDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bottomGroup, LinearLayout bottomLl, TextView carNumber, ConstraintLayout container,
      TextView content, TextView createTime, View divider0, View divider1, View divider2,
      View divider3, TextView houseName, NineGridView imageGridLayout, TextView notPass,
      NineGridView notPassImgList, TextView notPassReasonContent, TextView notPassReasonTitle,
      TextView pass, TextView releaseTime, TextView remark, TextView state, TextView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.bottomLl = bottomLl;
    this.carNumber = carNumber;
    this.container = container;
    this.content = content;
    this.createTime = createTime;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.houseName = houseName;
    this.imageGridLayout = imageGridLayout;
    this.notPass = notPass;
    this.notPassImgList = notPassImgList;
    this.notPassReasonContent = notPassReasonContent;
    this.notPassReasonTitle = notPassReasonTitle;
    this.pass = pass;
    this.releaseTime = releaseTime;
    this.remark = remark;
    this.state = state;
    this.userInfo = userInfo;
  }

  /**
   * The subclass implements this, and its setVariable calls it for this layout's variable id.
   */
  public abstract void setCarPassDetailVM(@Nullable CarPassViewModel carPassDetailVM);

  @Nullable
  public CarPassViewModel getCarPassDetailVM() {
    return mCarPassDetailVM;
  }

  /**
   * Uses the default binding component; when attachToParent is true, the root is added to parent.
   */
  @NonNull
  public static CarpassDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the given component is passed through in place of the default one.
   */
  @NonNull
  @Deprecated
  public static CarpassDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CarpassDetailFragmentBinding>inflateInternal(inflater, R.layout.carpass_detail_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static CarpassDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarpassDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarpassDetailFragmentBinding>inflateInternal(inflater, R.layout.carpass_detail_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from this layout's resource and wraps it with the default component.
   */
  public static CarpassDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarpassDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarpassDetailFragmentBinding)bind(component, view, R.layout.carpass_detail_fragment);
  }
}
