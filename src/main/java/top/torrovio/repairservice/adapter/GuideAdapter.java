/*
 * Binds GuideItem rows to the guide item layout: a title, plus an indicator background and an icon
 * chosen by the item's type.
 */
package top.torrovio.repairservice.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.GuideItem;

/**
 * @Description: 指南
 */
public class GuideAdapter extends BaseQuickAdapter<GuideItem, BaseViewHolder> {
    public GuideAdapter(List<GuideItem> data) {
        super(R.layout.foundation_guide_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GuideItem item) {
        helper.setText(R.id.item_title, item.getTitle());

        int bg = R.drawable.foundation_008b58_indicator;
        int icon = R.drawable.repairservice_add;

        // Type 2 switches both drawables to the list variant; every other type, not just 1, keeps
        // the add variant.
        if (2 == item.getType()) {
            bg = R.drawable.foundation_3e85d7_indicator;
            icon = R.drawable.repairservice_list;
        }
        helper.setBackgroundRes(R.id.item_indicator, bg);
        helper.setImageResource(R.id.item_icon, icon);
    }
}
