/*
 * Binds DateEntity.ItemListBean rows to the date item layout, showing name, keep-years and status
 * text with a status colour.
 */
package top.torrovio.repairservice.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.DateEntity;

public class DateAdapter extends BaseQuickAdapter<DateEntity.ItemListBean, BaseViewHolder> {
    public DateAdapter(List<DateEntity.ItemListBean> data) {
        super(R.layout.repairservice_date_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateEntity.ItemListBean item) {
        String keepYears = item.getKeepYears();
        // A null or empty keep-years value shows a fixed placeholder literal, and a null or empty
        // name shows blank.
        if (TextUtils.isEmpty(keepYears)) {
            keepYears = "无";
        }
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        String status = item.getStatus();
        helper.setText(R.id.name, name)
                .setText(R.id.year, keepYears)
                .setText(R.id.status, status);

        // Status is compared against one exact literal; a match gets the first colour, and any
        // other value, null included, gets the second.
        int color = "过保".equals(status)
                ? 0xFFD9414B
                : 0xFF008B57;
        helper.setTextColor(R.id.status, color);
    }
}
