/*
 * Shows patrol record entries as electronicpatrol_record_item rows with the recorder, time,
 * remark, a status label and a grid of photos. The label text comes from the record status name,
 * but its color is chosen from the status id. The photo grid is rebuilt from the item's URL list
 * on every bind and hidden when that list is empty.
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

public class EPatrolRecordAdapter extends BaseQuickAdapter<EPatrolRouteEntity, BaseViewHolder>
{
    public EPatrolRecordAdapter(List<EPatrolRouteEntity> list)
    {
        super(R.layout.electronicpatrol_record_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EPatrolRouteEntity item)
    {
        helper.setText(R.id.person_name,item.getRecordUserName())
                .setText(R.id.time,item.getRecordTime())
                .setText(R.id.remark,item.getRecordRemark())
                .setText(R.id.status_name,item.getRecordStatusName());
        //0正常 1异常
        ColorStateList colorStateList;
        // Status id 0 and 1 each get their own color; every other value, negative ones included,
        // uses foundation_color_080808.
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
        // The color is applied on every bind because a recycled TextView keeps the text color of
        // the row it last showed.
        TextView statusView = helper.getView(R.id.status_name);
        statusView.setTextColor(colorStateList);

        NineGridView nineGridView = helper.getView(R.id.nine_grid);
        // An empty URL list hides the grid; otherwise each URL becomes one grid entry, in list
        // order.
        if(!ObjectUtils.isEmpty(item.getRecordUrlList())){
            List<NineGridView.UI> mCircleList = new LinkedList<>();
            for(String s : item.getRecordUrlList()){
                // Each entry returns the same URL both as its display address and as its original
                // image address.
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
            // The grid has to be set back to VISIBLE because a recycled row may have hidden it for
            // an item without photos.
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setImageList(mCircleList,true);
        }else{
            nineGridView.setVisibility(View.GONE);

        }

    }
}
