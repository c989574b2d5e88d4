/*
 * Binds each HomeEntity in the given list to one electronicpatrol_home_item row, showing its name
 * and the drawable whose resource id the item carries.
 */
package top.torrovio.electronicpatrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.entity.HomeEntity;

public class EPatrolHomeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder>
{
    public EPatrolHomeAdapter(List<HomeEntity> list)
    {
        super(R.layout.electronicpatrol_home_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item)
    {
        // The calls can be chained because each holder setter returns the same holder.
        helper.setText(R.id.name,item.getName())
                .setImageResource(R.id.icon,item.getIconId());
    }
}
