/*
 * Shows a paged, pull-to-refresh list of assignments under three tabs, and opens the task list,
 * edit, add and search screens from it. Every page request is built in getDataSource from mPage
 * and the shared filter map mObjectMap. Tab clicks, search results and auto refresh each change
 * that page or map before onRefresh runs. Screens started with startForResult report back through
 * onFragmentResult, which reloads from page 1 when asked. The add action in the title bar depends
 * on a separate server call made once during setupUI.
 */
package top.torrovio.zhengzhiquality;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.zhengzhiquality.adpater.AssignmentAdapter;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentHomeBinding;
import top.torrovio.zhengzhiquality.decoration.AssignmentItemDecoration;
import top.torrovio.zhengzhiquality.entity.AssignmentItemEntity;
import top.torrovio.zhengzhiquality.entity.ButtonShowEntity;
import top.torrovio.zhengzhiquality.subfragment.AssignmentAddFragment;
import top.torrovio.zhengzhiquality.subfragment.AssignmentSearchFragment;
import top.torrovio.zhengzhiquality.subfragment.TaskListFragment;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public class QualityManagementHome extends SmartRefreshCommonFragment<ZhengzhiqualityFragmentHomeBinding, AssignmentViewModel, AssignmentItemEntity, AssignmentAdapter> {
    /**
     * Attaches an empty argument bundle; no values are passed in.
     */
    public static QualityManagementHome newInstance() {
        QualityManagementHome fragment = new QualityManagementHome();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index of the selected tab: 0 is the first tab, 1 the second, 2 the third, in the order given
     * to setTabs. getDataSource maps it to a server status.
     */
    private int mServiceType = 0;
    /**
     * Extra filters merged into every list request. Auto refresh and each search result clear it,
     * and getDataSource puts "status" into it on every call.
     */
    private Map<String, Object> mObjectMap = new HashMap<>();

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mBinding.titleBar.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                _mActivity.onBackPressedSupport();
            }
        });
        // Spacing of 10 dp, converted to pixels, is handed to the item decoration.
        mBinding.recycleView.addItemDecoration(new AssignmentItemDecoration(DisplayUtil.dpToPx(10)));

        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps for which isFastClick reports true are ignored, so a quick second tap does not
            // open a second screen.
            if (!NoDoubleClickListener.isFastClick()) {
                AssignmentItemEntity assignmentItemEntity = (AssignmentItemEntity) adapter.getItem(position);
                // Both child ids are registered in AssignmentAdapter.convert. The row opens the
                // task list for the item's id. The edit button opens the edit screen with id and
                // status and waits for a result under NEED_REFRESH_CODE.
                if (R.id.item_root == view.getId()) {
                    start(TaskListFragment.newInstance(assignmentItemEntity.getId()));
                } else if (R.id.edit == view.getId()) {
                    startForResult(AssignmentAddFragment.newInstance(assignmentItemEntity.getId(), assignmentItemEntity.getStatus()), NEED_REFRESH_CODE);
                }
            }
        });

        mBinding.pageTab.setTabs(new String[]{"进行中", "未开始", "已完成"});
        // A tab click stores the index, resets to page 1 and refreshes after 300 ms. Search
        // filters in mObjectMap are kept, except "status", which getDataSource replaces.
        mBinding.pageTab.setOnTabClickListener(serviceType -> {
            mServiceType = serviceType;
            mPage = 1;
            ObservableUtils.postDelay(300L, this::onRefresh);
        });
        // Runs once per setupUI; its outcome decides which title bar actions exist.
        requestAddButtonVisibility();
    }

    @Override
    protected void loadData() {
        // The first load is an ordinary refresh.
        onRefresh();
    }

    /**
     * 发起任务按钮的显示
     */
    private void requestAddButtonVisibility() {
        // On failure the title bar gets only the search action. On success with null data,
        // setTitleBarAction is not called, so no action is added.
        enqueue(getApi(QualityManagementApi.class).getAssignmentAddButtonVisibility(), new NetWorkDelegate.BaseEnqueueCall<ButtonShowEntity>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ButtonShowEntity> t) {
                setTitleBarAction(false);
            }

            @Override
            public void onSuccess(ResponseBean<ButtonShowEntity> t) {
                ButtonShowEntity buttonShowEntity = t.getData();
                if (null != buttonShowEntity) {
                    setTitleBarAction(buttonShowEntity.isShowAdd());
                }
            }
        }, false);
    }

    /**
     * The add action, when shown, is added before search and has 5 dp right padding. Search is
     * appended on every call. Add opens AssignmentAddFragment with id 0 and status -1, while the
     * edit path passes the item's own id and status.
     */
    private void setTitleBarAction(boolean showAdd) {
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        if (showAdd) {
            actionList.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_add_bigger_white) {
                @Override
                public void performAction(View view) {
                    startForResult(AssignmentAddFragment.newInstance(0, -1), NEED_REFRESH_CODE);
                }

                @Override
                public int rightPadding() {
                    return DisplayUtil.dpToPx(5);
                }
            });
        }

        //点击搜索按钮时的回调
        actionList.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_search) {
            @Override
            public void performAction(View v) {
                startForResult(AssignmentSearchFragment.newInstance(), SEARCH_CODE);
            }
        });
        mBinding.titleBar.addActions(actionList);
    }

    @Override
    protected void onRefreshStart(boolean autoRefresh) {
        // Only auto refresh drops the filters and returns to page 1; otherwise both are kept as
        // they are.
        if (autoRefresh) {
            mObjectMap.clear();
            mPage = 1;
        }
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<AssignmentItemEntity>>> getDataSource() {
        // Worked mapping: tab 0 sends status 2, tab 1 sends status 1, and tab 2 or any other index
        // sends status 3.
        int status;
        if (mServiceType == 1) {  //未开始
            status = 1;
        } else if (mServiceType == 0) {  // 进行中
            status = 2;
        } else {
            status = 3;
        }
        // Written on every request, so it replaces any "status" a search result put into the map.
        mObjectMap.put("status", status);
        // The body carries "page" from mPage followed by each filter entry in mObjectMap.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put(mObjectMap)
                .buildBody();
        return getApi(QualityManagementApi.class).getAssignmentList(body);
    }

    @Override
    protected int getVariable() {
        // Binding variable id under which the view model is set on the layout.
        return BR.qmHomeVM;
    }

    @Override
    protected AssignmentViewModel getModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_fragment_home;
    }

    @Override
    protected AssignmentAdapter initAdapter() {
        // The adapter starts with an empty list; rows arrive from getDataSource.
        return new AssignmentAdapter(Collections.emptyList());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    /**
     * 111 marks the add and edit screens and 112 the search screen, so onFragmentResult can tell
     * their results apart.
     */
    public static final int NEED_REFRESH_CODE = 111;
    public static final int SEARCH_CODE = 112;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result without a bundle is ignored for both request codes.
        if (null == data) {
            return;
        }
        if (requestCode == NEED_REFRESH_CODE) {
            // A missing key reads as false, so no refresh happens.
            boolean needRefresh = data.getBoolean("needRefresh");
            if (needRefresh) {
                mPage = 1;
                ObservableUtils.postDelay(100, this::onRefresh);
            }
        }

        if (requestCode == SEARCH_CODE) {
            if (null != data) {
                // Each search result replaces all earlier filters. An empty name is skipped, and
                // so is any number that is absent or equal to -1.
                mObjectMap.clear();
                String name = data.getString("name");
                if (!TextUtils.isEmpty(name)) {
                    mObjectMap.put("taskName", name);
                }
                int status = data.getInt("status", -1);
                if (status != -1) {
                    // getDataSource overwrites this value with the tab-based status before the
                    // request is sent.
                    mObjectMap.put("status", status);
                }
                int type = data.getInt("type", -1);
                if (type != -1) {
                    mObjectMap.put("type", type);
                }
                long startDate = data.getLong("startDate", -1);
                if (startDate != -1) {
                    // The long value is formatted as yyyy-MM-dd text before it is sent.
                    mObjectMap.put("startDate", DateTimeUtil.format(startDate, "yyyy-MM-dd"));
                }
                long endDate = data.getLong("endDate", -1);
                if (endDate != -1) {
                    mObjectMap.put("endDate", DateTimeUtil.format(endDate, "yyyy-MM-dd"));
                }
                mPage = 1;
                ObservableUtils.postDelay(100, this::onRefresh);
            }
        }
    }

    @Override
    protected String getClassName() {
        // Hard-coded, so it only matches the class while the class keeps this package and name.
        return "top.torrovio.zhengzhiquality.QualityManagementHome";
    }
}
