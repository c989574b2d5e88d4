/*
 * Fetches the repair workers from EquipmentApi.repairPeople and lists them by name in the shared
 * upcoming list layout, with refresh and load more turned off. A tap packs the chosen
 * RepairPeopleEntity into a result bundle with Activity.RESULT_OK and closes the page. The caller
 * therefore has to start it for a result to receive the pick.
 */
package top.torrovio.equipment.subfragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.api.EquipmentApi;
import top.torrovio.equipment.databinding.EquipmentUpcomingListBinding;
import top.torrovio.equipment.entity.RepairPeopleEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * Picks the repair worker a repair is handed to; the pick goes back under "key_serializable".
 */
public class RepairPeoplePage extends BaseSupportFragment<EquipmentUpcomingListBinding, BaseViewModel> {

    /**
     * Created with the fragment, before the view exists, and attached in setupUI; it stays empty
     * until the request returns.
     */
    private final BaseQuickAdapter<RepairPeopleEntity, BaseViewHolder> mAdapter = new BaseQuickAdapter<RepairPeopleEntity, BaseViewHolder>(R.layout.equipment_item, new ArrayList<>()) {
        @Override
        protected void convert(@NonNull BaseViewHolder helper, RepairPeopleEntity item) {
            helper.setText(R.id.item_title, item.getUserName());
        }
    };

    public static RepairPeoplePage newInstance() {
        return new RepairPeoplePage();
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
        // The whole list comes in one request, so pull-to-refresh and load more stay off.
        mBinding.smartLayout.setEnableRefresh(false);
        mBinding.smartLayout.setEnableLoadMore(false);
        mBinding.recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // RepairPeopleEntity is Serializable, which is what lets it travel in the bundle.
            bundle.putSerializable("key_serializable", mAdapter.getItem(position));
            // The result is set before the back press, so it is in place when the page closes.
            setFragmentResult(Activity.RESULT_OK, bundle);
            _mActivity.onBackPressedSupport();
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(EquipmentApi.class).repairPeople(), new NetWorkDelegate.BaseEnqueueCall<List<RepairPeopleEntity>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<RepairPeopleEntity>> response) {
                // On failure the list stays as it was, and only the message is shown.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<RepairPeopleEntity>> response) {
                // Replaces the shown list with the response data in one step.
                mAdapter.setNewData(response.getData());
            }
        });
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.equipment_select_handler);
    }
}
