/*
 * Drives a paged list on a SmartRefreshLayout and a BaseQuickAdapter, with pull-to-refresh,
 * load-more and an optional StatusLayoutManager. Subclasses supply the layout, the RecyclerView,
 * the adapter and an Observable for one page. setupUI must run before any load, because getData
 * and processResult use the layout, adapter and RecyclerView it stores. getData moves mPage, then
 * picks the custom source over the default one and enqueues it. processResult fills or appends the
 * adapter, closes the header or footer state, and switches the status view between success, empty
 * and error.
 */
package top.torrovio.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 此类是基于SmartRefresh的列表公共方法类
 */
public abstract class SmartRefreshCommonFragment<T extends ViewDataBinding, V extends BaseViewModel, E, A extends BaseQuickAdapter>
    extends BaseSupportFragment<T, V> {
  /**
   * Pull-down listener: isUp and isForceOrHiddenTopView are both false, so it shows no loading
   * layout and finishes the header itself.
   */
  protected OnRefreshListener mOnRefreshListener;
  protected OnLoadMoreListener mMoreListener;
  protected SmartRefreshLayout mSmartRefreshLayout;
  /**
   * One-based page number. A refresh resets it to 1, a load-more adds one, and a failed request
   * rolls it back.
   */
  protected int mPage;
  protected StatusLayoutManager mStatusLayoutManager;
  protected RecyclerView mRecyclerView;
  protected A mBaseQuickAdapter;

  /**
   * The listeners are only created here; setupUI attaches them later, and only when the matching
   * switch is on.
   */
  public SmartRefreshCommonFragment() {
    mPage = 1;
    mOnRefreshListener = layout -> {
      onRefreshStart(true);
      getData(false, false, mSmartRefreshLayout);
    };
    // Load-more listener: requests the next page and finishes the footer of the layout that fired
    // the event.
    mMoreListener = layout -> {
      onLoadMoreStart();
      getData(true, false, layout);
    };
  }

  @Override
  protected void setupUI() {
    mBaseQuickAdapter = initAdapter();
    mRecyclerView = getRecyclerView();

    // Each getStatusLayoutManagerBuilder call goes to the override. A manager built here reloads
    // page 1 through onRefresh when its empty or error view is tapped.
    if (getStatusLayoutManagerBuilder() != null) {
      mStatusLayoutManager = getStatusLayoutManagerBuilder()
          .setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {

              onRefresh();
            }

            @Override
            public void onErrorChildClick(View view) {

              onRefresh();
            }

            @Override
            public void onCustomerChildClick(View view) {

            }
          })
          .build();
    }
    // A ready-made manager returned by getStatusLayoutManager replaces one built above, and it
    // keeps whatever click handling it was built with.
    if (getStatusLayoutManager() != null) {
      mStatusLayoutManager = getStatusLayoutManager();
    }
    mRecyclerView.setAdapter(mBaseQuickAdapter);
    mSmartRefreshLayout = getSmartRefreshLayout();
    // Each feature is switched on or off by its flag, and its listener is attached only when the
    // flag is true.
    mSmartRefreshLayout.setEnableRefresh(enableRefresh());
    if (enableRefresh()) {
      mSmartRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    }
    mSmartRefreshLayout.setEnableLoadMore(enableLoadMore());
    if (enableLoadMore()) {
      mSmartRefreshLayout.setOnLoadMoreListener(mMoreListener);
    }
  }

  public StatusLayoutManager getStatusLayoutManager() {

    return null;
  }

  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {

    return null;
  }

  /**
   * Programmatic reload, for example from the status view: the forced flag shows the loading
   * layout and skips finishRefresh on the success path that has more pages.
   */
  public void onRefresh() {
    onRefreshStart(false);
    getData(false, true, mSmartRefreshLayout);
  }

  /**
   * isAutoRefresh is true when the pull gesture triggers the refresh and false when it comes from
   * onRefresh().
   */
  protected void onRefreshStart(boolean isAutoRefresh) {

  }

  protected void onLoadMoreStart() {

  }


  protected abstract A initAdapter();

  public boolean enableRefresh() {

    return true;
  }

  public boolean enableLoadMore() {

    return true;
  }

  public int getPreLoadNumber() {

    return 1;
  }

  /**
   * 获取列表接口方法
   */
  protected Observable<ResponseBean<BaseRefreshBean<E>>> getDataSource() {

    return null;
  }

  /**
   * 获取自定义列表接口方法,不为null时优先于getDataSource()使用
   */
  public <M extends BaseRefreshBean> Observable<ResponseBean<M>> getCustomDataSource() {

    return null;
  }

  /**
   * isUp asks for the next page; isForceOrHiddenTopView shows the loading layout and changes how
   * the header is finished. mPage is updated before the data source is requested, so a source
   * built from mPage gets the new page.
   */
  private void getData(boolean isUp, boolean isForceOrHiddenTopView, RefreshLayout refreshLayout) {

    // 刷新或强制加载时按enableLoadMore()重新设置加载更多开关
    if (!isUp || isForceOrHiddenTopView) {
      // Turns load-more back on for a refresh, after an empty result turned it off in
      // processResult.
      mSmartRefreshLayout.setEnableLoadMore(enableLoadMore());
    }
    // lastPage lets a failed refresh restore the old page; for example, mPage 3 goes to 1, and on
    // failure it returns to 3.
    final int lastPage = mPage;
    if (isUp) {
      mPage++;
    } else {
      mPage = 1;
    }
    // A non-null custom source wins; when both sources return null, no request is made.
    if (getCustomDataSource() != null) {
      enqueue(getCustomDataSource(), new NetWorkDelegate.EnqueueCall<BaseRefreshBean>() {
        @Override
        public void onRequestStart(Disposable disposable) {

          // Only forced loads cover the list with the loading layout.
          if (mStatusLayoutManager != null && isForceOrHiddenTopView) {
            mStatusLayoutManager.showLoadingLayout();
          }
        }

        @Override
        public void onSuccess(ResponseBean<BaseRefreshBean> response) {

          processData(response);
          // The raw cast lets the custom bean type pass through processResult's typed parameter.
          processResult(true, isUp, lastPage, isForceOrHiddenTopView, (ResponseBean) response, refreshLayout);
        }

        @Override
        public void onRequestEnd() {

        }

        @Override
        public void onFailure(Throwable throwable, ResponseBean<BaseRefreshBean> baseListBeanResponseBean) {

          processData(baseListBeanResponseBean);
          processResult(false, isUp, lastPage, isForceOrHiddenTopView, (ResponseBean) baseListBeanResponseBean, refreshLayout);
        }
      }, false);
    } else {
      if (getDataSource() != null) {
        enqueue(getDataSource(), new NetWorkDelegate.EnqueueCall<BaseRefreshBean<E>>() {
          @Override
          public void onRequestStart(Disposable disposable) {

            if (mStatusLayoutManager != null && isForceOrHiddenTopView) {
              mStatusLayoutManager.showLoadingLayout();
            }
          }

          @Override
          public void onSuccess(ResponseBean<BaseRefreshBean<E>> response) {

            processData(response);
            processResult(true, isUp, lastPage, isForceOrHiddenTopView, response, refreshLayout);
          }

          @Override
          public void onRequestEnd() {

          }

          @Override
          public void onFailure(Throwable throwable, ResponseBean<BaseRefreshBean<E>> baseListBeanResponseBean) {

            processData(baseListBeanResponseBean);
            processResult(false, isUp, lastPage, isForceOrHiddenTopView, baseListBeanResponseBean, refreshLayout);
          }
        }, false);
      }
    }
  }

  /**
   * isSupportNextPage is true from onSuccess and false from onFailure.
   */
  protected void processResult(boolean isSupportNextPage, boolean isUp, int lastPage, boolean isForceOrHiddenTopView,
                               ResponseBean<BaseRefreshBean<E>> response, RefreshLayout refreshLayout) {

    if (isSupportNextPage) {
      if (isUp) {
        // Appends the page; hasNext decides whether the footer may load again or shows no more
        // data.
        mBaseQuickAdapter.addData(response.getData().getList());
        if (response.getData().hasNext()) {
          refreshLayout.finishLoadMore();
        } else {
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
      } else {
        // A refresh replaces all rows with page 1, then scrolls to getLastPosition(), which is 0
        // by default.
        if (response.getData() != null) {
          mBaseQuickAdapter.setNewData(response.getData().getList());
          mRecyclerView.smoothScrollToPosition(getLastPosition());
        }
        // With rows and a list, more pages re-arm the footer through resetNoMoreData, and no more
        // pages marks it no-more-data. An empty or missing list turns load-more off and shows the
        // empty layout.
        if (mBaseQuickAdapter.getData().size() > 0 && response.getData() != null && response.getData().getList() != null) {
          if (response.getData().hasNext()) {
            // Only this branch skips finishing the header for forced loads; the other branches
            // always call a finish method.
            if (!isForceOrHiddenTopView) {
              refreshLayout.finishRefresh();
            }
            refreshLayout.resetNoMoreData();

          } else {
            refreshLayout.finishRefreshWithNoMoreData();
          }
          if (null != mStatusLayoutManager) {
            mStatusLayoutManager.showSuccessLayout();
          }
        } else {
          refreshLayout.finishRefresh();
          refreshLayout.setEnableLoadMore(false);
          if (null != mStatusLayoutManager) {
            mStatusLayoutManager.showEmptyLayout();
          }
        }
      }

    } else {
      // Undoes the increment from getData; for example, page 4 goes back to 3, and the footer
      // finishes as failed.
      if (isUp) {
        mPage--;
        refreshLayout.finishLoadMore(false);
      } else {
        mPage = lastPage;
        if (!isForceOrHiddenTopView) {
          refreshLayout.finishRefresh(false);
        }
        // With no rows, a failed refresh leaves the footer in no-more-data state until a later
        // refresh succeeds with more pages.
        if (mBaseQuickAdapter.getData().size() <= 0) {
          refreshLayout.finishRefreshWithNoMoreData();
        }
      }
      // Rows already on screen keep the success view. With no rows, a response code of 400 shows
      // the empty view and any other code shows the error view.
      if (null != mStatusLayoutManager) {
        if (mBaseQuickAdapter.getData().size() <= 0) {
          if (response.getCode() == 400) {
            mStatusLayoutManager.showEmptyLayout();
          } else {
            mStatusLayoutManager.showErrorLayout();
          }
        } else {
          mStatusLayoutManager.showSuccessLayout();
        }
      }
    }
  }

  /**
   * 重写列表默认位置
   */
  protected int getLastPosition() {

    // This is the adapter position scrolled to after a refresh replaces the data.
    return 0;
  }

  protected abstract SmartRefreshLayout getSmartRefreshLayout();

  /**
   * 列表需要操作的 RecyclerView
   */
  protected abstract RecyclerView getRecyclerView();

  /**
   * Hook that receives the raw response on success and failure before processResult; it takes
   * Object so that both bean types fit.
   */
  public void processData(Object response) {

  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {

    super.onLazyInitView(savedInstanceState);
    LogUtil.e("SmartRefreshCommonFragment onLazyInitView");
  }

}
