/*
 * Collects the order list's filters in a Bundle and hands it back when the commit button is
 * tapped. Community, area and house are picked in other screens whose results arrive in
 * onFragmentResult, keyed by the request codes. Area needs a community and house needs both, and
 * changing an earlier choice clears the later ones. Repair kinds come from the init request: the
 * first tap on the kind field loads them and a later tap lists them. Dates are written straight
 * from the picker's callback.
 */
package top.torrovio.repairservice.subfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceSearchPageBinding;
import top.torrovio.repairservice.entity.InitEntity;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.viewmodel.RepairSearchPageViewModel;

/**
 * The order list's filters: community, area, house, repair kind and a date range, answered as
 * communityId, idPath, houseId, repairKindId, beginDate and endDate; a filter left out is absent.
 */
public class RepairSearchPage extends BaseSupportFragment<RepairserviceSearchPageBinding, RepairSearchPageViewModel> {

    /**
     * Request codes that tell onFragmentResult which picker answered.
     */
    private static final int REQUEST_COMMUNITY = 2;
    private static final int REQUEST_AREA = 3;
    private static final int REQUEST_HOUSE = 4;

    /**
     * Holds only the filters chosen so far; a key is added on selection and removed when a
     * prerequisite changes.
     */
    private final Bundle mFilter = new Bundle();
    /**
     * Null until init succeeds with data; the kind tap uses null to mean load first.
     */
    private List<InitEntity.RepairKindListBean> mKinds;

    public static RepairSearchPage newInstance() {
        RepairSearchPage page = new RepairSearchPage();
        page.setArguments(new Bundle());
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_search_page;
    }

    @Override
    protected int getVariable() {
        return BR.RepairSearchPageVM;
    }

    @Override
    protected RepairSearchPageViewModel getModel() {
        return ViewModelProviders.of(this).get(RepairSearchPageViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.repairservice_search);
    }

    @Override
    protected void setupUI() {
        // The community picker is an activity reached through ARouter, started for a result with
        // REQUEST_COMMUNITY.
        onClick(mBinding.community, () -> ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, REQUEST_COMMUNITY));
        onClick(mBinding.area, () -> {
            // Without a communityId the toast shows and the area picker does not open.
            if (needs("communityId", R.string.foundation_select_community_first)) {
                startForResult(SelectAreaPage.newInstance(mFilter.getInt("communityId")), REQUEST_AREA);
            }
        });
        onClick(mBinding.estate, () -> {
            // Both prerequisites are checked in order, so with neither set only the community
            // prompt shows.
            if (needs("communityId", R.string.foundation_select_community_first) && needs("idPath", R.string.foundation_select_area_first)) {
                startForResult(SelectHousePage.newInstance(mFilter.getInt("communityId"), mFilter.getString("idPath")), REQUEST_HOUSE);
            }
        });
        onClick(mBinding.repairKind, () -> {
            // The first tap only starts loading and shows no list; the user has to tap again after
            // the response.
            if (mKinds == null) {
                loadData();
                return;
            }
            // names[i] comes from mKinds.get(i), so a dialog index maps straight back to a kind.
            String[] names = new String[mKinds.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = mKinds.get(i).getName();
            }
            new AlertDialog.Builder(mContext).setItems(names, (dialog, which) -> {
                mFilter.putInt("repairKindId", mKinds.get(which).getId());
                mBinding.repairKind.setText(names[which]);
            }).show();
        });
        mBinding.datePicker.setDateRange(365);
        mBinding.datePicker.setSelectCallback((startTime, endTime, type) -> {
            // Each callback writes only one end: type 0 stores the start as beginDate, any other
            // type stores the end as endDate.
            if (type == 0) {
                mFilter.putString("beginDate", DateTimeUtil.format(startTime, "yyyy-MM-dd"));
            } else {
                mFilter.putString("endDate", DateTimeUtil.format(endTime, "yyyy-MM-dd"));
            }
        });
        onClick(mBinding.commitBtn, () -> {
            // The bundle goes back as is, so a filter never set is absent and a date once set
            // stays.
            setFragmentResult(Activity.RESULT_OK, mFilter);
            _mActivity.onBackPressedSupport();
        });
    }

    /**
     * Wraps the action in NoDoubleClickListener so a quick repeat tap does not run it twice.
     */
    private void onClick(View view, Runnable action) {
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                action.run();
            }
        });
    }

    /** Whether the filter holds the key; else the prompt shows. */
    private boolean needs(String key, int prompt) {
        // True when the key is present; otherwise it shows the prompt string and returns false.
        if (!mFilter.containsKey(key)) {
            ToastUtil.show(ResourceUtil.getString(prompt));
            return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
        enqueue(getApi(RepairServiceApi.class).init(), new NetWorkDelegate.BaseEnqueueCall<InitEntity>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<InitEntity> response) {
                // On failure only the response message is shown; mKinds stays as it was.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<InitEntity> response) {
                // A response with no data leaves mKinds null, so the next kind tap requests again.
                mKinds = response.getData() == null ? null : response.getData().getRepairKindList();
            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A community result needs both the request code and CommunityFragment.RESULT_CODE; the
        // area and house depend on it, so both are cleared.
        if (requestCode == REQUEST_COMMUNITY && resultCode == CommunityFragment.RESULT_CODE && data.getSerializable("my_community") != null) {
            CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
            mFilter.putInt("communityId", community.getId());
            mBinding.community.setText(community.getName());
            clear(mBinding.area, "idPath");
            clear(mBinding.estate, "houseId");
        } else if (requestCode == REQUEST_AREA && data.getSerializable("entity") != null) {
            // The area comes wrapped in a TreeNode; its idPath becomes the filter and the house,
            // tied to the old area, is cleared.
            RepairAreaEntity area = (RepairAreaEntity) ((TreeNode) data.getSerializable("entity")).getNodeEntity();
            mFilter.putString("idPath", area.getIdPath());
            mBinding.area.setText(area.getFullName());
            clear(mBinding.estate, "houseId");
        } else if (requestCode == REQUEST_HOUSE && data.getSerializable("entity") != null) {
            // Area and house results are taken whenever the bundle holds an entity, whatever the
            // resultCode.
            RepairHouseEntity house = (RepairHouseEntity) data.getSerializable("entity");
            mFilter.putInt("houseId", house.getId());
            mBinding.estate.setText(house.getName());
        }
    }

    /**
     * Removes the filter key and empties its field, so the field shows nothing once the filter is
     * gone.
     */
    private void clear(EditText field, String key) {
        mFilter.remove(key);
        field.setText("");
    }
}
