/*
 * Shows one comment with its replies and lets the user reply to it, reply to a reply, delete
 * replies and praise them. setupUI reads the comment id and the optional "from" flag from the
 * arguments. It then builds the status layout, a CommentView appended to mOuterLayout, and the
 * reply adapter with its callbacks. loadData uses the mCommentId set there to fetch the comment
 * with its replies, fills the view model's LiveData fields, and sets mMomentId and mIsDeleted.
 * mReplyCommentId is state shared by the click handlers: whichever reply button was pressed last
 * decides which comment the send callback posts to.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.CommentReplyAdapter;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborMomentReplyBinding;
import top.torrovio.neighbor.entity.CommentEntity;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.viewmodel.MomentReplyViewModel;

/**
 * @Description:回复详情
 */

public class MomentReplyFragment extends BaseSupportFragment<NeighborMomentReplyBinding, MomentReplyViewModel> {
    private CommentReplyAdapter commentReplyAdapter;
    private int mCommentId;
    private StatusLayoutManager mStatusLayoutManager;
    private CommentView mCommentView;
    /**
     * Id sent as replyCommentId. It starts at 0 and is overwritten each time a reply box is
     * opened, so a send goes to the comment or reply chosen last.
     */
    private int mReplyCommentId = 0;
    // 非0时显示原动态入口
    private int mFrom = 0;
    /**
     * Post id taken from the loaded comment and opened by the original-moment entry; it stays 0
     * until loadData succeeds.
     */
    private int mMomentId = 0;
    /**
     * True when the comment is deleted, or when "from" is nonzero and the post id is negative;
     * while true the bottom reply button does nothing.
     */
    private boolean mIsDeleted = false;

    /**
     * Only "commentId" is stored, so "from" reads back as 0 and the original-moment entry is not
     * made visible.
     */
    public static MomentReplyFragment newInstance(int commentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("commentId", commentId);
        MomentReplyFragment momentReplyFragment = new MomentReplyFragment();
        momentReplyFragment.setArguments(bundle);
        return momentReplyFragment;
    }

    /**
     * A nonzero from makes setupUI show the entry that opens the original moment.
     */
    public static MomentReplyFragment newInstance(int commentId, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("commentId", commentId);
        bundle.putInt("from", from);
        MomentReplyFragment momentReplyFragment = new MomentReplyFragment();
        momentReplyFragment.setArguments(bundle);
        return momentReplyFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_moment_reply;
    }

    @Override
    protected int getVariable() {
        return BR.MomentReplyFragmentVM;
    }

    @Override
    protected MomentReplyViewModel getModel() {
        return ViewModelProviders.of(this).get(MomentReplyViewModel.class);
    }

