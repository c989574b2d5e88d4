/*
 * Binds WeChatMomentEntity rows to neighbor_moment_item. convert sets every view on each bind:
 * avatar, manager tag, name, time, community, the text with its topic prefix, the comment count,
 * and the pinned badge and delete button. It then sets the image grid and hands the like state to
 * PraiseCallBack.bind with the header count, so taps report data positions to the callback set
 * through setPraiseCallBack.
 */
package top.torrovio.neighbor.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * Rows of moments (feed and my moments): author, time, community, "#topic# text", images, like
 * and comment counts; the delete child shows on the user's own moments.
 */
public class WeChatMomentAdapter extends BaseQuickAdapter<WeChatMomentEntity, BaseViewHolder> {

    private PraiseCallBack mPraiseCallBack;

    public WeChatMomentAdapter(List<WeChatMomentEntity> data) {
        super(R.layout.neighbor_moment_item, data);
    }

    public void setPraiseCallBack(PraiseCallBack praiseCallBack) {
        mPraiseCallBack = praiseCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeChatMomentEntity item) {
        GlideImgManager.loadRoundImage(mContext, item.getAvatar(), helper.getView(R.id.neighbor_avatar), R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);
        ((UserTagView) helper.getView(R.id.neighbor_usertagview)).setManager(item.isManager());
        // For example, topic "Pets" with text "Hi" shows "#Pets# Hi"; a null or empty topic shows
        // only the text.
        String topic = TextUtils.isEmpty(item.getTopicTitle()) ? "" : "#" + item.getTopicTitle() + "# ";
        // In this adapter library setGone(id, true) makes the view visible, so the pinned badge
        // shows when isTop() is true and the delete button only when getMyPost() is 1.
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.time, item.getCtDateStr())
                .setText(R.id.neighbor_addr, item.getCommunityName())
                .setText(R.id.content, topic + item.getContent())
                .setText(R.id.neighbor_comment_num, String.valueOf(item.getCommentNum()))
                .setGone(R.id.neighbor_top, item.isTop())
                .setGone(R.id.neighbor_del, item.getMyPost() == 1)
                .addOnClickListener(R.id.neighbor_del);
        NineGridView images = helper.getView(R.id.ninegridlayout);
        // Visibility is set on every bind, so a recycled holder that showed images hides the grid
        // for a row without any.
        images.setVisibility(ObjectUtils.isEmpty(item.getImageList()) ? View.GONE : View.VISIBLE);
        // The image list is set only when it has items; for an empty row the grid may still hold
        // the last row's images, but they stay hidden because the grid is GONE.
        if (!ObjectUtils.isEmpty(item.getImageList())) {
            images.setImageList(item.getImageList());
        }
        // The like view only reports the tap; its state changes when the listener updates the
        // view.
        PraiseCallBack.bind(helper, getHeaderLayoutCount(), item.hasMyPraise(), item.getPraiseNum(), mPraiseCallBack);
    }
}
