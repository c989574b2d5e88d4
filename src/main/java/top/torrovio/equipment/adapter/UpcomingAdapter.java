/*
 * Fills each pending-task row with device name, location and a "start ~ end" date range, coloring
 * the range by overdue state.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.equipment.entity.UpcomingEntity;

/**
 * Rows of pending tasks: device, location and the period the task is due in, red when overdue.
 */
public class UpcomingAdapter extends BaseQuickAdapter<UpcomingEntity, BaseViewHolder> {
    public UpcomingAdapter(List<UpcomingEntity> data) {
        super(R.layout.equipment_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UpcomingEntity item) {
        // The colors are ARGB ints: 0xFFE64340 is an opaque red for overdue tasks and 0xFF999999
        // an opaque gray for the rest; a null date shows as "null" in the range.
        helper.setText(R.id.item_title, item.getDeviceName())
                .setText(R.id.item_text, item.getLocation())
                .setText(R.id.item_note, item.getStartDate() + " ~ " + item.getEndDate())
                .setTextColor(R.id.item_note, item.isOverdue() ? 0xFFE64340 : 0xFF999999);
    }
}
