/*
 * Shows a paged, pull-to-refresh list of vehicle pass records and opens a detail page for the
 * tapped record. The generic base fragment gets the layout, view model, adapter, refresh layout
 * and list from the overrides here. It also gets getDataSource, which posts the base class's
 * current mPage to CarPassApi.getPassList. The first load, pull-to-refresh and the error view's
 * retry all go through onRefresh, so they share one request path.
 */
package top.torrovio.carpass;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.carpass.adapter.CarPassListAdapter;
import top.torrovio.carpass.api.CarPassApi;
import top.torrovio.carpass.databinding.CarpassHomeFragmentBinding;
import top.torrovio.carpass.entity.CarPassListItemEntity;
import top.torrovio.carpass.subfragment.CarPassDetailFragment;
import top.torrovio.carpass.viewmodel.HistoryListViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * @Description: 车辆通行记录
 */
public class CarPassHomeFragment extends SmartRefreshCommonFragment<CarpassHomeFragmentBinding, HistoryListViewModel, CarPassListItemEntity, CarPassListAdapter> {

    public static CarPassHomeFragment newInstance() {

        // The fragment takes no arguments, so the Bundle stays empty.
        Bundle args = new Bundle();
        CarPassHomeFragment fragment = new CarPassHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // The first load uses the same refresh path as a user pull.
        onRefresh();
    }

    @Override
    protected int getVariable() {
        // This is id 35 in this module's BR, naming the binding variable that holds
        // HistoryListViewModel.
        return BR.HistoryListVM;
    }

    @Override
    protected HistoryListViewModel getModel() {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back while the fragment's store lives.
        return new ViewModelProvider(this).get(HistoryListViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carpass_home_fragment;
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        // position is looked up in the adapter's data at tap time, and the record's id is passed
        // to the detail page. The isFastClick check drops a rapid second tap, so one tap opens one
        // page.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                start(CarPassDetailFragment.newInstance(mBaseQuickAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    protected CarPassListAdapter initAdapter() {
        // Starts with an empty list; rows arrive through the data source.
        return new CarPassListAdapter(new ArrayList<>());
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
    protected String getTitle() {
        return ResourceUtil.getString(R.string.carpass_app_name);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<CarPassListItemEntity>>> getDataSource() {
        // The request body carries only the page number, taken from the base class's paging field.
        RequestBody body = ParamsBuilder.builder().put("page", mPage).buildBody();
        return getApi(CarPassApi.class).getPassList(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The built-in click target on the empty view is hidden. Only the error view reacts to a
        // tap, by refreshing; the empty and custom child clicks do nothing.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        onRefresh();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }
                });
    }

    @Override
    protected String getClassName() {
        // This is a literal string, so it must be updated by hand if the class is renamed or
        // moved.
        return "top.torrovio.carpass.CarPassHomeFragment";
    }
}
