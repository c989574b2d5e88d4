/*
 * Lists the repair owners for one id and returns the tapped entry to the previous page. setupUI
 * reads the id, shows a loading state and attaches an empty StringAdapter. loadData fetches the
 * owners for that id and either fills the adapter or shows the empty or error state. Tapping a row
 * sends its RepairHouseEntity back under result code 5 and closes the page.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.Collections;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.adapter.StringAdapter;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceSelectOwnerPageBinding;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.viewmodel.SelectOwnerPageViewModel;

/**
 * <pre>
 * @TODO: 选择报修人
 *
 * </pre>
 */

public class SelectOwnerPage extends BaseSupportFragment<RepairserviceSelectOwnerPageBinding, SelectOwnerPageViewModel> {

    /**
     * Set to -1 when no arguments were given.
     */
    private int mId;
    private StatusLayoutManager mLayoutManager;
    private StringAdapter mAdapter;

    public static SelectOwnerPage newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        SelectOwnerPage selectHousePage = new SelectOwnerPage();
        selectHousePage.setArguments(bundle);
        return selectHousePage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_select_owner_page;
    }

    @Override
    protected int getVariable() {
        return BR.SelectOwnerPageVM;
    }

    @Override
    protected SelectOwnerPageViewModel getModel() {
        return ViewModelProviders.of(this).get(SelectOwnerPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Read under "id", the key that newInstance writes.
        mId = getArguments() == null ? -1 : getArguments().getInt("id");
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView)
                .setDefaultEmptyClickViewVisible(false).build();
        // Stays until loadData's callback replaces it.
        mLayoutManager.showLoadingLayout();
        mAdapter = new StringAdapter(Collections.emptyList());
        mBinding.recycleView.setAdapter(mAdapter);
        mBinding.recycleView.setHasFixedSize(true);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Owner rows are RepairHouseEntity objects, matching the list type that loadData
            // receives.
            RepairHouseEntity item = (RepairHouseEntity) adapter.getItem(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", item);
            setFragmentResult(5, bundle);
            _mActivity.onBackPressedSupport();
        });
    }

    @Override
    protected void loadData() {
        // Uses the mId set in setupUI, so setupUI must run first.
        enqueue(getApi(RepairServiceApi.class).getOwnerList(mId), new NetWorkDelegate.BaseEnqueueCall<List<RepairHouseEntity>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<RepairHouseEntity>> t) {
                mLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<List<RepairHouseEntity>> t) {
                // Unlike the house page, a null response or a null or empty list shows the empty
                // layout rather than the error layout; only onFailure shows the error state.
                if (t != null && !ObjectUtils.isEmpty(t.getData())) {
                    mLayoutManager.showSuccessLayout();
                    mAdapter.setNewData(t.getData());
                } else {
                    mLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.foundation_select_owner_title);
    }
}
