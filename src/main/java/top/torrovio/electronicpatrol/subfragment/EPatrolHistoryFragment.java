/*
 * Lists past patrol plans page by page for one community and a date range, built on the shared
 * refresh base fragment. The toolbar's right text opens a community picker. If the picker returns
 * a different community, the id and label are updated and the list refreshes, and a new date range
 * also refreshes. getDataSource builds each page request from the current community id, page and
 * the view model's start and end dates, and tapping an item opens that plan's route history for
 * its round.
 */
package top.torrovio.electronicpatrol.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.adapter.EPatrolListAdapter;
import top.torrovio.electronicpatrol.api.EPatrolApi;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolHistoryFragmentBinding;
import top.torrovio.electronicpatrol.entity.EPatrolItemEntity;
import top.torrovio.electronicpatrol.viewmodel.EPatrolHistoryViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class EPatrolHistoryFragment extends SmartRefreshCommonFragment<ElectronicpatrolHistoryFragmentBinding, EPatrolHistoryViewModel, EPatrolItemEntity, EPatrolListAdapter>
{
    /**
     * Request code sent with the community picker; onFragmentResult accepts results only for it.
     */
    private static final int REQUEST_CODE = 334;
    /**
     * Stays 0 until a community is picked and is sent as communityId on every page request.
     */
    private int mCommunityId;
    /**
     * Toolbar label, starting as the all-communities string; it is read from resources when the
     * field is initialized.
     */
    private String mCommunityName = ResourceUtil.getString(R.string.foundation_community_all);

    public static EPatrolHistoryFragment newInstance()
    {
        return new EPatrolHistoryFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.electronicpatrol_history_fragment;
    }

    @Override
    protected int getVariable()
    {
        return BR.EPatrolHistoryVm;
    }

    @Override
    protected EPatrolHistoryViewModel getModel()
    {
        return ViewModelProviders.of(this).get(EPatrolHistoryViewModel.class);
    }

    @Override
    protected EPatrolListAdapter initAdapter()
    {
        // The adapter starts with an empty list; the boolean is passed through to the adapter as
        // given.
        return new EPatrolListAdapter(new ArrayList<>(), true);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout()
    {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView()
    {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder()
    {
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<EPatrolItemEntity>>> getDataSource()
    {
        // Returns null when either date is unset; setupUI fills both from the picker before
        // loadData triggers the first refresh. Both dates are sent formatted as yyyy-MM-dd.
        if (mBaseViewModel.startTime.getValue() != null && mBaseViewModel.endTime.getValue() != null) {
            RequestBody requestBody = ParamsBuilder.builder()
                    .put("communityId", mCommunityId)
                    .put("page", mPage)
                    .put("planDateBegin", DateTimeUtil.format(mBaseViewModel.startTime.getValue(), "yyyy-MM-dd"))
                    .put("planDateEnd", DateTimeUtil.format(mBaseViewModel.endTime.getValue(), "yyyy-MM-dd"))
                    .buildBody();
            return getApi(EPatrolApi.class).patrolPlanHistoryList(requestBody);
        }
        return null;
    }

    @Override
    protected void setupUI()
    {
        super.setupUI();
        mFixStatusBarToolbar.setRightText(mCommunityName, new FixStatusBarToolbar.FixStatusBarToolbarClick()
        {
            @Override
            public void onBackClick()
            {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick()
            {
                // Opens the community picker with the all-communities option enabled; its result
                // comes back through onFragmentResult.
                ARouter.getInstance()
                        .build("/community/CommunityMainActivity")
                        .withBoolean("all_community", true)
                        .navigation(_mActivity, REQUEST_CODE);
            }
        });
        // The picker's initial start and end are copied into the view model, so the first request
        // already has both dates.
        mBinding.timeRangePicker.setDateRange(10);
        mBaseViewModel.startTime.setValue(mBinding.timeRangePicker.getStartTime());
        mBaseViewModel.endTime.setValue(mBinding.timeRangePicker.getEndTime());
        // A new range replaces both dates and then reloads the list.
        mBinding.timeRangePicker.setSelectCallback((startTime, endTime) -> {
            mBaseViewModel.startTime.setValue(startTime);
            mBaseViewModel.endTime.setValue(endTime);
            onRefresh();
        });
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Fast repeated taps are ignored.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            EPatrolItemEntity item = mBaseQuickAdapter.getItem(position);
            if (null == item) return;
            // Example title: route "East Gate" on round 2 of 4 becomes "East Gate 2/4".
            start(EPatrolRouteHistoryFragment.newInstance(item.getRouteName() + " " + item.getRound() + "/" + item.getEachTimes(), item.getPlanId(), item.getRound()));
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the community picker's result is accepted here.
        if (data != null && resultCode == CommunityFragment.RESULT_CODE && requestCode == REQUEST_CODE) {
            CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (community != null) {
                int cid = community.getId();
                // Picking the community that is already selected changes nothing and does not
                // reload.
                if (cid != mCommunityId) {
                    mCommunityId = cid;
                    mCommunityName = community.getName();
                    mFixStatusBarToolbar.setRightText(mCommunityName);
                    onRefresh();
                }
            }
        }
    }

    @Override
    protected void loadData()
    {
        // The first load goes through the same refresh path as pull-to-refresh, date changes and
        // community changes.
        onRefresh();
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.electronicpatrol_history);
    }

    @Override
    protected String getClassName()
    {
        return EPatrolHistoryFragment.class.getName();
    }
}
