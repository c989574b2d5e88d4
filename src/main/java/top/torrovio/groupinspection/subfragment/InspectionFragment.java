/*
 * Loads one inspection record by the id in its arguments and shows its header line and detail
 * rows. The record's workflowId decides whether the determine button is shown. Tapping the button
 * opens WorkflowFragment for that id, and when that page returns its RESULT_CODE the record loads
 * again, so the header, rows and button reflect the step just handled. mWorkflowId is the shared
 * state that each load writes and the button reads.
 */
package top.torrovio.groupinspection.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.LinkedList;

import top.torrovio.base.adapter.InspectionDetailAdapter;
import top.torrovio.base.entity.InspectionRecordEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.groupinspection.BR;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.api.GroupInspectionApi;
import top.torrovio.groupinspection.databinding.GroupinspectionInspectionBinding;
import top.torrovio.groupinspection.viewmodel.InspectionViewModel;

/**
 * One inspection record: its house and state, its rows, and, while a workflow step is open on it,
 * the button that handles that step.
 */
public class InspectionFragment extends BaseSupportFragment<GroupinspectionInspectionBinding, InspectionViewModel> {

  private InspectionDetailAdapter mAdapter;
  /**
   * Written by each successful load, and 0 until one succeeds.
   */
  private int mWorkflowId;

  public static InspectionFragment newInstance(int businessId) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", businessId);
    InspectionFragment fragment = new InspectionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.groupinspection_inspection;
  }

  @Override
  protected int getVariable() {
    return BR.InspectionFragmentVM;
  }

  @Override
  protected InspectionViewModel getModel() {
    return ViewModelProviders.of(this).get(InspectionViewModel.class);
  }

  @Override
  protected void setupUI() {
    // Starts empty, and each successful load replaces its rows.
    mAdapter = new InspectionDetailAdapter(new LinkedList<>());
    mBinding.recyclerView.setAdapter(mAdapter);
    mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // The request code 1 is not checked on return; onFragmentResult looks only at the result
        // code.
        startForResult(WorkflowFragment.newInstance(mWorkflowId), 1);
      }
    });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Any request that returns WorkflowFragment's RESULT_CODE triggers a full reload of this
    // record.
    if (resultCode == WorkflowFragment.RESULT_CODE) {
      loadData();
    }
  }

  @Override
  protected void loadData() {
    enqueue(getApi(GroupInspectionApi.class).getDetail(ResourceUtil.getBundleInt(getArguments(), "id")),
        new NetWorkDelegate.BaseEnqueueCall<InspectionRecordEntity>() {
          @Override
          public void onSuccess(ResponseBean<InspectionRecordEntity> responseBean) {
            InspectionRecordEntity record = responseBean.getData();
            mWorkflowId = record.getWorkflowId();
            // The header line is the title, status text and date, joined by two spaces.
            mBinding.name.setText(record.getTitle() + "  " + record.getStatusStr() + "  " + record.getCtDateStr());
            mAdapter.setNewData(record.getHiDetailList());
            // Any positive id shows the button, for example 12, while 0 or a negative id hides it.
            mBinding.determineBtn.setVisibility(mWorkflowId > 0 ? View.VISIBLE : View.GONE);
          }

          // A failed load leaves the previous header, rows, button and mWorkflowId as they were.
          @Override
          public void onFailure(Throwable t, ResponseBean<InspectionRecordEntity> responseBean) {
          }
        });
  }

  @Override
  protected String getTitle() {
    return getString(R.string.groupinspection_app_name);
  }
}
