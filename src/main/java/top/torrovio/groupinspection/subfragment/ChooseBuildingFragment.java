/*
 * Shows the rooms of one area in a three-column grid, filtered by an inspection-status tab, and
 * lets the user act on a room. The area id, title and community id arrive as arguments and are
 * read in setupUI, which builds the status layout, tabs and adapter. loadData fetches rooms for
 * the current area and tab and switches the status layout between loading, error, empty and
 * content. Tab changes, retries and a successful pass all go back through it. Tapping a room opens
 * an action list that can pass the room through the API, open its problem list, or open the add
 * page for a result.
 */
package top.torrovio.groupinspection.subfragment;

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
import top.torrovio.groupinspection.BR;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.api.GroupInspectionApi;
import top.torrovio.groupinspection.databinding.GroupinspectionChooseBuildingBinding;
import top.torrovio.groupinspection.entity.InspectionEntity;
import top.torrovio.groupinspection.viewmodel.ChooseBuildingViewModel;

public class ChooseBuildingFragment extends BaseSupportFragment<GroupinspectionChooseBuildingBinding, ChooseBuildingViewModel> {
    private StatusLayoutManager mStatusLayoutManager;
    private InspectionRoomAdapter mInspectionRoomAdapter;
    /**
     * Area whose rooms are requested; sent as the first argument of getHouse.
     */
    private int mAreaId;
    /**
     * Index of the selected status tab, sent as the second argument of getHouse; 0 is the first
     * tab, so the initial load requests the unfiltered list.
     */
    private int mType = 0;
    private String mTitle;
    /**
     * Created anew on each successful pass; dismissing it triggers a reload.
     */
    private PromptDialog mPromptDialog = null;
    /**
     * Only forwarded to the add page.
     */
    private int mCommunityId;

    /**
     * The argument keys here must match the ones setupUI reads.
     */
    public static ChooseBuildingFragment newInstance(int areaId, String title, int communityId) {
        Bundle args = new Bundle();
        args.putInt("areaId", areaId);
        args.putString("title", title);
        args.putInt("communityId", communityId);
        ChooseBuildingFragment fragment = new ChooseBuildingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.groupinspection_choose_building;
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
        // Wraps the recycler view so it can be swapped for loading, empty and error views; tapping
        // the empty or error view retries the same query.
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
                }).build();
        // Four colour swatches with corners of 10 dp converted to pixels.
        mBinding.typeImage1.setBackground(GradientDrawableUtils.getDrawable(0xfff3f4f9, 1, DisplayUtil.dpToPx(10)));
        mBinding.typeImage2.setBackground(GradientDrawableUtils.getDrawable(0xffbea376, 1, DisplayUtil.dpToPx(10)));
        mBinding.typeImage3.setBackground(GradientDrawableUtils.getDrawable(0xff408ff6, 1, DisplayUtil.dpToPx(10)));
        mBinding.typeImage4.setBackground(GradientDrawableUtils.getDrawable(0xff05b977, 1, DisplayUtil.dpToPx(10)));

        // Tab indices run 0 to 4 in this array's order and are stored directly as the request
        // type, so reordering the labels changes which filter the server receives.
        mBinding.pagerslidingtabstrip.setTabs(new String[]{"全部", "未验房", "未完成", "未验收", "已完成"}, (selectTabIndex) -> {
            mType = selectTabIndex;
            mStatusLayoutManager.showLoadingLayout();
            loadData();
        });
        mInspectionRoomAdapter = new InspectionRoomAdapter(new LinkedList<>());
        mInspectionRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps that follow too quickly on the previous one, so the dialog is not
            // opened twice.
            if(!NoDoubleClickListener.isFastClick()) {
                final InspectionEntity entity = (InspectionEntity) mInspectionRoomAdapter.getData().get(position);
                boolean isShow = entity.isShowAdoptBtn();
                // The pass action is offered only when the room allows it, so list positions
                // shift: with pass hidden, position 0 is check rather than pass.
                List<String> actions = new ArrayList<>();
                if(isShow) {
                    actions.add(getString(R.string.groupinspection_pass));
                }
                actions.add(getString(R.string.groupinspection_check));
                actions.add(getString(R.string.groupinspection_add));
                DialogUtils.showList(mContext, mTitle, actions.toArray(new String[actions.size()]), (dialogInterface, i) -> {
                    // Because positions shift, the chosen action is matched by its label text
                    // instead of by index.
                    String text = actions.get(i);
                    if(text.equals(getString(R.string.groupinspection_pass))) {
                        DialogUtils.showDialog(mContext, "确定要验房通过？", "取消", "确定", new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onRightClick() {
                                // On success the room list is reloaded only after the prompt
                                // dialog is dismissed; on failure the server message is toasted
                                // and the list is left as it is.
                                enqueue(getApi(GroupInspectionApi.class).pass(entity.getId(), entity.isPublicArea()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
                                    @Override
                                    public void onFailure(Throwable t, ResponseBean<Integer> responseBean) {
                                        ToastUtil.show(responseBean.getMsg());
                                    }

                                    @Override
                                    public void onSuccess(ResponseBean<Integer> data) {
                                        mPromptDialog = new PromptDialog(mContext);
                                        mPromptDialog.init();
                                        mPromptDialog.setDismiss(() -> loadData());
                                        mPromptDialog.show();
                                    }
                                });
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    } else if(text.equals(getString(R.string.groupinspection_check))) {

                        start(ProblemFragment.newInstance(entity.getId(), mTitle + entity.getAreaName(), entity.isPublicArea()));
                    } else if(text.equals(getString(R.string.groupinspection_add))) {
                        // Opened for a result with request code 2; onFragmentResult only forwards
                        // to the base class.
                        startForResult(InspectionAddPage.newInstance(mTitle + entity.getAreaName(), entity.getId(), entity.isPublicArea(), mCommunityId, entity.getIsHardbound()), 2);
                    }
                });
            }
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
        // Clears the base-class flag mDataInit whenever this page is hidden.
        mDataInit = false;
    }

    @Override
    protected void loadData() {
        // Every load starts by showing the loading view, including retries that already showed it.
        mStatusLayoutManager.showLoadingLayout();
        enqueue(getApi(GroupInspectionApi.class).getHouse(mAreaId, mType), new NetWorkDelegate.BaseEnqueueCall<LinkedList<InspectionEntity>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<LinkedList<InspectionEntity>> responseBean) {
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<InspectionEntity>> data) {
                LinkedList<InspectionEntity> list = data.getData();
                // A null or empty list shows the empty view and leaves the adapter's previous data
                // in place behind it.
                if(!ObjectUtils.isEmpty(list)) {
                    // Copied into a list of the adapter's UI type, of which InspectionEntity is a
                    // subtype, so setNewData can take it.
                    List<InspectionRoomAdapter.UI> result = new LinkedList<>();
                    result.addAll(list);
                    mInspectionRoomAdapter.setNewData(result);
                    mStatusLayoutManager.showSuccessLayout();
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.groupinspection_app_name);
    }
}
