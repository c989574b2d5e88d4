/*
 * Shows one system notice with its comment thread. On each refresh the notice body is fetched on
 * its own and rendered as rich text, while the comments are paged through getDataSource. Each
 * comment row can be deleted, liked, answered or opened in ReplyDetailsFragment. A CommentView
 * appended below the list posts top-level comments or replies; a reply uses mReplyCommentId and
 * mBaseCommentId, which a tap on a reply button sets. mId stays 0 until setupUI reads the "id"
 * argument, and every request built here sends it.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageFragmentMessageSystemDetailsBinding;
import top.torrovio.message.entity.SystemMessageDetailsContentEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;

public class SystemMessageDetailsFragment extends SmartRefreshCommonFragment<MessageFragmentMessageSystemDetailsBinding, SystemMessageDetailsModuleViewModel, SystemMessageDetailsEntity, SystemMessageDetailsAdapter> {

    /**
     * Notice id sent with the list, content, comment and reply requests; 0 until setupUI copies
     * the "id" argument.
     */
    private int mId = 0;

    /**
     * Input bar built in setupUI and appended to mOuterLayout; it stays GONE until the notice
     * content loads.
     */
    private CommentView mCommentView;

    /**
     * Comment id sent as replyCommentId. The reply tap sets it to the same value as
     * mBaseCommentId.
     */
    private int mReplyCommentId;

    /**
     * Comment id sent as baseCommentId. The reply success callback also uses it to find the row
     * whose reply count to raise.
     */
    private int mBaseCommentId;

    /**
     * The id goes under the "id" key, the key setupUI reads back into mId.
     */
    public static SystemMessageDetailsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        SystemMessageDetailsFragment fragment = new SystemMessageDetailsFragment();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.systemMessageDetailsModuleViewModel;
    }

    @Override
    protected SystemMessageDetailsModuleViewModel getModel() {
        return ViewModelProviders.of(this).get(SystemMessageDetailsModuleViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment_message_system_details;
    }

    @Override
    protected SystemMessageDetailsAdapter initAdapter() {
        return new SystemMessageDetailsAdapter(new LinkedList<>());
    }

    /**
     * Sends the current mPage with the notice id; for example, page 2 of notice 7 posts page=2 and
     * id=7.
     */
    @Override
    protected Observable<ResponseBean<BaseRefreshBean<SystemMessageDetailsEntity>>> getDataSource() {
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("id", mId).buildBody();
        return getApi(MessageApi.class).getNoticeCommentList(body);
    }

    @Override
    protected void onRefreshStart(boolean isRefresh) {
        enqueue(getApi(MessageApi.class).getNoticeCommentContent(mId), new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsContentEntity>() {
            @Override
            public void onSuccess(ResponseBean<SystemMessageDetailsContentEntity> bean) {
                SystemMessageDetailsContentEntity systemMessageDetailsEntity = bean.getData();
                // Null data turns commenting off without setting the error flag, so the
                // CommentView stays hidden.
                if (null != systemMessageDetailsEntity) {
                    mBaseViewModel.mComments.postValue(String.valueOf(systemMessageDetailsEntity.getCommentNum()));
                    mBaseViewModel.mBrowse.postValue(String.valueOf(systemMessageDetailsEntity.getViewNum()));

                    // 远程Html渲染
                    mBinding.contentTextView.enableProgress()
                            .enableFixImageScreenW()
                            .enableCollapsing(DisplayUtil.dpToPx(500))
                            .loadRichText(systemMessageDetailsEntity.getContent());

                    // The input bar appears only once content has loaded.
                    mCommentView.setVisibility(View.VISIBLE);
                    mBaseViewModel.mError.setValue(false);

                    mBaseViewModel.title.setValue(systemMessageDetailsEntity.getTitle());
                    // The server's allow-comment flag decides whether the input bar accepts text.
                    mCommentView.disableMessage(systemMessageDetailsEntity.isAllowComment());
                } else {
                    mCommentView.disableMessage();
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<SystemMessageDetailsContentEntity> bean) {
                ToastUtil.show(bean.getMsg());
                mBaseViewModel.mError.setValue(true);
            }
        }, false);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.messageSmartrefreshlayout;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.recyclerView).setDefaultEmptyImg(R.drawable.foundation_message, 86, 86, 40);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // The list sits inside nestedScrollView, so turning off nested scrolling leaves the
        // scrolling to that outer view.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        return mBinding.recyclerView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // The header row shifts adapter positions by getHeaderLayoutCount relative to data
        // indexes, which the reply callback adds back.
        mBaseQuickAdapter.addHeaderView(ViewUtil.getAllCommentText(mContext));
        if (null != getArguments()) {
            mId = getArguments().getInt("id");
        }

        mCommentView = new CommentView(mContext);
        // Child 1 of mOuterLayout gets the params from getLinearLayoutParams before the
        // CommentView is appended after it as a new child.
        mOuterLayout.getChildAt(1).setLayoutParams(ViewUtil.getLinearLayoutParams());
        mCommentView.setVisibility(View.GONE);
        mOuterLayout.addView(mCommentView);

        mBaseQuickAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // Taps that isFastClick flags as too quick are dropped, so one tap cannot fire a
            // delete or navigation twice.
            if (!NoDoubleClickListener.isFastClick()) {
                SystemMessageDetailsEntity systemMessageDetailsEntity = mBaseQuickAdapter.getData().get(position);
                if (view.getId() == R.id.message_del) {
                    // Only the right button of the confirmation dialog sends the delete; the left
                    // button does nothing.
                    ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            enqueue(getApi(MessageApi.class).delComment(systemMessageDetailsEntity.getCommentId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> bean) {
                                    // The row is found again by entity, not by the captured
                                    // position, because rows can shift before the response
                                    // arrives, for example when a new comment is inserted at index
                                    // 0.
                                    int index = mBaseQuickAdapter.getData().indexOf(systemMessageDetailsEntity);
                                    if (index >= 0) {
                                        mBaseQuickAdapter.remove(index);
                                    }
                                    // Lowers the comment count in the view model whether or not
                                    // the row was still in the list.
                                    mBaseViewModel.reduceComment();
                                    // When the last comment is removed, the empty layout replaces
                                    // the list.
                                    if (ObjectUtils.isEmpty(adapter.getData())) {
                                        mStatusLayoutManager.showEmptyLayout();
                                    }
                                    ToastUtil.show(bean.getMsg());
                                }

                                @Override
                                public void onFailure(Throwable e, ResponseBean<Void> bean) {
                                    ToastUtil.show(bean.getMsg());
                                }
                            });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                } else if (view.getId() == R.id.message_replynum) {
                    // The tapped comment serves as both reply target and thread base. The success
                    // callback finds its row by that id.
                    mBaseCommentId = mReplyCommentId = systemMessageDetailsEntity.getCommentId();
                    // Focuses the input with the reply tip followed by the commenter's nickname.
                    mCommentView.focus(ResourceUtil.getString(R.string.foundation_reply_tip) + systemMessageDetailsEntity.getNickname());
                } else {
                    // Any other child view opens the reply thread of that comment.
                    start(ReplyDetailsFragment.newInstance(systemMessageDetailsEntity.getCommentId()));
                }
            }
        }));

        mBaseQuickAdapter.setPraiseCallBack((position, isPraised, likeViewNetwork) -> {
            // The like request goes out only if checkStatus passes, and likeViewNetwork updates
            // only after the server accepts it.
            if (BaseChecker.checkStatus()) {
                SystemMessageDetailsEntity entity = mBaseQuickAdapter.getData().get(position);
                enqueue(getApi(MessageApi.class).praise(entity.getCommentId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<Void> bean) {
                        ToastUtil.show(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Void> bean) {
                        likeViewNetwork.update();
                        ToastUtil.show(bean.getMsg());
                    }
                }, false);
            }
        });

        // isReply from the CommentView chooses between a new top-level comment and a reply.
        mCommentView.setSendCallBack((text, isReply) -> {
            if (!isReply) {
                RequestBody body = ParamsBuilder.builder()
                        .put("communityId", ServiceFactory.getInstance().getCommunityService().communityId().getValue())
                        .put("content", text)
                        .put("noticeId", mId)
                        .buildBody();
                enqueue(getApi(MessageApi.class).publishComment(body), new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<SystemMessageDetailsEntity> bean) {
                        // The new comment goes to data index 0. The success layout is shown
                        // because the list may have been empty, then the view scrolls to the top
                        // of the list.
                        mBaseQuickAdapter.addData(0, bean.getData());
                        mBaseViewModel.addComment();
                        mStatusLayoutManager.showSuccessLayout();
                        mBinding.nestedScrollView.smoothScrollTo(0, mBinding.recyclerView.getTop());
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<SystemMessageDetailsEntity> bean) {
                        ToastUtil.show(bean.getMsg());
                    }
                });
            } else {
                // A reply sends the same fields as a comment plus the two comment ids set by the
                // last reply tap.
                RequestBody body = ParamsBuilder.builder()
                        .put("communityId", ServiceFactory.getInstance().getCommunityService().communityId().getValue())
                        .put("content", text)
                        .put("noticeId", mId)
                        .put("replyCommentId", mReplyCommentId)
                        .put("baseCommentId", mBaseCommentId)
                        .buildBody();
                // Copied before the call so that a reply tap on another comment before the
                // response cannot change which row gets counted.
                final int baseCommentId = mBaseCommentId;
                enqueue(getApi(MessageApi.class).replyComment(body), new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<SystemMessageDetailsEntity> bean) {
                        // Linear scan by comment id. If the row is gone (deleted or reloaded),
                        // only the toast appears.
                        int position = -1;
                        for (int i = 0; i < mBaseQuickAdapter.getData().size(); i++) {
                            if (mBaseQuickAdapter.getData().get(i).getCommentId() == baseCommentId) {
                                position = i;
                                break;
                            }
                        }
                        if (position >= 0) {
                            SystemMessageDetailsEntity entity = mBaseQuickAdapter.getData().get(position);
                            entity.setReplyNum(entity.getReplyNum() + 1);
                            // Turns the data index into an adapter position; for example, data
                            // index 2 with one header refreshes position 3.
                            mBaseQuickAdapter.notifyItemChanged(position + mBaseQuickAdapter.getHeaderLayoutCount());
                        }
                        ToastUtil.show(bean.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<SystemMessageDetailsEntity> bean) {
                        ToastUtil.show(bean.getMsg());
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load is the same as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_message_details);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rich text view after the fragment's own teardown.
        mBinding.contentTextView.onDestroy();
    }

}
