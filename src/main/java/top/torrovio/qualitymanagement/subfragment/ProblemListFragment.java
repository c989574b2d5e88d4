/*
 * Lists the quality problems of one task page by page, with optional search filters and an
 * optional add action. The arguments supply the task id, a title name and a query type (all,
 * waiting or overdue, defaulting to all). The query type is passed with each list request.
 * mObjectMap holds the filter fields that getDataSource sends along with the current page, and
 * every place that clears it puts taskId back. setupUI also asks the server whether to show the
 * add action and only then builds the title bar actions. The detail, add and search screens are
 * opened for a result, and onFragmentResult resets to page 1 and refreshes after a 100 ms delay.
 */
package top.torrovio.qualitymanagement.subfragment;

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
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.adpater.ProblemAdapter;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemListBinding;
import top.torrovio.qualitymanagement.decoration.AssignmentItemDecoration;
import top.torrovio.qualitymanagement.entity.ButtonShowEntity;
import top.torrovio.qualitymanagement.entity.ProblemItemEntity;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

/**
 * Registered under a router path, so it can be opened by path as well as through newInstance.
 */
@Route(path = ARouterPath.Business.QUALITY_MANAGEMENT_PROBLEM_LIST)
public class ProblemListFragment extends SmartRefreshCommonFragment<QualitymanagementFragmentProblemListBinding, AssignmentViewModel, ProblemItemEntity, ProblemAdapter> {

    /**
     * Task id from the "id" argument. It is always present in mObjectMap as taskId and is also
     * passed to the add-button check and the add screen.
     */
    private int mAssignmentId = 0;
    private String mAssignmentName;
    /**
     * Request code for the detail and add screens. A result bundle with needRefresh true reloads
     * from page 1.
     */
    public static final int NEED_REFRESH_CODE = 1111;
    /**
     * Request code for the search screen. Its result bundle replaces every current filter.
     */
    public static final int SEARCH_CODE = 1112;
    /**
     * Extra body fields merged into each list request after "page". Each rebuild puts taskId back
     * after clearing.
     */
    private Map<String, Object> mObjectMap = new HashMap<>();
    /**
     * One of these three values is sent with every list request, according to the typeId argument.
     */
    public static final int PROBLEM_TYPE_QUERY_ALL = 1;
    public static final int PROBLEM_TYPE_QUERY_WAIT = 2;
    public static final int PROBLEM_TYPE_QUERY_OVERDUE = 3;

    private int mProblemQueryTypeId;

