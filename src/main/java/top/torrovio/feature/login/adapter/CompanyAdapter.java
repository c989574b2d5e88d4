/*
 * Adapts a list of CompanyEntity to rows through BaseQuickAdapter, which calls convert for each
 * row it binds.
 */
package top.torrovio.feature.login.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.login.entity.CompanyEntity;

/**
 * One row per company, showing its name.
 */
public class CompanyAdapter extends BaseQuickAdapter<CompanyEntity, BaseViewHolder> {

    public CompanyAdapter(List<CompanyEntity> data) {
        // The passed list becomes the adapter's data, and every row uses feature_text_item.
        super(R.layout.feature_text_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyEntity item) {
        helper.setText(R.id.feature_item_name, item.getName());
    }
}
