package top.torrovio.zhengzhiquality.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.zhengzhiquality.entity.SinglePickEntity;

/**
 * Lists each option's name on one text line. The layout and view id come from the
 * top.torrovio.feature R class.
 */
public class SinglePickAdapter extends BaseQuickAdapter<SinglePickEntity, BaseViewHolder> {
    public SinglePickAdapter(List<SinglePickEntity> data) {
        super(R.layout.foundation_one_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SinglePickEntity item) {
        helper.setText(R.id.item_title, item.getName());
    }
}
