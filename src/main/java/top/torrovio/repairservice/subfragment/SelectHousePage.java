/*
 * Lists the houses under one area path of a community and returns the tapped house to the previous
 * page. setupUI reads the community id and path from the arguments, shows a loading state and
 * attaches an empty StringAdapter. loadData posts both values and either fills that adapter or
 * shows the error state. Tapping a row sends its RepairHouseEntity back under result code 4 and
 * closes the page.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.Collections;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.StringAdapter;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceSelectHousePageBinding;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.viewmodel.SelectHousePageViewModel;

/**
 * <pre>
 * @TODO: 选择报修房号
 *
 * </pre>
 */

public class SelectHousePage extends BaseSupportFragment<RepairserviceSelectHousePageBinding, SelectHousePageViewModel> {

    /**
     * Set to -1 when the page was created without arguments.
     */
    private int mCid;
    private StatusLayoutManager mLayoutManager;
    private StringAdapter mAdapter;
    /**
     * The area path, sent as communityAreaIdPath; it is null when there are no arguments.
     */
    private String idPath;

    /**
     * The keys "communityId" and "path" must match the ones setupUI reads.
     */
    public static SelectHousePage newInstance(int communityId, String path) {
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        bundle.putString("path", path);
        SelectHousePage selectHousePage = new SelectHousePage();
        selectHousePage.setArguments(bundle);
        return selectHousePage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_select_house_page;
    }

    @Override
    protected int getVariable() {
        return BR.SelectHousePageVM;
    }

    @Override
    protected SelectHousePageViewModel getModel() {
        return ViewModelProviders.of(this).get(SelectHousePageViewModel.class);
    }

    @Override
    protected void setupUI() {
        mCid = getArguments() == null ? -1 : getArguments().getInt("communityId");
        idPath = getArguments() == null ? null : getArguments().getString("path");

        mLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView)
                .setDefaultEmptyClickViewVisible(false).build();
        // The loading state stays until loadData's callback replaces it.
        mLayoutManager.showLoadingLayout();
        // Starts empty; setNewData replaces the list once the response arrives.
        mAdapter = new StringAdapter(Collections.emptyList());
        mBinding.recycleView.setAdapter(mAdapter);
        // Tells RecyclerView that its own size does not depend on the adapter's contents.
        mBinding.recycleView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Each row is cast to RepairHouseEntity, the type that loadData puts into the adapter.
            RepairHouseEntity item = (RepairHouseEntity) adapter.getItem(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", item);
            setFragmentResult(4, bundle);
            _mActivity.onBackPressedSupport();
        });
    }

    @Override
    protected void loadData() {
        // The request body is built from idPath and mCid, so setupUI must have set both first.
        enqueue(getApi(RepairServiceApi.class).getHouseList(
                ParamsBuilder.builder().put("communityAreaIdPath", idPath).put("communityId", mCid).buildBody()), new NetWorkDelegate.BaseEnqueueCall<List<RepairHouseEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<RepairHouseEntity>> t) {
                mLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<List<RepairHouseEntity>> t) {
                // Only null data counts as an error here; an empty list still shows the success
                // layout, just with no rows.
                if (t.getData() != null) {
                    mLayoutManager.showSuccessLayout();
                    mAdapter.setNewData(t.getData());
                } else {
                    mLayoutManager.showErrorLayout();
                }
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_select_house);
    }
}
