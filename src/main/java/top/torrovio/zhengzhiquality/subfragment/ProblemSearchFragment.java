/*
 * Collects search conditions (a line, a community and a start and end date) and hands them back to
 * the fragment that opened this one. Line choices come from a request made in loadData and are
 * picked in SinglePickFragment, while the community is picked through an ARouter route. Both
 * answers arrive in onFragmentResult, which keeps the chosen ids in fields and shows the names.
 * Commit packs those fields into a bundle with RESULT_CODE and goes back. The reset title action
 * sets every field back to -1 and clears the views.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemSearchBinding;
import top.torrovio.zhengzhiquality.entity.LineEntity;
import top.torrovio.zhengzhiquality.entity.ProblemSearchEntity;
import top.torrovio.zhengzhiquality.entity.SinglePickEntity;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public class ProblemSearchFragment extends BaseSupportFragment<ZhengzhiqualityFragmentProblemSearchBinding, AssignmentViewModel> {

    /**
     * Request codes that tell onFragmentResult which picker answered: 14 for the line list, 3 for
     * the community page.
     */
    private static final int SELECT_LINE_CODE = 14;
    private static final int SELECT_COMMUNITY_CODE = 3;

    /**
     * Result code sent with the commit bundle, so the opener can tell this form's answer from
     * others.
     */
    public static final int RESULT_CODE = 308;

    /**
     * Filled only by a successful loadData request; while it is null or empty, tapping the line
     * field shows a toast instead of opening the picker.
     */
    private List<LineEntity> mLineList;
    /**
     * -1 marks "nothing chosen"; resetData writes -1 back, and commit sends these values as they
     * are, so the receiver sees -1 for any unset condition.
     */
    private int mLineId = -1;
    private int mCommunityId = -1;
    private long mStartTime = -1, mEndTime = -1;

    public static ProblemSearchFragment newInstance() {
        Bundle args = new Bundle();
        ProblemSearchFragment fragment = new ProblemSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.problemSearchVM;
    }

    @Override
    protected AssignmentViewModel getModel() {
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_fragment_problem_search;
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
        // The picker reports one end per call: type 0 updates only the start, type 1 only the end,
        // and any other type changes neither, so picking a start leaves a chosen end in place.
        mBinding.datePicker.setSelectCallback((startTime, endTime, type) -> {
            if (type == 0) {
                mStartTime = startTime;
            }
            if (type == 1) {
                mEndTime = endTime;
            }
        });

        mBinding.line.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (CollectionUtil.isEmpty(mLineList)) {
                    ToastUtil.show(getString(R.string.qualitymanagement_line_empty));
                    return;
                }

                // Each line becomes a SinglePickEntity of its id and name; the chosen one comes
                // back in onFragmentResult under "entity", where its id goes to mLineId.
                ArrayList<SinglePickEntity> singlePickEntityList = new ArrayList<>();
                for (LineEntity lineEntity : mLineList) {
                    singlePickEntityList.add(new SinglePickEntity(lineEntity.getId(), lineEntity.getLineName()));
                }
                startForResult(SinglePickFragment.newInstance(singlePickEntityList), SELECT_LINE_CODE);
            }
        });

        mBinding.selectCommunity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the community page by route with request code 3, the code onFragmentResult
                // matches to read "my_community".
                ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, SELECT_COMMUNITY_CODE);
            }
        });

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The keys "communityId", "id", "startDate" and "endDate" are what the receiver
                // reads; "id" carries the line id.
                Bundle bundle = new Bundle();
                bundle.putInt("communityId", mCommunityId);
                bundle.putInt("id", mLineId);
                bundle.putLong("startDate", mStartTime);
                bundle.putLong("endDate", mEndTime);
                setFragmentResult(RESULT_CODE, bundle);
                _mActivity.onBackPressedSupport();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        enqueue(getApi(QualityManagementApi.class).getProblemSearchData(), new NetWorkDelegate.BaseEnqueueCall<ProblemSearchEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProblemSearchEntity> response) {
                ProblemSearchEntity problemSearchEntity = response.getData();
                // Null data leaves mLineList as it was; a failed request is ignored, so the list
                // stays null and the line field only shows its toast.
                if (problemSearchEntity != null) {
                    mLineList = problemSearchEntity.getLineList();
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<ProblemSearchEntity> body) {
            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        if (bundle == null) {
            return;
        }
        // Only the request code decides the branch; resultCode is not checked.
        if (requestCode == SELECT_LINE_CODE) {
            SinglePickEntity singlePickEntity = bundle.getParcelable("entity");
            mLineId = singlePickEntity.getId();
            mBinding.line.setText(singlePickEntity.getName());
        } else if (requestCode == SELECT_COMMUNITY_CODE) {
            // A null community keeps the earlier choice and its text.
            CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) bundle.getSerializable("my_community");
            if (communityEntity != null) {
                mCommunityId = communityEntity.getId();
                mBinding.selectCommunity.setText(communityEntity.getName());
            }
        }
    }

    /**
     * Clears every condition and its text but keeps mLineList, so the line picker still works
     * without reloading.
     */
    private void resetData() {
        //清除选择的line
        mLineId = -1;
        //清除选择的小区
        mCommunityId = -1;
        mStartTime = mEndTime = -1;
        mBinding.line.setText("");
        mBinding.selectCommunity.setText("");
        mBinding.datePicker.clearTimeTextView();
    }
}
