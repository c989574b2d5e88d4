/*
 * Shows the rooms of one area in a three-column grid, filtered by a tab strip, and lets the user
 * pass a room or open the page for adding an inspection to it. The area id, title and community id
 * arrive as arguments and are read in setupUI. Every tab change, every empty or error retry and
 * each dismissed pass prompt goes back through loadData. loadData requests the rooms for mAreaId
 * and mType and switches the status layout. Rooms come back as InspectionEntity and are handed to
 * InspectionRoomAdapter as its UI items.
 */
package top.torrovio.undertakeinspection.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.adapter.InspectionRoomAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.DialogUtils;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.PromptDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.api.UndertakeInspectionApi;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionChooseBuildingBinding;
import top.torrovio.undertakeinspection.entity.InspectionEntity;
import top.torrovio.undertakeinspection.viewmodel.ChooseBuildingViewModel;

public class ChooseBuildingFragment extends
    BaseSupportFragment<UndertakeinspectionChooseBuildingBinding, ChooseBuildingViewModel> {

  private int mCommunityId;
  private StatusLayoutManager mStatusLayoutManager;
  private String mTitle;
  /**
   * Type filter sent with the room request; it stays 0 until the tab strip reports a selection,
   * and each later selection overwrites it.
   */
  private int mType = 0;
  private int mAreaId;
  private InspectionRoomAdapter mInspectionRoomAdapter;
  private PromptDialog mPromptDialog = null;

  /**
   * Packs the three values that setupUI reads back under the same keys, so a key renamed here must
   * be renamed there too.
   */
  public static ChooseBuildingFragment newInstance(int areaId, String title, int communityId) {

    Bundle bundle = new Bundle();
    bundle.putInt("areaId", areaId);
    bundle.putString("title", title);
    bundle.putInt("communityId", communityId);
    ChooseBuildingFragment fragment = new ChooseBuildingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.undertakeinspection_choose_building;
  }

  @Override
  protected int getVariable() {
    return BR.ChooseBuildingFragmentVM;
  }

  @Override
  protected ChooseBuildingViewModel getModel() {
    return ViewModelProviders.of(this).get(ChooseBuildingViewModel.class);
  }

  @Override
  protected void setupUI() {
    mAreaId = ResourceUtil.getBundleInt(getArguments(), "areaId");
    mTitle = ResourceUtil.getBundleString(getArguments(), "title");
    mCommunityId = ResourceUtil.getBundleInt(getArguments(), "communityId");
    mFixStatusBarToolbar.setTitle(mTitle);
    // Wraps the grid so loading, empty, error and content views can be swapped; tapping the empty
    // or error view retries with the current area and type.
    mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recyclerView)
        .setOnStatusChildClickListener(new OnStatusChildClickListener() {
          @Override
          public void onEmptyChildClick(View view) {
            mStatusLayoutManager.showLoadingLayout();
            loadData();
          }

          @Override
          public void onErrorChildClick(View view) {
            mStatusLayoutManager.showLoadingLayout();
            loadData();

          }

          @Override
          public void onCustomerChildClick(View view) {

          }
        })
        .build();

    mBinding.typeImage1
        .setBackground(GradientDrawableUtils.getDrawable(0xFFF3F4F9, 1, DisplayUtil.dpToPx(10)));
    mBinding.typeImage2
        .setBackground(GradientDrawableUtils.getDrawable(0xFFBEA376, 1, DisplayUtil.dpToPx(10)));
    mBinding.typeImage3
        .setBackground(GradientDrawableUtils.getDrawable(0xFF408FF6, 1, DisplayUtil.dpToPx(10)));
    mBinding.typeImage4
        .setBackground(GradientDrawableUtils.getDrawable(0xFF05B977, 1, DisplayUtil.dpToPx(10)));

    mBinding.pagerslidingtabstrip
        .setTabs(new String[]{"全部", "未查验", "未完成", "未验收", "已完成"}, type -> {
          // The reported tab value becomes the type filter and the list reloads at once, so the
          // grid reflects the tab chosen last.
          mType = type;
          mStatusLayoutManager.showLoadingLayout();
          loadData();
        });

    mInspectionRoomAdapter = new InspectionRoomAdapter(new LinkedList<>());
    mInspectionRoomAdapter.setOnItemClickListener((adapter, view, position) -> {

      // Taps that follow the previous one too quickly are dropped, so one tap cannot open two
      // option dialogs.
      if (NoDoubleClickListener.isFastClick()) {
        return;
      }

      InspectionEntity entity = (InspectionEntity) mInspectionRoomAdapter.getData().get(position);
      boolean showAdoptBtn = entity.isShowAdoptBtn();
      // Options are built per room: the pass text is added only when the room allows it and the
      // add text always, so the list has one or two entries.
      ArrayList<String> list = new ArrayList<>();
      if (showAdoptBtn) {
        list.add(getString(R.string.undertakeinspection_pass));
      }
      list.add(getString(R.string.undertakeinspection_add));

      DialogUtils
          .showList(mContext, mTitle, list.toArray(new String[list.size()]),
              (dialog, which) -> {
                // which indexes the list just built, and the chosen text is matched against the
                // string resources rather than by position, so the option order does not decide
                // the action.
                String item = list.get(which);

                if (item.equals(getString(R.string.undertakeinspection_pass))) {
                  //点击验收
                  DialogUtils
                      .showDialog(mContext, "确定要验房通过？", "取消", "确定",
                          new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onRightClick() {

                              // Sends the room's id and public-area flag; on failure only the
                              // response message is shown and the list stays as it is.
                              enqueue(getApi(UndertakeInspectionApi.class)
                                      .pass(entity.getId(), entity.isPublicArea()),
                                  new NetWorkDelegate.BaseEnqueueCall<Integer>() {
                                    @Override
                                    public void onFailure(Throwable t,
                                        ResponseBean<Integer> responseBean) {
                                      ToastUtil.show(responseBean.getMsg());
                                    }

                                    @Override
                                    public void onSuccess(
                                        ResponseBean<Integer> responseBean) {
                                      mPromptDialog = new PromptDialog(mContext);
                                      mPromptDialog.init();
                                      // The list reloads only when the success prompt is
                                      // dismissed, so the passed room's new status appears after
                                      // the user closes it.
                                      mPromptDialog.setDismiss(ChooseBuildingFragment.this::loadData);
                                      mPromptDialog.show();

                                    }
                                  });

                            }

                            @Override
                            public void onLeftClick() {

                            }
                          });

                } else if (item.equals(getString(R.string.undertakeinspection_check))) {
                  start(ProblemFragment
                      .newInstance(entity.getId(), mTitle + entity.getAreaName(),
                          entity.isPublicArea()));
                } else if (item.equals(getString(R.string.undertakeinspection_add))) {
                  // The page title is the fragment title followed directly by the area name, e.g.
                  // "Building 3" and "101" give "Building 3101". The community id from the
                  // arguments and the hardbound value go with it under request code 2.
                  startForResult(InspectionAddPage
                      .newInstance(mTitle + entity.getAreaName(), entity.getId(),
                          entity.isPublicArea(), mCommunityId, entity.getIsHardbound()), 2);
                }
              });
    });
    mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
    mBinding.recyclerView.setAdapter(mInspectionRoomAdapter);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    // Clears mDataInit each time the page leaves view, so the flag is false again when it
    // reappears.
    mDataInit = false;
  }

  @Override
  protected void loadData() {
    // Shows loading here too, so direct calls get the loading view and callers that already
    // switched to it see no change.
    mStatusLayoutManager.showLoadingLayout();
    enqueue(getApi(UndertakeInspectionApi.class).getHouse(mAreaId, mType),
        new NetWorkDelegate.BaseEnqueueCall<LinkedList<InspectionEntity>>() {
          @Override
          public void onFailure(Throwable t,
              ResponseBean<LinkedList<InspectionEntity>> responseBean) {
            mStatusLayoutManager.showErrorLayout();
          }

          @Override
          public void onSuccess(ResponseBean<LinkedList<InspectionEntity>> responseBean) {
            LinkedList<InspectionEntity> data = responseBean.getData();
            if (!ObjectUtils.isEmpty(data)) {
              // Java generics do not accept a LinkedList<InspectionEntity> as a List of UI, so the
              // items are copied into a new list typed for the adapter.
              List<InspectionRoomAdapter.UI> list = new LinkedList<>();
              list.addAll(data);
              mInspectionRoomAdapter.setNewData(list);
              mStatusLayoutManager.showSuccessLayout();
            } else {
              // Null or empty data shows the empty view without calling setNewData, so the adapter
              // keeps any items from an earlier load.
              mStatusLayoutManager.showEmptyLayout();
            }
          }
        }, false);

  }

  @Override
  protected String getTitle() {
    return getString(R.string.undertakeinspection_app_name);
  }
}
