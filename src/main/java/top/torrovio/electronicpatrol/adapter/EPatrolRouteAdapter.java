/*
 * Renders the checkpoints of a patrol route as electronicpatrol_route_item rows. Location name,
 * recorder, time and remark are set on every bind, and the status color is always applied. A
 * record id of 0 hides the content group and the status label. Otherwise both are shown, the
 * status name is filled in, and the photo grid is built from the record's URLs or hidden when
 * there are none.
 */
package top.torrovio.electronicpatrol.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.entity.EPatrolRouteEntity;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;

public class EPatrolRouteAdapter extends BaseQuickAdapter<EPatrolRouteEntity, BaseViewHolder>
{
    public EPatrolRouteAdapter(List<EPatrolRouteEntity> list)
    {
        super(R.layout.electronicpatrol_route_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EPatrolRouteEntity item)
    {
        helper.setText(R.id.lift_name,item.getLocationName())
                .setText(R.id.person_name,item.getRecordUserName())
                .setText(R.id.time,item.getRecordTime())
                .setText(R.id.remark,item.getRecordRemark());
        //0正常 1异常
        ColorStateList colorStateList;
        // Same mapping as the record adapter: status id 0 and 1 get their own colors, and anything
        // else gets foundation_color_080808.
        switch (item.getStatusId()){
            case 0:
                colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_008B58));
                break;
            case 1:
                colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_D9414C));
                break;
            default:
                colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_080808));
                break;
        }
        TextView statusView = helper.getView(R.id.status_name);
        statusView.setTextColor(colorStateList);

        // setGone(..., false) sets these views to GONE, so content left over from a recycled row
        // with a record does not stay visible.
        if(item.getRecordId() == 0){
            helper.setGone(R.id.content_group,false)
                    .setGone(R.id.status_name,false);
        }else {
            helper.setGone(R.id.content_group,true)
                    .setGone(R.id.status_name,true);
            // The status text is set only on this branch; in the other branch the label is hidden
            // but keeps whatever text it last had.
            helper.setText(R.id.status_name,item.getRecordStatusName());
            NineGridView nineGridView = helper.getView(R.id.nine_grid);
            if(!ObjectUtils.isEmpty(item.getRecordUrlList())){
                List<NineGridView.UI> mCircleList = new LinkedList<>();
                for(String s : item.getRecordUrlList()){
                    // Each URL serves as both the preview address and the original image address.
                    mCircleList.add(new NineGridView.UI()
                    {
                        @Override
                        public String getUrl()
                        {
                            return s;
                        }

                        @Override
                        public String getOriginal()
                        {
                            return s;
                        }
                    });
                }
                nineGridView.setVisibility(View.VISIBLE);
                nineGridView.setImageList(mCircleList,true);
            }else{
                // Hidden explicitly because a recycled row may have shown photos before.
                nineGridView.setVisibility(View.GONE);

            }
        }
    }
}
