/*
 * Base fragment that wraps a subclass's data-bound layout in a vertical container, optionally
 * adding a status-bar spacer, a plain toolbar or a collapsing app bar. It binds a view model
 * supplied by the subclass and calls loadData once the view is lazily initialised, visible and
 * past its enter animation. Account, community and key-based observers clear the loaded flag, so
 * the next visibility event triggers a reload. Network calls are forwarded to a NetWorkDelegate
 * that takes this fragment as its host. Navigation helpers send the user to login when not logged
 * in.
 */
package top.torrovio.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import top.torrovio.base.R;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 基类
 */
public abstract class BaseSupportFragment<T extends ViewDataBinding, V extends BaseViewModel> extends SwipeBackFragment implements NetWorkDelegate.INetWork {

  /**
   * Constructed during field initialisation with this fragment as its INetWork host; it backs
   * getApi, every enqueue overload and the cleanup in onDestroy.
   */
  private NetWorkDelegate netWorkDelegate = new NetWorkDelegate(this);
  /**
   * Assigned only through setCompositeDisposable, so it stays null until that is called.
   */
  protected CompositeDisposable mDisposable;
  protected T mBinding;
  protected V mBaseViewModel;
  /**
   * 该boolean为false时, 才会去执行获取数据的方法.
   */
  public boolean mDataInit = false;
  protected Context mContext;
  protected View mContainerView;
  protected LinearLayout mOuterLayout;
  protected FixStatusBarToolbar mFixStatusBarToolbar;
  protected CollapsingAppBar mCollapsingAppBar;
  /**
   * Three of the four conditions that fetchData checks. mEnterAnimationEnd and mViewInit are only
   * ever set to true in this class, while mViewVisible follows onSupportVisible and
   * onSupportInvisible.
   */
  protected boolean mEnterAnimationEnd = false;
  protected boolean mViewInit = false;
  protected boolean mViewVisible = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mContext = getContext();

    mOuterLayout = new LinearLayout(mContext);
    mOuterLayout.setOrientation(LinearLayout.VERTICAL);
    mOuterLayout.setBackgroundColor(Color.WHITE);

    // A non-null title from a subclass adds the toolbar as the outer layout's first child; the
    // default null title adds none.
    if (getTitle() != null) {
      this.setFixStatusBarToolbar(new FixStatusBarToolbar(mContext), getTitle());
      mOuterLayout.addView(this.mFixStatusBarToolbar);
    }

    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // With a collapsing title, the content is inflated against the collapsing bar with attach set
    // to false, so it receives that parent's layout params, and is then added to the bar by hand;
    // the bar is then added to the outer layout at MATCH_PARENT size.
    if (getCollapsingTitle() != null) {
      setCollapsingAppBar(new CollapsingAppBar(mContext), getCollapsingTitle());
      mContainerView = LayoutInflater.from(mContext).inflate(getLayoutId(), mCollapsingAppBar, false);
      mCollapsingAppBar.addView(mContainerView);
      mOuterLayout.addView(mCollapsingAppBar, params);
    } else {
      // Inflating with a null root discards the layout root's own layout attributes, which is why
      // MATCH_PARENT params are supplied when adding it.
      mContainerView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
      mOuterLayout.addView(mContainerView, params);
    }

    if (needAddTopEmptyPXView()) {
      // 这里使用px, 否则, 注意处理 沉浸式.
      View emptyView = ViewUtil.getEmptyViewWithPX(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(), _mActivity);
      emptyView.setBackgroundColor(getTopEmptyPXViewBackground());
      // Index 0 places the status-bar-height spacer above any toolbar added earlier, giving the
      // order spacer, toolbar, content.
      mOuterLayout.addView(emptyView, 0);
    }

    // Binding targets the inflated content view rather than the outer layout, so the subclass
    // layout is the one that carries the binding.
    mBinding = DataBindingUtil.bind(mContainerView);
    if (mBinding != null) {
      // The lifecycle owner lets LiveData expressions in the layout update under this fragment's
      // lifecycle.
      mBinding.setLifecycleOwner(this);
    }

    // The view model is fetched after binding and before setVariable, so it already exists when
    // the binding receives it.
    mBaseViewModel = getModel();

