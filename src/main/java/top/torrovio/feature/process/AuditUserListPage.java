/*
 * A one-column picker fragment. setupUI reads the list under "entity" from the arguments, shows
 * each item through name() and, on a tap, puts the item and the "type" argument into an Intent. It
 * then sets that Intent as the activity result with resultCode() and finishes the activity.
 * Subclasses change the result code, the item type name() expects and the title.
 */
package top.torrovio.feature.process;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.viewmodel.CommunityViewModel;
import top.torrovio.feature.databinding.FeatureListBinding;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * Lists the handlers, roles or kinds of a process form field ("entity") and answers the tapped one
 * to the calling activity under "entity", with the field's "type".
 */
public class AuditUserListPage extends BaseSupportFragment<FeatureListBinding, CommunityViewModel> {

    /**
     * Generic so a subclass instance comes back typed as itself; the args Bundle is attached to it
     * before it is shown.
     */
    static <F extends AuditUserListPage> F newInstance(F fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    protected int resultCode() {
        // Result code for a pick from this list; RepairKindList overrides it.
        return 1213;
    }

    protected String name(Serializable item) {
        // Throws ClassCastException if the list holds another type, so each subclass overrides
        // this to match its list.
        return ((ProcessEntity.TaskOutListBean.AuditListBean) item).getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_list;
    }

    @Override
    protected int getVariable() {
        return BR.communityViewModel;
    }

    @Override
    protected CommunityViewModel getModel() {
        return ViewModelProviders.of(this).get(CommunityViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_select_user_tips);
    }

    @Override
    protected void setupUI() {
        // If this gives null the adapter starts with an empty list; the copy keeps the caller's
        // list unchanged when the adapter's data changes.
        List<Serializable> items = (List<Serializable>) ResourceUtil.getBundleSerializable(getArguments(), "entity");
        BaseQuickAdapter<Serializable, BaseViewHolder> adapter = new BaseQuickAdapter<Serializable, BaseViewHolder>(R.layout.feature_text_item,
                items == null ? new ArrayList<>() : new ArrayList<>(items)) {
            @Override
            protected void convert(BaseViewHolder helper, Serializable item) {
                helper.setText(R.id.feature_item_name, name(item));
            }
        };
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            data.putExtra("type", ResourceUtil.getBundleString(getArguments(), "type"));
            // The item is read back from the adapter by position, so it is the one shown in the
            // tapped row.
            data.putExtra("entity", adapter.getData().get(position));
            _mActivity.setResult(resultCode(), data);
            _mActivity.finish();
        });
    }
}
