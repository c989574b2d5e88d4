package top.torrovio.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.setting.R;
import top.torrovio.setting.entity.OffdutyHistoryEntity;

/**
 * Rows of off-duty records: the time span, the state, and a cancel hint on records that allow it.
 */
public class OffdutyListAdapter extends BaseQuickAdapter<OffdutyHistoryEntity, BaseViewHolder> {

  public OffdutyListAdapter(List<OffdutyHistoryEntity> data) {
    super(R.layout.setting_offduty_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, OffdutyHistoryEntity item) {
    helper.setText(R.id.setting_offduty_time, item.getStartTime() + " ~ " + item.getEndTime());
    helper.setText(R.id.setting_offduty_status, item.getStatusStr());
    helper.setGone(R.id.setting_offduty_cancel, item.isShowCancelBtn());
  }
}