    if (mBinding != null) {
      mBinding.setVariable(getVariable(), mBaseViewModel);
    }
    LogUtil.e("onCreateView");
    return mOuterLayout;
  }

  /**
   * 设置默认的margin真高度
   * <p>
   * <p>setFixStatusBarToolbar:{@link #setFixStatusBarToolbar(FixStatusBarToolbar, String)}</p>
   * <p>setCollapsingAppBar:{@link #setCollapsingAppBar(CollapsingAppBar, String)}</p>
   */
  protected int getStatusBarHeight() {
    // Read from the NetWorkManager singleton; the value sizes the spacer view and is passed to
    // both the toolbar and the collapsing bar.
    return NetWorkManager.getInstance().getStatusBarHeight();
  }

  /**
   * 如果需要在顶部添加状态栏高度的空白View, 那么重写该方法
   */
  protected boolean needAddTopEmptyPXView() {
    return false;
  }

  /**
   * 如果 needAddTopEmptyPXView 为 true, 那么就需要于Toolbar 颜色一样
   */
  protected int getTopEmptyPXViewBackground() {
    return Color.WHITE;
  }

  /**
   * Stores the toolbar and configures it with the status bar height, the white back icon,
   * Color.WHITE and the title. A back click goes to the activity's onBackPressedSupport, and a
   * right click does nothing.
   */
  protected void setFixStatusBarToolbar(FixStatusBarToolbar fixStatusBarToolbar, String title) {
    this.mFixStatusBarToolbar = fixStatusBarToolbar;
    fixStatusBarToolbar.setStatusBarHeight(getStatusBarHeight(), R.drawable.foundation_return_white, Color.WHITE, title);
    this.mFixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
      @Override
      public void onBackClick() {
        _mActivity.onBackPressedSupport();
      }

      @Override
      public void onRightClick() {

      }
    });
  }

  /**
   * Back presses go through a NoDoubleClickListener to the activity's onBackPressedSupport.
   */
  protected void setCollapsingAppBar(CollapsingAppBar collapsingAppBar, String title) {
    this.mCollapsingAppBar = collapsingAppBar;
    mCollapsingAppBar.fixStatusBar(getStatusBarHeight());
    mCollapsingAppBar.onBack(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        _mActivity.onBackPressedSupport();
      }
    });
    mCollapsingAppBar.setTitle(title);
  }

  protected String getCollapsingTitle() {
    return null;
  }

  /**
   * 初始化UI, 开发者不用处理初始化View的逻辑, 直接写UI逻辑
   */
  protected abstract void setupUI();

  /**
   * 获取base_view_model 对象
   *
   * @return base_view_model
   */
  protected abstract V getModel();

  /**
   * Variable id that onCreateView passes to setVariable to hand the view model to the binding.
   */
  protected abstract int getVariable();

  /**
   * @return 布局id
   */
  protected abstract int getLayoutId();

  /**
   * setupUI runs before the observers are registered and before the first fetchData attempt, and
   * mViewInit is set only after all observers are in place.
   */
  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    setupUI();

    // An empty community name leaves the flag unchanged; any non-empty value marks the data as
    // stale.
    ServiceFactory.getInstance().getCommunityService().communityName().observe(this, s -> {
      if (!TextUtils.isEmpty(s)) {
        mDataInit = false;
      }
    });
    // 每次打开该页面都检测一个, 防止已经切换小区, 但是页面没有加载新的.
    ServiceFactory.getInstance().getAccountService().observeLoginStatus().observe(this, aBoolean -> mDataInit = false);

    // The key-based observer is registered only when a subclass returns a non-empty getClassName,
    // and every value emitted for that key clears mDataInit.
    if (!TextUtils.isEmpty(getClassName())) {
      ServiceFactory.getInstance().getConstantService().with(getClassName(), String.class).observe(this, s -> {
        mDataInit = false;
        LogUtil.e("getClassName() = " + getClassName());
      });
    }

    mViewInit = true;
    fetchData();
    LogUtil.e("onLazyInitView");
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    mViewVisible = true;
    LogUtil.e("onSupportVisible");
    // Clearing mDataInit in an observer does not reload on its own; the reload happens here, or in
    // one of the other two fetchData callers, once all four flags allow it.
    fetchData();
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    mViewVisible = false;
  }

  @Override
  public void onEnterAnimationEnd(Bundle savedInstanceState) {
    super.onEnterAnimationEnd(savedInstanceState);
    mEnterAnimationEnd = true;
    fetchData();
  }

  /**
   * 必须等到viewInit以及enterAnimationEnd之后才能执行
   */
  private void fetchData() {
    // Example: if onLazyInitView runs while visible but before the enter animation ends, this call
    // does nothing. onEnterAnimationEnd then finds all four conditions true and loads. A later
    // login change sets mDataInit to false, so the next onSupportVisible loads again, while
    // repeated visibility with no such change does not.
    if (mViewVisible && mViewInit && !mDataInit && mEnterAnimationEnd) {
      loadData();
      // The flag is set only after loadData returns, so if loadData throws it stays false and a
      // later call tries again.
      mDataInit = true;
    }
  }

  /**
   * 通过父Fragment切换Fragment
   *
   * @param supportFragment Fragment
   */
  protected void baseStartFragment(final SupportFragment supportFragment) {
    // Starts the new fragment on the parent's stack; nothing happens when there is no parent
    // fragment.
    SupportFragment parentFragment = (SupportFragment) getParentFragment();
    if (parentFragment != null) {
      parentFragment.start(supportFragment);
    }
  }

  protected void baseStartFragmentForResult(final SupportFragment supportFragment, int requestCode) {
    SupportFragment parentFragment = (SupportFragment) getParentFragment();
    if (parentFragment != null) {
      parentFragment.startForResult(supportFragment, requestCode);
    }
  }

  protected String getTitle() {
    return null;
  }

  /**
   * When the user is not logged in, this navigates to login and does not start the requested
   * fragment, either now or after login.
   */
  protected void startForResultWithCheckLogin(ISupportFragment fragment, int requestCode) {
    if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
      ARouterNavigator.navigationToLogin();
    } else {
      startForResult(fragment, requestCode);
    }
  }

  /**
   * The int is passed on as the second argument of start.
   */
  protected void startFragmentWithCheckLogin(ISupportFragment fragment, int requestCode) {
    if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
      ARouterNavigator.navigationToLogin();
    } else {
      start(fragment, requestCode);
    }
  }

  protected void startFragmentWithCheckLogin(ISupportFragment fragment) {
    if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
      ARouterNavigator.navigationToLogin();
    } else {
      start(fragment);
    }
  }

  /**
   * 重写该方法返回要监听的KEY, 该KEY的数据变化时重新加载数据
   */
  protected String getClassName() {
    return null;
  }

  /**
   * Does nothing by default. Subclasses override it to load their data, and fetchData decides when
   * it runs.
   */
  protected void loadData() {
  }

  /**
   * 获取Api
   *
   * @param clazz Class 类型
   * @param <T>   类型
   * @return Instance Object
   */
  protected <T> T getApi(@NonNull Class<T> clazz) {
    return netWorkDelegate.getApi(clazz);
  }

  /**
   * 默认Success 处理
   *
   * @param observable RxJava
   * @param call       CustomEnqueueCall
   * @param <T>        Observable 返回的类型
   */
  protected <T> void enqueue(Observable<T> observable, NetWorkDelegate.CustomEnqueueCall<T> call) {
    // This overload passes false as the delegate's third argument; the next overload lets the
    // caller choose it.
    netWorkDelegate.enqueue(observable, call, false);
  }

  /**
   * 默认Success 处理
   *
   * @param observable RxJava
   * @param call       CustomEnqueueCall
   * @param <T>        Observable 返回的类型
   */
  protected <T> void enqueue(Observable<T> observable, NetWorkDelegate.CustomEnqueueCall<T> call, boolean isShowLoading) {
    netWorkDelegate.enqueue(observable, call, isShowLoading);
  }

  /**
   * 默认服务器统一数据处理
   *
   * @param observable RxJava
   * @param call       BaseSuccessCall
   * @param <T>        Observable 返回的类型
   */
  protected <T, B extends NetWorkDelegate.BaseSuccessCall<T>> void enqueue(Observable<ResponseBean<T>> observable, B call) {
    // This overload passes true as the delegate's third argument; the four-argument form lets the
    // caller choose it.
    netWorkDelegate.enqueue(observable, call, true);
  }

  /**
   * 默认服务器统一数据处理
   *
   * @param observable  RxJava
   * @param call        BaseSuccessCall
   * @param <T>         Observable 返回的类型
   * @param isShowToast 是否监听成功或失败的API返回数据内容的toast
   */
  protected <T, B extends NetWorkDelegate.BaseSuccessCall<T>> void enqueue(Observable<ResponseBean<T>> observable, B call, boolean isShowToast) {
    netWorkDelegate.enqueue(observable, call, isShowToast);
  }

  /**
   * 默认服务器统一数据处理
   *
   * @param observable  RxJava
   * @param <T>         Observable 返回的类型
   * @param isShowLoading 是否显示加载动画
   * @param isShowToast 是否监听成功或失败的API返回数据内容的toast
   */
  protected <T> void enqueue(Observable<ResponseBean<T>> observable, boolean isShowLoading, boolean isShowToast) {
    // The inline callback only shows the response message as a toast, on both success and failure,
    // when isShowToast is set; otherwise it does nothing.
    netWorkDelegate.enqueue(observable, new NetWorkDelegate.BaseEnqueueCall<T>() {
      @Override
      public void onSuccess(ResponseBean<T> tResponseBean) {
        if (isShowToast) {
          ToastUtil.show(tResponseBean.getMsg());
        }
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<T> tResponseBean) {
        if (isShowToast) {
          ToastUtil.show(tResponseBean.getMsg());
        }
      }
    }, isShowLoading);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Any exception from either call, including a null mBinding when no binding was created, is
    // caught and printed so that destruction continues.
    try {
      netWorkDelegate.onDestroy();
      mBinding.unbind();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public Context getCurrentContext() {
    // Supplies the host activity as the delegate's context.
    return _mActivity;
  }

  @Override
  public void setCompositeDisposable(CompositeDisposable disposable) {
    mDisposable = disposable;
  }

  /**
   * The default returns 0 for every event.
   */
  public int getInterceptKeyBoard(MotionEvent event) {
    return 0;
  }
}
