/*
 * Loads one repair order by the "id" argument, fills a details text from it, and shows the process
 * button only when the order has a workflow. The button opens WorkflowFragment for a result. When
 * that result comes back as WorkflowFragment.RESULT_CODE, the order is loaded again, so the status
 * shown follows the workflow.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.api.EquipmentApi;
import top.torrovio.equipment.databinding.EquipmentRepairDetailsBinding;
import top.torrovio.equipment.entity.DeviceRepairEntity;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * One device repair order ("id"); while its workflow runs, its current step can be processed.
 */
public class DeviceRepairDetailsFragment extends BaseSupportFragment<EquipmentRepairDetailsBinding, BaseViewModel> {

    /**
     * Null until the first successful load; the process button stays hidden until then, so its
     * click handler can read the workflow id.
     */
    private DeviceRepairEntity mEntity;

    public static DeviceRepairDetailsFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        // loadData reads this id back, so the fragment has to be created through newInstance.
        bundle.putInt("id", id);
        DeviceRepairDetailsFragment fragment = new DeviceRepairDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.equipment_repair_details;
    }

    @Override
    protected int getVariable() {
        return BR.DeviceRepairDetailsFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Hidden up front so it cannot be tapped before mEntity is set.
        mBinding.processBtn.setVisibility(View.GONE);
        // The same constant serves as the request code here, and onFragmentResult checks the
        // returned result against it.
        mBinding.processBtn.setOnClickListener(v -> startForResult(WorkflowFragment.newInstance(mEntity.getWorkflowId()), WorkflowFragment.RESULT_CODE));
    }

    @Override
    protected void loadData() {
        enqueue(getApi(EquipmentApi.class).repairDetails(getArguments().getInt("id")), new NetWorkDelegate.BaseEnqueueCall<DeviceRepairEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<DeviceRepairEntity> response) {
                // Only a message is shown; mEntity and the views keep their previous state.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<DeviceRepairEntity> response) {
                // Replaces the entity on every reload, so the button below always reflects the
                // latest workflow id.
                mEntity = response.getData();
                mBinding.details.setText(getString(R.string.equipment_repair_details_text, mEntity.getDeviceName(), mEntity.getLocation(),
                        mEntity.getExceptionDescription(), mEntity.getRepairUserName(), mEntity.getStatusName(), mEntity.getCreateTime()));
                // A workflow id of 0 or less means there is nothing to process: 0 keeps the button
                // GONE, while 17 shows it.
                mBinding.processBtn.setVisibility(mEntity.getWorkflowId() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any other result code leaves the details as they are, without a reload.
        if (resultCode == WorkflowFragment.RESULT_CODE) {
            loadData();
        }
    }

    @Override
    protected String getClassName() {
        return Constants.PAGE_KEY.EQUIPMENT;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.equipment_repair_details);
    }
}
