/*
 * Binds DateEntity names as menu rows and marks as selected the one row whose position equals
 * index.
 */
package top.torrovio.repairservice.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.DateEntity;

public class MenuAdapter extends BaseQuickAdapter<DateEntity, BaseViewHolder> {
    private int index = 0;

    public MenuAdapter(List<DateEntity> data) {
        super(R.layout.repairservice_menu_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateEntity item) {
        helper.setText(R.id.name, item.getName());
        // The selected row shows the marker view and takes the first background colour; other rows
        // hide the marker with INVISIBLE and take the second colour.
        boolean visible = index == helper.getAdapterPosition();
        helper.setVisible(R.id.view, visible);
        int color = visible
                ? 0xFFFFFFFF
                : 0xFFF7F7F7;
        helper.setBackgroundColor(R.id.content, color);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only stores the value; rows already bound keep their look until the adapter rebinds them.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
