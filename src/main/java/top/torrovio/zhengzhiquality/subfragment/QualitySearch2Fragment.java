/*
 * Collects search conditions (a status, a community and a start and end date) into one map and
 * returns that map as the result. Status choices come from a request made in loadData and are
 * picked in SinglePickFragment, while the community is picked through an ARouter route. Both
 * answers arrive in onFragmentResult, which writes ids into mQueryMap and shows the names. The
 * date picker writes formatted dates straight into the same map. Commit sends the whole map under
 * "result" with result code 99, and reset empties it.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualitySearch2Binding;
import top.torrovio.zhengzhiquality.entity.AssignmentSearchEntity;
import top.torrovio.zhengzhiquality.entity.AssignmentStatusItemEntity;
import top.torrovio.zhengzhiquality.entity.SinglePickEntity;

public class QualitySearch2Fragment extends BaseSupportFragment<ZhengzhiqualitySearch2Binding, BaseViewModel> {

    /**
     * Request code for the status picker; onFragmentResult reads "entity" only when this code
     * comes back.
     */
    public static final int SELECT_STATUS_CODE = 2;
    /**
     * Holds only the conditions the user has chosen, keyed "startDate", "endDate", "communityId"
     * and "status"; for example, picking only a status leaves one entry, "status", mapped to the
     * chosen id.
     */
    private HashMap<String, Object> mQueryMap = new HashMap<>();

    /**
     * Null until loadData succeeds; while null or empty the status field shows a toast.
     */
    private List<AssignmentStatusItemEntity> mAssignmentStatusList;

    public static QualitySearch2Fragment newInstance() {
        Bundle args = new Bundle();
        QualitySearch2Fragment fragment = new QualitySearch2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_search2;
    }

    @Override
    protected void setupUI() {
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        actionList.add(new NavigatorTitleBar.TextAction(getString(R.string.foundation_reset)) {
            @Override
            public void performAction(View view) {
                resetData();
            }
        });
        mBinding.titleBar.setActionTextColor(Color.parseColor("#ffffff"));
        mBinding.titleBar.addActions(actionList);
        mBinding.titleBar.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                _mActivity.onBackPressedSupport();
            }
        });

        mBinding.datePicker.setDateRange(10);
        // Dates are stored as strings in yyyy-MM-dd form, not as raw times; type 0 sets the start
        // key, type 1 the end key, and a later pick overwrites the earlier value under the same
        // key.
        mBinding.datePicker.setSelectCallback((startTime, endTime, type) -> {
            if (type == 0) {
                mQueryMap.put("startDate", DateTimeUtil.format(startTime, "yyyy-MM-dd"));
            }
            if (type == 1) {
                mQueryMap.put("endDate", DateTimeUtil.format(endTime, "yyyy-MM-dd"));
            }
        });

        // The answer is accepted in onFragmentResult only with request code 90 and the community
        // picker's result code.
        mBinding.community.setOnClickListener(v -> ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", false).navigation(_mActivity, 90));
        mBinding.state.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (CollectionUtil.isEmpty(mAssignmentStatusList)) {
                    ToastUtil.show(getString(R.string.qualitymanagement_status_empty));
                    return;
                }
                // Status codes become SinglePickEntity ids, so the id returned in onFragmentResult
                // is the status value put into the map.
                ArrayList<SinglePickEntity> singlePickEntityList = new ArrayList<>();
                for (AssignmentStatusItemEntity assignmentStatusItemEntity : mAssignmentStatusList) {
                    singlePickEntityList.add(new SinglePickEntity(assignmentStatusItemEntity.getStatus(), assignmentStatusItemEntity.getStatusName()));
                }
                startForResult(SinglePickFragment.newInstance(singlePickEntityList), SELECT_STATUS_CODE);
            }
        });

        // Sends the map under "result" with result code 99; a condition that was never chosen is
        // absent from the map rather than empty.
        mBinding.commitBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", mQueryMap);
            setFragmentResult(99, bundle);
            _mActivity.onBackPressedSupport();
        });
    }


    @Override
    protected void loadData() {
        // Failures are ignored, so the status list stays null and the status field only shows its
        // toast.
        enqueue(getApi(QualityManagementApi.class).getAssignmentSearchData(), new NetWorkDelegate.BaseEnqueueCall<AssignmentSearchEntity>() {
            @Override
            public void onSuccess(ResponseBean<AssignmentSearchEntity> response) {
                AssignmentSearchEntity assignmentSearchEntity = response.getData();
                if (assignmentSearchEntity != null) {
                    mAssignmentStatusList = assignmentSearchEntity.getTaskStatus();
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<AssignmentSearchEntity> body) {
            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (data != null && resultCode == CommunityFragment.RESULT_CODE && requestCode == 90) {
            CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
            // A null community leaves the earlier choice in the map and on screen.
            if (communityEntity != null) {
                int communityId = communityEntity.getId();
                mQueryMap.put("communityId", communityId);
                mBinding.community.setText(communityEntity.getName());
            }
        }
        // Unlike the community branch, this one checks only the request code, not the result code.
        if (data != null && requestCode == SELECT_STATUS_CODE) {
            SinglePickEntity singlePickEntity = data.getParcelable("entity");
            mQueryMap.put("status", singlePickEntity.getId());
            mBinding.state.setText(singlePickEntity.getName());
        }
    }

    /**
     * Clearing the map removes every condition, including both dates, so a commit after reset
     * sends an empty map.
     */
    private void resetData() {
        //清除选择的状态
        mBinding.state.setText("");
        //清除选择的小区
        mBinding.community.setText("");
        //清除所有查询条件
        mQueryMap.clear();
        mBinding.datePicker.clearTimeTextView();
    }

    @Override
    protected int getVariable() {
        return 0;
    }

}