    public static ProblemListFragment newInstance(int assignmentId, String assignmentName, int problemQueryTypeId) {

        Bundle args = new Bundle();
        args.putInt("id", assignmentId);
        args.putString("name", assignmentName);
        args.putInt("typeId", problemQueryTypeId);
        ProblemListFragment fragment = new ProblemListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // If the arguments are missing, the task id falls back to 0.
        mAssignmentId = getArguments() == null ? 0 : getArguments().getInt("id");
        mObjectMap.put("taskId", mAssignmentId);
        // Without a "typeId" argument the list uses PROBLEM_TYPE_QUERY_ALL.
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
        // Child clicks inside the fast-click window are ignored. A tap on the item root opens the
        // detail for a result; a tap on the phone view dials that item's number.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (!NoDoubleClickListener.isFastClick()) {
                ProblemItemEntity problemItemEntity = (ProblemItemEntity) adapter.getItem(position);

                if (view.getId() == R.id.item_root) {
                    startForResult(ProblemDetailFragment.newInstance(problemItemEntity.getId()), NEED_REFRESH_CODE);
                } else if (view.getId() == R.id.phone) {
                    LaunchUtil.openPhone(getContext(), problemItemEntity.getPhone());
                }
            }
        });

        // The title bar actions are not added until this request answers.
        requestAddButtonVisibility();


    }

    /**
     * Adds the actions in order: the add action first, only when it is allowed, then search. The
     * add icon gets 5dp of right padding.
     */
    private void setTitleBarAction(boolean isShowAdd) {
        NavigatorTitleBar.ActionList actions = new NavigatorTitleBar.ActionList();


        if (isShowAdd) {
            actions.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_add_bigger_white) {
                @Override
                public void performAction(View view) {
                    startForResult(ProblemAddFragment.newInstance(mAssignmentId), NEED_REFRESH_CODE);

                }

                @Override
                public int rightPadding() {
                    return DisplayUtil.dpToPx(5);
                }
            });
        }


        actions.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_search) {
            @Override
            public void performAction(View view) {

                startForResult(ProblemSearchFragment.newInstance(), SEARCH_CODE);
            }
        });
        mBinding.titleBar.addActions(actions);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<ProblemItemEntity>>> getDataSource() {

        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .put(mObjectMap)
                .buildBody();

        return getApi(QualityManagementApi.class).getProblemList(mProblemQueryTypeId, requestBody);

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
        return R.layout.qualitymanagement_fragment_problem_list;
    }

    @Override
    protected ProblemAdapter initAdapter() {
        // The adapter starts empty, and pages are filled in as responses arrive.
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


        // Loading only delegates to the base class refresh.
        onRefresh();

    }


    /**
     * 控制问题列表中添加按钮的显示
     */
    private void requestAddButtonVisibility() {

        enqueue(getApi(QualityManagementApi.class).getProblemAddButtonVisibility(mAssignmentId),
                new NetWorkDelegate.BaseEnqueueCall<ButtonShowEntity>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<ButtonShowEntity> t) {

                        // On failure only the search action is shown. A success with null data
                        // adds no actions at all, not even search.
                        setTitleBarAction(false);
                    }

                    @Override
                    public void onSuccess(ResponseBean<ButtonShowEntity> t) {

                        ButtonShowEntity data = t.getData();
                        if (data != null) {
                            setTitleBarAction(data.isShowAdd());
                        }

                    }
                }, false
        );

    }

    @Override
    protected void onRefreshStart(boolean refresh) {
        // A refresh drops any search filters, keeps only taskId and restarts at page 1. When
        // refresh is false, the filters and page stay as they are.
        if (refresh) {
            mObjectMap.clear();
            mObjectMap.put("taskId", mAssignmentId);
            mPage = 1;
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        super.onFragmentResult(requestCode, resultCode, data);
        // A screen that closes without a bundle changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == NEED_REFRESH_CODE && data.getBoolean("needRefresh")) {
            // Other filters are kept here, and only the page and taskId are reset. The 100 ms
            // delay runs the refresh after the result has been handled.
            mPage = 1;
            mObjectMap.put("taskId", mAssignmentId);
            ObservableUtils.postDelay(100, this::onRefresh);
        }
        if (requestCode == SEARCH_CODE && data != null) {

            // Filters are rebuilt from scratch. A field is added only when its key is present,
            // because -1 is the default when it is missing. For example, id 3 plus a startDate in
            // milliseconds gives lineId=3 and startDate formatted as yyyy-MM-dd, with no endDate.
            mObjectMap.clear();
            mObjectMap.put("taskId", mAssignmentId);
            int id = data.getInt("id", -1);
            if (id != -1) {
                mObjectMap.put("lineId", id);
            }
            int communityId = data.getInt("communityId", -1);
            if (communityId != -1) {
                mObjectMap.put("communityId", communityId);
            }
            long startTime = data.getLong("startDate", -1);
            if (startTime != -1) {
                mObjectMap.put("startDate", DateTimeUtil.format(startTime, "yyyy-MM-dd"));

            }
            long endDate = data.getLong("endDate", -1);
            if (endDate != -1) {
                mObjectMap.put("endDate", DateTimeUtil.format(endDate, "yyyy-MM-dd"));

            }

            mPage = 1;

            ObservableUtils.postDelay(100, this::onRefresh);

        }

    }

    @Override
    protected String getClassName() {
        // Returns this class's fully qualified name as a string literal.
        return "top.torrovio.qualitymanagement.subfragment.ProblemListFragment";
    }
}
