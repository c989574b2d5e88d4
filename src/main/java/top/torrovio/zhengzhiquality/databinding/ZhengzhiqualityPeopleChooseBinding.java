/*
 * Gives typed access to the people-choose layout: a search text field, its surrounding row and a
 * recycler list of people. Unlike the fragment bindings, it declares no bindable variable and no
 * setter, so a subclass only has to supply the views. Static factories inflate the people-choose
 * layout or attach to a view already inflated from it. The overloads without a component argument
 * use the library's default component.
 */
package top.torrovio.zhengzhiquality.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.zhengzhiquality.R;

public abstract class ZhengzhiqualityPeopleChooseBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Passes _localFieldCount to the base class and keeps the three views in final fields.
   */
  protected ZhengzhiqualityPeopleChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearchText, RecyclerView peopleList,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearchText = inputSearchText;
    this.peopleList = peopleList;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static ZhengzhiqualityPeopleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component on behalf of the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityPeopleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<ZhengzhiqualityPeopleChooseBinding>inflateInternal(inflater, R.layout.zhengzhiquality_people_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ZhengzhiqualityPeopleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZhengzhiqualityPeopleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no layout parameters taken from one.
    return ViewDataBinding.<ZhengzhiqualityPeopleChooseBinding>inflateInternal(inflater, R.layout.zhengzhiquality_people_choose, null, false, component);
  }

  public static ZhengzhiqualityPeopleChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZhengzhiqualityPeopleChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the people-choose layout.
    return (ZhengzhiqualityPeopleChooseBinding)bind(component, view, R.layout.zhengzhiquality_people_choose);
  }
}
