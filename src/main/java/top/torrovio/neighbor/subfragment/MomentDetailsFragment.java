/*
 * Shows one neighbourhood post, chosen by id, together with a paged list of its comments, and lets
 * the user like, delete, comment on and open the replies of it. Each refresh loads the comment
 * page through getDataSource, and onRefreshStart also fetches the post itself, whose fields fill
 * the header views and the view-model values. setupUI must run before any request: it reads the
 * post id, wires the adapter callbacks, attaches a CommentView to the outer layout and builds the
 * status layout for the post section. getInterceptKeyBoard closes that comment box when a touch
 * lands above it, and successful likes, comments and deletions set a shared neighbour status flag
 * to true.
 */
package top.torrovio.neighbor.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.CustomLikeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.CommentMomentAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborMomentDetailsBinding;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

public class MomentDetailsFragment extends SmartRefreshCommonFragment<NeighborMomentDetailsBinding, MomentDetailsViewModel, CommentEntityWrapper, CommentMomentAdapter> {
    /**
     * Post id sent with every request on this screen. It is set in setupUI from the "postId"
     * argument, becomes 0 when that key is missing, and stays 0 when there are no arguments at
     * all.
     */
    private int mPostId;
    /**
     * Status layout wrapped around rootLayout, the post section. It is separate from the inherited
     * mStatusLayoutManager, which the comment handlers use for the comment list, and it is null
     * until the end of setupUI.
     */
    private StatusLayoutManager mLayoutManager;
    /**
     * Comment input box created in setupUI. It is null before then, so getInterceptKeyBoard relies
     * on setupUI having run first.
     */
    private CommentView mCommentView;

    /**
     * Stores the id under "postId", the same key setupUI reads back, so the two must stay in step.
     */
    public static MomentDetailsFragment newInstance(int postId) {
        Bundle args = new Bundle();
        args.putInt("postId", postId);
        MomentDetailsFragment fragment = new MomentDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_moment_details;
    }

    @Override
    protected int getVariable() {
        return BR.MomentDetailsFragmentVM;
    }

    @Override
    protected MomentDetailsViewModel getModel() {
        return ViewModelProviders.of(this).get(MomentDetailsViewModel.class);
    }

