/*
 * Binds CommentEntity replies to neighbor_reply_item. It declares its own PraiseCallBack, which
 * reports only the position and the new state, and inside this class that nested type hides the
 * package-level interface. setmIsDeleted rebinds every row so the reply button follows the
 * thread's state.
 */
package top.torrovio.neighbor.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.CustomLikeView;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.CommentEntity;

/**
 * Reply rows of a comment thread: author, time, "reply X: text", like (toggled at once), delete on
 * the user's own replies, and a reply button unless the thread is closed (comment or moment
 * deleted). In index style the rows are indented under the comment.
 */
public class CommentReplyAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    /**
     * Unlike the package-level PraiseCallBack, no like view is passed, so the listener cannot
     * change the view; the like view itself shows the new state.
     */
    public interface PraiseCallBack {
        void onPraise(int position, boolean praised);
    }

    private PraiseCallBack mPraiseCallBack;
    private boolean mIndexStyle;
    private boolean mIsDeleted;

    public CommentReplyAdapter(List<CommentEntity> data) {
        super(R.layout.neighbor_reply_item, data);
    }

    public void setPraiseCallBack(PraiseCallBack praiseCallBack) {
        mPraiseCallBack = praiseCallBack;
    }

    public void setIndexStyle(boolean indexStyle) {
        mIndexStyle = indexStyle;
    }

    public void setmIsDeleted(boolean isDeleted) {
        mIsDeleted = isDeleted;
        // Every row is rebound at once because the reply button's visibility is read only in
        // convert.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        helper.itemView.setPadding(DisplayUtil.dpToPx(mIndexStyle ? 16 : 0), 0, 0, 0);
        GlideImgManager.loadRoundImage(mContext, item.getAvatar(), helper.getView(R.id.neighbor_avatar), R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);
        // For example, replyNickname "Ann" gives the reply tip string, then "Ann", then a
        // full-width colon; a null or empty name gives no prefix, only the text.
        String to = TextUtils.isEmpty(item.getReplyNickname()) ? "" : mContext.getString(R.string.foundation_reply_tip) + item.getReplyNickname() + "：";
        // The reply button shows only while mIsDeleted is false; clicks on the delete and reply
        // buttons both go to the adapter's child click listener.
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.time, item.getCtDateStr())
                .setText(R.id.content, to + item.getCommentContent())
                .setGone(R.id.neighbor_del, item.getMyComment() == 1)
                .setGone(R.id.leave_message, !mIsDeleted)
                .addOnClickListener(R.id.neighbor_del, R.id.leave_message);
        CustomLikeView likeView = helper.getView(R.id.neighbor_like_view);
        likeView.setNormalImageIcon(R.drawable.icon_like_normal_black);
        likeView.setLike(item.hasMyPraise(), item.getPraiseNum());
        likeView.setClickCall(isLike -> {
            if (mPraiseCallBack != null) {
                // The position is worked out when the tap happens, so it matches the row's current
                // place even if rows moved after binding.
                mPraiseCallBack.onPraise(helper.getAdapterPosition() - getHeaderLayoutCount(), isLike);
            }
        });
    }
}
