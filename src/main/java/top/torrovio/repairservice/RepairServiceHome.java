/*
 * Shows a paged, pull-to-refresh list of repair records loaded from RepairServiceApi.serviceList,
 * with title-bar actions to add a record or to search. Filters are kept in mObjectMap and merged
 * into every request body, and mPage sets which page is requested; a full refresh resets both.
 * Results from the add and search pages come back through onFragmentResult, which resets the page,
 * may replace the filters, and schedules a refresh. Before items reach RepairServiceAdapter, each
 * item's image URL strings are wrapped into ImageUI objects for the image grid.
 */
package top.torrovio.repairservice;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.repairservice.adapter.RepairServiceAdapter;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceHomeBinding;
import top.torrovio.repairservice.entity.ServiceItemEntity;
import top.torrovio.repairservice.subfragment.RepairAddPage;
import top.torrovio.repairservice.subfragment.RepairSearchPage;
import top.torrovio.repairservice.subfragment.ServiceDetailPage;
import top.torrovio.repairservice.viewmodel.RepairServiceHomeViewModel;

/**
 * @Description: 维修管理
 */

public class RepairServiceHome extends SmartRefreshCommonFragment<RepairserviceHomeBinding, RepairServiceHomeViewModel, ServiceItemEntity, RepairServiceAdapter> {
    /**
     * Request code for the add page; a result bundle with needRefresh set to true triggers a
     * reload.
     */
    public static final int NEED_REFRESH_CODE = 111;
    /**
     * Request code for the search page; its result bundle supplies the replacement filter map.
     */
    public static final int SEARCH_CODE = 112;
    /**
     * Adapter position of the last item opened for detail, reported to the base class through
     * getLastPosition.
     */
    private int lastClick = 0;
    /**
     * Passed as the first argument of serviceList, read in setupUI from the "type" argument.
     */
    private String mBackType;
    /**
     * Extra filters merged into each list request body; cleared when a full refresh starts and
     * replaced as a whole by a search result.
     */
    private Map<String, Object> mObjectMap = new HashMap<>();

    /**
     * Overload with isFromMain false, so setupUI adds no communityId filter.
     */
    public static RepairServiceHome newInstance(String backType) {
        return newInstance(backType, false);
    }

    /**
     * @param backType   列表类型
     * @param isFromMain 是否从首页进入
     * @return RepairServiceHome
     */
    public static RepairServiceHome newInstance(String backType, boolean isFromMain) {
        // setupUI reads these back under the same keys, "type" and "isFromMain".
        Bundle b = new Bundle();
        b.putString("type", backType);
        b.putBoolean("isFromMain", isFromMain);
        RepairServiceHome fc = new RepairServiceHome();
        fc.setArguments(b);
        return fc;
    }

    @Override
    protected int getVariable() {
        return BR.rsHomeVM;
    }

    @Override
    protected RepairServiceHomeViewModel getModel() {
        return new ViewModelProvider(this).get(RepairServiceHomeViewModel.class);
    }

    @Override
    protected void loadData() {
        // The first load is just a refresh, which starts from page one.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_home;
    }

