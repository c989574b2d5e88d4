/*
 * Lists inspection records fetched by the "type" and "communityId" arguments, and a tap opens
 * InspectionFragment for that record. Besides newInstance, the class is registered under an
 * ARouter path. onSupportInvisible clears mDataInit whenever another page covers this one, so the
 * list is fetched again on return. A failed fetch clears the rows instead of leaving old records
 * on screen.
 */
package top.torrovio.undertakeinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedList;

import top.torrovio.base.adapter.InspectionRecordAdapter;
import top.torrovio.base.entity.InspectionRecordEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.api.UndertakeInspectionApi;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionUpcomingBinding;
import top.torrovio.undertakeinspection.viewmodel.UpcomingViewModel;

/**
 * Inspection records of one kind (type 2 those still to handle, 1 all) of a community, or of all
 * communities when communityId is 0. A tap opens the record.
 */
@Route(path = ARouterPath.Business.UNDERTAKE_INSPECTION)
public class UpcomingFragment extends BaseSupportFragment<UndertakeinspectionUpcomingBinding, UpcomingViewModel> {

  private InspectionRecordAdapter mAdapter;

  public static UpcomingFragment newInstance(int type, int communityId, String title) {
    Bundle bundle = new Bundle();
    // loadData reads "type" and "communityId" back under these keys, and setupUI reads "title" for
    // the toolbar.
    bundle.putInt("type", type);
    bundle.putInt("communityId", communityId);
    bundle.putString("title", title);
    UpcomingFragment fragment = new UpcomingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.undertakeinspection_upcoming;
  }

  @Override
  protected int getVariable() {
    return BR.UpcomingFragmentVM;
  }

  @Override
  protected UpcomingViewModel getModel() {
    return ViewModelProviders.of(this).get(UpcomingViewModel.class);
  }

  @Override
  protected void setupUI() {
    mFixStatusBarToolbar.setTitle(ResourceUtil.getBundleString(getArguments(), "title"));
    // Starts empty, and each load swaps in the fetched records.
    mAdapter = new InspectionRecordAdapter(new LinkedList<>());
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // isFastClick drops rapid repeat taps, so one tap pushes only one detail page.
      if (!NoDoubleClickListener.isFastClick()) {
        // Only the record id is passed on. InspectionFragment fetches the full detail itself.
        start(InspectionFragment.newInstance(mAdapter.getData().get(position).getId()));
      }
    });
    mBinding.recyclerView.setAdapter(mAdapter);
  }

  @Override
  public void onSupportInvisible() {
    // The base behaviour runs first. The flag is cleared after it so the base call cannot reset
    // it.
    super.onSupportInvisible();
    // A record handled on a page above leaves the to-do list, so the list loads again on return.
    mDataInit = false;
  }

  @Override
  protected void loadData() {
    enqueue(getApi(UndertakeInspectionApi.class).getList(ResourceUtil.getBundleInt(getArguments(), "type"),
        ResourceUtil.getBundleInt(getArguments(), "communityId")),
        new NetWorkDelegate.BaseEnqueueCall<LinkedList<InspectionRecordEntity>>() {
          @Override
          public void onSuccess(ResponseBean<LinkedList<InspectionRecordEntity>> responseBean) {
            // The response list replaces all rows, so records handled elsewhere drop out after a
            // reload.
            mAdapter.setNewData(responseBean.getData());
          }

          @Override
          public void onFailure(Throwable t, ResponseBean<LinkedList<InspectionRecordEntity>> responseBean) {
            // Unlike the other pages' failure paths, this one clears the rows so stale records are
            // not shown.
            mAdapter.setNewData(null);
          }
        }, false);
  }

  /** A message about this kind of record, once read, has the list load again. */
  @Override
  protected String getClassName() {
    return Constants.PAGE_KEY.UNDERTAKE_INSPECTION;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.undertakeinspection_app_name);
  }
}
