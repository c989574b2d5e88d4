/*
 * Binds each HomeEntity to an electronicpatrol_lift_item row and shows only its name; the icon id
 * that the home adapter uses is ignored here.
 */
package top.torrovio.electronicpatrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.entity.HomeEntity;

public class EPatrolLiftAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder>
{
    public EPatrolLiftAdapter(List<HomeEntity> list)
    {
        super(R.layout.electronicpatrol_lift_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item)
    {
        // This runs on every bind, so a recycled row always shows the current item's name.
        helper.setText(R.id.name,item.getName());
    }

}
