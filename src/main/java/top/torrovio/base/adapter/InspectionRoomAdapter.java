package top.torrovio.base.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.R;

/**
 * Rooms of an inspection grid: each cell the room's title on the colour of its state, the colours
 * of the screen's legend (1 not inspected, 2 unfinished, 3 not accepted, 4 done).
 */
public class InspectionRoomAdapter extends BaseQuickAdapter<InspectionRoomAdapter.UI, BaseViewHolder> {

  private static final int[] STATUS_COLORS = {0xFFF3F4F9, 0xFFF3F4F9, 0xFFBEA376, 0xFF408FF6, 0xFF05B977};

  public InspectionRoomAdapter(List<UI> data) {
    super(R.layout.base_inspection_room_item, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, UI item) {
    int status = item.getStatus() >= 0 && item.getStatus() < STATUS_COLORS.length ? item.getStatus() : 0;
    helper.setText(R.id.title, item.getTitle());
    helper.setBackgroundColor(R.id.title, STATUS_COLORS[status]);
    helper.setTextColor(R.id.title, status <= 1 ? 0xFF333333 : 0xFFFFFFFF);
  }

  /** What a room cell shows. */
  public interface UI {
    int getStatus();

    String getTitle();
  }
}
