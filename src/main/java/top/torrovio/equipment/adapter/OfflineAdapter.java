/*
 * Fills each row of the offline package list from a stored UpdateTable row, and lets the fragment
 * that owns the adapter receive taps on the whole row.
 */
package top.torrovio.equipment.adapter;

import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.equipment.R;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * One row a community's offline package: its name, and "downloaded" (status 1) or "download".
 */
public class OfflineAdapter extends BaseQuickAdapter<UpdateTable, BaseViewHolder> {
    public OfflineAdapter(List<UpdateTable> data) {
        super(R.layout.equipment_offline_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UpdateTable item) {
        SuperTextView row = helper.getView(R.id.offline_item);
        row.setLeftString(item.getCommunityName());
        // Only status 1 shows the downloaded text; any other status, 0 included, shows the
        // download prompt.
        row.setRightString(ResourceUtil.getString(1 == item.getStatus() ? R.string.equipment_offline_download_ok_text : R.string.equipment_offline_download_text));
        // Registers the row for child clicks, so taps reach the adapter's item child click
        // listener.
        helper.addOnClickListener(R.id.offline_item);
    }
}
