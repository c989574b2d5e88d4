package top.torrovio.qualitymanagement.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.qualitymanagement.entity.SinglePickEntity;

/**
 * The layout and ids come from top.torrovio.feature's R, not this module's, so item_title must
 * exist in that layout.
 */
public class SinglePickAdapter  extends BaseQuickAdapter<SinglePickEntity, BaseViewHolder> {

    public SinglePickAdapter(List<SinglePickEntity> data) {
        super(R.layout.foundation_one_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SinglePickEntity item) {
        helper.setText(R.id.item_title, item.getName());
    }
}
