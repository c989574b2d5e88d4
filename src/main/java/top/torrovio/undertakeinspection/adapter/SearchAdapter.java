/*
 * Shows each SearchEntity as a row whose title is the area name and whose body holds one tappable
 * text line per house, rebuilt from scratch on every bind. A tap passes that house's
 * InspectionEntity to the OnClick given to setOnClick.
 */
package top.torrovio.undertakeinspection.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.entity.InspectionEntity;
import top.torrovio.undertakeinspection.entity.SearchEntity;

/**
 * Areas with their houses under them; tapping a house hands it to the OnClick.
 */
public class SearchAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {

  private OnClick mOnClick;

  public SearchAdapter(List<SearchEntity> data) {
    super(R.layout.undertakeinspection_search_item, data);
  }

  public void setOnClick(OnClick onClick) {
    mOnClick = onClick;
  }

  @Override
  protected void convert(BaseViewHolder helper, SearchEntity item) {
    helper.setText(R.id.title, item.getAreaName());
    LinearLayout houses = helper.getView(R.id.house_list);
    // Rows are reused, so the lines from the previously bound area are dropped first; without this
    // they would pile up under the new title.
    houses.removeAllViews();
    if (item.getHouseList() == null) {
      return;
    }
    for (InspectionEntity house : item.getHouseList()) {
      TextView view = new TextView(houses.getContext());
      view.setText(house.getTitle());
      view.setPadding(48, 24, 24, 24);
      view.setOnClickListener(v -> {
        // Looked up at tap time, so setOnClick may come after binding; with none set a tap does
        // nothing.
        if (mOnClick != null) {
          mOnClick.onClick(house);
        }
      });
      houses.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }

  /** A house picked from the list. */
  public interface OnClick {
    void onClick(InspectionEntity entity);
  }
}
