/*
 * Shows a paged, pull-to-refresh list of problems for one task, with title-bar buttons to add a
 * problem or open a search. The base refresh fragment calls getDataSource for each page. That
 * method posts mPage plus the filter map mObjectMap to getProblemList, along with the query type
 * taken from the arguments. A search result rebuilds mObjectMap. Results from the detail and add
 * screens that carry needRefresh reset the page to 1 and refresh. Whether the add button appears
 * is fetched from the server once the UI is set up.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LaunchUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.adpater.ProblemAdapter;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemListBinding;
import top.torrovio.zhengzhiquality.decoration.AssignmentItemDecoration;
import top.torrovio.zhengzhiquality.entity.ButtonShowEntity;
import top.torrovio.zhengzhiquality.entity.ProblemItemEntity;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

/**
 * <p>Description: 事件列表</p>
 */
@Route(path = ARouterPath.Business.ZHENGZHI_QUALITY_MANAGEMENT_PROBLEM_LIST)
public class ProblemListFragment extends SmartRefreshCommonFragment<ZhengzhiqualityFragmentProblemListBinding, AssignmentViewModel, ProblemItemEntity, ProblemAdapter> {

    /**
     * Task id from the "id" argument, or 0 without arguments. It is put back into mObjectMap under
     * "taskId" every time the filters are reset.
     */
    private int mAssignmentId = 0;
    /**
     * Request code shared by the detail and add screens; onFragmentResult pairs it with the
     * needRefresh flag.
     */
    public static final int NEED_REFRESH_CODE = 1111;
    private String mAssignmentName;
    /**
     * Set by the caller before display and handed to ProblemAdd2Fragment. It is sent as
     * "communityId" only when no search result has supplied one.
     */
    public int mCommunityId = 0;
    /**
     * Request code for the search screen, whose returned bundle replaces the filters.
     */
    public static final int SEARCH_CODE = 1112;
    /**
     * Filter parameters merged into every list request body. After setupUI it always holds
     * "taskId"; search results can add lineId, communityId, startDate and endDate.
     */
    private Map<String, Object> mObjectMap = new HashMap<>();
    private int mProblemQueryTypeId;
    /**
     * Query type values. One of them goes with each list request as the first argument of
     * getProblemList.
     */
    public static final int PROBLEM_TYPE_QUERY_ALL = 1;
    public static final int PROBLEM_TYPE_QUERY_WAIT = 2;
    public static final int PROBLEM_TYPE_QUERY_OVERDUE = 3;

