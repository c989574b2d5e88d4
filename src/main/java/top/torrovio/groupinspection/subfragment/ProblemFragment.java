/*
 * Lists the problem rows recorded on one house or public area. newInstance stores the id, title
 * and public-area flag as arguments. setupUI puts the title on the toolbar and attaches an empty
 * adapter, and loadData sends the id and flag to getProblem and puts the returned rows into that
 * adapter.
 */
package top.torrovio.groupinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.LinkedList;

import top.torrovio.base.adapter.InspectionDetailAdapter;
import top.torrovio.base.entity.InspectionRecordEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.groupinspection.BR;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.api.GroupInspectionApi;
import top.torrovio.groupinspection.databinding.GroupinspectionProblemBinding;
import top.torrovio.groupinspection.viewmodel.ProblemViewModel;

/**
 * The problems recorded on one house (or public area) so far, under the given title.
 */
public class ProblemFragment extends BaseSupportFragment<GroupinspectionProblemBinding, ProblemViewModel> {

  private InspectionDetailAdapter mAdapter;

  /**
   * isPublicArea is sent alongside houseId to getProblem, and title is used only for the toolbar.
   */
  public static ProblemFragment newInstance(int houseId, String title, boolean isPublicArea) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", houseId);
    bundle.putString("title", title);
    bundle.putBoolean("isPublicArea", isPublicArea);
    ProblemFragment fragment = new ProblemFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.groupinspection_problem;
  }

  @Override
  protected int getVariable() {
    return BR.ProblemFragmentVM;
  }

  @Override
  protected ProblemViewModel getModel() {
    return ViewModelProviders.of(this).get(ProblemViewModel.class);
  }

  @Override
  protected void setupUI() {
    // The toolbar takes the title passed to newInstance.
    mFixStatusBarToolbar.setTitle(ResourceUtil.getBundleString(getArguments(), "title"));
    // Starts empty until loadData returns.
    mAdapter = new InspectionDetailAdapter(new LinkedList<>());
    mBinding.recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void loadData() {
    enqueue(getApi(GroupInspectionApi.class).getProblem(ResourceUtil.getBundleInt(getArguments(), "id"),
        ResourceUtil.getBundleBoolean(getArguments(), "isPublicArea")),
        new NetWorkDelegate.BaseEnqueueCall<LinkedList<InspectionRecordEntity.DetailBean>>() {
          @Override
          public void onSuccess(ResponseBean<LinkedList<InspectionRecordEntity.DetailBean>> responseBean) {
            // The new list replaces any rows already shown.
            mAdapter.setNewData(responseBean.getData());
          }

          // A failed load leaves the rows unchanged, whereas UpcomingFragment clears its list on
          // failure.
          @Override
          public void onFailure(Throwable t, ResponseBean<LinkedList<InspectionRecordEntity.DetailBean>> responseBean) {
          }
        }, false);
  }

  @Override
  protected String getTitle() {
    return getString(R.string.groupinspection_app_name);
  }
}
