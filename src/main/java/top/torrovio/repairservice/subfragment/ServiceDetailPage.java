/*
 * Shows one repair order fetched by its id and opens the pages that act on it. newInstance stores
 * the id, setupUI reads it back and wires four buttons, and loadData fetches the order into the
 * view model, which also decides which buttons and whether the process log are visible. Every
 * button waits until the order has loaded, and every opened page is started for result with 12110;
 * when one answers 12110, onFragmentResult fetches the order again so the screen shows the changed
 * state.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceDetailPageBinding;
import top.torrovio.repairservice.viewmodel.ServiceDetailViewModel;

/**
 * A repair order: its row, its process log, and the operations on it: reply (0), remark (1), the
 * current step for its handler (2, labelled with the step) and the evaluation (3, once allowed).
 * Each page answers 12110 when done, and the order reloads.
 */
public class ServiceDetailPage extends BaseSupportFragment<RepairserviceDetailPageBinding, ServiceDetailViewModel> {

    /**
     * The order's id from the arguments, or 0 when there are none; it is both the request key in
     * loadData and the argument passed to the handling and evaluation pages.
     */
    private int mId;

    public static ServiceDetailPage newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        ServiceDetailPage page = new ServiceDetailPage();
        page.setArguments(args);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_detail_page;
    }

    @Override
    protected int getVariable() {
        return BR.sdVM;
    }

    @Override
    protected ServiceDetailViewModel getModel() {
        return ViewModelProviders.of(this).get(ServiceDetailViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.repairservice_detail);
    }

    @Override
    protected void setupUI() {
        mId = getArguments() == null ? 0 : getArguments().getInt("id");
        // The pages are built through Page lambdas instead of here because procId() reads the
        // loaded order, which is still absent when setupUI runs.
        operate(mBinding.operate0, () -> ServiceRemindPage.newInstance(procId(), 0));
        operate(mBinding.operate1, () -> ServiceRemindPage.newInstance(procId(), 1));
        operate(mBinding.operate2, () -> StaffHandlePage.newInstance(mId));
        operate(mBinding.operate3, () -> EvaluationPage.newInstance(mId));
        // Hidden until loadData learns whether the order has a current step or allows an
        // evaluation.
        mBinding.operate2.setVisibility(View.GONE);
        mBinding.operate3.setVisibility(View.GONE);
    }

    /**
     * Defers building the target page to click time, when the order is known.
     */
    private interface Page {
        BaseSupportFragment<?, ?> create();
    }

    private void operate(View button, Page page) {
        button.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A click before the order arrives does nothing, which is also what keeps procId()
                // from reading an empty value.
                if (mBaseViewModel.mEntity.getValue() != null) {
                    startForResult(page.create(), 12110);
                }
            }
        });
    }

    private String procId() {
        return mBaseViewModel.mEntity.getValue().getProcId();
    }

    @Override
    protected void loadData() {
        enqueue(getApi(RepairServiceApi.class).detail(mId), new NetWorkDelegate.BaseEnqueueCall<ProcessDetailEntity>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<ProcessDetailEntity> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ProcessDetailEntity> response) {
                ProcessDetailEntity entity = response.getData();
                // An empty payload leaves the previous order, buttons and log as they were.
                if (entity == null) {
                    return;
                }
                mBaseViewModel.mEntity.setValue(entity);
                mBaseViewModel.operateName.setValue(entity.getOperateName());
                // Example: an empty operateName hides the step button; any non-empty name shows
                // it, and the same name labels it through operateName.
                mBinding.operate2.setVisibility(TextUtils.isEmpty(entity.getOperateName()) ? View.GONE : View.VISIBLE);
                mBinding.operate3.setVisibility(entity.isCanComment() ? View.VISIBLE : View.GONE);
                mBinding.timeLineRecycle.setVisibility(ObjectUtils.isEmpty(entity.getProcessLogList()) ? View.GONE : View.VISIBLE);
                mBinding.timeLineRecycle.setList(entity.getProcessLogList());
            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both codes must be 12110: the request code marks pages started by operate(), and the
        // result code is what those pages send when done; any other result skips the reload.
        if (requestCode == 12110 && resultCode == 12110) {
            loadData();
        }
    }
}
