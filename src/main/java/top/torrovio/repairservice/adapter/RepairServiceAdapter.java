/*
 * Binds each ServiceItemEntity to a repair card: contact name, repair kind, address, time and
 * status tag, plus an optional description, repair part, attention group and image grid. Because
 * rows are recycled, each optional view is set to shown or gone on every bind. The phone and
 * item_root views are registered for child clicks, which RepairServiceHome handles.
 */
package top.torrovio.repairservice.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.entity.ServiceItemEntity;

/**
 * @Description: 维修管理
 */
public class RepairServiceAdapter extends BaseQuickAdapter<ServiceItemEntity, BaseViewHolder> {
    public RepairServiceAdapter(List<ServiceItemEntity> data) {
        super(R.layout.repairservice_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceItemEntity item) {
        // The repair kind view uses setVisible, so an empty kind leaves it INVISIBLE and keeps its
        // space, unlike the setGone calls below.
        helper.setText(R.id.name, item.getLinkman())
                .setText(R.id.repair_type, item.getRepairKindName())
                .setVisible(R.id.repair_type, !TextUtils.isEmpty(item.getRepairKindName()))
                .setText(R.id.house_address, (item.getCommunityName() == null ? "" : item.getCommunityName()) + (item.getHouseName() == null ? "" : item.getHouseName()))
                .setText(R.id.repair_time, item.getCtDate());

        // The status string sets both the tag's text and its type.
        TagTextView tagView = helper.getView(R.id.status);
        tagView.setText(item.getStatus());
        tagView.setType(item.getStatus());

        if (!TextUtils.isEmpty(item.getRepairDesc())) {
            helper.setText(R.id.content, item.getRepairDesc())
                    .setGone(R.id.content, true);
        } else {
            helper.setGone(R.id.content, false);
        }

        if (!TextUtils.isEmpty(item.getRepairTypeName())) {
            helper.setText(R.id.repair_part, item.getRepairTypeName())
                    .setGone(R.id.repair_part, true);
        } else {
            helper.setGone(R.id.repair_part, false);
        }

        helper.setGone(R.id.attention_group, item.isImportant());
        // The grid appears only for a non-empty ImageUI list, which RepairServiceHome builds from
        // image URLs, and each image is sized to 80 dp.
        if (!ObjectUtils.isEmpty(item.getImageUIList())) {
            helper.setGone(R.id.grid_image_view, true);
            NineGridView gridImageView = helper.getView(R.id.grid_image_view);
            gridImageView.setImageWH(DisplayUtil.dpToPx(80));
            gridImageView.setImageList(item.getImageUIList(), true);
        } else {
            helper.setGone(R.id.grid_image_view, false);
        }

        // These four sections are always hidden in this list.
        helper.setGone(R.id.voice_card_layout, false)
                .setGone(R.id.comment_star_group, false)
                .setGone(R.id.evaluation_content, false)
                .setGone(R.id.bottom_space, false);
        helper.addOnClickListener(R.id.phone);
        helper.addOnClickListener(R.id.item_root);
    }
}
