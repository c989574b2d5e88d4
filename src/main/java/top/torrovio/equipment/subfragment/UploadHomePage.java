/*
 * Lists the OfflineTable records held in the local database by observing
 * DataRepository.queryOfflineAll, so the adapter shows each list the query emits. The toolbar's
 * right action calls upload for every record shown at that moment. Each record is sent as its own
 * JSON request, and a successful response deletes that record from the database.
 */
package top.torrovio.equipment.subfragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.api.EquipmentApi;
import top.torrovio.equipment.databinding.EquipmentUpcomingListBinding;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

/**
 * The inspection and maintenance results recorded offline; the toolbar's upload sends each one and
 * removes it from the local database once the server took it.
 */
public class UploadHomePage extends BaseSupportFragment<EquipmentUpcomingListBinding, BaseViewModel> {

    /**
     * Each row shows the device name code, the location and the deal time recorded at commit.
     */
    private final BaseQuickAdapter<OfflineTable, BaseViewHolder> mAdapter = new BaseQuickAdapter<OfflineTable, BaseViewHolder>(R.layout.equipment_item, new ArrayList<>()) {
        @Override
        protected void convert(@NonNull BaseViewHolder helper, OfflineTable item) {
            helper.setText(R.id.item_title, item.getDeviceNameCode())
                    .setText(R.id.item_text, item.getLocation())
                    .setText(R.id.item_note, item.getDealTime());
        }
    };

    public static UploadHomePage newInstance() {
        return new UploadHomePage();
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
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The list follows the database rather than a paged request, so refresh and load more are
        // off.
        mBinding.smartLayout.setEnableRefresh(false);
        mBinding.smartLayout.setEnableLoadMore(false);
        mBinding.recycleView.setAdapter(mAdapter);
        // Observed with this fragment as lifecycle owner; each emitted list replaces the adapter
        // data.
        DataRepository.getInstance().queryOfflineAll().observe(this, mAdapter::setNewData);
        // The callback covers both toolbar buttons, so back navigation is supplied here along with
        // the upload action.
        mFixStatusBarToolbar.setRightText(ResourceUtil.getString(R.string.equipment_upload_all), new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {
                // One request per record, each with its own outcome, so one failure does not stop
                // the others.
                for (OfflineTable record : mAdapter.getData()) {
                    upload(record);
                }
            }
        });
    }

    private void upload(OfflineTable record) {
        // The whole record, including its item and image lists, is serialized with Gson and sent
        // as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(record));
        enqueue(getApi(EquipmentApi.class).upload(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<Object> response) {
                // A failed record stays in the database, so the next upload sends it again.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> response) {
                // Deletes only the record this request carried, captured from the enclosing call.
                DataRepository.getInstance().deleteOfflineTable(record);
            }
        });
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.equipment_upload);
    }
}
