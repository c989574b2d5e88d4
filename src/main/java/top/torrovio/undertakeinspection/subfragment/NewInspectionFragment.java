/*
 * Lists the leaf areas of one community and sends the user onward from there. A tap on an area
 * opens ChooseBuildingFragment. The search button opens GroupSearchFragment for a result, and a
 * pick from it starts ProblemFragment for the returned id and public-area flag, titled with the
 * community name. loadData flattens the area tree returned by getArea into its leaves through
 * addLeaves.
 */
package top.torrovio.undertakeinspection.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.AreaEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionNewInspectionBinding;
import top.torrovio.undertakeinspection.viewmodel.NewInspectionViewModel;

/**
 * Starts an inspection in the chosen community: the areas that hold houses, each opening its room
 * grid, and the search of houses with open inspections, whose pick opens that house's problems.
 */
public class NewInspectionFragment extends BaseSupportFragment<UndertakeinspectionNewInspectionBinding, NewInspectionViewModel> {

  private int mCommunityId;
  private String mCommunityName;
  private BaseQuickAdapter<AreaEntity, BaseViewHolder> mAdapter;

  public static NewInspectionFragment newInstance(int communityId, String communityName) {
    Bundle bundle = new Bundle();
    bundle.putInt("communityId", communityId);
    bundle.putString("communityName", communityName);
    NewInspectionFragment fragment = new NewInspectionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.undertakeinspection_new_inspection;
  }

  @Override
  protected int getVariable() {
    return BR.NewInspectionFragmentVM;
  }

  @Override
  protected NewInspectionViewModel getModel() {
    return ViewModelProviders.of(this).get(NewInspectionViewModel.class);
  }

  @Override
  protected void setupUI() {
    // These fields must be filled here, because loadData, the toolbar and both click paths read
    // them.
    mCommunityId = ResourceUtil.getBundleInt(getArguments(), "communityId");
    mCommunityName = ResourceUtil.getBundleString(getArguments(), "communityName");
    mFixStatusBarToolbar.setTitle(mCommunityName);
    // Each row shows only the area's full name, using the shared title-with-divider row layout.
    mAdapter = new BaseQuickAdapter<AreaEntity, BaseViewHolder>(R.layout.foundation_item_title_divider, new LinkedList<>()) {
      @Override
      protected void convert(BaseViewHolder helper, AreaEntity item) {
        helper.setText(R.id.title, item.getFullName());
      }
    };
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // isFastClick drops rapid repeat taps, so one tap starts only one page.
      if (!NoDoubleClickListener.isFastClick()) {
        AreaEntity area = mAdapter.getData().get(position);
        // The next page's title joins the community name and the area name with no separator, so
        // "Park" and "Block 2" give "ParkBlock 2".
        start(ChooseBuildingFragment.newInstance(area.getId(), mCommunityName + area.getFullName(), mCommunityId));
      }
    });
    mBinding.recyclerView.setAdapter(mAdapter);
    mBinding.searchBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Request code 1 is not checked. onFragmentResult goes only by
        // GroupSearchFragment.RESULT_CODE.
        startForResult(GroupSearchFragment.newInstance(mCommunityId), 1);
      }
    });
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // The null check skips results that carry no bundle, so a search closed without a pick does
    // nothing.
    if (resultCode == GroupSearchFragment.RESULT_CODE && data != null) {
      // The bundle is read under "id" and "isPublicArea". Missing keys fall back to Bundle's
      // defaults of 0 and false.
      start(ProblemFragment.newInstance(data.getInt("id"), mCommunityName, data.getBoolean("isPublicArea")));
    }
  }

  @Override
  protected void loadData() {
    enqueue(getApi(CommunityApi.class).getArea(mCommunityId), new NetWorkDelegate.BaseEnqueueCall<List<AreaEntity>>() {
      @Override
      public void onSuccess(ResponseBean<List<AreaEntity>> responseBean) {
        // A fresh list on each load, so a reload replaces the rows instead of appending to them.
        List<AreaEntity> leaves = new LinkedList<>();
        addLeaves(responseBean.getData(), leaves);
        mAdapter.setNewData(leaves);
      }

      @Override
      public void onFailure(Throwable t, ResponseBean<List<AreaEntity>> responseBean) {
      }
    }, false);
  }

  /** Houses sit in the areas at the ends of the tree, so only those are listed. */
  private static void addLeaves(List<AreaEntity> areas, List<AreaEntity> leaves) {
    // Null data from the server adds nothing, so the adapter receives an empty list.
    if (areas == null) {
      return;
    }
    for (AreaEntity area : areas) {
      // An area without children counts as a leaf. Otherwise the recursion descends, so a tree
      // A{B, C{D}} yields B then D, in depth-first order.
      if (ObjectUtils.isEmpty(area.getChildren())) {
        leaves.add(area);
      } else {
        addLeaves(area.getChildren(), leaves);
      }
    }
  }

  @Override
  protected String getTitle() {
    return getString(R.string.undertakeinspection_app_name);
  }
}
