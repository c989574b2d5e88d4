/*
 * Lets the user build a task filter from a name, a type, a status and a start and end date, then
 * returns it to the opening page as a fragment result. loadData fetches the available types and
 * statuses into two lists. The type and status fields open a single-pick page built from those
 * lists, and onFragmentResult stores the picked id and shows its name. The choices live in four
 * fields that start at -1 for nothing chosen, which resetData restores and the commit button packs
 * into a bundle.
 */
package top.torrovio.qualitymanagement.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentAssignmentSearchBinding;
import top.torrovio.qualitymanagement.entity.AssignmentSearchEntity;
import top.torrovio.qualitymanagement.entity.AssignmentStatusItemEntity;
import top.torrovio.qualitymanagement.entity.AssignmentTypeEntity;
import top.torrovio.qualitymanagement.entity.SinglePickEntity;
import top.torrovio.qualitymanagement.viewmodel.AssignmentSearchViewModel;

/**
 * @Description: 任务筛选条件
 */
public class AssignmentSearchFragment extends BaseSupportFragment<QualitymanagementFragmentAssignmentSearchBinding, AssignmentSearchViewModel> {

    //任务类型请求码
    public static final int SELECT_TYPE_CODE = 1;
    //任务状态
    public static final int SELECT_STATUS_CODE = 2;
    //任务筛选结果码
    public static final int RESULT_CODE = 303;
    //任务类型id
    private int mAssignmentTypeId = -1;
    //任务状态id
    private int mAssignmentStatusId = -1;
    //开始时间
    private long mStartTime = -1;
    //结束时间
    private long mEndTime = -1;

    //网络请求返回的任务类型数组
    private List<AssignmentTypeEntity> mAssignmentTypeList;
    //网络请求返回的任务状态数组
    private List<AssignmentStatusItemEntity> mAssignmentStatusList;

    /**
     * The arguments bundle is empty because the page loads its own options.
     */
    public static AssignmentSearchFragment newInstance() {
        Bundle args = new Bundle();
        AssignmentSearchFragment fragment = new AssignmentSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualitymanagement_fragment_assignment_search;
    }

    @Override
    protected int getVariable() {
        return BR.AssignmentSearchPageVM;
    }

    @Override
    protected AssignmentSearchViewModel getModel() {
        // The ViewModel is scoped to this fragment, not shared with the host activity.
        return ViewModelProviders.of(this).get(AssignmentSearchViewModel.class);
    }

    /**
     * 类型和状态初始化为-1，时间初始化为-1
     */
    private void resetData() {
        // A commit right after reset sends no choices, and the visible texts and the date picker
        // are cleared to match.
        mAssignmentTypeId = -1;
        mAssignmentStatusId = -1;
        mStartTime = -1;
        mEndTime = -1;
        mBinding.name.setText("");
        mBinding.state.setText("");
        mBinding.type.setText("");
        mBinding.datePicker.clearTimeTextView();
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

        //可筛选的日期范围为10天
        mBinding.datePicker.setDateRange(10);
        // The picker reports which end changed through mode: 0 updates only the start time, 1 only
        // the end time, and any other mode is ignored, so picking a start never overwrites a
        // chosen end.
        mBinding.datePicker.setSelectCallback((startTime, endTime, mode) -> {
            if (mode == 0) {
                mStartTime = startTime;
            }
            if (mode == 1) {
                mEndTime = endTime;
            }
        });

        mBinding.state.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The status list is filled asynchronously by loadData, so a tap before it
                // arrives, after a failed request or on an empty reply shows a toast instead of
                // opening the picker.
                if (CollectionUtil.isEmpty(mAssignmentStatusList)) {
                    ToastUtil.show(getString(R.string.qualitymanagement_status_empty));
                    return;
                }

                // Each status becomes a pick row of its status id and display name, and that id
                // comes back in onFragmentResult under SELECT_STATUS_CODE.
                ArrayList<SinglePickEntity> list = new ArrayList<>();

                for (AssignmentStatusItemEntity entity : mAssignmentStatusList) {
                    list.add(new SinglePickEntity(entity.getStatus(), entity.getStatusName()));
                }
                startForResult(SinglePickFragment.newInstance(list), SELECT_STATUS_CODE);
            }
        });

        mBinding.type.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Same guard as the status field, applied to the type list.
                if (CollectionUtil.isEmpty(mAssignmentTypeList)) {
                    ToastUtil.show(getString(R.string.qualitymanagement_type_empty));
                    return;
                }

                ArrayList<SinglePickEntity> list = new ArrayList<>();

                for (AssignmentTypeEntity entity : mAssignmentTypeList) {
                    list.add(new SinglePickEntity(entity.getType(), entity.getTypeName()));
                }
                startForResult(SinglePickFragment.newInstance(list), SELECT_TYPE_CODE);
            }
        });
        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                Bundle bundle = new Bundle();
                // Unchosen filters go out as -1 and an untouched name as an empty string, so the
                // receiver sees -1 for any filter left unset.
                bundle.putString("name", mBinding.name.getText().toString());
                bundle.putInt("status", mAssignmentStatusId);
                bundle.putInt("type", mAssignmentTypeId);
                bundle.putLong("startDate", mStartTime);
                bundle.putLong("endDate", mEndTime);
                // The result is set before popping so it is attached to this page when it closes.
                setFragmentResult(RESULT_CODE, bundle);
                _mActivity.onBackPressedSupport();
            }
        });
    }

    @Override
    protected void loadData() {
        this.enqueue(
                this.<QualityManagementApi>getApi(QualityManagementApi.class).getAssignmentSearchData(),
                new NetWorkDelegate.BaseEnqueueCall<AssignmentSearchEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<AssignmentSearchEntity> t) {
                        // A null payload leaves the previous lists in place, and taskType or
                        // taskStatus may themselves be null, which the click guards treat as
                        // empty.
                        AssignmentSearchEntity entity = t.getData();
                        if (entity != null) {
                            mAssignmentTypeList = entity.getTaskType();
                            mAssignmentStatusList = entity.getTaskStatus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<AssignmentSearchEntity> t) {

                    }
                }, false
        );
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // With no data bundle nothing is updated and earlier choices stay.
        if (null == data) {
            return;
        }

        // The request code tells which picker answered, and the picked entity comes back under the
        // key entity; any other code is ignored.
        if (requestCode == SELECT_TYPE_CODE) {
            SinglePickEntity entity = data.getParcelable("entity");
            mAssignmentTypeId = entity.getId();
            mBinding.type.setText(entity.getName());
        } else if (requestCode == SELECT_STATUS_CODE) {
            SinglePickEntity entity = data.getParcelable("entity");
            mAssignmentStatusId = entity.getId();
            mBinding.state.setText(entity.getName());
        }
    }
}
