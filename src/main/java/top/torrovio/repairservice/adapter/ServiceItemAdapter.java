/*
 * Shows each audit entry of a process flow as one title row in a divider-style item layout,
 * binding only the entry's name.
 */
package top.torrovio.repairservice.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.repairservice.R;

/**
 * @Description: 进度流程列表
 */
public class ServiceItemAdapter extends BaseQuickAdapter<ProcessEntity.TaskOutListBean.AuditListBean, BaseViewHolder> {
    public ServiceItemAdapter(List<ProcessEntity.TaskOutListBean.AuditListBean> data) {
        super(R.layout.foundation_item_title_divider, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProcessEntity.TaskOutListBean.AuditListBean item) {
        helper.setText(R.id.title, item.getName());
    }
}
