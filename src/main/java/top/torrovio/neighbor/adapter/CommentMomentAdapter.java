/*
 * Binds CommentEntityWrapper rows to neighbor_comment_item. convert fills each recycled holder
 * from scratch: indent, avatar, manager tag, texts, reply count and delete button, then passes the
 * like state to PraiseCallBack.bind. setIndexStyle and setPraiseCallBack only take effect on rows
 * bound after they are called, because neither one asks the adapter to rebind.
 */
package top.torrovio.neighbor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.CommentEntityWrapper;

/**
 * Comment rows under a moment: author, time, text, reply count and like; the delete child shows on
 * the user's own comments. In index style the rows are indented under the moment.
 */
public class CommentMomentAdapter extends BaseQuickAdapter<CommentEntityWrapper, BaseViewHolder> {

    private PraiseCallBack mPraiseCallBack;
    private boolean mIndexStyle;

    public CommentMomentAdapter(List<CommentEntityWrapper> data) {
        super(R.layout.neighbor_comment_item, data);
    }

    public void setPraiseCallBack(PraiseCallBack praiseCallBack) {
        mPraiseCallBack = praiseCallBack;
    }

    public void setIndexStyle(boolean indexStyle) {
        mIndexStyle = indexStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntityWrapper item) {
        // Padding is set on every bind, 16 dp in index style and 0 otherwise, so a recycled holder
        // never keeps the indent of the row it showed before.
        helper.itemView.setPadding(DisplayUtil.dpToPx(mIndexStyle ? 16 : 0), 0, 0, 0);
        // The default avatar is both the placeholder and the error image, so a missing or failed
        // avatar URL still shows an image.
        GlideImgManager.loadRoundImage(mContext, item.getAvatar(), helper.getView(R.id.neighbor_avatar), R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);
        ((UserTagView) helper.getView(R.id.neighbor_usertagview)).setManager(item.isManager());
        // In this adapter library setGone(id, true) makes the view visible, so the delete button
        // shows only when getMyComment() is 1; its clicks go to the adapter's child click
        // listener.
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.time, item.getCtDateStr())
                .setText(R.id.content, item.getCommentContent())
                .setText(R.id.neighbor_comment_num, String.valueOf(item.getReplyNum()))
                .setGone(R.id.neighbor_del, item.getMyComment() == 1)
                .addOnClickListener(R.id.neighbor_del);
        // The header count is subtracted at tap time, so with one header a tap on adapter position
        // 3 reports data index 2.
        PraiseCallBack.bind(helper, getHeaderLayoutCount(), item.hasMyPraise(), item.getPraiseNum(), mPraiseCallBack);
    }
}
