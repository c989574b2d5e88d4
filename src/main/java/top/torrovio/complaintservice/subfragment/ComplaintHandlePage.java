/*
 * Runs a complaint audit screen for the complaint id passed in its arguments. loadData fetches
 * that complaint's audit form, edits the visible fields of any reject outcome, stores the result
 * in the view model and builds tabs in processContainer with mCallback. Taps on picker fields in
 * the container open ProcessActivity with request code 12110, and onFragmentResult writes the
 * returned choice back into the container by result code. The confirm button sends the container's
 * body as JSON to the audit call; on success it sets a fragment result, goes back and writes a
 * value to the constant service.
 */
package top.torrovio.complaintservice.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.process.ProcessComplaintContainer;
import top.torrovio.complaintservice.BR;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.api.ComplaintApi;
import top.torrovio.complaintservice.databinding.ComplaintserviceHandlePageBinding;
import top.torrovio.complaintservice.viewmodel.ComplaintHandlePageViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * <pre>
 *     Description : 投诉处理
 * </pre>
 */
public class ComplaintHandlePage extends BaseSupportFragment<ComplaintserviceHandlePageBinding, ComplaintHandlePageViewModel> {

    /**
     * Set from the "id" argument in setupUI; both the audit-form load and the submit send it, so
     * until setupUI runs it holds the int default 0.
     */
    private int mComplaintId;

    /**
     * Stores the id under the key "id", the same key setupUI reads back.
     */
    public static ComplaintHandlePage newInstance(int id) {

        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ComplaintHandlePage complaintHandlePage = new ComplaintHandlePage();
        complaintHandlePage.setArguments(bundle);
        return complaintHandlePage;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.complaintservice_handle_page;
    }

    @Override
    protected int getVariable() {

        return BR.ComplaintHandlePageVM;
    }

    @Override
    protected ComplaintHandlePageViewModel getModel() {

        // The view model is scoped to this fragment; its entity field is what loadData fills and
        // what mCallback reads.
        return ViewModelProviders.of(this).get(ComplaintHandlePageViewModel.class);
    }

