/*
 * Shows one comment with its likes and replies, fetched by getNoticeCommentDetails(mId), and lets
 * the user delete or like it, reply to it or to a reply, and like or delete single replies.
 * setupUI reads the arguments, builds the comment bar, the reply adapter, the status layout and
 * every listener, then shows the loading layout. getData's callback relies on those objects, so it
 * must not complete before setupUI has run. getData also stores mCommentId and mNoticeId, which
 * the like button and the origin link use, so both hold 0 until the first successful load.
 * mReplyCommentId carries the target of the next reply, set by tapping a reply's reply count or by
 * the send callback itself.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.SystemMessageDetailsAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageReplyDetailsBinding;
import top.torrovio.message.entity.ReplyDetailsEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.viewmodel.ReplyDetailsViewModel;

public class ReplyDetailsFragment extends BaseSupportFragment<MessageReplyDetailsBinding, ReplyDetailsViewModel> {

  /**
   * The id passed in the arguments. It is used to fetch the details, to delete the shown comment,
   * and as the reply target when the send callback reports isComment false.
   */
  private int mId = 0;
  /**
   * Filled from the details response and sent to praise when the top-level like button is toggled.
   */
  private int mCommentId = 0;
  /**
   * Filled from the details response. With a nonzero mFrom, a negative value marks the origin as
   * deleted, and the origin row opens SystemMessageDetailsFragment with this id.
   */
  private int mNoticeId;
  /**
   * Starts at 0 and is overwritten either by tapping a reply's reply count or by the send callback
   * when isComment is false.
   */
  private int mReplyCommentId;
  private StatusLayoutManager mStatusLayoutManager;
  private SystemMessageDetailsAdapter mSystemMessageDetailsAdapter;
  /**
   * Read from the "from" argument with a default of 0. Any nonzero value shows the origin row and
   * the summary.
   */
  private int mFrom = 0;
  private CommentView mCommentView;

  /**
   * Leaves "from" out, so setupUI reads 0 and the origin row stays hidden.
   */
  public static ReplyDetailsFragment newInstance(int id) {

    Bundle args = new Bundle();
    args.putInt("id", id);
    ReplyDetailsFragment fragment = new ReplyDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static ReplyDetailsFragment newInstance(int id, int from) {

    Bundle args = new Bundle();
    args.putInt("id", id);
    args.putInt("from", from);
    ReplyDetailsFragment fragment = new ReplyDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getVariable() {
    return BR.ReplyDetailsFragmentVM;
  }

  @Override protected ReplyDetailsViewModel getModel() {
    return ViewModelProviders.of(this).get(ReplyDetailsViewModel.class);
  }

  @Override protected void loadData() {
    getData();
  }

  /**
   * Fills the view model and views when data is present and shows the empty layout when it is
   * null. A failure shows the error layout, and the status layout's empty and error taps call this
   * method again to retry.
   */
  public void getData() {
    enqueue(getApi(MessageApi.class).getNoticeCommentDetails(mId), new NetWorkDelegate.BaseEnqueueCall<ReplyDetailsEntity>() {
      @Override public void onSuccess(ResponseBean<ReplyDetailsEntity> response) {

        ReplyDetailsEntity replyDetailsEntity = response.getData();

        if (replyDetailsEntity != null) {
          mBaseViewModel.mNickname.setValue(replyDetailsEntity.getNickname());
          mBaseViewModel.mCommentContent.setValue(replyDetailsEntity.getCommentContent());
          mBaseViewModel.mCtDateStr.setValue(replyDetailsEntity.getCtDateStr());

          // Becomes true if the origin notice is gone (negative notice id in reply mode) or the
          // comment itself is deleted. The adapter is told the result once.
          boolean deleted = false;

          boolean isMyComment = replyDetailsEntity.isMyComment();
          // Shows the delete button only for the user's own comment; the deleted branch below may
          // hide it again.
          mBinding.messageDel.setVisibility(isMyComment ? View.VISIBLE : View.GONE);

          mCommentId = replyDetailsEntity.getCommentId();
          mNoticeId = replyDetailsEntity.getNoticeId();
          mCommentView.disableMessage(replyDetailsEntity.isAllowComment());

          if (mFrom != 0) {
            mBaseViewModel.mSummary.setValue(replyDetailsEntity.getSummary());
            if (mNoticeId < 0) {
              deleted = true;
              mBinding.messageOrigin.setText(ResourceUtil.getString(R.string.foundation_deleted));
            }
          }


          // A deleted comment gets grey text, and its like and delete buttons and the comment bar
          // are hidden, so it cannot be acted on further.
          if (replyDetailsEntity.isDeleted()) {
            deleted = true;

            mBinding.messageContent.setTextColor(
                ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
            mBinding.messageReplyLikeView.setVisibility(View.INVISIBLE);
            mBinding.messageDel.setVisibility(View.INVISIBLE);
            mCommentView.setVisibility(View.GONE);
          }
          mSystemMessageDetailsAdapter.setmIsDeleted(deleted);


          GlideImgManager.loadRoundImage(mContext, replyDetailsEntity.getAvatar(),
              mBinding.messageAvatar, R.drawable.foundation_default_avatar,
              R.drawable.foundation_default_avatar);

          LinkedList<SystemMessageDetailsEntity> priseList =
              replyDetailsEntity.getPraiseList();
          mBinding.messagePriseFlowLayoutWrapper.reset(priseList);

          // The like count comes from the size of the praise list, so it matches the avatars just
          // shown.
          mBinding.messageReplyLikeView
              .setLike(replyDetailsEntity.hasMyPraise(), priseList.size());

          LinkedList<SystemMessageDetailsEntity> SystemMessageDetailsEntityList =
              replyDetailsEntity.getList();
          mSystemMessageDetailsAdapter.setNewData(SystemMessageDetailsEntityList);

          // The empty or success layout depends only on the reply list, not on whether the comment
          // itself exists.
          if (ObjectUtils.isEmpty(SystemMessageDetailsEntityList)) {
            mStatusLayoutManager.showEmptyLayout();
          } else {
            mStatusLayoutManager.showSuccessLayout();
          }
        } else {
          mStatusLayoutManager.showEmptyLayout();
        }
      }

      @Override
      public void onFailure(Throwable t, ResponseBean<ReplyDetailsEntity> response) {
        mStatusLayoutManager.showErrorLayout();
      }
    }, false);
  }

  @Override protected int getLayoutId() {
    return R.layout.message_reply_details;
  }

  @Override protected String getTitle() {
    return ResourceUtil.getString(R.string.foundation_details);
  }

  @Override protected void setupUI() {
    if (getArguments() != null) {
      mId = getArguments().getInt("id");
      mFrom = getArguments().getInt("from", 0);
    }
    // 通知详情和回复详情一体的 如果有from 说明是回复详情
    if (mFrom != 0) {
      mBinding.messageLinearlayout.setVisibility(View.VISIBLE);
      mBinding.messageLinearlayout.setOnClickListener(new NoDoubleClickListener() {
        @Override protected void onNoDoubleClick(View v) {
          start(SystemMessageDetailsFragment.newInstance(mNoticeId));
        }
      });
    }

    mCommentView = new CommentView(mContext);
    // The second child of mOuterLayout gets linear layout params, then the comment bar is appended
    // after it as the last child.
    View middleLayout = mOuterLayout.getChildAt(1);
    middleLayout.setLayoutParams(ViewUtil.getLinearLayoutParams());
    mOuterLayout.addView(mCommentView);

    mSystemMessageDetailsAdapter = new SystemMessageDetailsAdapter(new LinkedList<>());
    mSystemMessageDetailsAdapter.setRestNum(true);
    mSystemMessageDetailsAdapter.setHeaderView(ViewUtil.getAllCommentText(mContext));
    mBinding.messageReplyRecyclerView.setNestedScrollingEnabled(false);
    mBinding.messageReplyRecyclerView.setAdapter(mSystemMessageDetailsAdapter);

    mBinding.messagePriseFlowLayoutWrapper.initView(new LinkedList<>(),
        (url, imageView) -> GlideImgManager.loadRoundImage(mContext, url, imageView));

    // Wraps the reply list. Empty and error taps retry getData, and custom-view taps do nothing.
    mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.messageReplyRecyclerView)
        .setDefaultEmptyImg(R.drawable.foundation_message, 86, 86, 20)
        .setOnStatusChildClickListener(new OnStatusChildClickListener() {
          @Override
          public void onEmptyChildClick(View view) {
            getData();
          }

          @Override
          public void onErrorChildClick(View view) {
            getData();
          }

          @Override
          public void onCustomerChildClick(View view) {

          }
        }).build();

    // Deletes the shown comment only after the dialog's right button is pressed. On success the
    // screen is closed before the toast is shown.
    mBinding.messageDel.setOnClickListener(view -> ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
      @Override
      public void onRightClick() {

        // 评论删除接口
        enqueue(getApi(MessageApi.class).delComment(mId), new NetWorkDelegate.BaseEnqueueCall<Void>() {
          @Override public void onSuccess(ResponseBean<Void> response) {
            _mActivity.onBackPressedSupport();
            ToastUtil.show(response.getMsg());
          }

          @Override public void onFailure(Throwable t, ResponseBean<Void> response) {
            ToastUtil.show(response.getMsg());
          }
        });
      }

      @Override
      public void onLeftClick() {

      }
    }));

    // Adds or removes the current user's avatar locally before the request is sent. The same
    // praise call is made for both like and unlike, and no callback handles its result.
    mBinding.messageReplyLikeView.setClickCall((isLike) -> {

      SystemMessageDetailsEntity systemMessageDetailsEntity = new SystemMessageDetailsEntity();
      systemMessageDetailsEntity
          .setAvatar(ServiceFactory.getInstance().getAccountService().getUserInfoEntity()
              .getAvatar());
      systemMessageDetailsEntity.setUserId(ServiceFactory.getInstance().getAccountService().getUserId());

      if (!isLike) {
        mBinding.messagePriseFlowLayoutWrapper.reduce(systemMessageDetailsEntity);
      } else {
        mBinding.messagePriseFlowLayoutWrapper.add(systemMessageDetailsEntity);
      }

      enqueue(getApi(MessageApi.class).praise(mCommentId), false, false);
    });

    // Empty content only shows a toast. If isComment is false the target becomes mId; otherwise
    // the last reply tapped, or 0 if none was tapped, stays the target.
    mCommentView.setSendCallBack((content, isComment) -> {

      if (TextUtils.isEmpty(content)) {
        ToastUtil.show(ResourceUtil.getString(R.string.message_reply_content));
        return;
      }

      if (!isComment) {
        mReplyCommentId = mId;
      }

      RequestBody body =
          ParamsBuilder.builder().put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
              .put("content", content).put("replyCommentId", mReplyCommentId)
              .buildBody();

      enqueue(getApi(MessageApi.class).replyComment(body), mBaseEnqueueCall);
    });

    mSystemMessageDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (NoDoubleClickListener.isFastClick()) {
        return;
      }
      // The entity is captured now, so the delete callback can find it by identity even if
      // positions have shifted.
      SystemMessageDetailsEntity sde = mSystemMessageDetailsAdapter.getData().get(position);

      if (view.getId() == R.id.message_del) {
        ViewUtil.showNeighborDialogTip(mContext, new MyDialog.OnClickBottomListener() {
          @Override
          public void onRightClick() {
            // Deletes the tapped reply by its own comment id, not the shown comment's mId.
            enqueue(getApi(MessageApi.class).delComment(sde.getCommentId()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
              @Override public void onSuccess(ResponseBean<Void> response) {
                // Removes the reply captured when the dialog opened. When the last reply is
                // removed, the empty layout comes back.
                int index = mSystemMessageDetailsAdapter.getData().indexOf(sde);
                if (index >= 0) {
                  mSystemMessageDetailsAdapter.remove(index);
                }
                if (ObjectUtils.isEmpty(adapter.getData())) {
                  mStatusLayoutManager.showEmptyLayout();
                }
                ToastUtil.show(response.getMsg());
              }

              @Override public void onFailure(Throwable t, ResponseBean<Void> response) {
                ToastUtil.show(response.getMsg());
              }
            });
          }

          @Override
          public void onLeftClick() {

          }
        });
      } else if (view.getId() == R.id.message_replynum) {
        // Sets the target before focusing, so the next send replies to this reply, with its
        // nickname shown in the prompt.
        mReplyCommentId = sde.getCommentId();
        mCommentView.focus(
            ResourceUtil.getString(R.string.foundation_reply_tip) + sde.getNickname());
      }
    });

    mSystemMessageDetailsAdapter
        .setPraiseCallBack((position, isLike, likeViewNetworkInterface) -> {
          // When BaseChecker.checkStatus() returns false, no request is sent and the like view is
          // not updated.
          if (!BaseChecker.checkStatus()) {
            return;
          }
          SystemMessageDetailsEntity systemMessageDetailsEntity =
              mSystemMessageDetailsAdapter.getData().get(position);

          enqueue(getApi(MessageApi.class).praise(systemMessageDetailsEntity.getCommentId()),
              new NetWorkDelegate.BaseEnqueueCall<Void>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<Void> response) {
                  ToastUtil.show(response.getMsg());
                }

                @Override public void onSuccess(ResponseBean<Void> response) {
                  ToastUtil.show(response.getMsg());
                  // The reply's like view changes only after the server reports success, unlike
                  // the top-level like, which updates at once.
                  likeViewNetworkInterface.update();
                }
              });
        });

    // The loading layout stays until getData's callback switches to the empty, success or error
    // layout.
    mStatusLayoutManager.showLoadingLayout();
  }

  /**
   * Handles the result of a sent reply. It inserts the new reply at index 0, switches to the
   * success layout in case the list was empty, and scrolls to the top so the reply is visible.
   */
  private NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity> mBaseEnqueueCall =
      new NetWorkDelegate.BaseEnqueueCall<SystemMessageDetailsEntity>() {
        @Override
        public void onSuccess(ResponseBean<SystemMessageDetailsEntity> data) {
          mSystemMessageDetailsAdapter.addData(0, data.getData());
          mStatusLayoutManager.showSuccessLayout();
          mBinding.nestedScrollView.scrollTo(0, 0);
          ToastUtil.show(data.getMsg());
        }

        @Override
        public void onFailure(Throwable t,
            ResponseBean<SystemMessageDetailsEntity> response) {
          ToastUtil.show(response.getMsg());
        }
      };
}