    @Override
    protected CommentMomentAdapter initAdapter() {
        return new CommentMomentAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CommentEntityWrapper>>> getDataSource() {
        // The body pairs the inherited current page with the post id, so each page request fetches
        // only the comments of this post.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("postId", mPostId)
                .buildBody();
        return getApi(NeighborApi.class).getMomentDetailsReplyList(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // This builder wraps the comment recycler view, not rootLayout; the post section has its
        // own manager in mLayoutManager.
        return ViewUtil.getNeighborLayoutManager(mBinding.recycleView);
    }

    @Override
    protected void onRefreshStart(boolean isBottomLoadMore) {
        super.onRefreshStart(isBottomLoadMore);
        // The post is fetched again on every refresh start, whatever isBottomLoadMore is, so
        // pull-to-refresh, error retry and loading more pages all rebuild the header from fresh
        // server data.
        enqueue(getApi(NeighborApi.class).getMomentDetails(mPostId), new NetWorkDelegate.BaseEnqueueCall<WeChatMomentEntity>() {
            @Override
            public void onSuccess(ResponseBean<WeChatMomentEntity> response) {
                WeChatMomentEntity data = response.getData();
                // A successful call with no data means there is no post to show, so the post
                // section switches to its empty layout and shows the server message.
                if (data != null) {
                    mLayoutManager.showSuccessLayout();
                    if (data.isTop()) {
                        mBinding.topGroup.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.topGroup.setVisibility(View.GONE);
                    }
                    NineGridView ninegridlayout = mBinding.ninegridlayout;
                    if (ObjectUtils.isEmpty(data.getImageList())) {
                        ninegridlayout.setVisibility(View.GONE);
                    } else {
                        ninegridlayout.setVisibility(View.VISIBLE);
                        ninegridlayout.setImageList(data.getImageList());
                    }
                    // The default avatar serves as both placeholder and error image, so a missing
                    // or broken avatar URL still shows a picture.
                    GlideImgManager.loadRoundImage(mContext, data.getAvatar(), mBinding.neighborDetailsImage, R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);
                    mBaseViewModel.mName.setValue(data.getNickname());
                    mBaseViewModel.mTime.setValue(data.getCtDateStr());
                    mBaseViewModel.mAddr.setValue(data.getCommunityName());
                    String topicTitle = data.getTopicTitle();
                    SpannableString spanStr;
                    // With a topic the text becomes "#topic# " plus the content, each part in its
                    // own colour. For example, topic "Park" gives the prefix "#Park# " of length
                    // 7, so the first span covers 0 to 7 and the second runs from 7 to the end;
                    // without a topic the content is shown uncoloured.
                    if (!TextUtils.isEmpty(topicTitle)) {
                        String str = "#" + topicTitle + "# ";
                        spanStr = new SpannableString(str + data.getContent());
                        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_0089E0)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.foundation_color_080808)), str.length(), spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spanStr = new SpannableString(data.getContent());
                    }
                    mBaseViewModel.mContent.setValue(spanStr);
                    TextView neighborDetailsDel = mBinding.neighborDetailsDel;
                    // Only a value of exactly 1 shows the delete button; any other value hides it.
                    if (data.getMyPost() == 1) {
                        neighborDetailsDel.setVisibility(View.VISIBLE);
                    } else {
                        neighborDetailsDel.setVisibility(View.GONE);
                    }
                    // The listener is set again on each refresh and replaces the previous one.
                    // Only the right button of the confirmation dialog sends the delete request;
                    // the left button does nothing.
                    neighborDetailsDel.setOnClickListener(v -> ViewUtil.showDialogTip(mContext, getResources().getString(R.string.foundation_del_moment), new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            enqueue(getApi(NeighborApi.class).deleteMoment(mPostId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> response) {
                                    // Setting the shared flag tells other neighbour screens that
                                    // their data changed, before this screen closes.
                                    ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                                    Intent intent = new Intent();
                                    intent.putExtra("postId", mPostId);
                                    // The deleted id goes back to the screen that opened this one
                                    // under REQUEST_DELETE_CODE before the screen closes.
                                    setFragmentResult(Constants.KEYS.REQUEST_DELETE_CODE, intent.getExtras());
                                    _mActivity.onBackPressedSupport();
                                }

                                @Override
                                public void onFailure(Throwable t, ResponseBean<Void> response) {
                                    ToastUtil.show(response.getMsg());
                                }
                            });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    }));
                    // The comment count starts from the server value and is then changed locally:
                    // up by one when a comment is posted and down by one when one is deleted.
                    mBaseViewModel.mComments.setValue(data.getCommentNum());
                    mBinding.neighborUsertagview.setManager(data.isManager());
                    // 点赞
                    CustomLikeView likeView = mBinding.neighborDetailsLikeView;
                    likeView.setNormalImageIcon(R.drawable.icon_like_normal_black);
                    likeView.setNormalTextColor(getResources().getColor(R.color.foundation_color_080808));
                    // The click does nothing unless BaseChecker.checkStatus passes. The like view
                    // is updated only after the server accepts the like, so a failed request
                    // leaves it unchanged and shows the message.
                    likeView.setClickCall(v -> {
                        if (!BaseChecker.checkStatus()) {
                            return;
                        }
                        enqueue(getApi(NeighborApi.class).praise(mPostId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> response) {
                                ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                                likeView.update();
                            }

                            @Override
                            public void onFailure(Throwable t, ResponseBean<Void> response) {
                                ToastUtil.show(response.getMsg());
                            }
                        }, false);
                    }, true);
                    // The initial like state and count are applied after the click handler is set,
                    // and on every refresh, so they always follow the latest server data.
                    likeView.setLike(data.hasMyPraise(), data.getPraiseNum());
                } else {
                    mLayoutManager.showEmptyLayout();
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<WeChatMomentEntity> response) {
                // On failure the post section shows its error layout; tapping it calls loadData,
                // which runs the whole refresh again.
                mLayoutManager.showErrorLayout();
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // The "all comments" header view is added once, before any data is loaded.
        mBaseQuickAdapter.addHeaderView(ViewUtil.getAllCommentText(mContext));
        if (getArguments() != null) {
            // The id is read here, before any data request, because getDataSource and
            // onRefreshStart both send it.
            mPostId = getArguments().getInt("postId", 0);
        }
        mBaseQuickAdapter.setPraiseCallBack((position, praised, likeView) -> {
            if (!BaseChecker.checkStatus()) {
                return;
            }
            // The comment id is looked up from the adapter data at the clicked position when the
            // click happens.
            int commentId = mBaseQuickAdapter.getData().get(position).getCommentId();
            enqueue(getApi(NeighborApi.class).praiseComment(commentId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                @Override
                public void onSuccess(ResponseBean<Void> response) {
                    likeView.update();
                }

                @Override
                public void onFailure(Throwable t, ResponseBean<Void> response) {
                    ToastUtil.show(response.getMsg());
                }
            }, false);
        });
        // This needs the outer layout to already hold a child at index 1, and it gives that child
        // linear layout params.
        mOuterLayout.getChildAt(1).setLayoutParams(ViewUtil.getLinearLayoutParams());
        // 弹起评论输入框
        mCommentView = new CommentView(mContext);
        mCommentView.setVisibility(View.GONE);
        mCommentView.setHint(ResourceUtil.getString(R.string.foundation_moment_say));
        // The keyboard is hidden before the empty check, so it closes even when there is nothing
        // to send.
        mCommentView.setSendCallBack((str, emoji) -> {
            InputMethodUtil.hideKeyboard(_mActivity);
            if (TextUtils.isEmpty(str)) {
                return;
            }
            RequestBody body = ParamsBuilder.builder()
                    .put("content", str)
                    .put("postId", mPostId)
                    .buildBody();
            enqueue(getApi(NeighborApi.class).commentMoment(body), new NetWorkDelegate.BaseEnqueueCall<CommentEntityWrapper>() {
                @Override
                public void onSuccess(ResponseBean<CommentEntityWrapper> response) {
                    // The new comment goes in at index 0 and the count rises by one. The comment
                    // list leaves any empty state, and the scroll view moves to the top of the
                    // list so the new comment is visible.
                    mBaseQuickAdapter.addData(0, response.getData());
                    mBaseViewModel.addComment();
                    mStatusLayoutManager.showSuccessLayout();
                    int top = mBinding.recycleView.getTop();
                    mBinding.nestedScrollView.smoothScrollTo(0, top);
                    ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                }

                @Override
                public void onFailure(Throwable t, ResponseBean<CommentEntityWrapper> response) {
                    ToastUtil.show(response.getMsg());
                }
            });
        });
        // Only one of the two is visible at a time: the comment box while the keyboard is up, and
        // the bottom bar while it is down.
        mCommentView.setKeyBordChange(new CommentView.KeyBordChange() {
            @Override
            public void onShow(int height) {
                mBinding.bottomView.setVisibility(View.GONE);
                mCommentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHide(int height) {
                mCommentView.setVisibility(View.GONE);
                mBinding.bottomView.setVisibility(View.VISIBLE);
            }
        });
        // The box is added to the outer layout after it is fully configured and starts hidden.
        mOuterLayout.addView(mCommentView);
        mBaseQuickAdapter.setIndexStyle(true);
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A second tap in quick succession is ignored, so the same delete dialog cannot open
            // twice.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.neighbor_del) {
                CommentEntityWrapper comment = mBaseQuickAdapter.getData().get(position);
                ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        // The comment was captured at click time.
                        int commentId = comment.getCommentId();
                        enqueue(getApi(NeighborApi.class).deleteMomentComment(commentId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                            @Override
                            public void onSuccess(ResponseBean<Void> response) {
                                // The position is looked up again on success because the list may
                                // have changed since the tap, for example through a refresh or a
                                // new comment at index 0. If the comment is gone nothing is
                                // removed, but the count still drops by one.
                                int index = mBaseQuickAdapter.getData().indexOf(comment);
                                if (index >= 0) {
                                    mBaseQuickAdapter.remove(index);
                                }
                                mBaseViewModel.mComments.setValue(mBaseViewModel.mComments.getValue() - 1);
                                // Deleting the last comment switches the comment list to its empty
                                // layout.
                                if (mBaseQuickAdapter.getData().size() <= 0) {
                                    mStatusLayoutManager.showEmptyLayout();
                                }
                                ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
                            }

                            @Override
                            public void onFailure(Throwable t, ResponseBean<Void> response) {
                                ToastUtil.show(response.getMsg());
                            }
                        });
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
        });
        // The comment box opens with its hint only when BaseChecker.checkStatus passes.
        mBinding.neighborDetailsLeaveLayout.setOnClickListener(v -> {
            if (BaseChecker.checkStatus()) {
                mCommentView.focus(ResourceUtil.getString(R.string.foundation_moment_say));
            }
        });
        // The recycler view sits inside nestedScrollView, which smoothScrollTo uses above. With
        // nested scrolling turned off, the outer view scrolls the header and the comments as one.
        mBinding.recycleView.setNestedScrollingEnabled(false);
        // Tapping a comment opens the reply screen for that comment, after BaseChecker.checkStatus
        // passes.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!BaseChecker.checkStatus()) {
                return;
            }
            start(MomentReplyFragment.newInstance(mBaseQuickAdapter.getData().get(position).getCommentId()));
        });
        // This is built last in setupUI, so onRefreshStart's callbacks rely on setupUI having
        // finished. The empty layout hides its click view, and only the error layout reacts to a
        // tap.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.rootLayout)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View v) {

                    }

                    @Override
                    public void onEmptyChildClick(View v) {

                    }
                })
                .build();
    }

    @Override
    protected void loadData() {
        // The first load and the error retry both go through onRefresh, so they fetch the post and
        // the first page together.
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_details);
    }

    @Override
    public int getInterceptKeyBoard(MotionEvent ev) {
        // A touch is handled only while the comment box is showing and its raw Y lies above the
        // box's top. The box is then reset, the keyboard is hidden and 2 is returned; any other
        // touch returns 1.
        if (mCommentView.ismShow() && ev.getRawY() < mCommentView.getTop()) {
            mCommentView.reset();
            InputMethodUtil.hideKeyboard(_mActivity);
            return 2;
        } else {
            return 1;
        }
    }
}
