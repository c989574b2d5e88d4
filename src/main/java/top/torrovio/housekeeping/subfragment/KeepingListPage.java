/*
 * Lists orders of one status page by page. The refresh base drives paging and calls getDataSource
 * for each load, which builds the request body from mPage and the arguments that newInstance
 * stored. loadData starts the first load through onRefresh. Each entity is shown as one line of
 * text, and a tap pushes KeepingDetailPage with that entity's id. The class is also registered as
 * an ARouter route, so the caller decides the arguments.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.api.HouseKeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingListPageBinding;
import top.torrovio.housekeeping.entity.KeepingEntity;

/**
 * The paged list of keeping orders of a status (and of a service type, when one is given); a tap
 * opens the order's detail.
 */
@Route(path = ARouterPath.Business.HOUSE_KEEPING_LIST)
public class KeepingListPage extends SmartRefreshCommonFragment<HousekeepingListPageBinding, BaseViewModel, KeepingEntity, BaseQuickAdapter<KeepingEntity, BaseViewHolder>> {

    /**
     * @param status     1 pending, 2 finished
     * @param type       service type, or null for all
     * @param isFromMain only the current community's orders
     */
    public static KeepingListPage newInstance(int status, String type, boolean isFromMain) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        // A null type is stored as it is and later sent as the "type" value.
        args.putString("type", type);
        args.putBoolean("isFromMain", isFromMain);
        KeepingListPage fragment = new KeepingListPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupUI() {
        // The base setup runs before mBaseQuickAdapter is used on the next line.
        super.setupUI();
        // The position indexes the adapter's data list, so the tapped row's entity supplies the
        // id.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
                start(KeepingDetailPage.newInstance(mBaseQuickAdapter.getData().get(position).getId())));
    }

    @Override
    protected void loadData() {
        // The first load goes through the same refresh path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected BaseQuickAdapter<KeepingEntity, BaseViewHolder> initAdapter() {
        // The list starts empty and shares the feature_text_item row layout.
        return new BaseQuickAdapter<KeepingEntity, BaseViewHolder>(R.layout.feature_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, KeepingEntity item) {
                // Service, house and status are separated by two spaces, and any null field prints
                // as "null".
                helper.setText(R.id.feature_item_name, item.getServiceName() + "  " + item.getHouseName() + "  " + item.getStatusStr());
            }
        };
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<KeepingEntity>>> getDataSource() {
        // mPage is read on each call, so each request asks for whichever page the base is loading
        // at that moment.
        ParamsBuilder.Builder builder = ParamsBuilder.builder()
                .put("page", mPage)
                .put("type", ResourceUtil.getBundleString(getArguments(), "type"));
        // communityId is added only for isFromMain; otherwise the body carries just page and type.
        if (ResourceUtil.getBundleBoolean(getArguments(), "isFromMain")) {
            builder.put("communityId", mBaseViewModel.getCid());
        }
        // Status goes into the path, so status 2 requests housekeeping/list/2, and the filters
        // travel in the body.
        return getApi(HouseKeepingApi.class).keepingList(ResourceUtil.getBundleInt(getArguments(), "status"), builder.buildBody());
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty state's click view is hidden, so an empty list offers no retry control.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_list_page;
    }

    @Override
    protected int getVariable() {
        return BR.KeepingListPageVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(ResourceUtil.getBundleInt(getArguments(), "status") == 2 ? R.string.housekeeping_done : R.string.housekeeping_todo);
    }

    @Override
    protected String getClassName() {
        // The class name is a string literal, so it does not follow the class if it is renamed or
        // moved.
        return "top.torrovio.housekeeping.subfragment.KeepingListPage";
    }
}
