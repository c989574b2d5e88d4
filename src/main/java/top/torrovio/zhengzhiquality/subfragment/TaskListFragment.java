/*
 * Shows a paged, pull-to-refresh list of community assignments for one task. The
 * SmartRefreshCommonFragment base drives loading: onRefreshStart resets state, then getDataSource
 * builds each page request from mPage and the shared filter map. Title-bar actions are added only
 * after an asynchronous check that decides whether the add button appears. The add and search
 * screens are opened for a result, and onFragmentResult uses what they return to reset paging and
 * reload. Item child clicks either open the problem list for that community or confirm and delete
 * the assignment.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.adpater.TaskAssignmentAdapter;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityTaskListBinding;
import top.torrovio.zhengzhiquality.decoration.AssignmentItemDecoration;
import top.torrovio.zhengzhiquality.entity.ButtonShowEntity;
import top.torrovio.zhengzhiquality.entity.TaskAssignmentItemEntity;

public class TaskListFragment extends SmartRefreshCommonFragment<ZhengzhiqualityTaskListBinding, BaseViewModel, TaskAssignmentItemEntity, TaskAssignmentAdapter> {

    /**
     * Holds the filters returned by the search screen, and it is merged into every page request.
     * It is cleared on a first refresh and before a new search result is applied.
     */
    private Map<String, Object> mObjectMap = new HashMap<>();

    private int taskId = -1;

    /**
     * These request codes are passed to startForResult and matched in onFragmentResult.
     * TaskAssignmentAdd also sends 111 as its result code.
     */
    public static final int NEED_REFRESH_CODE = 111;
    public static final int SEARCH_CODE = 112;

    public static TaskListFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", id);

        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout);
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        // Reads the id that newInstance stored under the same key.
        taskId = ResourceUtil.getBundleInt(getArguments(), "taskId");

        mBinding.titleBar.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                _mActivity.onBackPressedSupport();
            }
        });

        // Spacing of 10 dp is converted to pixels once, when the decoration is created.
        mBinding.recycleView.addItemDecoration(new AssignmentItemDecoration(DisplayUtil.dpToPx(10)));
        mBaseQuickAdapter.setOnItemChildClickListener(this::onItemChildClick);

        // This runs asynchronously, so the title bar has no actions until the request answers.
        requestAddButtonVisibility();
    }

    @Override
    protected void loadData() {
        // Each load goes through onRefresh, which lets the base class run onRefreshStart and then
        // getDataSource.
        onRefresh();
    }

    private void requestAddButtonVisibility() {
        enqueue(getApi(QualityManagementApi.class).getAssignmentAddButtonVisibility(), new NetWorkDelegate.BaseEnqueueCall<ButtonShowEntity>() {

            @Override
            public void onFailure(Throwable e, ResponseBean<ButtonShowEntity> t) {
                // On failure only the search action is shown.
                setTitleBarAction(false);
            }

            @Override
            public void onSuccess(ResponseBean<ButtonShowEntity> t) {
                ButtonShowEntity buttonShowEntity = t.getData();
                // If the response carries no data, setTitleBarAction is not called, and neither
                // action is added.
                if (null != buttonShowEntity) {
                    setTitleBarAction(buttonShowEntity.isShowAdd());
                }
            }

        }, false);
    }

    /**
     * The add action goes into the list first, so it comes before search in the order passed to
     * addActions. It is included only when canAdd is true.
     */
    private void setTitleBarAction(boolean canAdd) {
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        if (canAdd) {
            actionList.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_add_bigger_white) {
                @Override
                public void performAction(View view) {
                    // The current taskId is passed on so the new assignment belongs to the task
                    // this list shows.
                    startForResult(TaskAssignmentAdd.newInstance(taskId), NEED_REFRESH_CODE);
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
                // The result bundle's "result" entry later replaces the filter map in
                // onFragmentResult.
                startForResult(QualitySearch2Fragment.newInstance(), SEARCH_CODE);
            }
        });

        mBinding.titleBar.addActions(actionList);
    }

    @Override
    protected void onRefreshStart(boolean first) {
        // Only a refresh flagged first drops the search filters and returns to page 1. Other
        // refreshes keep both.
        if (first) {
            mObjectMap.clear();
            mPage = 1;
        }
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<TaskAssignmentItemEntity>>> getDataSource() {
        // taskId is written again on every call because the map may have just been cleared.
        // Putting it last also overrides any "taskId" a search result carried.
        mObjectMap.put("taskId", taskId);
        RequestBody body = ParamsBuilder.builder().put("page", mPage).put(mObjectMap).buildBody();

        return getApi(QualityManagementApi.class).getCommunityTaskList(body);
    }

    @Override
    protected int getVariable() {
        return BR.qmHomeVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_task_list;
    }

    @Override
    protected TaskAssignmentAdapter initAdapter() {
        return new TaskAssignmentAdapter(new ArrayList<>());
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
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A screen that closes without data changes nothing.
        if (null == data) {
            return;
        }
        //刷新列表
        if (NEED_REFRESH_CODE == requestCode) {
            // The flag comes from TaskAssignmentAdd after a successful save.
            boolean needRefresh = data.getBoolean("needRefresh");
            if (needRefresh) {
                mPage = 1;
                // The page is reset first, and the reload is posted 100 ms later instead of
                // running inside this callback.
                ObservableUtils.postDelay(100L, this::onRefresh);
            }
        }

        // A search result is applied whatever its result code, as long as data is non-null.
        if (SEARCH_CODE == requestCode) {
            // Clearing first means filters from an earlier search do not carry into the new one.
            // For example, after searching with {a, b} and then with {a}, only {a} remains.
            mObjectMap.clear();
            HashMap<String, Object> itemBeanHashMap = (HashMap<String, Object>) data.getSerializable("result");
            mObjectMap.putAll(itemBeanHashMap);
            mPage = 1;
            ObservableUtils.postDelay(100L, this::onRefresh);
        }
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps within the fast-click window are dropped, so the delete dialog and
        // navigation don't open twice.
        if (NoDoubleClickListener.isFastClick()) {
            return;
        }
        TaskAssignmentItemEntity itemEntity = (TaskAssignmentItemEntity) adapter.getItem(position);
        if (R.id.item_root == view.getId()) {
            ProblemListFragment fragment = ProblemListFragment.newInstance(taskId, itemEntity.getTaskName(), 1);
            // The community id is assigned to the field directly after newInstance, before start,
            // because newInstance only takes the task id, name and 1.
            fragment.mCommunityId = itemEntity.getCommunityId();
            start(fragment);
        } else if (R.id.edit == view.getId()) {
            // Tapping cancel in the dialog does nothing. Only the confirm side sends the delete
            // request.
            ViewUtil.showDialogTip(mContext, "是否删除", new MyDialog.OnClickBottomListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    enqueue(getApi(QualityManagementApi.class).deleteCommunityTask(itemEntity.getId()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                        @Override
                        public void onFailure(Throwable e, ResponseBean<Object> t) {
                            ToastUtil.show(t.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> t) {
                            // The server message is shown whether or not the delete succeeded. The
                            // list reloads from page 1 only on success.
                            ToastUtil.show(t.getMsg());
                            if (t.isSuccess()) {
                                mPage = 1;
                                onRefresh();
                            }
                        }
                    });
                }
            });
        }

    }

    @Override
    protected String getClassName() {
        // This is a string literal, so it does not follow a rename or move of the class.
        return "top.torrovio.zhengzhiquality.subfragment.TaskListFragment";
    }

}
