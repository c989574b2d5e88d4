/*
 * Shows a paged, pull-to-refresh list of notice messages, and the shared refresh base fragment
 * asks getDataSource for each page and passes every response to processResult. After each page
 * arrives, the unread items in that page are counted and reported to the optional BadgeCallBack,
 * together with a flag that is true for page 1. Tapping an item marks it read on the server and
 * locally, lowers the badge by one, then opens a detail screen chosen from its business and jump
 * types. clear() marks every loaded item read locally only, and badge reports happen only after
 * setBadgeCallBack has supplied a callback.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.NoticeMessageAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageFragmentMessageNoticeListBinding;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.interfaces.BadgeCallBack;
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;

public class NoticeMessageListFragment extends SmartRefreshCommonFragment<MessageFragmentMessageNoticeListBinding, NoticeMessageListViewModel, NoticeMessageEntity, NoticeMessageAdapter> {
  /**
   * Stays null until setBadgeCallBack is called, and every use checks for null, so the list works
   * without badge reporting.
   */
  private BadgeCallBack mBadgeCallBack;

  public static NoticeMessageListFragment newInstance() {
    Bundle args = new Bundle();
    NoticeMessageListFragment fragment = new NoticeMessageListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getVariable() {
    return BR.noticeMessageListViewModel;
  }

  @Override protected NoticeMessageListViewModel getModel() {
    return ViewModelProviders.of(this).get(NoticeMessageListViewModel.class);
  }

  @Override protected int getLayoutId() {
    return R.layout.message_fragment_message_notice_list;
  }

  @Override protected NoticeMessageAdapter initAdapter() {
    return new NoticeMessageAdapter(new LinkedList<>());
  }

  /**
   * The first load goes through the same path as a pull-to-refresh.
   */
  @Override protected void loadData() {
    onRefresh();
  }

  @Override protected SmartRefreshLayout getSmartRefreshLayout() {
    return mBinding.refreshLayout;
  }

  @Override protected RecyclerView getRecyclerView() {
    return mBinding.messageRecyclerView;
  }

  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    return new StatusLayoutManager.Builder(mBinding.refreshLayout)
        .setDefaultEmptyImg(R.drawable.foundation_message);
  }

  @Override protected void setupUI() {
    super.setupUI();

    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {

      // Repeated taps within the fast-click window are dropped, so one tap cannot send two read
      // requests or open two screens.
      if (NoDoubleClickListener.isFastClick()) {
        return;
      }

      final NoticeMessageEntity noticeMessageEntity = ((NoticeMessageAdapter) mBaseQuickAdapter).getData().get(position);

      // Only unread items send the read request and decrement the badge, so tapping the same item
      // again never lowers the count twice.
      if (!noticeMessageEntity.isReadStatus()) {
        int msId = noticeMessageEntity.getMsgId();
        enqueue(getApi(MessageApi.class).msgReadSingle(msId), false, false);
        noticeMessageEntity.setReadStatus(true);
        mBaseQuickAdapter.notifyItemChanged(position);
        if (mBadgeCallBack != null) {
          mBadgeCallBack.calc(-1);
        }
      }

      int businessType = noticeMessageEntity.getBusinessType();

      int moduleType = noticeMessageEntity.getJumpType();

      // The target id depends on the jump type: jump type 1 uses the business id, and any other
      // value uses the base comment id. For example, jump type 2 with base comment id 57 passes 57
      // to the reply screen.
      int id = moduleType == 1 ? noticeMessageEntity.getBusinessId() : noticeMessageEntity.getBaseCommentId();

      // Business types other than 2, 3 and 4 open nothing, but the read marking above has already
      // happened.
      if (businessType == 2) {
        if (moduleType == 1) {
          baseStartFragment(SystemMessageDetailsFragment.newInstance(id));
        } else {
          // Passing from = 1 makes ReplyDetailsFragment show the row that links to the original
          // notice.
          baseStartFragment(ReplyDetailsFragment.newInstance(id, 1));
        }
      } else if (businessType == 3) {
        if (moduleType == 1) {
          ARouter.getInstance().build("/neighbor/NeighborMainActivity")
              .withString("fragment", "MomentDetailsFragment").withInt("postId", id).navigation();
        } else {
          ARouter.getInstance().build("/neighbor/NeighborMainActivity").withInt("page_from", 1).withString("fragment",
              "MomentReplyFragment").withInt("commentId", id).navigation();
        }
      } else if (businessType == 4) {
        if (moduleType == 1) {
          ARouter.getInstance().build("/activity/CommunityActivity")
              .withString("fragment", "CommunityActivityFragment").withInt("id", id).navigation();
        } else {
          ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment",
              "CommReplyDetailsFragment").withInt("page_from", 1).withInt("id", id).navigation();
        }
      }
    });
  }

  @Override
  protected void processResult(boolean enableLoadMore, boolean success, int errorCode, boolean loadMoreEnd, ResponseBean<BaseRefreshBean<NoticeMessageEntity>> response, RefreshLayout refreshLayout) {
    super.processResult(enableLoadMore, success, errorCode, loadMoreEnd, response, refreshLayout);

    // When the response has no data, no badge count is reported for this page.
    if (response.getData() == null) {
      return;
    }

    // Counts only this page's unread items. For example, a page of 10 items with 3 unread calls
    // count(3, true) when mPage is 1 and count(3, false) on later pages.
    int count = 0;
    List<NoticeMessageEntity> noticeMessageEntityList = response.getData().getList();
    if (!ObjectUtils.isEmpty(noticeMessageEntityList)) {
      for (NoticeMessageEntity noticeMessageEntity : noticeMessageEntityList) {
        if (!noticeMessageEntity.isReadStatus()) {
          count++;
        }
      }
    }
    if (this.mBadgeCallBack != null) {
      this.mBadgeCallBack.count(count, mPage == 1);
    }
  }

  /**
   * Sends no request and no badge callback, so the caller must adjust the badge itself.
   */
  public void clear() {
    for (NoticeMessageEntity noticeMessageEntity : ((NoticeMessageAdapter) mBaseQuickAdapter).getData()) {
      noticeMessageEntity.setReadStatus(true);
    }
    mBaseQuickAdapter.notifyDataSetChanged();
  }

  public void setBadgeCallBack(BadgeCallBack badgeCallBack) {
    mBadgeCallBack = badgeCallBack;
  }

  @Override protected Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> getDataSource() {
    // mPage is kept by the base fragment and sent as the page number for each request.
    RequestBody body = ParamsBuilder.builder().put("page", mPage).buildBody();
    return getApi(MessageApi.class).getMessageList(body);
  }
}
