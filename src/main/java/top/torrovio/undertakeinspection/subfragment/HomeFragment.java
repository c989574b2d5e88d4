/*
 * Builds the module's home page as three tiles and routes each tap: the first opens the community
 * picker, and the others open UpcomingFragment for their inspection type. A community chosen in
 * the picker comes back through onFragmentResult. It is stored in mCommunityId and mCommunityName
 * and immediately opens NewInspectionFragment.
 */
package top.torrovio.undertakeinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.LinkedList;

import top.torrovio.base.adapter.HomeCenterAdapter;
import top.torrovio.base.entity.HomeCenterEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionHomeBinding;
import top.torrovio.undertakeinspection.viewmodel.HomeViewModel;

/**
 * 模块主页
 */
public class HomeFragment extends BaseSupportFragment<UndertakeinspectionHomeBinding, HomeViewModel> {

  private HomeCenterAdapter mHomeCenterAdapter;
  /**
   * Stays 0 until a community is chosen through the first tile and is passed unchanged to
   * UpcomingFragment, e.g. tapping the second tile first sends type 2 with community 0.
   */
  private int mCommunityId = 0;
  private String mCommunityName;

  public static HomeFragment newInstance() {
    Bundle bundle = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.undertakeinspection_home;
  }

  @Override
  protected int getVariable() {
    return BR.HomeFragmentVM;
  }

  @Override
  protected HomeViewModel getModel() {
    return ViewModelProviders.of(this).get(HomeViewModel.class);
  }

  @Override
  protected void setupUI() {

    // These arrays are parallel and indexed by tile position; the loop takes its count from
    // mColor, so every array needs at least as many entries.
    String[] homeTitle = new String[]{"新增查验", "查验待办", "全部查验"};
    int[] mColor = new int[]{ResourceUtil.getColor(R.color.mainColor), 0xFF3E85D7, 0xFFA07AE7};
    int[] mImages = new int[]{R.drawable.groupinspection_new_room, R.drawable.groupinspection_no_completed, R.drawable.groupinspection_completed};

    // 栏目类型：0 新增查验，2 查验待办，1 全部查验
    int[] inspectionType = new int[]{0, 2, 1};
    LinkedList<HomeCenterEntity> list = new LinkedList<>();
    for (int i = 0, size = mColor.length; i < size; i++) {
      list.add(new HomeCenterEntity(mColor[i], mImages[i], inspectionType[i], homeTitle[i]));
    }
    mHomeCenterAdapter = new HomeCenterAdapter(list);
    mHomeCenterAdapter.setOnItemClickListener((adapter, view, position) -> {

      // Fast repeated taps are ignored so one tap cannot open a page twice.
      if (NoDoubleClickListener.isFastClick()) {
        return;
      }

      if (position == 0) {
        // Opens the picker with all_community false under request code 1, the code
        // onFragmentResult checks for.
        ARouter.getInstance().build("/community/CommunityMainActivity")
            .withBoolean("all_community", false).navigation(_mActivity, 1);
      } else {
        // Position maps to type through inspectionType, so position 1 sends type 2 and position 2
        // sends type 1, each with its own tile title.
        start(UpcomingFragment
            .newInstance(inspectionType[position], mCommunityId, homeTitle[position]));
      }

    });
    mBinding.recyclerView.setAdapter(mHomeCenterAdapter);

  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Results without a bundle are ignored.
    if (data == null) {
      return;
    }

    // Only request 1 with the community picker's result code is handled. The value under
    // "my_community" is cast to CommunityEntity.ListBean, so the picker must return that type.
    if (requestCode == 1 && resultCode == CommunityFragment.RESULT_CODE) {
      Serializable myCommunity = data.getSerializable("my_community");
      if (myCommunity != null) {
        CommunityEntity.ListBean listBean = (CommunityEntity.ListBean) myCommunity;
        mCommunityId = listBean.getId();
        mCommunityName = listBean.getName();
        // Choosing a community both records it and opens the new-inspection page, so the first
        // tile leads straight from the picker to that page.
        start(NewInspectionFragment.newInstance(mCommunityId, mCommunityName));
      }
    }

  }

  @Override
  protected void loadData() {

  }

  @Override
  protected String getTitle() {
    return getString(R.string.undertakeinspection_app_name);
  }
}
