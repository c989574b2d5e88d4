/*
 * Collects assignment search filters (a name, a status, a type and a start and end date) and hands
 * them back to the fragment that opened it. The status and type options come from one network call
 * in loadData. Tapping either field opens a SinglePickFragment built from those options, and the
 * chosen id and name come back through onFragmentResult. Date picks arrive through the picker
 * callback. Every unset filter stays at -1, and the commit button packs all the values into a
 * Bundle, sets it as this fragment's result under RESULT_CODE and goes back.
 */
package top.torrovio.zhengzhiquality.subfragment;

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
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentAssignmentSearchBinding;
import top.torrovio.zhengzhiquality.entity.AssignmentSearchEntity;
import top.torrovio.zhengzhiquality.entity.AssignmentStatusItemEntity;
import top.torrovio.zhengzhiquality.entity.AssignmentTypeEntity;
import top.torrovio.zhengzhiquality.entity.SinglePickEntity;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentSearchViewModel;

public class AssignmentSearchFragment extends BaseSupportFragment<ZhengzhiqualityFragmentAssignmentSearchBinding, AssignmentSearchViewModel> {

    /**
     * Result code that goes with the filter Bundle when commit is pressed.
     */
    public static final int RESULT_CODE = 303;
    /**
     * Request codes passed to startForResult; onFragmentResult compares against them to tell a
     * type pick from a status pick.
     */
    public static final int SELECT_TYPE_CODE = 1;
    public static final int SELECT_STATUS_CODE = 2;

    /**
     * -1 marks a filter the user has not picked; resetData restores it, and commit sends it
     * unchanged.
     */
    private int mAssignmentTypeId = -1, mAssignmentStatusId = -1;
    /**
     * Filled only by the date picker callback, so each side stays -1 until that side of the range
     * is picked.
     */
    private long mStartTime = -1, mEndTime = -1;

    /**
     * Options filled by loadData; while they are null or empty, tapping the type or status field
     * only shows a toast.
     */
    private List<AssignmentTypeEntity> mAssignmentTypeList;
    private List<AssignmentStatusItemEntity> mAssignmentStatusList;

    public static AssignmentSearchFragment newInstance() {
        Bundle bundle = new Bundle();
        AssignmentSearchFragment fragment = new AssignmentSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_fragment_assignment_search;
    }

    @Override
    protected int getVariable() {
        return BR.AssignmentSearchPageVM;
    }

    @Override
    protected AssignmentSearchViewModel getModel() {
        return ViewModelProviders.of(this).get(AssignmentSearchViewModel.class);
    }

    /**
     * Run by the title bar reset action. It returns every filter to its unpicked state and clears
     * the fields that show them, so a later commit sends -1 for each id and time and an empty
     * name.
     */
    private void resetData() {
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

        // The back arrow leaves without setting a result, so the opener gets no filter Bundle.
        mBinding.titleBar.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                _mActivity.onBackPressedSupport();
            }
        });

        mBinding.datePicker.setDateRange(10);
        // pickType 0: start date picked, 1: end date picked
        mBinding.datePicker.setSelectCallback((startCalendar, endCalendar, pickType) -> {
            // Only the side named by pickType is updated; picking a start date leaves any earlier
            // end time unchanged.
            if (pickType == 0) {
                mStartTime = startCalendar;
            }
            if (pickType == 1) {
                mEndTime = endCalendar;
            }
        });

        mBinding.state.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (CollectionUtil.isEmpty(mAssignmentStatusList)) {
                    ToastUtil.show(getString(R.string.qualitymanagement_status_empty));
                    return;
                }
                // Each status becomes a SinglePickEntity built from its status value and display
                // name, which onFragmentResult later reads back as id and name.
                ArrayList<SinglePickEntity> list = new ArrayList<>();
                for (AssignmentStatusItemEntity item : mAssignmentStatusList) {
                    list.add(new SinglePickEntity(item.getStatus(), item.getStatusName()));
                }

                startForResult(SinglePickFragment.newInstance(list), SELECT_STATUS_CODE);
            }
        });

        mBinding.type.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (CollectionUtil.isEmpty(mAssignmentTypeList)) {
                    ToastUtil.show(getString(R.string.qualitymanagement_type_empty));
                    return;
                }
                // Same conversion as for status, using each type value and type name.
                ArrayList<SinglePickEntity> list = new ArrayList<>();
                for (AssignmentTypeEntity item : mAssignmentTypeList) {
                    list.add(new SinglePickEntity(item.getType(), item.getTypeName()));
                }

                startForResult(SinglePickFragment.newInstance(list), SELECT_TYPE_CODE);
            }
        });

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The keys "name", "status", "type", "startDate" and "endDate" are what the opener
                // reads; an unpicked date or option is sent as -1.
                Bundle bundle = new Bundle();
                bundle.putString("name", mBinding.name.getText().toString());
                bundle.putInt("status", mAssignmentStatusId);
                bundle.putInt("type", mAssignmentTypeId);
                bundle.putLong("startDate", mStartTime);
                bundle.putLong("endDate", mEndTime);
                // The result is set before going back, so it is already attached when this
                // fragment is popped.
                setFragmentResult(RESULT_CODE, bundle);
                _mActivity.onBackPressedSupport();
            }
        });

    }

    @Override
    protected void loadData() {
        // Fetches the type and status options once; failure is ignored, so the lists keep their
        // earlier values, which are null at first.
        enqueue(getApi(QualityManagementApi.class).getAssignmentSearchData(), new NetWorkDelegate.BaseEnqueueCall<AssignmentSearchEntity>() {
            @Override
            public void onSuccess(ResponseBean<AssignmentSearchEntity> t) {
                AssignmentSearchEntity data = t.getData();
                // A response with no data leaves both lists untouched.
                if (data != null) {
                    mAssignmentTypeList = data.getTaskType();
                    mAssignmentStatusList = data.getTaskStatus();
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<AssignmentSearchEntity> t) {

            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A pick screen that returns no Bundle leaves the current filters as they are.
        if (data == null) {
            return;
        }
        // The request code tells which field the picked entity fills; its id becomes the filter
        // value and its name the text shown.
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
