/*
 * A refreshable list of pending inspection tasks for one category, passed in as "id", with "title"
 * as the page title. Each load asks for page `mPage` with a size of 200, then drops tasks already
 * handled offline. A task is dropped when a local offline record has the same `deviceId` and type
 * and a `dealTime` inside the task's start-to-end range. When the response code is not 200, the
 * same filter is run again on the adapter's current items. Tapping a task that is not overdue
 * saves its type, asks for camera access and opens a QR scanner; the scan result opens the
 * inspection detail for the scanned device code with that saved type.
 */
package top.torrovio.equipment.subfragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.UpcomingAdapter;
import top.torrovio.equipment.api.EquipmentApi;
import top.torrovio.equipment.databinding.EquipmentUpcomingListBinding;
import top.torrovio.equipment.entity.UpcomingEntity;
import top.torrovio.equipment.viewmodel.UpcomingListViewModel;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

@Route(path = ARouterPath.Business.EQUIPMENT_UPCOMING)
public class UpcomingList extends SmartRefreshCommonFragment<EquipmentUpcomingListBinding, UpcomingListViewModel, UpcomingEntity, UpcomingAdapter> {

    /**
     * Category id from the arguments, passed as the path argument of `upcomingList`.
     */
    private String mType;

    public static UpcomingList newInstance(String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        UpcomingList upcomingList = new UpcomingList();
        upcomingList.setArguments(bundle);
        return upcomingList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.equipment_upcoming_list;
    }

    @Override
    protected int getVariable() {
        return BR.UpcomingListVM;
    }

    @Override
    protected UpcomingListViewModel getModel() {
        return ViewModelProviders.of(this).get(UpcomingListViewModel.class);
    }

