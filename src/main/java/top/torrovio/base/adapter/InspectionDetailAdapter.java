package top.torrovio.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.entity.InspectionRecordEntity;

/**
 * Rows of an inspection record: the part, what was found there, and how many photos and voice
 * notes go with it.
 */
public class InspectionDetailAdapter extends BaseQuickAdapter<InspectionRecordEntity.DetailBean, BaseViewHolder> {
  public InspectionDetailAdapter(List<InspectionRecordEntity.DetailBean> data) {
    super(R.layout.foundation_item_title_divider, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, InspectionRecordEntity.DetailBean item) {
    int photos = item.getImgList() == null ? 0 : item.getImgList().size();
    helper.setText(R.id.title, item.getRegionName() + ": " + item.getContent()
        + (photos > 0 ? "  [" + photos + "]" : "") + (item.getAudioPath() == null ? "" : "  ♪"));
  }
}
