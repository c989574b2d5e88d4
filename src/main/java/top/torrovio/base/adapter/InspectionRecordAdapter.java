/*
 * Shows each InspectionRecordEntity as a single text line in the shared title-and-divider row
 * layout.
 */
package top.torrovio.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.entity.InspectionRecordEntity;

/**
 * Rows of an inspection list: the record's house, state and date.
 */
public class InspectionRecordAdapter extends BaseQuickAdapter<InspectionRecordEntity, BaseViewHolder> {
  public InspectionRecordAdapter(List<InspectionRecordEntity> data) {
    super(R.layout.foundation_item_title_divider, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, InspectionRecordEntity item) {
    // The three parts are joined by two spaces, and string concatenation turns a null title, state
    // or date into the text "null".
    helper.setText(R.id.title, item.getTitle() + "  " + item.getStatusStr() + "  " + item.getCtDateStr());
  }
}