    @Override
    protected UpcomingAdapter initAdapter() {
        // Starts with an empty list; the refresh base class fills it from `getDataSource`.
        return new UpcomingAdapter(Collections.emptyList());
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
        mType = ResourceUtil.getBundleString(getArguments(), "id");

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Quick repeat taps are dropped. Null and overdue items open nothing.
            if (!NoDoubleClickListener.isFastClick()) {
                UpcomingEntity item = mBaseQuickAdapter.getItem(position);
                if (item != null && !item.isOverdue()) {
                    // The type is saved in the view model because the scan result comes back later
                    // in `onFragmentResult`, which reads it from there.
                    mBaseViewModel.mCheckType.setValue(item.getType());
                    String[] permission = new String[]{Manifest.permission.CAMERA};
                    XXPermissions.with(_mActivity)
                            .permission(permission)
                            .interceptor(new PermissionInterceptor(2))
                            .request((permissions, all) -> {
                                if (!all) {
                                    return;
                                }
                                // Opens the scanner with `code_type` 2 under request code
                                // `QR_CODE`, the code that `onFragmentResult` checks.
                                ARouter.getInstance().build("/qr/CustomActivity").withInt("code_type", 2).greenChannel().navigation(_mActivity, Constants.KEYS.QR_CODE);
                            });
                }
            }
        });

        // Reloads whenever the constant service emits under this page's class-name key, for as
        // long as the fragment's lifecycle is active.
        ServiceFactory.getInstance().getConstantService().with(getClassName(), String.class).observe(this, o -> loadData());

    }

    @Override
    protected void loadData() {
        // Every load is a full refresh through the base class.
        onRefresh();
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> getDataSource() {

        // The page size is fixed at 200.
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("size", 200)
                .buildBody();

        Observable<ResponseBean<BaseRefreshBean<UpcomingEntity>>> baseRefreshBeanObservable = getApi(EquipmentApi.class).upcomingList(mType, body);
        // Local offline records, read inside the `flatMap` below.
        Observable<List<OfflineTable>> observable = DataRepository.getInstance().getObservable();

        // Replaces the response's list with a filtered copy before the base class processes it.
        return baseRefreshBeanObservable.flatMap((Function<ResponseBean<BaseRefreshBean<UpcomingEntity>>, ObservableSource<ResponseBean<BaseRefreshBean<UpcomingEntity>>>>) baseRefreshBeanResponseBean -> {

            try {
                List<UpcomingEntity> list = baseRefreshBeanResponseBean.getData().getList();
                // Removals go to a copy, because removing from `list` while the loop walks it
                // would break the iteration.
                List<UpcomingEntity> newList = new ArrayList<>(list);
                // Blocks the thread that runs this `flatMap` until the local table emits its first
                // list.
                List<OfflineTable> offlineTables = observable.blockingFirst();
                if (offlineTables.size() > 0) {
                    for (UpcomingEntity upcomingEntity : list) {
                        for (OfflineTable offlineTable : offlineTables) {
                            //这里增加判断 如果这个deviceId和type都等于的话 再次判断日期是否合法
                            if (upcomingEntity.getDeviceId() == offlineTable.getDeviceId() && upcomingEntity.getType() == offlineTable.getType()
                                    && DateTimeUtil.isInTimeRange(upcomingEntity.getStartDate(), upcomingEntity.getEndDate(), offlineTable.getDealTime())) {
                                // Unlike the fallback in `processResult`, there is no break here.
                                // A second matching record calls `remove` again, which removes
                                // another equal entry if there is one and otherwise nothing.
                                newList.remove(upcomingEntity);
                            }
                        }
                    }
                    // The list is replaced only when offline records exist; otherwise the response
                    // passes through as it came.
                    baseRefreshBeanResponseBean.getData().setList(newList);
                }
            } catch (Exception ignored) {

            }
            // Any exception in the filter, such as null data or a null list, is swallowed, and the
            // response goes on unfiltered.
            return Observable.just(baseRefreshBeanResponseBean);
        });
    }

    @Override
    protected void processResult(boolean isBottom, boolean isNetWork, int page, boolean haveNextPage,
            ResponseBean<BaseRefreshBean<UpcomingEntity>> tResponseBean, RefreshLayout refreshLayout) {
        super.processResult(isBottom, isNetWork, page, haveNextPage, tResponseBean, refreshLayout);

        // A non-200 code makes this fall back to filtering the items already in the adapter, and
        // only when there are any.
        if (tResponseBean.getCode() != 200) {

            List<UpcomingEntity> data = mBaseQuickAdapter.getData();

            if (data.size() > 0) {
                // Reads the "offlineInspection" records with a callback instead of blocking.
                DataRepository.getInstance().getObservable("offlineInspection", null,
                        new DataRepository.Callback<List<OfflineTable>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept with the fragment's other subscriptions in `mDisposable`.
                                mDisposable.add(d);
                            }

                            @Override
                            public void onNext(List<OfflineTable> offlineTables) {
                                List<UpcomingEntity> newList = new ArrayList<>(data);
                                // With no offline records, the adapter and status layout are left
                                // as they are.
                                if (offlineTables.size() > 0) {
                                    for (UpcomingEntity upcomingEntity : data) {
                                        for (OfflineTable offlineTable : offlineTables) {
                                            if (upcomingEntity.getDeviceId() == offlineTable.getDeviceId() && upcomingEntity.getType() == offlineTable.getType()
                                                    && DateTimeUtil.isInTimeRange(upcomingEntity.getStartDate(), upcomingEntity.getEndDate(), offlineTable.getDealTime())) {
                                                newList.remove(upcomingEntity);
                                                break;
                                            }
                                        }
                                    }
                                    // If every item was handled offline the empty layout is shown;
                                    // otherwise the filtered items replace the adapter data.
                                    if (newList.size() == 0) {
                                        mStatusLayoutManager.showEmptyLayout();
                                    } else {
                                        mStatusLayoutManager.showSuccessLayout();
                                        mBaseQuickAdapter.setNewData(newList);
                                    }
                                }
                            }

                            // Errors are ignored, so the current list stays on screen.
                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getBundleString(getArguments(), "title");
    }

    @Override
    protected String getClassName() {
        // Used as the key of the constant-service subscription in `setupUI`.
        return "top.torrovio.equipment.subfragment.UpcomingList";
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View v) {
                        // Tapping the error view retries with a full refresh.
                        onRefresh();
                    }

                    @Override
                    public void onCustomerChildClick(View v) {

                    }

                    @Override
                    public void onEmptyChildClick(View v) {

                    }
                });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (requestCode == Constants.KEYS.QR_CODE && data != null) {
            String qrcode = data.getString("qrcode");
            // The code must contain "|" and a non-empty second field. For example, "x|D01" gives
            // the device code "D01", while "x|" shows the error toast.
            if (!TextUtils.isEmpty(qrcode) && qrcode.contains("|")) {
                String[] split = qrcode.split("\\|");
                if (split.length < 2 || TextUtils.isEmpty(split[1])) {
                    ToastUtil.show("设备码不正确，请检查设备码！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("deviceCode", qrcode.split("\\|")[1]);
                // Tells the detail page which page opened it, using the same class-name string as
                // `getClassName`.
                bundle.putString("page", "top.torrovio.equipment.subfragment.UpcomingList");
                // Passes the type saved when the task was tapped.
                start(InspectionDetailPage.newInstance(bundle, mBaseViewModel.mCheckType.getValue()));
            } else {
                ToastUtil.show("设备码不正确，请检查设备码！");
            }

        }
    }
}
