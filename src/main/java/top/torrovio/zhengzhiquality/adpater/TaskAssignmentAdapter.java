/*
 * Binds each task-assignment entity into one row of the list layout. It fills in the task name,
 * problem count and completion rate, and registers clicks on the row root and on the edit view.
 */
package top.torrovio.zhengzhiquality.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.entity.TaskAssignmentItemEntity;

/**
 * @Desc 任务分派列表
 */
public class TaskAssignmentAdapter extends BaseQuickAdapter<TaskAssignmentItemEntity, BaseViewHolder> {

    public TaskAssignmentAdapter(List<TaskAssignmentItemEntity> data) {
        super(R.layout.zhengzhiquality_taskassignment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskAssignmentItemEntity item) {
        helper.setText(R.id.name, item.getTaskName())
                .setText(R.id.problem_num, item.getProblemNum())
                .setText(R.id.rectification_rate, item.getCompRate());
        ImageView edit = helper.getView(R.id.edit);
        edit.setImageResource(R.drawable.zhengzhiquality_del);
        // Both ids are reported through the adapter's item-child click listener, and the hosting
        // screen tells a row tap from the icon tap by view id. The view with id edit always shows
        // the delete drawable.
        helper.addOnClickListener(R.id.item_root);
        helper.addOnClickListener(R.id.edit);
    }
}
