/*
 * Lists workflow task-out entries, one row each, in the shared title-and-divider row layout.
 */
package top.torrovio.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.R;
import top.torrovio.foundation.workflow.entity.FlowEntity;

/**
 * Rows of a workflow's handler or organisation picker: each entry's name.
 */
public class ServiceItemAdapter extends BaseQuickAdapter<FlowEntity.TaskOutListBean.ListBean, BaseViewHolder> {
  public ServiceItemAdapter(List<FlowEntity.TaskOutListBean.ListBean> data) {
    super(R.layout.foundation_item_title_divider, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, FlowEntity.TaskOutListBean.ListBean item) {
    // Only the entry's name is bound; its other fields are not shown in the row.
    helper.setText(R.id.title, item.getName());
  }
}
