/*
 * Shows one inspection record chosen by id. newInstance stores the id in the arguments under "id",
 * and setupUI installs an empty InspectionDetailAdapter. loadData fetches the record's detail by
 * that id. On success it writes a header line and hands the record's detail rows to the adapter
 * that setupUI created.
 */
package top.torrovio.propertyinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.LinkedList;

import top.torrovio.base.adapter.InspectionDetailAdapter;
import top.torrovio.base.entity.InspectionRecordEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.api.PropertyInspectionApi;
import top.torrovio.propertyinspection.databinding.PropertyinspectionInspectionBinding;
import top.torrovio.propertyinspection.viewmodel.InspectionViewModel;

/**
 * One inspection record: its place and state, and its rows.
 */
public class InspectionFragment extends BaseSupportFragment<PropertyinspectionInspectionBinding, InspectionViewModel> {

  /**
   * Created in setupUI; each successful load replaces its rows.
   */
  private InspectionDetailAdapter mAdapter;

  public static InspectionFragment newInstance(int businessId) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", businessId);
    InspectionFragment fragment = new InspectionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.propertyinspection_inspection;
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
    // Starts empty, so the list shows nothing until the detail arrives.
    mAdapter = new InspectionDetailAdapter(new LinkedList<>());
    mBinding.recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void loadData() {
    // Reads the id that newInstance put in the arguments under the same key.
    enqueue(getApi(PropertyInspectionApi.class).getDetail(ResourceUtil.getBundleInt(getArguments(), "id")),
        new NetWorkDelegate.BaseEnqueueCall<InspectionRecordEntity>() {
          @Override
          public void onSuccess(ResponseBean<InspectionRecordEntity> responseBean) {
            InspectionRecordEntity record = responseBean.getData();
            // Joins title, status text and date with two spaces each; for example, title A, status
            // B and date C give "A  B  C".
            mBinding.name.setText(record.getTitle() + "  " + record.getStatusStr() + "  " + record.getCtDateStr());
            mAdapter.setNewData(record.getHiDetailList());
          }

          @Override
          public void onFailure(Throwable t, ResponseBean<InspectionRecordEntity> responseBean) {
          }
        });
  }

  @Override
  protected String getTitle() {
    return getString(R.string.propertyinspection_app_name);
  }
}
