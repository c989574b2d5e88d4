/*
 * Shows repair orders in a paged list driven by the SmartRefreshCommonFragment base class. The
 * base asks getDataSource for each page, using its mPage counter, and fills the adapter built by
 * initAdapter. The filters come from the newInstance arguments. The list reuses the
 * equipment_upcoming_list layout and its view model variable. A tap pushes
 * DeviceRepairDetailsFragment for the order's id.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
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
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.api.EquipmentApi;
import top.torrovio.equipment.databinding.EquipmentUpcomingListBinding;
import top.torrovio.equipment.entity.DeviceRepairEntity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * The device repair orders of a community (of one deal type when "type" is given), paged; a tap
 * opens the order.
 */
@Route(path = ARouterPath.Business.EQUIPMENT_REPAIR)
public class DeviceRepairPage extends SmartRefreshCommonFragment<EquipmentUpcomingListBinding, BaseViewModel, DeviceRepairEntity, BaseQuickAdapter<DeviceRepairEntity, BaseViewHolder>> {

    /**
     * All four values are stored as arguments; communityId and type go into every request, and
     * title becomes the page title.
     */
    public static DeviceRepairPage newInstance(int communityId, String cName, String title, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        bundle.putString("cName", cName);
        bundle.putString("title", title);
        bundle.putString("type", type);
        DeviceRepairPage page = new DeviceRepairPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    protected int getLayoutId() {
        // The upcoming list layout is reused because it has the refresh layout and recycler view
        // that getSmartRefreshLayout and getRecyclerView return.
        return R.layout.equipment_upcoming_list;
    }

    @Override
    protected int getVariable() {
        return BR.UpcomingListVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected BaseQuickAdapter<DeviceRepairEntity, BaseViewHolder> initAdapter() {
        // Starts with an empty list; the pages fetched later fill it.
        return new BaseQuickAdapter<DeviceRepairEntity, BaseViewHolder>(R.layout.equipment_item, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DeviceRepairEntity item) {
                // The title joins the device name and the status with two spaces, so a device
                // "Pump 3" with status "Pending" shows "Pump 3  Pending".
                helper.setText(R.id.item_title, item.getDeviceName() + "  " + item.getStatusName())
                        .setText(R.id.item_text, item.getExceptionDescription())
                        .setText(R.id.item_note, item.getCreateTime());
            }
        };
    }

    @Override
    protected void setupUI() {
        // Base setup runs first; the click listener is then attached to the adapter the base class
        // holds.
        super.setupUI();
        // position indexes the adapter's current data, so the tapped order's id is passed on.
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> start(DeviceRepairDetailsFragment.newInstance(mBaseQuickAdapter.getItem(position).getId())));
    }

    @Override
    protected void loadData() {
        // Loading is delegated to the base class's onRefresh, so the first load and later
        // refreshes share one path.
        onRefresh();
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<DeviceRepairEntity>>> getDataSource() {
        // Each call reads the arguments again along with the current mPage, so the same request
        // shape serves every page.
        return getApi(EquipmentApi.class).repairList(ParamsBuilder.builder()
                .put("communityId", getArguments().getInt("communityId"))
                .put("type", getArguments().getString("type"))
                .put("page", mPage)
                .buildBody());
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
        // Reads "title" from the arguments set in newInstance.
        return ResourceUtil.getBundleString(getArguments(), "title");
    }
}
