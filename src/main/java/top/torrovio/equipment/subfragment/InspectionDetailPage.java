/*
 * Reads a device by its "deviceCode" argument from the local DataRepository, then loads the check
 * items for the device's type and lists each one as a checkbox. The device load must finish first,
 * since the item query needs its deviceTypeId. Both subscriptions go into mDisposable. Committing
 * builds an OfflineTable from mDevice and mItems, inserts it, posts the deal time to the channel
 * named by the "page" argument, and leaves the page.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentInspectionDetailBinding;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * The device scanned for a task, read from the offline package in the local database, with the
 * check items of its type (inspection for type 1, maintenance for type 2). Committing records the
 * result in the local database for upload and tells the calling page ("page") to reload; a fault
 * found can be reported as a repair.
 */
public class InspectionDetailPage extends BaseSupportFragment<EquipmentInspectionDetailBinding, BaseViewModel> {

    /**
     * Null until the device lookup succeeds; both the repair button and commit check it.
     */
    private DeviceInfo mDevice;

    /**
     * Replaced on each item load; the checkboxes write each item's status straight into these
     * objects.
     */
    private List<Inspection> mItems = new ArrayList<>();

    public static InspectionDetailPage newInstance(Bundle bundle, Integer checkType) {
        // Copies the caller's bundle, so keys such as deviceCode and page pass through unchanged.
        Bundle args = new Bundle(bundle);
        // A null type falls back to 1, which selects the inspection list.
        args.putInt("checkType", checkType == null ? 1 : checkType);
        InspectionDetailPage page = new InspectionDetailPage();
        page.setArguments(args);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.equipment_inspection_detail;
    }

    @Override
    protected int getVariable() {
        return BR.InspectionDetailPageVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected void setupUI() {
        mBinding.repairBtn.setOnClickListener(v -> {
            if (mDevice != null) {
                // Only the device id is handed on to the repair page.
                start(RepairPage.newInstance(mDevice.getDeviceId()));
            }
        });
        mBinding.commitBtn.setOnClickListener(v -> commit());
    }

    @Override
    protected void loadData() {
        DataRepository.getInstance().getObservable(Constants.DATA_TYPE.SINGLE_DEVICE_INFO, getArguments().getString("deviceCode"), new DataRepository.Callback<DeviceInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(DeviceInfo device) {
                // The device is stored before the items load, so commit can use it even if the
                // item query fails.
                mDevice = device;
                mBinding.deviceName.setText(device.getName() + "  " + device.getLocation());
                // The item query is started only here, because it needs the type id of the device
                // just read.
                loadItems(device.getDeviceTypeId());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ResourceUtil.getString(R.string.equipment_device_not_found));
            }
        });
    }

    private void loadItems(int deviceTypeId) {
        // Only 2 selects maintenance items; every other value, including the default 1, selects
        // check items.
        String type = getArguments().getInt("checkType") == 2 ? Constants.DATA_TYPE.MAINTAIN_ITEM_LIST : Constants.DATA_TYPE.CHECK_ITEM_LIST;
        DataRepository.getInstance().getObservable(type, deviceTypeId, new DataRepository.Callback<List<?>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable.add(d);
            }

            @Override
            public void onNext(List<?> items) {
                // Maintenance items have the same fields as inspection items, as which they are kept.
                Gson gson = new Gson();
                // The round trip through JSON turns whatever element type the repository returns
                // into Inspection objects; fields with other names are dropped.
                mItems = gson.fromJson(gson.toJson(items), new TypeToken<List<Inspection>>() {
                }.getType());
                for (Inspection item : mItems) {
                    CheckBox box = new CheckBox(mContext);
                    box.setText(item.getItemName());
                    box.setChecked(true);
                    // Unchecking a box sets that item's status to false in mItems, and commit
                    // stores mItems as they are.
                    box.setOnCheckedChangeListener((b, checked) -> item.setItemStatus(checked));
                    // The listener fires only on later changes, so the status is set here to match
                    // the box's initial checked state.
                    item.setItemStatus(true);
                    mBinding.itemList.addView(box);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Disables committing when the item list cannot be read.
                mBinding.commitBtn.setEnabled(false);
                ToastUtil.show(ResourceUtil.getString(R.string.equipment_device_not_found));
            }
        });
    }

    private void commit() {
        // Guards against a commit before the device lookup has finished, or after it failed.
        if (mDevice == null) {
            ToastUtil.show(ResourceUtil.getString(R.string.equipment_device_not_found));
            return;
        }
        OfflineTable record = new OfflineTable();
        record.setDeviceId(mDevice.getDeviceId());
        // Stores the same 1 or 2 that chose the item list, so the record matches its items.
        record.setType(getArguments().getInt("checkType"));
        record.setCode(mDevice.getCode());
        record.setDeviceNameCode(mDevice.getDeviceNameCode());
        record.setLocation(mDevice.getLocation());
        // This formatted time is also the value posted to the calling page below.
        record.setDealTime(DateTimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        record.setIsOffLine(1);
        record.setInfoItemList(mItems);
        // No images are taken on this page, so the list is empty rather than null.
        record.setImgList(new ArrayList<>());
        DataRepository.getInstance().insertOne(Constants.DATA_TYPE.OFFLINE_COMMIT_DATA, record);
        // The "page" argument names the channel, and anything observing it receives the deal time
        // as a String.
        ServiceFactory.getInstance().getConstantService().with(getArguments().getString("page"), String.class).postValue(record.getDealTime());
        // Leaves the page only after the record is inserted and the notice posted.
        _mActivity.onBackPressedSupport();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.equipment_inspection_detail);
    }
}
