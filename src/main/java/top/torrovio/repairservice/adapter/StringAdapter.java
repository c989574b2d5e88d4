/*
 * Lists RepairHouseEntity items as one-line text rows that show each item's name and nothing else.
 */
package top.torrovio.repairservice.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.RepairHouseEntity;

public class StringAdapter extends BaseQuickAdapter<RepairHouseEntity, BaseViewHolder> {
    public StringAdapter(List<RepairHouseEntity> data) {
        super(R.layout.foundation_one_text_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RepairHouseEntity item) {
        helper.setText(R.id.item_title, item.getName());
    }
}
