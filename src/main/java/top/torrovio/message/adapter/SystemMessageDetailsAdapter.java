package top.torrovio.message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.message.R;
import top.torrovio.message.entity.SystemMessageDetailsEntity;

/**
 * Rows of comments (or of replies in a thread): author, content, time, like, reply and, on the
 * user's own, delete. Child clicks: message_del, message_replynum, and the content (open the
 * thread). Likes go to the PraiseCallBack, which updates the like view once the server agreed.
 */
public class SystemMessageDetailsAdapter extends BaseQuickAdapter<SystemMessageDetailsEntity, BaseViewHolder> {

  public interface PraiseCallBack {
    void praise(int position, boolean isLike, CustomLikeView likeView);
  }

  private boolean mRestNum;
  private boolean mIsDeleted;
  private PraiseCallBack mPraiseCallBack;

  public SystemMessageDetailsAdapter(List<SystemMessageDetailsEntity> data) {
    super(R.layout.message_comment_item, data);
  }

  /**
   * true: replies in a thread, whose reply button shows no count.
   */
  public void setRestNum(boolean restNum) {
    mRestNum = restNum;
  }

  /**
   * true: the comment or notice above is deleted, so rows take no like, reply or delete.
   */
  public void setmIsDeleted(boolean isDeleted) {
    mIsDeleted = isDeleted;
    notifyDataSetChanged();
  }

  public void setPraiseCallBack(PraiseCallBack praiseCallBack) {
    mPraiseCallBack = praiseCallBack;
  }

  @Override
  protected void convert(BaseViewHolder helper, SystemMessageDetailsEntity item) {
    GlideImgManager.loadRoundImage(mContext, item.getAvatar(), helper.getView(R.id.message_avatar), R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);
    helper.setText(R.id.message_nickname, TextUtils.isEmpty(item.getReplyNickname()) ? item.getNickname()
        : mContext.getString(R.string.message_reply_to, item.getNickname(), item.getReplyNickname()));
    helper.setText(R.id.message_content, item.getCommentContent());
    helper.setText(R.id.message_time, item.getCtDateStr());
    helper.setText(R.id.message_replynum, mRestNum ? mContext.getString(R.string.message_reply)
        : mContext.getString(R.string.message_reply_num, item.getReplyNum()));
    helper.setGone(R.id.message_replynum, !mIsDeleted);
    helper.setGone(R.id.message_like, !mIsDeleted);
    helper.setGone(R.id.message_del, !mIsDeleted && item.isMyComment());
    CustomLikeView likeView = helper.getView(R.id.message_like);
    likeView.setLike(item.hasMyPraise(), item.getPraiseNum());
    likeView.setClickCall(isLike -> {
      if (mPraiseCallBack != null) {
        mPraiseCallBack.praise(helper.getAdapterPosition() - getHeaderLayoutCount(), isLike, likeView);
      }
    }, true);
    helper.addOnClickListener(R.id.message_del, R.id.message_replynum, R.id.message_content);
  }
}
