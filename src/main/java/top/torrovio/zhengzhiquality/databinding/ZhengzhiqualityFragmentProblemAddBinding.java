/*
 * Gives typed access to the views of the zhengzhiquality_fragment_problem_add layout, plus a slot
 * for a ProblemAddViewModel. Those views include text inputs, a switch, a score control, photo and
 * video pick views, dividers and a commit button. The inflate and bind overloads route through the
 * data binding library, which creates the concrete subclass. That subclass passes each view into
 * the protected constructor, which keeps them in final fields. The view model is set through the
 * abstract setter and read back with getProblemAddPageVM.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;

import top.torrovio.base.widget.video.SingleVideoPickLayout;
import top.torrovio.foundation.widget.ScoreControlView;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.viewmodel.ProblemAddViewModel;

public abstract class ZhengzhiqualityFragmentProblemAddBinding extends ViewDataBinding {
  /**
   * Every view field below is final and non-null, set once by the constructor from the views found
   * in the layout.
   */
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;

  /**
   * EditText fields return their contents from getText as an Editable, so callers convert with
   * toString before using the text as a String.
   */
  @NonNull
  public final EditText checkSubject;

  @NonNull
  public final SuperButton commitBtn;

  @NonNull
  public final EditText community;

  @NonNull
  public final TextView deductionDes;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * deductionGroup shows or hides those views together; the layout decides which views they are.
   */
  @NonNull
  public final Group deductionGroup;

  @NonNull
  public final ScoreControlView deductionScore;

  /**
   * The divider and grayBand fields are typed as plain View, so only View methods such as
   * setVisibility apply to them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider31;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View grayBand;

  @NonNull
  public final View grayBand1;

  @NonNull
  public final EditText inputProblem;

  @NonNull
  public final TextView job;

  @NonNull
  public final EditText jobValue;

  @NonNull
  public final TextView outSourcing;

  /**
   * A SwitchCompat's state is read with isChecked, and changes can be observed with
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat outSourcingSwitch;

  @NonNull
  public final TextView penalizedMoney;

  @NonNull
  public final TextView penalizedMoneySymbol;

  @NonNull
  public final EditText penalizedMoneyValue;

  @NonNull
  public final TextView penalizedPeople;

  @NonNull
  public final EditText peopleValue;

  @NonNull
  public final SingleVideoPickLayout singleVideoPickView;

  /**
   * Null until setProblemAddPageVM is called with a non-null model.
   */
  @Bindable
  protected ProblemAddViewModel mProblemAddPageVM;

  /**
   * Takes the 27 views in alphabetical field order (addPhotos first, singleVideoPickView last), so
   * the subclass must line up its array slots with this order rather than with the layout order.
   */
  protected ZhengzhiqualityFragmentProblemAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BGASortableNinePhotoLayout addPhotos, EditText checkSubject,
      SuperButton commitBtn, EditText community, TextView deductionDes, Group deductionGroup,
      ScoreControlView deductionScore, View divider, View divider2, View divider3, View divider31,
      View divider4, View divider5, View divider6, View grayBand, View grayBand1,
      EditText inputProblem, TextView job, EditText jobValue, TextView outSourcing,
      SwitchCompat outSourcingSwitch, TextView penalizedMoney, TextView penalizedMoneySymbol,
      EditText penalizedMoneyValue, TextView penalizedPeople, EditText peopleValue,
      SingleVideoPickLayout singleVideoPickView) {
    // The base class keeps the component and root so later rebinds and getRoot work from them.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotos = addPhotos;
    this.checkSubject = checkSubject;
    this.commitBtn = commitBtn;
    this.community = community;
    this.deductionDes = deductionDes;
    this.deductionGroup = deductionGroup;
    this.deductionScore = deductionScore;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider31 = divider31;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.grayBand = grayBand;
    this.grayBand1 = grayBand1;
    this.inputProblem = inputProblem;
    this.job = job;
    this.jobValue = jobValue;
    this.outSourcing = outSourcing;
    this.outSourcingSwitch = outSourcingSwitch;
    this.penalizedMoney = penalizedMoney;
    this.penalizedMoneySymbol = penalizedMoneySymbol;
    this.penalizedMoneyValue = penalizedMoneyValue;
    this.penalizedPeople = penalizedPeople;
    this.peopleValue = peopleValue;
    this.singleVideoPickView = singleVideoPickView;
  }

  public abstract void setProblemAddPageVM(@Nullable ProblemAddViewModel problemAddPageVM);

  @Nullable
  public ProblemAddViewModel getProblemAddPageVM() {
    return mProblemAddPageVM;
  }

  @NonNull
  public static ZhengzhiqualityFragmentProblemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentProblemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the new hierarchy is added to root before the
    // binding is returned.
    return ViewDataBinding.<ZhengzhiqualityFragmentProblemAddBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_problem_add, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityFragmentProblemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZhengzhiqualityFragmentProblemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the hierarchy detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ZhengzhiqualityFragmentProblemAddBinding>inflateInternal(inflater, R.layout.zhengzhiquality_fragment_problem_add, null, false, component);
  }

  public static ZhengzhiqualityFragmentProblemAddBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityFragmentProblemAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of zhengzhiquality_fragment_problem_add for the library to return
    // this binding type and for the cast to succeed.
    return (ZhengzhiqualityFragmentProblemAddBinding)bind(component, view, R.layout.zhengzhiquality_fragment_problem_add);
  }
}
