/*
 * Collects optional filter criteria for a problem search (a line, a community and a start and end
 * date) and hands them back to the fragment that opened it. loadData fetches the selectable lines
 * into mLineList. The line field opens SinglePickFragment with those lines, and the community
 * field opens a routed activity; both picks come back through onFragmentResult, which stores the
 * id and shows the name. The date picker callback stores the times directly, and commit packs all
 * four values into the result bundle.
 */
package top.torrovio.qualitymanagement.subfragment;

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
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemSearchBinding;
import top.torrovio.qualitymanagement.entity.LineEntity;
import top.torrovio.qualitymanagement.entity.ProblemSearchEntity;
import top.torrovio.qualitymanagement.entity.SinglePickEntity;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

public class ProblemSearchFragment extends BaseSupportFragment<QualitymanagementFragmentProblemSearchBinding, AssignmentViewModel> {
    /**
     * Request codes that onFragmentResult uses to tell a line pick from a community pick, so they
     * must stay distinct.
     */
    private static final int SELECT_LINE_CODE = 14;
    private static final int SELECT_COMMUNITY_CODE = 3;

    /**
     * Sent with the criteria bundle so the opener can recognise this fragment's result.
     */
    public static final int RESULT_CODE = 308;
    /**
     * Stays null until loadData succeeds with data; while it is null or empty, a tap on the line
     * field shows a toast instead of opening the picker.
     */
    private List<LineEntity> mLineList;
    /**
     * Each of these four holds -1 until the user chooses a value, and the commit bundle passes -1
     * on for any criterion left unchosen.
     */
    private int mLineId = -1;
    private int mCommunityId = -1;
    private long mStartTime = -1;
    private long mEndTime = -1;

    public static ProblemSearchFragment newInstance() {
        ProblemSearchFragment fragment = new ProblemSearchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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
        return R.layout.qualitymanagement_fragment_problem_search;
    }

    /**
     * 重置数据
     */
    private void resetData() {
        // Returns every criterion to -1 and blanks the visible fields, so the screen and the next
        // committed bundle agree.
        mLineId = -1;
        mCommunityId = -1;
        mStartTime = -1;
        mEndTime = -1;
        mBinding.line.setText("");
        mBinding.selectCommunity.setText("");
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
            protected void onNoDoubleClick(View view) {
                _mActivity.onBackPressedSupport();
            }
        });
        mBinding.datePicker.setDateRange(10);
        // The lambda's first two parameters shadow the fields of the same name, so this. is needed
        // to store them. The third argument decides which bound is kept: 0 stores only the start,
        // 1 only the end, and any other value stores nothing.
        mBinding.datePicker.setSelectCallback((mStartTime, mEndTime, i) -> {
            if (i == 0) {
                this.mStartTime = mStartTime;
            }
            if (i == 1) {
                this.mEndTime = mEndTime;
            }
        });
        mBinding.line.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (CollectionUtil.isEmpty(mLineList)) {
                    ToastUtil.show(getString(R.string.qualitymanagement_line_empty));
                    return;
                }
                // Each line becomes an id and name pair, which onFragmentResult later reads back
                // as the picked line's id and label.
                ArrayList<SinglePickEntity> singlePickEntities = new ArrayList<>();
                for (LineEntity lineEntity : mLineList) {
                    SinglePickEntity entity = new SinglePickEntity(lineEntity.getId(), lineEntity.getLineName());
                    singlePickEntities.add(entity);
                }
                startForResult(SinglePickFragment.newInstance(singlePickEntities), SELECT_LINE_CODE);
            }
        });
        mBinding.selectCommunity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The activity is started with SELECT_COMMUNITY_CODE, and onFragmentResult expects
                // the chosen community under the key my_community for that code.
                ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, SELECT_COMMUNITY_CODE);
            }
        });
        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Bundle bundle = new Bundle();

                // Example: with only a line of id 5 chosen, the bundle holds communityId -1, id 5,
                // startDate -1 and endDate -1.
                bundle.putInt("communityId", mCommunityId);
                bundle.putInt("id", mLineId);
                bundle.putLong("startDate", mStartTime);
                bundle.putLong("endDate", mEndTime);

                // The result is set before the back action closes this fragment, so the opener
                // receives it with RESULT_CODE.
                setFragmentResult(RESULT_CODE, bundle);
                _mActivity.onBackPressedSupport();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        enqueue(((QualityManagementApi) getApi(QualityManagementApi.class)).getProblemSearchData(), new NetWorkDelegate.BaseEnqueueCall<ProblemSearchEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProblemSearchEntity> t) {
                ProblemSearchEntity data = t.getData();
                if (data != null) {
                    mLineList = data.getLineList();
                }
            }

            // A failed request leaves mLineList unset, so line picking stays unavailable.
            @Override
            public void onFailure(Throwable e, ResponseBean<ProblemSearchEntity> t) {

            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // With no bundle, all criteria keep their current values.
        if (data == null) {
            return;
        }
        if (requestCode == SELECT_LINE_CODE) {
            // The line picker returns its SinglePickEntity under the key entity; its id becomes
            // mLineId and its name becomes the visible text.
            SinglePickEntity pickEntity = data.getParcelable("entity");
            mLineId = pickEntity.getId();
            mBinding.line.setText(pickEntity.getName());
        } else if (requestCode == SELECT_COMMUNITY_CODE) {
            // When no community is present, the previous community choice is kept.
            CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (community != null) {
                mCommunityId = community.getId();
                mBinding.selectCommunity.setText(community.getName());
            }
        }
    }
}
