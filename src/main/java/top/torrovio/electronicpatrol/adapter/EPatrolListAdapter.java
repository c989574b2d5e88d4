/*
 * Renders patrol plan items as electronicpatrol_list_item rows: route name, a date line, a status
 * tag and, optionally, a colored record-status label. A constructor flag decides once, for the
 * whole list, whether that label appears. Each bind either fills and colors the label or hides it,
 * so a recycled row never keeps a stale label.
 */
package top.torrovio.electronicpatrol.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.entity.EPatrolItemEntity;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.TagTextView;

public class EPatrolListAdapter extends BaseQuickAdapter<EPatrolItemEntity, BaseViewHolder>
{
    /**
     * Set only in the constructor and never changed afterwards, so showing or hiding the label
     * later needs a new adapter.
     */
    private boolean mShowNormalError;

    public EPatrolListAdapter(List<EPatrolItemEntity> list, boolean showNormalError)
    {
        super(R.layout.electronicpatrol_list_item,list);
        mShowNormalError = showNormalError;
    }

    @Override
    protected void convert(BaseViewHolder helper, EPatrolItemEntity item)
    {
        // With round 2 and each times 5, the text is the plan date, two tab characters, then
        // "2/5".
        String date = item.getPlanDate() + "\t\t" + item.getRound() + "/" + item.getEachTimes();
        helper.setText(R.id.route_name,item.getRouteName())
                .setText(R.id.date,date);
        TagTextView tagTextView = helper.getView(R.id.tag_status);
        tagTextView.setText(item.getStatusName());
        // Status 0, 1 and 2 select tag types 1, 4 and 3; status 3 and any other value end with
        // type 0.
        switch (item.getStatusId()){
            case 0:
                tagTextView.setType(1);
                break;
            case 1:
                tagTextView.setType(4);
                break;
            case 2:
                tagTextView.setType(3);
                break;
            case 3:
                tagTextView.setType(0);
            default:
                tagTextView.setType(0);
                break;
        }
        //根据参数控制正常或异常(0正常 1异常)
        if(mShowNormalError) {
            // In this BaseViewHolder, setGone(id, true) makes the view visible and setGone(id,
            // false) sets it to GONE.
            helper.setGone(R.id.normal_or_error,true);
            helper.setText(R.id.normal_or_error,item.getRecordStatusName());
            ColorStateList colorStateList;
            // Record status 0 and 1 each get their own color resource; any other value falls back
            // to foundation_color_080808.
            switch (item.getRecordStatus()){
                case 0:
                    //正常
                    colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_008B58));
                    break;
                case 1:
                    //异常
                    colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_D9414C));
                    break;
                default:
                    colorStateList = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_080808));
                    break;
            }
            TextView textView = helper.getView(R.id.normal_or_error);
            textView.setTextColor(colorStateList);
        }else{
            helper.setGone(R.id.normal_or_error,false);
        }
    }

}
