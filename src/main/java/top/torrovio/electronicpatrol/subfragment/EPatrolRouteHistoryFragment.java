/*
 * Shows a pull-to-refresh list of patrol route entries for one plan and round, loaded through
 * EPatrolApi.patrolRecordHistoryList. newInstance stores the title, plan id and round as
 * arguments, and setupUI reads them into fields before any load, because getDataSource sends
 * mPage, mPlanId and mRound in every request body. loadData starts with onRefresh, and tapping an
 * entry pushes EPatrolRecordFragment for that entry's location within the same plan.
 */
package top.torrovio.electronicpatrol.subfragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.adapter.EPatrolRouteAdapter;
import top.torrovio.electronicpatrol.api.EPatrolApi;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolRouteHistoryFragmentBinding;
import top.torrovio.electronicpatrol.decoration.EPatrolRouteDecoration;
import top.torrovio.electronicpatrol.entity.EPatrolRouteEntity;
import top.torrovio.electronicpatrol.viewmodel.EPatrolRouteViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class EPatrolRouteHistoryFragment extends SmartRefreshCommonFragment<ElectronicpatrolRouteHistoryFragmentBinding, EPatrolRouteViewModel, EPatrolRouteEntity, EPatrolRouteAdapter> {
  private String mTitle;
  private long mPlanId;
  /**
   * Round number, passed under the "content" argument key; together with mPlanId it selects which
   * history the server returns.
   */
  private int mRound;

  /**
   * The key names must match those read in setupUI: "id" carries the plan id and "content" carries
   * the round.
   */
  public static EPatrolRouteHistoryFragment newInstance(String title, long id, int content) {
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putLong("id", id);
    bundle.putInt("content", content);

    EPatrolRouteHistoryFragment fragment = new EPatrolRouteHistoryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.electronicpatrol_route_history_fragment;
  }

  @Override
  protected int getVariable() {
    return BR.EPatrolRouteVm;
  }

  @Override
  protected EPatrolRouteViewModel getModel() {
    return ViewModelProviders.of(this).get(EPatrolRouteViewModel.class);
  }

  @Override
  protected EPatrolRouteAdapter initAdapter() {
    return new EPatrolRouteAdapter(new ArrayList<>());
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
  protected Observable<ResponseBean<BaseRefreshBean<EPatrolRouteEntity>>> getDataSource() {
    // The body is built fresh on every load, so it sends the base class's page counter and the
    // plan and round fields as they are at that moment.
    RequestBody body = ParamsBuilder.builder()
        .put("page", mPage)
        .put("planId", mPlanId)
        .put("round", mRound)
        .buildBody();
    return this.<EPatrolApi>getApi(EPatrolApi.class).patrolRecordHistoryList(body);
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    Bundle arg = getArguments();
    // With no arguments the fields keep their Java defaults (null, 0, 0). With arguments but a
    // missing key, the plan id and round fall back to -1.
    if (null != arg) {
      mTitle = arg.getString("title");
      mPlanId = arg.getLong("id", -1);
      mRound = arg.getInt("content", -1);
    }

    // A null or empty title leaves the toolbar title unchanged.
    if (!TextUtils.isEmpty(mTitle)) {
      mFixStatusBarToolbar.setTitle(mTitle);
    }

    // The 10 dp spacing is converted to pixels before it reaches the decoration.
    mBinding.recycleView.addItemDecoration(new EPatrolRouteDecoration(DisplayUtil.dpToPx(10)));

    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {

      // Taps that isFastClick reports as too quick are ignored, so a double tap cannot push the
      // record page twice.
      if (!NoDoubleClickListener.isFastClick()) {
        EPatrolRouteEntity entity = (EPatrolRouteEntity) adapter.getItem(position);

        // Both the -1 fallback and the 0 default for a missing plan id land in this check, so
        // nothing opens without a positive plan id.
        if (null == entity || 0 >= mPlanId) {
          return;
        }

        start(EPatrolRecordFragment.newInstance(mPlanId, entity.getLocationId(), entity.getLocationName(), 0));
      }
    });
  }

  @Override
  protected void loadData() {
    onRefresh();
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.electronicpatrol_record);
  }
}
