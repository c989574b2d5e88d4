/*
 * Shows patrol records for one location in one of two modes chosen by the "type" argument. In mode
 * 0, records from all plans are loaded within a date range taken from a time-range picker. In mode
 * 1, records are loaded for a single plan and the picker is hidden. setupUI() copies the arguments
 * into fields and seeds the view model's startTime and endTime LiveData from the picker.
 * getDataSource() reads those fields and values on each page request, and returns null when the
 * location id or the date range is missing.
 */
package top.torrovio.electronicpatrol.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.adapter.EPatrolRecordAdapter;
import top.torrovio.electronicpatrol.api.EPatrolApi;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolRecordFragmentBinding;
import top.torrovio.electronicpatrol.decoration.EPatrolRouteDecoration;
import top.torrovio.electronicpatrol.entity.EPatrolRouteEntity;
import top.torrovio.electronicpatrol.viewmodel.EPatrolRecordViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

@SuppressWarnings("AccessStaticViaInstance")
public class EPatrolRecordFragment extends SmartRefreshCommonFragment<ElectronicpatrolRecordFragmentBinding, EPatrolRecordViewModel, EPatrolRouteEntity, EPatrolRecordAdapter> {


    /**
     * Read from "planId" with default 0, and sent only in mode 1.
     */
    private long mPlanId;
    /**
     * Read from "id" with default -1. Any value of 0 or less makes getDataSource() return null.
     */
    private long mLocationId;
    private String mLocationName;
    private int mShowType = 0;//show record page or route page

    /**
     * The bundle keys written here must match the keys read back in setupUI().
     */
    public static EPatrolRecordFragment newInstance(long planId, long locationId, String locationName, int showType) {
        Bundle args = new Bundle();
        args.putLong("planId", planId);
        args.putLong("id", locationId);
        args.putString("title", locationName);
        args.putInt("type", showType);

        EPatrolRecordFragment fragment = new EPatrolRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.electronicpatrol_record_fragment;
    }

    @Override
    protected int getVariable() {
        return BR.EPatrolRecordVm;
    }

    @Override
    protected EPatrolRecordViewModel getModel() {
        return ViewModelProviders.of(this).get(EPatrolRecordViewModel.class);
    }

    @Override
    protected EPatrolRecordAdapter initAdapter() {
        return new EPatrolRecordAdapter(new ArrayList<>());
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
    protected void setupUI() {
        super.setupUI();
        // Arguments are read here rather than at construction, so the fields keep their defaults
        // until setupUI() runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPlanId = bundle.getLong("planId", 0);
            mLocationId = bundle.getLong("id", -1);
            mLocationName = bundle.getString("title");
            mShowType = bundle.getInt("type", 0);
        }

        if (!TextUtils.isEmpty(mLocationName)) {
            mFixStatusBarToolbar.setTitle(mLocationName);
        }

        // Adds 10dp item spacing through the shared route decoration.
        mBinding.recycleView.addItemDecoration(new EPatrolRouteDecoration(DisplayUtil.dpToPx(10)));

        //set default time range
        mBinding.timeRangePicker.setDateRange(10);

        // Seeds the view model from the picker's initial range, so the first mode-0 request has
        // non-null bounds and does not return null.
        mBaseViewModel.startTime.setValue(mBinding.timeRangePicker.getStartTime());
        mBaseViewModel.endTime.setValue(mBinding.timeRangePicker.getEndTime());

        // A new selection replaces both bounds and then refreshes, so every page uses the same
        // range.
        mBinding.timeRangePicker.setSelectCallback((startTime, endTime) -> {
            mBaseViewModel.startTime.setValue(startTime);
            mBaseViewModel.endTime.setValue(endTime);
            onRefresh();
        });

        // Only type 1 hides the picker and the gray band. Any other value shows them, while dates
        // are sent only when the type is 0.
        if(mShowType == 1) {
            mBinding.timeRangePicker.setVisibility(View.GONE);
            mBinding.grayBand.setVisibility(View.GONE);
        } else {
            mBinding.timeRangePicker.setVisibility(View.VISIBLE);
            mBinding.grayBand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<EPatrolRouteEntity>>> getDataSource() {

        // A missing location (the default -1) or a non-positive id yields null instead of a
        // request.
        if(mLocationId <= 0) {
            return null;
        }

        ParamsBuilder.Builder builder = ParamsBuilder.builder();
        builder.put("locationId", mLocationId)
                .put("page", mPage);
        // Dates are sent at day precision, so any time of day in startTime or endTime is dropped.
        if(mShowType == 0) {
            // In mode 0 both bounds must be set. If either LiveData is still null, no request is
            // built.
            if(mBaseViewModel.startTime.getValue() == null || mBaseViewModel.endTime.getValue() == null) {
                return null;
            }
            builder
                    .put("planId", 0)//get all plan record
                    .put("recordTimeBegin", DateTimeUtil.format(mBaseViewModel.startTime.getValue(), "yyyy-MM-dd"))
                    .put("recordTimeEnd", DateTimeUtil.format(mBaseViewModel.endTime.getValue(), "yyyy-MM-dd"));
        } else {
            // Sends the stored plan id, and no date bounds, so the record list is limited to that
            // single plan.
            builder.put("planId", mPlanId);//single plan
        }

        RequestBody requestBody = builder.buildBody();

        return getApi(EPatrolApi.class).patrolRecord(requestBody);
    }

    @Override
    protected void loadData() {
        // The initial load reuses the refresh path, which calls getDataSource() with the current
        // mode and range.
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.electronicpatrol_record);
    }
}
