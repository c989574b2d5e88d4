/*
 * Shows three home tiles and routes each tap: the first starts choosing where to add an
 * inspection, and the other two open a record list. Adding runs through two picker screens reached
 * by route path. The chosen community's id and name are kept in fields, and the area picked after
 * that opens ChooseBuildingFragment. mCommunityId persists after that flow, so later taps on the
 * list tiles pass that community rather than 0.
 */
package top.torrovio.groupinspection.subfragment;

import android.app.Activity;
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
import top.torrovio.groupinspection.BR;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.databinding.GroupinspectionHomeBinding;
import top.torrovio.groupinspection.viewmodel.HomeViewModel;

/**
 * 模块主页: a new inspection (community, then area, then its room grid), the to-do and the full
 * list of records.
 */
public class HomeFragment extends BaseSupportFragment<GroupinspectionHomeBinding, HomeViewModel> {

  /**
   * Stays 0 until a community is picked and is passed to the list pages, where 0 stands for all
   * communities.
   */
  private int mCommunityId = 0;
  /**
   * Stays null until request 1 returns a community, then prefixes the area name in the next page's
   * title.
   */
  private String mCommunityName;

  public static HomeFragment newInstance() {
    Bundle bundle = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.groupinspection_home;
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
    String[] homeTitle = new String[]{"新增验房", "验房待办", "全部验房"};
    int[] mColor = new int[]{ResourceUtil.getColor(R.color.mainColor), 0xFF3E85D7, 0xFFA07AE7};
    int[] mImages = new int[]{R.drawable.groupinspection_new_room, R.drawable.groupinspection_no_completed, R.drawable.groupinspection_completed};
    // 栏目类型：0 新增验房，2 验房待办，1 全部验房
    int[] inspectionType = new int[]{0, 2, 1};
    LinkedList<HomeCenterEntity> list = new LinkedList<>();
    // The four arrays are parallel and read at the same index, so they must keep the same length;
    // the loop takes its count, 3, from mColor.
    for (int i = 0, size = mColor.length; i < size; i++) {
      list.add(new HomeCenterEntity(mColor[i], mImages[i], inspectionType[i], homeTitle[i]));
    }
    HomeCenterAdapter homeCenterAdapter = new HomeCenterAdapter(list);
    // position indexes the same arrays. For example, position 1 opens UpcomingFragment with type
    // 2, the current mCommunityId and the second title.
    homeCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
      // A tap that comes too soon after the previous one is dropped, so one gesture cannot open
      // two pages.
      if (NoDoubleClickListener.isFastClick()) {
        return;
      }
      if (position == 0) {
        // all_community is sent as false, and the picker's answer comes back in onFragmentResult
        // as request 1.
        ARouter.getInstance().build("/community/CommunityMainActivity")
            .withBoolean("all_community", false).navigation(_mActivity, 1);
      } else {
        start(UpcomingFragment.newInstance(inspectionType[position], mCommunityId, homeTitle[position]));
      }
    });
    mBinding.recyclerView.setAdapter(homeCenterAdapter);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A null bundle ends the method before any key is read.
    if (data == null) {
      return;
    }
    // The community picker answers request 1; its area picker then answers request 2.
    if (requestCode == 1 && resultCode == CommunityFragment.RESULT_CODE) {
      Serializable myCommunity = data.getSerializable("my_community");
      if (myCommunity != null) {
        // Any Serializable stored under my_community other than a ListBean throws
        // ClassCastException here.
        CommunityEntity.ListBean listBean = (CommunityEntity.ListBean) myCommunity;
        mCommunityId = listBean.getId();
        mCommunityName = listBean.getName();
        ARouter.getInstance().build("/community/CommunityMainActivity")
            .withString("fragment", "SelectAreaFragment").withInt("communityId", mCommunityId).navigation(_mActivity, 2);
      }
    } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
      // The title joins the community name and area name with no separator, so community A and
      // area 3 give A3; the area id and community id are passed along.
      start(ChooseBuildingFragment.newInstance(data.getInt("id"), mCommunityName + data.getString("name"), mCommunityId));
    }
  }

  @Override
  protected String getTitle() {
    return getString(R.string.groupinspection_app_name);
  }
}
