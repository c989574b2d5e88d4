/*
 * Binds each HomeCenterEntity of the list to one base_home_center_item tile through
 * BaseQuickAdapter's convert callback.
 */
package top.torrovio.base.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.entity.HomeCenterEntity;

/**
 * Tiles of a home grid: the icon on the tile's colour, the title below it.
 */
public class HomeCenterAdapter extends BaseQuickAdapter<HomeCenterEntity, BaseViewHolder> {
  public HomeCenterAdapter(List<HomeCenterEntity> data) {
    super(R.layout.base_home_center_item, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, HomeCenterEntity item) {
    helper.setImageResource(R.id.image, item.getImage());
    // getColor is used as a colour int, not a colour resource id, while getImage above is taken as
    // a drawable resource id.
    helper.setBackgroundColor(R.id.image, item.getColor());
    helper.setText(R.id.title, item.getTitle());
  }
}
