/*
 * Shows a pull-to-refresh, paged list of assignments and lets the user open, edit, add and search
 * them. Setup wires the back button, item spacing and item-child clicks. It then asks the server
 * whether the add action may be shown and builds the title-bar actions from that answer. Each list
 * request posts the current page together with the filters held in mObjectMap, so the search
 * result handler fills that map and the refresh hook clears it. Child screens opened with
 * startForResult report back through onFragmentResult, which resets to page 1 and schedules a
 * refresh.
 */
package top.torrovio.qualitymanagement;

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
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.adpater.AssignmentAdapter;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentHomeBinding;
import top.torrovio.qualitymanagement.decoration.AssignmentItemDecoration;
import top.torrovio.qualitymanagement.entity.AssignmentItemEntity;
import top.torrovio.qualitymanagement.entity.ButtonShowEntity;
import top.torrovio.qualitymanagement.subfragment.AssignmentAddFragment;
import top.torrovio.qualitymanagement.subfragment.AssignmentSearchFragment;
import top.torrovio.qualitymanagement.subfragment.ProblemListFragment;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

public class QualityManagementHome extends SmartRefreshCommonFragment<QualitymanagementFragmentHomeBinding, AssignmentViewModel, AssignmentItemEntity, AssignmentAdapter> {

    /**
     * Request codes that onFragmentResult uses to tell a returning add/edit screen from a
     * returning search screen.
     */
    public final static int NEED_REFRESH_CODE = 111;
    public final static int SEARCH_CODE = 112;
    /**
     * Search filters merged into every list request body next to the page number; the keys written
     * are taskName, status, type, startDate and endDate.
     */
    private Map<String, Object> mObjectMap = new HashMap<>();

    public static QualityManagementHome newInstance() {
        QualityManagementHome qualityManagementHome = new QualityManagementHome();
        // Attaches an empty Bundle so the fragment always has arguments to read.
        qualityManagementHome.setArguments(new Bundle());
        return qualityManagementHome;
    }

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
                                               }
        );

        mBinding.recycleView.addItemDecoration(new AssignmentItemDecoration(DisplayUtil.dpToPx(10)));

        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeated taps are dropped so a child screen is not started twice.
            if (NoDoubleClickListener.isFastClick()) {
                return;
            }
            AssignmentItemEntity item = (AssignmentItemEntity) adapter.getItem(position);
            int id = view.getId();
            // Tapping the row opens the problem list for this assignment, and the edit button
            // opens the add/edit screen with the assignment's id and status, expecting a result
            // that decides whether to reload. Both ids are registered as child-click targets in
            // AssignmentAdapter.convert.
            if (R.id.item_root == id) {
                start(ProblemListFragment.newInstance(item.getId(), item.getTaskName(), 1));
            } else if (R.id.edit == id) {
                startForResult(AssignmentAddFragment.newInstance(item.getId(), item.getStatus()), NEED_REFRESH_CODE);
            }
        });

        // Title-bar actions are added only after this request answers, whether it succeeds or
        // fails.
        requestAddButtonVisibility();

    }

    @Override
    protected void loadData() {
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
                // A success whose data is null adds no actions at all, not even search.
                if (buttonShowEntity != null) {
                    setTitleBarAction(buttonShowEntity.isShowAdd());
                }
            }
        }, false);
    }

    /**
     * Adds the add action first, only when isAdd is true, and always adds the search action after
     * it, so with add enabled the add icon comes first in the list.
     */
    private void setTitleBarAction(boolean isAdd) {
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        if (isAdd) {
            actionList.add(new NavigatorTitleBar.ImageAction(R.drawable.foundation_add_bigger_white) {
                @Override
                public void performAction(View view) {
                    // The add action passes id 0 and status -1, where the edit path passes the
                    // row's real id and status.
                    startForResult(AssignmentAddFragment.newInstance(0, -1), NEED_REFRESH_CODE);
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
                startForResult(AssignmentSearchFragment.newInstance(), SEARCH_CODE);
            }
        });
        mBinding.titleBar.addActions(actionList);
    }

    @Override
    protected void onRefreshStart(boolean isRefresh) {
        // On a full refresh the search filters are cleared and paging restarts at page 1; loading
        // further pages keeps both.
        if (isRefresh) {
            mObjectMap.clear();
            mPage = 1;
        }
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<AssignmentItemEntity>>> getDataSource() {
        // Example: after a search for name "A" with status 2, the first page sends page=1,
        // taskName="A" and status=2 in one body.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .put(mObjectMap)
                .buildBody();
        return getApi(QualityManagementApi.class).getAssignmentList(requestBody);
    }

    @Override
    protected int getVariable() {
        return BR.qmHomeVM;
    }

    @Override
    protected AssignmentViewModel getModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualitymanagement_fragment_home;
    }

    @Override
    protected AssignmentAdapter initAdapter() {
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

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A screen that finishes without a result bundle triggers nothing.
        if (null == data) {
            return;
        }

        if (requestCode == NEED_REFRESH_CODE) {
            // Only an explicit needRefresh=true reloads: the list restarts at page 1, and the
            // refresh is posted with a delay of 100 rather than run at once.
            if (data.getBoolean("needRefresh")) {
                mPage = 1;
                //刷新数据
                ObservableUtils.postDelay(100, this::onRefresh);
            }
        }

        if (requestCode == SEARCH_CODE) {
            if (data != null) {
                // The filters are rebuilt from scratch, so fields cleared in the search screen are
                // dropped from the next request.
                mObjectMap.clear();
                String name = data.getString("name");
                // An empty or missing name adds no taskName key.
                if (!TextUtils.isEmpty(name)) {
                    mObjectMap.put("taskName", name);
                }
                // -1 is the default for absent keys and means no filter. For example, a bundle
                // with status 2 and no type yields only status=2.
                int status = data.getInt("status", -1);
                if (status != -1) {
                    mObjectMap.put("status", status);
                }
                int type = data.getInt("type", -1);
                if (type != -1) {
                    mObjectMap.put("type", type);
                }
                // Dates arrive as long values and are sent as strings formatted with the
                // yyyy-MM-dd pattern.
                long startDateTime = data.getLong("startDate", -1);
                if (startDateTime != -1) {
                    mObjectMap.put("startDate", DateTimeUtil.format(startDateTime, "yyyy-MM-dd"));
                }
                long endDateTime = data.getLong("endDate", -1);
                if (endDateTime != -1) {
                    mObjectMap.put("endDate", DateTimeUtil.format(endDateTime, "yyyy-MM-dd"));
                }
                // The page is reset before the delayed refresh, so filtered results start at the
                // first page.
                mPage = 1;
                //刷新数据
                ObservableUtils.postDelay(100, this::onRefresh);
            }
        }
    }

    @Override
    protected String getClassName() {
        // Returns the fully qualified class name as a fixed string, so it must be updated by hand
        // if the class is renamed or moved.
        return "top.torrovio.qualitymanagement.QualityManagementHome";
    }
}
