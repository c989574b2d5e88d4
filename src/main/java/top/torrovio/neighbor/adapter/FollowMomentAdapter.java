package top.torrovio.neighbor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.FollowEntity;

/**
 * Rows of the user's comments: the comment, its time, the moment it was written under, and a
 * delete child.
 */
public class FollowMomentAdapter extends BaseQuickAdapter<FollowEntity, BaseViewHolder> {

    public FollowMomentAdapter(List<FollowEntity> data) {
        super(R.layout.neighbor_follow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowEntity item) {
        helper.setText(R.id.content, item.getCommentContent())
                .setText(R.id.time, item.getCtDateStr())
                .setText(R.id.summary, item.getContent())
                .addOnClickListener(R.id.del);
    }
}
