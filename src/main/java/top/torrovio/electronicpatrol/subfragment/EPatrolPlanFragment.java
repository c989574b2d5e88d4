/*
 * Shows a paged list of patrol plans filtered by one community and one day, and opens the route
 * screen for a tapped plan. getDataSource() builds each request from mCommunityId, the text held
 * by the date view and mPage. setupUI() seeds that date text with today, so the first query
 * already has a date. It also wires three inputs: the toolbar's right text opens a community
 * picker, the date view opens a date picker, and list taps push EPatrolRouteFragment. The date
 * picker and onFragmentResult() both change the shared filter state and then call onRefresh(), so
 * the list is requested again with the new values.
 */
package top.torrovio.electronicpatrol.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.widget.picker.BasePickerDialog;
import top.torrovio.base.widget.picker.TimePickerHelper;
import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.adapter.EPatrolListAdapter;
import top.torrovio.electronicpatrol.api.EPatrolApi;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolPlanFragmentBinding;
import top.torrovio.electronicpatrol.entity.EPatrolItemEntity;
import top.torrovio.electronicpatrol.viewmodel.EPatrolPlanViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class EPatrolPlanFragment extends SmartRefreshCommonFragment<ElectronicpatrolPlanFragmentBinding, EPatrolPlanViewModel, EPatrolItemEntity, EPatrolListAdapter> {

    /**
     * Passed to the community picker navigation and matched again in onFragmentResult(); a result
     * carrying any other request code leaves the filter alone.
     */
    private static final int REQUEST_CODE = 334;
    /**
     * The label starts as the all-communities string and changes only when a different community
     * is picked.
     */
    private String mCommunityName = ResourceUtil.getString(R.string.foundation_community_all);
    /**
     * Starts at 0, the int default, alongside the all-communities label; it is sent as communityId
     * on every page request.
     */
    private int mCommunityId;

    public static EPatrolPlanFragment newInstance() {
        return new EPatrolPlanFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.electronicpatrol_plan_fragment;
    }

    @Override
    protected int getVariable() {
        return BR.EPatrolPlanVm;
    }

    @Override
    protected EPatrolPlanViewModel getModel() {
        return ViewModelProviders.of(this).get(EPatrolPlanViewModel.class);
    }

    @Override
    protected EPatrolListAdapter initAdapter() {
        return new EPatrolListAdapter(new ArrayList<>(), false);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<EPatrolItemEntity>>> getDataSource() {
        // The date comes from the view's text rather than a field. It holds today's yyyy-MM-dd
        // string from setupUI(), or the picker's formatted string after a choice.
        String time = mBinding.date.getContent();
        RequestBody requestBody = ParamsBuilder.builder()
                .put("communityId", mCommunityId)
                .put("planDate", time)
                .put("page", mPage)
                .buildBody();
        return getApi(EPatrolApi.class).patrolPlanList(requestBody);
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        // The pattern gives a zero-padded year-month-day string, built from the device clock in
        // the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        mBinding.date.setChooseContent(str);

        // Tapping the right text opens the community screen with all_community true; the chosen
        // community comes back through onFragmentResult() under REQUEST_CODE.
        mFixStatusBarToolbar.setRightText(mCommunityName, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onRightClick() {
                //choose community
                ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", true)
                        .navigation(_mActivity, REQUEST_CODE);
            }

            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

        });

        mBinding.date.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // On confirm, the formatted date is written into the view before onRefresh(), so
                // getDataSource() reads the new date; the dialog is dismissed by hand.
                TimePickerHelper.createDialogNoLimit(mContext, 5, 7, getString(R.string.electronicpatrol_select_date), (picker, time, format) -> {
                    mBinding.date.setChooseContent(format);
                    ((BasePickerDialog) picker.dialog()).dismiss();
                    onRefresh();
                }).show();
            }
        });

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated fast taps are dropped, and a null item for the position ends the click
            // without navigating.
            if (!NoDoubleClickListener.isFastClick()) {
                EPatrolItemEntity entity = (EPatrolItemEntity) adapter.getItem(position);
                if (entity == null) {
                    return;
                }
                // The plan id goes into the route screen's second parameter, which that fragment
                // stores as its plan id. Round and eachTimes become its "round/total" title.
                start(EPatrolRouteFragment.newInstance(entity.getRouteName(), entity.getPlanId(), entity.getRound(), entity.getEachTimes()));
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load goes through the same refresh path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results with the community picker's result code and non-null data are used. Any
        // other result leaves the community unchanged.
        if (data != null && resultCode == CommunityFragment.RESULT_CODE) {
            if (requestCode == REQUEST_CODE) {
                CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
                if (community != null) {
                    int selectedCommunityId = community.getId();
                    // Picking the community that is already selected changes nothing and skips the
                    // reload.
                    if (selectedCommunityId != mCommunityId) {
                        mCommunityId = selectedCommunityId;
                        mCommunityName = community.getName();
                        // The label and the id are updated together before refreshing, so the
                        // toolbar always names the community being queried.
                        mFixStatusBarToolbar.setRightText(mCommunityName);
                        onRefresh();
                    }
                }
            }
        }
    }

    @Override
    protected String getClassName() {
        return EPatrolPlanFragment.class.getName();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.electronicpatrol_plan);
    }
}
