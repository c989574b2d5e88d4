/*
 * Shows the name of each audit entry of a process task as one title row, using the shared
 * title-with-divider layout.
 */
package top.torrovio.qualitymanagement.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.qualitymanagement.R;

public class ServiceItemAdapter extends BaseQuickAdapter<ProcessEntity.TaskOutListBean.AuditListBean, BaseViewHolder> {

    public ServiceItemAdapter(List<ProcessEntity.TaskOutListBean.AuditListBean> data) {
        super(R.layout.foundation_item_title_divider, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessEntity.TaskOutListBean.AuditListBean item) {
        // Only the name is bound; no other field of the entry is shown.
        helper.setText(R.id.title, item.getName());
    }
}
