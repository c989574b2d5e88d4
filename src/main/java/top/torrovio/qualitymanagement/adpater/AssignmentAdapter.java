/*
 * Binds each assignment to the item layout: its text fields, the edit button's visibility and a
 * status colour. It then registers the row and the edit button as child-click targets, which
 * QualityManagementHome handles.
 */
package top.torrovio.qualitymanagement.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.entity.AssignmentItemEntity;

public class AssignmentAdapter extends BaseQuickAdapter<AssignmentItemEntity, BaseViewHolder> {
    public AssignmentAdapter(List<AssignmentItemEntity> data) {
        super(R.layout.qualitymanagement_assignment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssignmentItemEntity item) {
        helper.setText(R.id.name, item.getTaskName())
                .setText(R.id.status_name, item.getStatusName())
                .setText(R.id.problem_num, item.getProblemNum())
                .setText(R.id.rectification_rate, item.getCompRate())
                .setText(R.id.type_name, item.getTypeName())
                .setText(R.id.date, item.getDate());

        // Visibility is set both ways on every bind, so a recycled row's edit button always
        // follows the current item's isCanEdit.
        helper.setVisible(R.id.edit, item.isCanEdit());
        // Statuses 1, 2 and 3 each get their own colour, and any other value, for example 0, falls
        // back to the default colour. Every branch sets a colour, so a recycled row never keeps
        // the previous item's colour.
        switch (item.getStatus()) {
            case 1:
                helper.setTextColor(R.id.status_name, ResourceUtil.getColor(R.color.foundation_color_D9414C));
                break;
            case 2:
                helper.setTextColor(R.id.status_name, ResourceUtil.getColor(R.color.foundation_color_F8A300));
                break;
            case 3:
                helper.setTextColor(R.id.status_name, ResourceUtil.getColor(R.color.foundation_color_437CFD));
                break;
            default:
                helper.setTextColor(R.id.status_name, ResourceUtil.getColor(R.color.foundation_color_282828));
                break;
        }
        // Without these registrations the home fragment's item-child listener would not receive
        // taps on the row or the edit button.
        helper.addOnClickListener(R.id.item_root);
        helper.addOnClickListener(R.id.edit);
    }
}