    @Override
    protected RepairServiceAdapter initAdapter() {
        return new RepairServiceAdapter(Collections.emptyList());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // Falls back to "1" when the "type" argument is absent.
        mBackType = ResourceUtil.getBundleString(getArguments(), "type", String.valueOf(1));
        // Only callers passing isFromMain true get a communityId filter, taken from the view
        // model.
        if (ResourceUtil.getBundleBoolean(getArguments(), "isFromMain")) {
            mObjectMap.put("communityId", mBaseViewModel.getCid());
        }
        mBinding.recycleView.addItemDecoration(new ServiceItemDecoration(DisplayUtil.dpToPx(10)));
        // Child clicks come from the phone and item_root views that RepairServiceAdapter
        // registers; rapid repeat clicks are dropped.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                ServiceItemEntity item = (ServiceItemEntity) adapter.getItem(position);
                if (R.id.item_root == view.getId()) {
                    // Stored before navigating so the base class can find this row later through
                    // getLastPosition.
                    lastClick = position;
                    start(ServiceDetailPage.newInstance(item.getId()));
                } else if (R.id.phone == view.getId()) {
                    LaunchUtil.openPhone(mContext, item.getPhone());
                }
            }
        });
        mBinding.titleBar.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                _mActivity.onBackPressedSupport();
            }
        });
        // Two image actions: add opens the create page and search opens the filter page, each for
        // a result handled in onFragmentResult.
        NavigatorTitleBar.ActionList list = new NavigatorTitleBar.ActionList();
        list.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_add_bigger_white) {
            @Override
            public void performAction(View view) {
                startForResult(RepairAddPage.newInstance(), NEED_REFRESH_CODE);
            }

            @Override
            public int rightPadding() {
                // Only the add icon sets a 5 dp right padding; the search icon keeps the default.
                return DisplayUtil.dpToPx(5);
            }
        });
        list.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_search) {
            @Override
            public void performAction(View view) {
                startForResult(RepairSearchPage.newInstance(), SEARCH_CODE);
            }
        });
        mBinding.titleBar.addActions(list);
    }

    @Override
    protected int getLastPosition() {
        return lastClick;
    }

    @Override
    protected void onRefreshStart(boolean isRefresh) {
        // Only a full refresh goes back to page one and drops every filter, including a
        // communityId or search filters set earlier; load-more keeps both.
        if (isRefresh) {
            mPage = 1;
            mObjectMap.clear();
        }
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ServiceItemEntity>>> getDataSource() {
        // The body holds page, a fixed size of 999 and every entry of mObjectMap; after a search
        // it carries communityId, idPath, houseId, repairKindId, beginDate and endDate next to
        // page 1.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("size", 999)
                .put(mObjectMap).buildBody();
        return this.getApi(RepairServiceApi.class).serviceList(mBackType, body)
                .flatMap((Function<ResponseBean<BaseRefreshBean<ServiceItemEntity>>, ObservableSource<ResponseBean<BaseRefreshBean<ServiceItemEntity>>>>) bean -> {

                    // Turns each item's image URL strings into ImageUI objects, the form
                    // RepairServiceAdapter passes to NineGridView; a null image list leaves the
                    // item's ImageUI list untouched, while an empty one yields an empty ImageUI
                    // list.
                    for (ServiceItemEntity bean1 : bean.getData().getList()) {
                        List<ServiceItemEntity.ImageUI> uiList = new ArrayList<>();
                        if (bean1.getImageList() != null) {
                            for (String s : bean1.getImageList()) {
                                ServiceItemEntity.ImageUI imageUI = new ServiceItemEntity.ImageUI();
                                imageUI.setUrl(s);
                                uiList.add(imageUI);
                            }
                            bean1.setImageUIList(uiList);
                        }
                    }

                    // Re-emits the same response object, which now carries the ImageUI lists.
                    return Observable.just(bean);
                });
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layout wraps the refresh layout, with the default empty-state click view
        // hidden.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Refreshes only when the add page returned a bundle with needRefresh true; the refresh
        // runs 100 ms later through ObservableUtils.postDelay.
        if (requestCode == NEED_REFRESH_CODE) {
            if (data != null && data.getBoolean("needRefresh")) {
                mPage = 1;
                ObservableUtils.postDelay(100L, this::onRefresh);
            }
        }
        if (requestCode == SEARCH_CODE) {
            if (data != null) {
                // Builds a new map that replaces the old filters instead of merging with them;
                // Bundle.getInt returns 0 for an absent int key, and the string keys fall back to
                // null.
                Map<String, Object> map = new HashMap<>();
                map.put("communityId", data.getInt("communityId"));
                map.put("idPath", data.getString("idPath", null));
                map.put("houseId", data.getInt("houseId"));
                map.put("repairKindId", data.getInt("repairKindId"));
                map.put("beginDate", data.getString("beginDate", null));
                map.put("endDate", data.getString("endDate", null));
                mObjectMap = map;
                mPage = 1;
                ObservableUtils.postDelay(100L, this::onRefresh);
            }
        }
    }

    @Override
    protected String getClassName() {
        return "top.torrovio.repairservice.RepairServiceHome";
    }

    /**
     * Puts space on the left, right and bottom of every item, and on top only for adapter position
     * 0; with 10 dp, rows sit 10 dp apart and the first row also sits 10 dp below the top edge.
     */
    static class ServiceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        ServiceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }
}
