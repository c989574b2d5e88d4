/*
 * Shows one order fetched by id. newInstance stores the id in the arguments, and loadData sends it
 * to HouseKeepingApi.detail through the base enqueue helper. On success the three text views are
 * filled straight from the entity, so the page model plays no part; on failure a toast shows the
 * response's message.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.api.HouseKeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingDetailPageBinding;
import top.torrovio.housekeeping.entity.KeepingEntity;

/**
 * One keeping order: its service and content, place and contact, status and appointed time.
 */
public class KeepingDetailPage extends BaseSupportFragment<HousekeepingDetailPageBinding, BaseViewModel> {

    /**
     * The id comes from the KeepingEntity that was tapped in KeepingListPage.
     */
    public static KeepingDetailPage newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        KeepingDetailPage fragment = new KeepingDetailPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupUI() {
    }

    @Override
    protected void loadData() {
        // Expects the arguments that newInstance sets; "id" is read from them at load time.
        enqueue(getApi(HouseKeepingApi.class).detail(getArguments().getInt("id")), new NetWorkDelegate.BaseEnqueueCall<KeepingEntity>() {
            @Override
            public void onSuccess(ResponseBean<KeepingEntity> response) {
                KeepingEntity entity = response.getData();
                // String concatenation prints "null" for a missing field; for example, a null
                // content gives the service name, two spaces and then "null".
                mBinding.title.setText(entity.getServiceName() + "  " + entity.getContent());
                // Place goes on the first line and contact on the second, split by the newline.
                mBinding.info.setText(entity.getCommunityName() + " " + entity.getHouseName() + "\n" + entity.getLinkman() + " " + entity.getPhone());
                mBinding.status.setText(entity.getStatusStr() + "  " + entity.getAppointDateStr());
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<KeepingEntity> response) {
                // The toast text comes from the response bean, not from throwable.
                ToastUtil.show(response.getMsg());
            }
        });
    }

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected int getVariable() {
        return BR.KeepingDetailPageVM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_detail_page;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.housekeeping_detail);
    }
}
