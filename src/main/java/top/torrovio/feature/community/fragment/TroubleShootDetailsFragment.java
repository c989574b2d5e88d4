/*
 * Loads one repair record by the id stored in the arguments and writes it straight into fixed
 * views. Nothing is read from the bound TroubleShootDetailsViewModel, and setupUI prepares
 * nothing. All display work happens in the success callback, which sets the three text views and
 * attaches a new TroubleShootDetailsAdapter over the record's track list. Until a response
 * arrives, the views show whatever the layout defines.
 */
package top.torrovio.feature.community.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.community.adapter.TroubleShootDetailsAdapter;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.TroubleshootDetailsEntity;
import top.torrovio.feature.community.viewmodel.TroubleShootDetailsViewModel;
import top.torrovio.feature.databinding.FeatureTroubleDetailsBinding;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * One difficult repair: its title, content and status, and its track records.
 */
public class TroubleShootDetailsFragment extends BaseSupportFragment<FeatureTroubleDetailsBinding, TroubleShootDetailsViewModel> {

    /**
     * The id is stored under "id", the key loadData reads with getInt. A fragment created without
     * this method has no arguments to read.
     */
    public static TroubleShootDetailsFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        TroubleShootDetailsFragment fragment = new TroubleShootDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_trouble_details;
    }

    @Override
    protected int getVariable() {
        return BR.TroubleShootDetailsFragmentVM;
    }

    @Override
    protected TroubleShootDetailsViewModel getModel() {
        return ViewModelProviders.of(this).get(TroubleShootDetailsViewModel.class);
    }

    @Override
    protected String getTitle() {
        return "详情";
    }

    /**
     * There is nothing to prepare here, because the list adapter is built per response inside
     * onSuccess.
     */
    @Override
    protected void setupUI() {
    }

    @Override
    protected void loadData() {
        // On failure only a toast appears, and the views keep the text they already had.
        enqueue(getApi(CommunityApi.class).getTroubleshootDetails(getArguments().getInt("id")), new NetWorkDelegate.BaseEnqueueCall<TroubleshootDetailsEntity>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<TroubleshootDetailsEntity> responseBody) {
                ToastUtil.show(responseBody.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<TroubleshootDetailsEntity> responseBody) {
                TroubleshootDetailsEntity entity = responseBody.getData();
                mBinding.title.setText(entity.getTitle());
                // Two spaces join the parts: community "A" and content "B" display as "A  B". The
                // status line below joins the status and the date the same way.
                mBinding.troubleContent.setText(entity.getCommunityName() + "  " + entity.getContent());
                mBinding.status.setText(entity.getStatusStr() + "  " + entity.getCtDateStr());
                // Each successful load attaches a fresh adapter, so the list shows only this
                // response's track records.
                mBinding.recyclerView.setAdapter(new TroubleShootDetailsAdapter(entity.getTrackRecordList()));
            }
        });
    }
}