    public static ProblemListFragment newInstance(int id, String name, int type) {
        ProblemListFragment fragment = new ProblemListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("name", name);
        bundle.putInt("typeId", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        mAssignmentId = getArguments() == null ? 0 : getArguments().getInt("id");
        mObjectMap.put("taskId", mAssignmentId);
        // PROBLEM_TYPE_QUERY_ALL is passed as the default for when the argument is absent.
        mProblemQueryTypeId = ResourceUtil.getBundleInt(getArguments(), "typeId", PROBLEM_TYPE_QUERY_ALL);
        mBinding.titleBar.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                _mActivity.onBackPressedSupport();
            }
        });
        mAssignmentName = ResourceUtil.getBundleString(getArguments(), "name");
        mBinding.titleBar.setTitle(mAssignmentName);

        mBinding.recycleView.addItemDecoration(new AssignmentItemDecoration(DisplayUtil.dpToPx(10)));
        // isFastClick drops a repeated tap. The row root opens the detail for result under
        // NEED_REFRESH_CODE, which returns needRefresh true after a cancel. The phone view dials
        // the row's number.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (NoDoubleClickListener.isFastClick()) return;
            ProblemItemEntity entity = (ProblemItemEntity) adapter.getItem(position);
            if (R.id.item_root == view.getId()) {
                ProblemDetailFragment fragment = ProblemDetailFragment.newInstance(entity.getId());
                fragment.communityName = mAssignmentName;
                startForResult(fragment, NEED_REFRESH_CODE);
            } else if (R.id.phone == view.getId()) {
                LaunchUtil.openPhone(getContext(), entity.getPhone());
            }
        });
        // Title-bar actions are added only once this request answers. A failure adds the search
        // action alone, and a success with no data adds no actions.
        requestAddButtonVisibility();
    }

    /**
     * When the add icon is allowed, it is added before the search icon.
     */
    private void setTitleBarAction(boolean showAddIcon) {
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        if (showAddIcon) {
            actionList.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_add_bigger_white) {
                @Override
                public void performAction(View view) {
                    // The add screen receives the task id, community id and task name. Like the
                    // detail screen, it reports back under NEED_REFRESH_CODE.
                    ProblemAdd2Fragment fragment = ProblemAdd2Fragment.newInstance(mAssignmentId);
                    fragment.mCommunityId = mCommunityId;
                    fragment.mAssignmentName = mAssignmentName;
                    startForResult(fragment, NEED_REFRESH_CODE);
                }

                @Override
                public int rightPadding() {
                    return DisplayUtil.dpToPx(5);
                }
            });
        }
        actionList.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_search) {
            @Override
            public void performAction(View view) {
                startForResult(ProblemSearchFragment.newInstance(), SEARCH_CODE);
            }
        });
        mBinding.titleBar.addActions(actionList);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ProblemItemEntity>>> getDataSource() {
        // mCommunityId is used only when no search community is set, so a chosen community is
        // what goes into the body under "communityId".
        if (!mObjectMap.containsKey("communityId")) {
            mObjectMap.put("communityId", mCommunityId);
        }
        // Example: with mPage 2, taskId 7 and no search filters, the body carries page 2, taskId
        // 7, and communityId equal to mCommunityId.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).put(mObjectMap).buildBody();
        // The query type is passed as its own argument, separate from the body.
        return getApi(QualityManagementApi.class).getProblemList(mProblemQueryTypeId, body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected int getVariable() {
        return BR.qmProblemVm;
    }

    @Override
    protected AssignmentViewModel getModel() {
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_fragment_problem_list;
    }

    @Override
    protected ProblemAdapter initAdapter() {
        return new ProblemAdapter(Collections.emptyList());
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
    protected void loadData() {
        // Loading is handed to the base class's refresh, which in turn calls getDataSource.
        onRefresh();
    }

    private void requestAddButtonVisibility() {
        enqueue(getApi(QualityManagementApi.class).getProblemAddButtonVisibility(mAssignmentId), new NetWorkDelegate.BaseEnqueueCall<ButtonShowEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<ButtonShowEntity> response) {
                setTitleBarAction(false);
            }

            @Override
            public void onSuccess(ResponseBean<ButtonShowEntity> response) {
                ButtonShowEntity entity = response.getData();
                if (entity != null) {
                    setTitleBarAction(entity.isShowAdd());
                }
            }
        }, false);
    }

    @Override
    protected void onRefreshStart(boolean isLoadMore) {
        // When the base passes true, search filters drop back to just "taskId" and mPage becomes
        // 1, so the next getDataSource re-adds mCommunityId. With false, the filters and page are
        // kept.
        if (isLoadMore) {
            mObjectMap.clear();
            mObjectMap.put("taskId", mAssignmentId);
            mPage = 1;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result without a bundle is ignored for both request codes.
        if (data == null) return;
        // This path keeps any current search filters and only resets the page. onRefresh then runs
        // 100 ms later through postDelay.
        if (requestCode == NEED_REFRESH_CODE && data.getBoolean("needRefresh")) {
            mPage = 1;
            mObjectMap.put("taskId", mAssignmentId);
            ObservableUtils.postDelay(100L, this::onRefresh);
        }
        if (requestCode == SEARCH_CODE) {
            if (data == null) return;
            // A search result replaces all earlier filters. Each field is added only when it is
            // not -1, the value meaning "not set", so a search without a community falls back to
            // mCommunityId in getDataSource.
            mObjectMap.clear();
            mObjectMap.put("taskId", mAssignmentId);
            int lineId = data.getInt("id", -1);
            if (lineId != -1) {
                mObjectMap.put("lineId", lineId);
            }
            int communityId = data.getInt("communityId", -1);
            if (communityId != -1) {
                mObjectMap.put("communityId", communityId);
            }
            // Dates arrive as long values and go into the body as yyyy-MM-dd text. Either one can
            // be set without the other.
            long startTime = data.getLong("startDate", -1);
            if (startTime != -1) {
                mObjectMap.put("startDate", DateTimeUtil.format(startTime, "yyyy-MM-dd"));
            }
            long endTime = data.getLong("endDate", -1);
            if (endTime != -1) {
                mObjectMap.put("endDate", DateTimeUtil.format(endTime, "yyyy-MM-dd"));
            }
            mPage = 1;
            ObservableUtils.postDelay(100L, this::onRefresh);
        }
    }

    @Override
    protected String getClassName() {
        // The name is a string literal, so moving or renaming the class means updating it here as
        // well.
        return "top.torrovio.zhengzhiquality.subfragment.ProblemListFragment";
    }

}
