/*
 * Lists inspection records of the type held in its arguments and opens a record's detail on tap.
 * newInstance packs type, title and isFromMain into the arguments. setupUI titles the toolbar and
 * installs the adapter with its click listener. loadData asks the API for the list and puts the
 * result into that adapter.
 */
package top.torrovio.propertyinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedList;

import top.torrovio.base.adapter.InspectionRecordAdapter;
import top.torrovio.base.entity.InspectionRecordEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.api.PropertyInspectionApi;
import top.torrovio.propertyinspection.databinding.PropertyinspectionUpcomingBinding;
import top.torrovio.propertyinspection.viewmodel.UpcomingViewModel;

/**
 * Inspection records of one kind (type 2 those still to handle, 1 all): of the current community
 * when opened from the home page (isFromMain), else of all communities. A tap opens the record.
 */
@Route(path = ARouterPath.Business.PROPERTY_INSPECTION)
public class UpcomingFragment extends BaseSupportFragment<PropertyinspectionUpcomingBinding, UpcomingViewModel> {

  private InspectionRecordAdapter mAdapter;

  /**
   * Each argument is read back by its key: title in setupUI, and type and isFromMain in loadData.
   */
  public static UpcomingFragment newInstance(int type, String title, boolean isFromMain) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("title", title);
    bundle.putBoolean("isFromMain", isFromMain);
    UpcomingFragment fragment = new UpcomingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.propertyinspection_upcoming;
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
    // The toolbar title comes from the arguments, so each list shows the title it was opened with.
    mFixStatusBarToolbar.setTitle(ResourceUtil.getBundleString(getArguments(), "title"));
    mAdapter = new InspectionRecordAdapter(new LinkedList<>());
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        // Reads the adapter's current data, so the position maps to the record shown at tap time,
        // and that record's id goes to InspectionFragment.
        start(InspectionFragment.newInstance(mAdapter.getData().get(position).getId()));
      }
    });
    mBinding.recyclerView.setAdapter(mAdapter);
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    // A record handled on a page above leaves the to-do list, so the list loads again on return.
    mDataInit = false;
  }

  @Override
  protected void loadData() {
    // With isFromMain true the community id comes from the base view model's communityId value;
    // otherwise 0 is sent, so type 2 with false requests getList(2, 0).
    enqueue(getApi(PropertyInspectionApi.class).getList(ResourceUtil.getBundleInt(getArguments(), "type"),
        ResourceUtil.getBundleBoolean(getArguments(), "isFromMain") ? mBaseViewModel.communityId.getValue() : 0),
        new NetWorkDelegate.BaseEnqueueCall<LinkedList<InspectionRecordEntity>>() {
          @Override
          public void onSuccess(ResponseBean<LinkedList<InspectionRecordEntity>> responseBean) {
            mAdapter.setNewData(responseBean.getData());
          }

          @Override
          public void onFailure(Throwable t, ResponseBean<LinkedList<InspectionRecordEntity>> responseBean) {
            // On failure the adapter is given null rather than left holding the records of an
            // earlier load.
            mAdapter.setNewData(null);
          }
        }, false);
  }

  @Override
  protected String getTitle() {
    return getString(R.string.propertyinspection_app_name);
  }
}
