/*
 * Binds one pass record to each list row. The base adapter inflates the row layout, and convert
 * fills the row's texts, colours the status label by status id, and fills or hides the image grid.
 * Rows are recycled, so every optional view is set in both branches; otherwise a reused row would
 * keep the previous item's visibility or colour.
 */
package top.torrovio.carpass.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.carpass.R;
import top.torrovio.carpass.entity.CarPassImageEntity;
import top.torrovio.carpass.entity.CarPassListItemEntity;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class CarPassListAdapter extends BaseQuickAdapter<CarPassListItemEntity, BaseViewHolder> {

  public CarPassListAdapter(List<CarPassListItemEntity> data) {
    super(R.layout.carpass_list_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CarPassListItemEntity item) {
    // An empty mark hides the remark view; any other mark shows the view with that text.
    if (TextUtils.isEmpty(item.getMark())) {
      helper.setGone(R.id.remark, false);
    } else {
      helper.setGone(R.id.remark, true);
      helper.setText(R.id.remark, item.getMark());
    }
    // Pass date and car number are shown after a fixed label prefix; the other fields are shown as
    // returned.
    helper.setText(R.id.house_name, item.getHouseName())
        .setText(R.id.state, item.getStatusName())
        .setText(R.id.content, item.getCarryThings())
        .setText(R.id.release_time, "放行日期：" + item.getPassDate())
        .setText(R.id.car_number, "放行车牌：" + item.getCarNumber())
        .setText(R.id.create_time, item.getCtDate());

    ColorStateList colorStateList;
    // Status ids 0 to 3 each pick their own colour resource; any other id, for example 7, gets the
    // default colour.
    switch (item.getStatusId()) {
      case 0:
        colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_437CFD));
        break;
      case 1:
        colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_35A752));
        break;
      case 2:
        colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_FF5A47));
        break;
      case 3:
        colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_646874));
        break;
      default:
        colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_080808));
        break;
    }
    ((TextView) helper.getView(R.id.state)).setTextColor(colorStateList);

    NineGridView nineGridView = helper.getView(R.id.image_grid_layout_in_list);
    // An empty image list hides the grid. Otherwise each URL is wrapped in its own image entity,
    // in order, and the new list is handed to the grid.
    if (CollectionUtil.isEmpty(item.getUserImage())) {
      nineGridView.setVisibility(View.GONE);
    } else {
      nineGridView.setVisibility(View.VISIBLE);
      List<CarPassImageEntity> imageEntityList = new ArrayList<>();
      for (String url : item.getUserImage()) {
        imageEntityList.add(new CarPassImageEntity(url));
      }
      nineGridView.setImageList(imageEntityList, true);
    }
  }
}
