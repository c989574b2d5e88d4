/*
 * Builds the module's home page as a fixed list of two tiles and opens a record list when a tile
 * is tapped. setupUI fills a HomeCenterAdapter from parallel arrays of titles, colours, images and
 * list types. The click listener indexes the same arrays by position and starts an
 * UpcomingFragment with that tile's type and title.
 */
package top.torrovio.propertyinspection.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.LinkedList;

import top.torrovio.base.adapter.HomeCenterAdapter;
import top.torrovio.base.entity.HomeCenterEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHomeBinding;
import top.torrovio.propertyinspection.viewmodel.HomeViewModel;

/**
 * 模块主页: the records still to handle and all records, of every community.
 */
public class HomeFragment extends BaseSupportFragment<PropertyinspectionHomeBinding, HomeViewModel> {

  public static HomeFragment newInstance() {
    Bundle bundle = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.propertyinspection_home;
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
    String[] homeTitle = new String[]{"巡检待办", "全部巡检"};
    int[] mColor = new int[]{0xFF3E85D7, 0xFFA07AE7};
    int[] mImages = new int[]{R.drawable.groupinspection_no_completed, R.drawable.groupinspection_completed};
    // 栏目类型：2 巡检待办，1 全部巡检
    int[] inspectionType = new int[]{2, 1};
    LinkedList<HomeCenterEntity> list = new LinkedList<>();
    // All four arrays must keep the same length, because the loop runs to the colour array's
    // length and indexes the others with the same i.
    for (int i = 0, size = mColor.length; i < size; i++) {
      list.add(new HomeCenterEntity(mColor[i], mImages[i], inspectionType[i], homeTitle[i]));
    }
    HomeCenterAdapter homeCenterAdapter = new HomeCenterAdapter(list);
    homeCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        // Position 0 starts a list of type 2 under the first title; isFromMain is false, so
        // UpcomingFragment queries with community id 0.
        start(UpcomingFragment.newInstance(inspectionType[position], homeTitle[position], false));
      }
    });
    mBinding.recyclerView.setAdapter(homeCenterAdapter);
  }

  @Override
  protected String getTitle() {
    return getString(R.string.propertyinspection_app_name);
  }
}
