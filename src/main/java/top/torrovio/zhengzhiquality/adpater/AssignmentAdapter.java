/*
 * Binds one assignment row: six text fields, whether the edit button shows, and a colour for the
 * status text chosen by status code. It registers item_root and edit as child click targets, so
 * the fragment's OnItemChildClickListener gets those taps.
 */
package top.torrovio.zhengzhiquality.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.entity.AssignmentItemEntity;

public class AssignmentAdapter extends BaseQuickAdapter<AssignmentItemEntity, BaseViewHolder> {

    public AssignmentAdapter(List<AssignmentItemEntity> data) {
        super(R.layout.zhengzhiquality_assignment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssignmentItemEntity item) {
        helper.setText(R.id.name, item.getTaskName())
                .setText(R.id.status_name, item.getStatusName())
                .setText(R.id.problem_num, item.getProblemNum())
                .setText(R.id.rectification_rate, item.getCompRate())
                .setText(R.id.type_name, item.getTypeName())
                .setText(R.id.date, item.getDate())
        ;

        // BaseQuickAdapter's setVisible uses INVISIBLE rather than GONE, so a hidden edit button
        // keeps its space.
        helper.setVisible(R.id.edit, item.isCanEdit());

        // Codes 1, 2 and 3 each get their own colour, and any other value gets the default one.
        // These are the same codes getDataSource sends.
        switch (item.getStatus()) {
            case 1: {
                helper.setTextColor(R.id.status_name, ResourceUtil.getColor(R.color.foundation_color_D9414C));
                break;
            }
            case 2: {
                helper.setTextColor(R.id.status_name, ResourceUtil.getColor(R.color.foundation_color_F8A300));
                break;
            }
            case 3: {
                helper.setTextColor(R.id.status_name, ResourceUtil.getColor(R.color.foundation_color_437CFD));
                break;
            }
            default: {
                helper.setTextColor(R.id.status_name, ResourceUtil.getColor(R.color.foundation_color_282828));
                break;
            }
        }

        // These must be registered on every bind for child clicks to reach the host's listener.
        helper.addOnClickListener(R.id.item_root);
        helper.addOnClickListener(R.id.edit);
    }
}
