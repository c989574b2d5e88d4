/*
 * Builds the home grid from parallel static tables and shares its tile and adapter helpers with
 * AllCateFragment. setupUI turns the first HOME_COUNT routes into tiles, appends a TYPE_ALL tile
 * and wires up the toolbar. A tap hands the tile's type to the adapter's listener, which either
 * pushes AllCateFragment or navigates to PATHS[type]. The title comes from the community service:
 * onFragmentResult saves the picked community there, and each value from communityName() makes the
 * observer reset the title from getTitle().
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;

import top.torrovio.base.adapter.HomeCenterAdapter;
import top.torrovio.base.entity.HomeCenterEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBinding;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

/**
 * Home tab: the first modules as tiles and a last tile that opens all of them; the toolbar's right
 * button opens the messages and its title, the current community's name, the community picker. A
 * tile's type is the index of its route in PATHS.
 */
public class HomeFragment extends BaseSupportFragment<MainmoduleFragmentHomeBinding, HomeViewModel> {

  /**
   * Type of the tile that opens AllCateFragment.
   */
  static final int TYPE_ALL = -1;
  /**
   * Request code for the community picker; onFragmentResult acts only on results that carry it.
   */
  private static final int REQUEST_COMMUNITY = 1;
  /**
   * Home shows routes 0 to 6 and then the all-modules tile, 8 tiles in total. The value must not
   * exceed PATHS.length (14), or tiles() reads past the end of TITLES.
   */
  private static final int HOME_COUNT = 7;

  /**
   * The routes ARouterNavigator.navigationTo opens, with the tiles' titles and colours by index.
   */
  static final String[] PATHS = new String[]{
      ARouterPath.Business.REPAIR_SERVICE_MODULE, ARouterPath.Business.COMPLAINT_SERVICE_ACTIVITY,
      ARouterPath.Business.HOUSE_KEEPING_ACTIVITY, ARouterPath.Business.EQUIPMENT_MODULE,
      ARouterPath.Business.PROPERTY_INSPECTION_MODULE, ARouterPath.Business.ELECTRONIC_PATROL_MODULE,
      ARouterPath.Business.CAR_PASS_MODULE, ARouterPath.Business.GROUP_INSPECTION_ACTIVITY,
      ARouterPath.Business.UNDERTAKE_INSPECTION_ACTIVITY, ARouterPath.Business.QUALITY_MANAGEMENT_MODULE,
      ARouterPath.Business.ZHENGZHI_QUALITY_MANAGEMENT_MODULE, ARouterPath.Business.RENTAL_AND_SALES_CENTER_MODULE,
      ARouterPath.Business.TROUBLE_SHOOT, ARouterPath.Business.DATA_MODULE};
  /**
   * The same length (14) and order as PATHS: tiles() reads TITLES[i] for tile type i and a click
   * opens PATHS[type], so reordering one table without the other opens the wrong module under a
   * title.
   */
  static final String[] TITLES = new String[]{"故障报修", "投诉建议", "家政服务", "维保管理", "日常巡检", "巡更管理", "车辆通行",
      "集团巡检", "承接查验", "品质管理", "正智品质", "租售中心", "疑难问题", "数据分析"};
  /**
   * Tiles take these colours in turn by index modulo 4; for example tile 5 gets COLORS[1].
   */
  private static final int[] COLORS = new int[]{0xFF008B58, 0xFF3E85D7, 0xFFA07AE7, 0xFFF5A623};

  public static HomeFragment newInstance() {
    Bundle args = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Tiles for the first count routes.
   */
  static LinkedList<HomeCenterEntity> tiles(int count) {
    // count 0 gives an empty list. With count 7 the types are 0 to 6 and the colour indices are 0,
    // 1, 2, 3, 0, 1, 2.
    LinkedList<HomeCenterEntity> list = new LinkedList<>();
    for (int i = 0; i < count; i++) {
      // The tile's type is its loop index, so a click can map it straight back to PATHS.
      list.add(new HomeCenterEntity(COLORS[i % COLORS.length], R.drawable.mainmodule_module, i, TITLES[i]));
    }
    return list;
  }

  /**
   * A grid of tiles that open their module, or all modules for TYPE_ALL.
   */
  static HomeCenterAdapter adapter(LinkedList<HomeCenterEntity> list, Runnable openAll) {
    HomeCenterAdapter adapter = new HomeCenterAdapter(list);
    // The listener reads from the same list given to the adapter, so position indexes the tile
    // that was tapped.
    adapter.setOnItemClickListener((a, view, position) -> {
      // A tap that NoDoubleClickListener.isFastClick() flags is dropped before any navigation.
      if (NoDoubleClickListener.isFastClick()) {
        return;
      }
      int type = list.get(position).getType();
      // openAll runs only for TYPE_ALL, and lists from tiles() alone never hold that type.
      if (type == TYPE_ALL) {
        openAll.run();
      } else {
        ARouterNavigator.navigationTo(PATHS[type]);
      }
    });
    return adapter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.mainmodule_fragment_home;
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
    // The all tile is appended after the seven route tiles, so it sits at position 7 with its own
    // fixed colour.
    LinkedList<HomeCenterEntity> list = tiles(HOME_COUNT);
    list.add(new HomeCenterEntity(0xFF8F8F8F, R.drawable.mainmodule_module, TYPE_ALL, getString(R.string.mainmodule_all_cate)));
    // For the all tile, the listener pushes a new AllCateFragment with baseStartFragment.
    mBinding.recyclerView.setAdapter(adapter(list, () -> baseStartFragment(AllCateFragment.newInstance())));
    mFixStatusBarToolbar.setRightImg(R.drawable.foundation_message, new FixStatusBarToolbar.FixStatusBarToolbarClick() {
      // The back callback does nothing here.
      @Override
      public void onBackClick() {
      }

      @Override
      public void onRightClick() {
        ARouter.getInstance().build(ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY).navigation();
      }
    });
    // Tapping the title opens the community picker with REQUEST_COMMUNITY as the request code.
    mFixStatusBarToolbar.setOnTitleClick(() -> ARouter.getInstance().build(ARouterPath.COMMUNITY_ACTIVITY).navigation(_mActivity, REQUEST_COMMUNITY));
    // The emitted name is ignored and the title is recomputed through getTitle, so an empty name
    // shows the choose-community prompt. The observer is tied to this fragment's lifecycle.
    ServiceFactory.getInstance().getCommunityService().communityName().observe(this, name -> mFixStatusBarToolbar.setTitle(getTitle()));
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // The community picker returns its choice under "my_community".
    if (data != null && resultCode == CommunityFragment.RESULT_CODE && requestCode == REQUEST_COMMUNITY) {
      CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
      // Saves the chosen community's name and id in the shared community service, which getTitle
      // reads.
      ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId(community.getName(), community.getId());
    }
  }

  @Override
  protected String getTitle() {
    String name = ServiceFactory.getInstance().getCommunityService().getCName();
    // A null or empty name falls back to the choose-community string; otherwise the community's
    // name becomes the title.
    return TextUtils.isEmpty(name) ? getString(R.string.mainmodule_choose_community) : name;
  }
}