    @Override
    protected void setupUI() {
        if (getArguments() != null) {
            // Without arguments both fields keep their defaults, so the list request is made for
            // comment id 0.
            mCommentId = getArguments().getInt("commentId", 0);
            mFrom = getArguments().getInt("from", 0);
        }

        // The entry is made visible only here; with from equal to 0 its visibility is left as the
        // layout defines it.
        if (mFrom != 0) {
            mBinding.linearlayout.setVisibility(View.VISIBLE);
            mBinding.linearlayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // mMomentId is read at tap time, so the id comes from the latest successful
                    // loadData rather than from setup.
                    start(MomentDetailsFragment.newInstance(mMomentId));
                }
            });
        }

        mStatusLayoutManager = ViewUtil.getNeighborLayoutManager(mBinding.recycleView).build();
        // Index 1 depends on the child order of mOuterLayout at this point; the CommentView added
        // below is appended at the end.
        mOuterLayout.getChildAt(1).setLayoutParams(ViewUtil.getLinearLayoutParams());

        mCommentView = new CommentView(mContext);
        // Starts hidden; the keyboard callbacks below swap it with bottomView, so only one of the
        // two is visible at a time.
        mCommentView.setVisibility(View.GONE);
        mCommentView.setHint(ResourceUtil.getString(R.string.foundation_moment_say));
        // Blank content only hides the keyboard and sends nothing; the commentEntity argument is
        // not used here.
        mCommentView.setSendCallBack((content, commentEntity) -> {
            InputMethodUtil.hideKeyboard(_mActivity);
            if (!TextUtils.isEmpty(content)) {
                RequestBody requestBody = ParamsBuilder.builder()
                        .put("content", content)
                        .put("replyCommentId", mReplyCommentId)
                        .buildBody();
                enqueue(getApi(NeighborApi.class).commentMomentReply(requestBody), new NetWorkDelegate.BaseEnqueueCall<CommentEntityWrapper>() {
                    @Override
                    public void onSuccess(ResponseBean<CommentEntityWrapper> responseBean) {
                        // The new reply goes in at data index 0, so it is listed first. The
                        // success layout is shown again in case the empty layout was showing
                        // before the first reply.
                        commentReplyAdapter.addData(0, responseBean.getData());
                        mBaseViewModel.addComment();
                        mStatusLayoutManager.showSuccessLayout();
                        //定位到回复列表
                        mBinding.nestedScrollView.smoothScrollTo(0, mBinding.recycleView.getTop());
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<CommentEntityWrapper> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }
                });
            }
        });
        mCommentView.setKeyBordChange(new CommentView.KeyBordChange() {
            @Override
            public void onShow(int height) {
                mCommentView.setVisibility(View.VISIBLE);
                mBinding.bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onHide(int height) {
                mCommentView.setVisibility(View.GONE);
                mBinding.bottomView.setVisibility(View.VISIBLE);
            }
        });
        mOuterLayout.addView(mCommentView);
        // While mIsDeleted is true the tap is ignored; otherwise the reply targets the shown
        // comment itself, not one of its replies.
        mBinding.neighborLeaveMessage.setOnClickListener(v -> {
            if (mIsDeleted) {
                return;
            }
            mReplyCommentId = mCommentId;
            mCommentView.focus(ResourceUtil.getString(R.string.foundation_moment_say));

        });
        commentReplyAdapter = new CommentReplyAdapter(new LinkedList<>());
        // The header holds the "all comments" text above the reply rows.
        commentReplyAdapter.addHeaderView(ViewUtil.getAllCommentText(mContext));
        commentReplyAdapter.setIndexStyle(true);
        // The praise request is sent without a result callback, so nothing here reacts to its
        // success or failure.
        commentReplyAdapter.setPraiseCallBack((position, praised) -> {
            int commentId = commentReplyAdapter.getData().get(position).getCommentId();
            enqueue(getApi(NeighborApi.class).praiseComment(commentId), false, false);
        });
        // Nested scrolling is turned off so the list moves with nestedScrollView instead of
        // scrolling on its own.
        mBinding.recycleView.setNestedScrollingEnabled(false);
        mBinding.recycleView.setAdapter(commentReplyAdapter);
        commentReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                if (view.getId() == R.id.neighbor_del) {
                    //删除评论的回复
                    CommentEntity reply = commentReplyAdapter.getData().get(position);
                    ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            // The reply was captured at click time.
                            int commentId = reply.getCommentId();
                            enqueue(getApi(NeighborApi.class).deleteMomentComment(commentId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> responseBean) {
                                    // The index is looked up again when the request succeeds,
                                    // because a reply sent meanwhile is inserted at 0 and shifts
                                    // this one by one place; -1 means the reply is already gone
                                    // and nothing is removed.
                                    int index = commentReplyAdapter.getData().indexOf(reply);
                                    if (index >= 0) {
                                        commentReplyAdapter.remove(index);
                                    }
                                    // The count is lowered locally instead of being reloaded,
                                    // matching addComment on send.
                                    mBaseViewModel.mComments.setValue(mBaseViewModel.mComments.getValue() - 1);
                                    // Once the last reply is removed, the empty layout replaces
                                    // the list.
                                    if (ObjectUtils.isEmpty(commentReplyAdapter.getData())) {
                                        mStatusLayoutManager.showEmptyLayout();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e, ResponseBean<Void> responseBean) {
                                    ToastUtil.show(responseBean.getMsg());
                                }
                            });
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                } else if (view.getId() == R.id.leave_message) {
                    //点击回复按钮
                    CommentEntity commentEntity = commentReplyAdapter.getData().get(position);
                    // Replying to a reply targets that reply's id, and the hint is the reply tip
                    // followed by its author's nickname.
                    mReplyCommentId = commentEntity.getCommentId();
                    mCommentView.focus(ResourceUtil.getString(R.string.foundation_reply_tip) + commentEntity.getNickname());
                }
            }
        });

    }

    @Override
    protected void loadData() {

        enqueue(getApi(NeighborApi.class).getCommentMomentReplyList(mCommentId), new NetWorkDelegate.BaseEnqueueCall<CommentEntityWrapper>() {
            @Override
            public void onSuccess(ResponseBean<CommentEntityWrapper> responseBean) {
                CommentEntityWrapper data = responseBean.getData();
                // The default avatar is passed as both of the last two drawables.
                GlideImgManager.loadRoundImage(mContext, data.getAvatar(), mBinding.neighborDetailsReplyImage, R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);
                mBaseViewModel.mComments.setValue(data.getReplyNum());
                mBaseViewModel.mName.setValue(data.getNickname());
                mBaseViewModel.mTime.setValue(data.getCtDateStr());
                mBaseViewModel.mContent.setValue(data.getCommentContent());
                mBaseViewModel.mDelete.setValue(data.isDeleted());
                // Set first from the comment's own flag, then set again below with the combined
                // mIsDeleted.
                commentReplyAdapter.setmIsDeleted(data.isDeleted());
                if (data.isDeleted()) {
                    //评论删除了不允许回复
                    mCommentView.setVisibility(View.GONE);
                }
                mBinding.neighborUsertagview.setManager(data.isManager());
                mMomentId = data.getPostId();
                // Reset on each load so a reload does not keep a stale deleted state; the two
                // checks below can only set it back to true.
                mIsDeleted = false;
                if (mFrom != 0) {
                    mBinding.summary.setText(data.getContent());
                    // A negative post id is treated as a deleted original moment: the origin text
                    // is greyed and replaced, and replying is blocked. This is checked only when
                    // "from" is nonzero.
                    if (mMomentId < 0) {
                        mIsDeleted = true;
                        mBinding.origin.setTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
                        mBinding.origin.setText(ResourceUtil.getString(R.string.foundation_deleted));
                    }
                }
                if (data.isDeleted()) {
                    mIsDeleted = true;
                }
                commentReplyAdapter.setmIsDeleted(mIsDeleted);
                // A non-empty list replaces the adapter data. An empty or null list shows the
                // empty layout and leaves the adapter data as it was.
                if (!ObjectUtils.isEmpty(responseBean.getData().getList())) {
                    mStatusLayoutManager.showSuccessLayout();
                    commentReplyAdapter.setNewData(responseBean.getData().getList());
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }


            }

            @Override
            public void onFailure(Throwable e, ResponseBean<CommentEntityWrapper> responseBean) {
                // Any failed load shows the error layout, with no toast.
                mStatusLayoutManager.showErrorLayout();

            }
        }, false);
    }

    @Override
    public int getInterceptKeyBoard(MotionEvent ev) {
        // While the input is shown, a touch whose raw Y lies above its top resets the input, hides
        // the keyboard and is consumed; every other touch returns 1.
        if (mCommentView.ismShow()) {
            if (ev.getRawY() < mCommentView.getTop()) {
                mCommentView.reset();
                InputMethodUtil.hideKeyboard(_mActivity);
                // 拦截本次触摸
                return 2;
            }
        }

        // 继续分发触摸事件
        return 1;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_reply_details);
    }

}