    @Override
    protected void setupUI() {

        mComplaintId = ResourceUtil.getBundleInt(getArguments(), "id");

        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                // The container builds the submit body; when it returns null nothing is sent and
                // no message is shown.
                Map<String, Object> body = mBinding.processContainer.getBody();
                if (body != null) {
                    LogUtil.e(body.toString());
                    MediaType parse = MediaType.parse("application/json; charset=utf-8");
                    Gson gson = new Gson();
                    // The map is serialized with Gson and sent as a UTF-8 JSON request body.
                    RequestBody json = RequestBody.create(parse, gson.toJson(body));
                    enqueue(getApi(ComplaintApi.class).audit(mComplaintId, json), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                        @Override
                        public void onSuccess(ResponseBean<Object> response) {
                            // Passes 12110 with null data to the previous fragment before this one
                            // is popped off the back stack.
                            setFragmentResult(12110, null);
                            _mActivity.onBackPressedSupport();
                            // Writes the key string as its own value under that key in the
                            // constant service, for any code that reads that key.
                            ServiceFactory.getInstance().getConstantService().with("top.torrovio.complaintservice.ServiceHome").setValue("top.torrovio.complaintservice.ServiceHome");
                        }

                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<Object> response) {
                            ToastUtil.show(response.getMsg());
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void loadData() {

        // flatMap with Observable.just acts as an in-stream edit, so the reject outcome is changed
        // before onSuccess hands the entity to the container.
        enqueue(getApi(ComplaintApi.class).auditForm(mComplaintId).flatMap(new Function<ResponseBean<ProcessEntity>, ObservableSource<ResponseBean<ProcessEntity>>>() {
            @Override
            public ObservableSource<ResponseBean<ProcessEntity>> apply(ResponseBean<ProcessEntity> processEntityResponseBean) {

                if (processEntityResponseBean.getData() != null) {
                    for (ProcessEntity.TaskOutListBean taskOutListBean : processEntityResponseBean.getData().getTaskOutList()) {
                        // Compares each outcome's outId with the localized reject string, so a
                        // match depends on the current resource text.
                        if (taskOutListBean.getOutId().equals(ResourceUtil.getString(top.torrovio.foundation.R.string.foundation_reject))) {
                            // The matched outcome's visible properties are replaced outright:
                            // remark set to true and imageList set to false, whatever the server
                            // sent.
                            List<ProcessEntity.TaskOutListBean.VisiblePropertyListBean> list = new ArrayList<>();
                            list.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
                            list.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
                            taskOutListBean.setVisiblePropertyList(list);
                        }
                    }
                }
                // The bean is passed on even when its data is null, so onSuccess still gets it and
                // makes its own null check.
                return Observable.just(processEntityResponseBean);
            }
        }), new NetWorkDelegate.BaseEnqueueCall<ProcessEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProcessEntity> response) {

                ProcessEntity data = response.getData();
                // With null data, the view model and the tabs keep whatever they held before.
                if (data != null) {
                    // The entity is stored before setTabStrips so that mCallback, which reads it,
                    // sees data as soon as the container fires a click.
                    mBaseViewModel.entity.setValue(data);
                    mBinding.processContainer.setTabStrips(data, mCallback);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProcessEntity> response) {
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }

    @Override
    protected String getTitle() {

        return ResourceUtil.getString(R.string.foundation_complaint_handle);
    }

    /**
     * Chooses what ProcessActivity shows from the field type the container reports. It reads
     * mBaseViewModel.entity, so it relies on loadData having stored an entity first. Types outside
     * the five handled here do nothing.
     */
    private ProcessComplaintContainer.ViewClickCallback mCallback = (view, type, id) -> {

        if ("auditUserId".equals(type) || "kind".equals(type) || "auditRoleId".equals(type)) {
            for (ProcessEntity.TaskOutListBean outListBean : mBaseViewModel.entity.getValue().getTaskOutList()) {
                // Only the outcome whose id equals the clicked id is used; with no match the loop
                // ends and nothing opens. For "kind" the match is only a check, because the list
                // sent is the entity-wide kind list and not the outcome's own.
                if (outListBean.getId() == id) {
                    Bundle bundle = new Bundle();
                    if ("auditUserId".equals(type)) {
                        bundle.putSerializable("entity", (Serializable) outListBean.getAuditUserList());
                    } else if ("kind".equals(type)) {
                        bundle.putSerializable("entity", (Serializable) mBaseViewModel.entity.getValue().getKindList());
                    } else {
                        bundle.putSerializable("entity", (Serializable) outListBean.getAuditRoleList());
                    }
                    bundle.putString("type", type);
                    // Request code 12110 is the code that onFragmentResult tests, and "type"
                    // travels with the request so the reply can name the field it fills.
                    ARouter.getInstance().build("/feature/ProcessActivity").with(bundle).withString("fragment", "AuditUserListPage").navigation(_mActivity, 12110);
                    return;
                }
            }
        } else if ("complaintTypeId".equals(type)) {

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putSerializable("entity", (Serializable) mBaseViewModel.entity.getValue().getComplaintTypeTree());
            // Prefers the container's current bean value as the preselected id; otherwise it falls
            // back to the entity's complaintTypeId, e.g. no current bean and complaintTypeId 7
            // gives "7".
            bundle.putString("sctid", mBinding.processContainer.getCurrentBean() != null ? mBinding.processContainer.getCurrentBean().getValue() : String.valueOf(mBaseViewModel.entity.getValue().getComplaintTypeId()));
            ARouter.getInstance().build("/feature/ProcessActivity").with(bundle).withString("fragment", "ProcessAreaPage").withInt("treeType", 0).navigation(_mActivity, 12110);
        } else if ("repairKindId".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putSerializable("entity", (Serializable) mBaseViewModel.entity.getValue().getRepairKindList());
            ARouter.getInstance().build("/feature/ProcessActivity").with(bundle).withString("fragment", "RepairKindList").navigation(_mActivity, 12110);
        }
    };

    /**
     * Sends each reply to a container update picked by result code: 1213 carries an audit list
     * entry, 1214 a TreeNode from the tree page, and 1215 a repair kind. The casts assume each
     * code comes with its matching type. Null data is ignored.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        super.onFragmentResult(requestCode, resultCode, data);

        if (data != null) {
            // The type the callback put in the request comes back here and tells the container
            // which field to update.
            String type = ResourceUtil.getBundleString(data, "type");
            if (requestCode == 12110 && resultCode == 1213) {
                ProcessEntity.TaskOutListBean.AuditListBean entity = (ProcessEntity.TaskOutListBean.AuditListBean) ResourceUtil.getBundleSerializable(data, "entity");
                mBinding.processContainer.updateAudioEditTextValue(type, entity);
            }

            if (requestCode == 12110 && resultCode == 1214) {
                TreeNode entity = (TreeNode) ResourceUtil.getBundleSerializable(data, "entity");
                mBinding.processContainer.updateAreaEditTextValue(type, entity);
            }

            if (requestCode == 12110 && resultCode == 1215) {
                ProcessEntity.RepairKindListBean entity = (ProcessEntity.RepairKindListBean) ResourceUtil.getBundleSerializable(data, "entity");
                mBinding.processContainer.updateRepairKindEditTextValue(type, entity);
            }
        }
    }
}
