/*
 * Shows a staff handling form for one repair item, fetched from the server and submitted back to
 * it. newInstance puts the item id in the arguments, setupUI copies it into the view model and
 * wires the confirm button, and loadData fetches the form, rewrites entries whose outId matches
 * the reject string, then gives the entity and a Callback to the process container. The Callback
 * opens photo pickers and selection pages, whose results come back through onActivityResult and
 * onFragmentResult and are written into the container. Confirming posts the container's body as
 * JSON and, on success, sets fragment result 12110 and closes the page.
 */
package top.torrovio.repairservice.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.process.ProcessContainer;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceStaffHandlePageBinding;
import top.torrovio.repairservice.viewmodel.StaffHandlePageViewModel;

/**
 * Binds the repairservice_staff_handle_page layout to StaffHandlePageViewModel, which holds the
 * item id in mId and the loaded form in entity.
 */
public class StaffHandlePage extends BaseSupportFragment<RepairserviceStaffHandlePageBinding, StaffHandlePageViewModel> {
    /**
     * Created in setupUI and passed to the container in loadData, so loadData depends on setupUI
     * having run first.
     */
    private StaffHandlePage.Callback mCallback;
    /**
     * Set by the Callback before a picker or preview is started; choicePhotoWrapper and the
     * RC_PHOTO_PREVIEW result both read it, so it must not be null when they run.
     */
    private BGASortableNinePhotoLayout mPhotoLayout;

    /**
     * Request codes that let onActivityResult tell a picker result from a preview result.
     */
    private static final int RC_CHOOSE_PHOTO = 11;
    private static final int RC_PHOTO_PREVIEW = 21;

    /**
     * The id stored under "id" here is read back in setupUI; without it setupUI falls back to 0.
     */
    public static StaffHandlePage newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        StaffHandlePage page = new StaffHandlePage();
        page.setArguments(args);
        return page;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_staff_handle_page;
    }

    @Override
    protected int getVariable() {
        return BR.StaffHandlePageVM;
    }

    @Override
    protected StaffHandlePageViewModel getModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is shared only
        // within this page.
        return ViewModelProviders.of(this).get(StaffHandlePageViewModel.class);
    }

    @Override
    protected void setupUI() {
        // A missing arguments bundle yields id 0 rather than a crash; that 0 is then used by the
        // form and audit requests.
        int id = getArguments() == null ? 0 : getArguments().getInt("id");
        mBaseViewModel.mId.setValue(id);
        mCallback = new StaffHandlePage.Callback();
        // NoDoubleClickListener keeps a rapid second tap from sending the audit twice.
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The container builds the request map from the user's input; a null map means
                // nothing is sent and no message is shown here.
                Map<String, Object> map = mBinding.processContainer.getBody();
                if (null != map) {
                    // The map is serialized with Gson and sent as a UTF-8 JSON body to the audit
                    // endpoint for the current mId.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                    enqueue(getApi(RepairServiceApi.class).audit(mBaseViewModel.mId.getValue(), requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {

                        @Override
                        public void onSuccess(ResponseBean<Object> response) {
                            // Result 12110 with no bundle goes to the page that started this one,
                            // before the page is popped.
                            setFragmentResult(12110, null);
                            _mActivity.onBackPressedSupport();
                            // Stores the RepairServiceHome class name as the value under the same
                            // key in the constant service.
                            ServiceFactory.getInstance().getConstantService().with("top.torrovio.repairservice.RepairServiceHome").setValue("top.torrovio.repairservice.RepairServiceHome");
                        }

                        @Override
                        public void onFailure(Throwable e, ResponseBean<Object> response) {
                            // Failures only show the server message; the form stays open so the
                            // user can retry.
                            ToastUtil.show(response.getMsg());
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // flatMap edits the response before onSuccess sees it, so the container never receives the
        // unedited visible properties.
        enqueue(getApi(RepairServiceApi.class).auditForm(mBaseViewModel.mId.getValue()).flatMap(bean -> {
            if (null != bean.getData()) {
                for (ProcessEntity.TaskOutListBean taskOutListBean : bean.getData().getTaskOutList()) {
                    // Compares each entry's outId with the foundation_reject string resource; only
                    // matching entries are rewritten.
                    if (taskOutListBean.getOutId().equals(ResourceUtil.getString(top.torrovio.foundation.R.string.foundation_reject))) {
                        // Replaces the server's visible property list for that entry with two
                        // items: "remark" built with true and "imageList" built with false.
                        List<ProcessEntity.TaskOutListBean.VisiblePropertyListBean> visiblePropertyListBeans = new ArrayList<>();
                        visiblePropertyListBeans.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
                        visiblePropertyListBeans.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
                        taskOutListBean.setVisiblePropertyList(visiblePropertyListBeans);
                    }
                }
            }
            // Observable.just passes the same edited bean on unchanged, so no extra request is
            // made.
            return Observable.just(bean);
        }), new NetWorkDelegate.BaseEnqueueCall<ProcessEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProcessEntity> response) {
                ProcessEntity entity = response.getData();
                if (null != entity) {
                    // entity must be set before setTabStrips, because the Callback's clicked
                    // method reads entity.getValue() once the container can raise clicks.
                    mBaseViewModel.entity.setValue(entity);
                    mBinding.processContainer.setTabStrips(entity, mCallback);
                }

            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ProcessEntity> response) {
                // Shows the server message; entity stays unset, so no tabs are built.
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }


    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.repairservice_staff_handle);
    }


    /**
     * Asks for storage and camera permissions through XXPermissions with PermissionInterceptor(1),
     * then opens the multi-photo picker for mPhotoLayout.
     */
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        XXPermissions.with(this).permission(perms)
                .interceptor(new PermissionInterceptor(1))
                .request((permissions, b) -> {
                    // If not every permission was granted, the picker is not opened.
                    if (!b) {
                        return;
                    }

                    // Photos taken with the camera are written to the ".SmartPlus" folder under
                    // external storage.
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                    // maxChooseCount is what is still free in the layout: with a maximum of 9 and
                    // 4 photos already shown, at most 5 can be picked.
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(mPhotoLayout.getMaxItemCount() - mPhotoLayout.getItemCount())
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build();
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview gives no data, so both branches are skipped.
        if (null == data) {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO) {
            // Picked paths become File objects and are uploaded together in one request.
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);

            ArrayList<File> files = new ArrayList<>();
            for (String s : photos) {
                files.add(new File(s));
            }
            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> response) {
                    // Only a non-empty URL list is used; a null data object, null list or empty
                    // list changes nothing.
                    if (null != response.getData() && null != response.getData().getUrl() && response.getData().getUrl().size() > 0) {
                        ArrayList<String> data = new ArrayList<>(response.getData().getUrl());
                        // Uploaded URLs go to the container through addMoreData, not directly to
                        // mPhotoLayout.
                        mBinding.processContainer.addMoreData(data);
                    }
                }

                @Override
                public void onFailure(Throwable e, ResponseBean<FileUrlEntity> response) {
                    ToastUtil.show(response.getMsg());
                }
            });
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview may have deselected photos, so its returned selection replaces the
            // layout's whole list.
            mPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results from request 12110 with a bundle are handled; the "type" string picks which
        // container field is updated.
        if (null != data) {
            String type = data.getString("type");
            if (requestCode == 12110) {
                // These five types carry one AuditListBean under "entity"; the page that returns
                // must send that type, or the cast throws ClassCastException.
                if ("auditUserId".equals(type) || "auditType".equals(type) || "auditOrgId".equals(type) ||
                        "auditRoleId".equals(type) || "problemType".equals(type)) {
                    mBinding.processContainer.updateAudioEditTextValue(type, (ProcessEntity.TaskOutListBean.AuditListBean) data.getSerializable("entity"));
                }
                if ("problemDutyRole".equals(type)) {
                    // Role and role-user picks come back as lists and fill separate container
                    // fields.
                    mBinding.processContainer.updateRoleEditTextValue(type, (List) data.getSerializable("entity"));

                }
                if ("problemDutyUser".equals(type)) {
                    mBinding.processContainer.updateRoleUserEditTextValue(type, (List) data.getSerializable("entity"));
                }

                if ("repairTypeId".equals(type) || "auditRoleUserId".equals(type)) {
                    // Tree selections from ProcessAreaPage come back as a TreeNode.
                    mBinding.processContainer.updateAreaEditTextValue(type, (TreeNode) data.getSerializable("entity"));
                }
            }
        }
    }

    /**
     * Receives clicks from the container's photo grids and selector fields; the tabId identifies
     * which task-out entry the view belongs to.
     */
    public class Callback implements ProcessContainer.ViewClickCallback {

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models, int tabId) {
            // Remembered so the RC_PHOTO_PREVIEW result is written back to this same layout.
            mPhotoLayout = sortableNinePhotoLayout;
            Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                    .previewPhotos(models) // 当前预览的图片路径集合
                    .selectedPhotos(models) // 当前已选中的图片路径集合
                    .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) //图片最大选择数量
                    .currentPosition(position) // 当前预览图片的索引
                    .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                    .build();
            // The preview's final selection comes back through onActivityResult under
            // RC_PHOTO_PREVIEW.
            startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models, int tabId) {
            // Removal only changes the layout's local list; no request is sent.
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models, int tabId) {
            // mPhotoLayout refers to the layout whose add button or photo was tapped last.
            // choicePhotoWrapper and the preview result both act on it.
            mPhotoLayout = sortableNinePhotoLayout;
            // Opens the picker only after the permission check; the photos it returns are uploaded
            // in onActivityResult.
            choicePhotoWrapper();
        }

        /**
         * Reordering photos by drag causes no action from this page.
         */
        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models, int tabId) {

        }

        @Override
        public void clicked(View view, String viewType, int tabId) {
            // The user and role lists are per task-out entry, so the entry whose id equals tabId
            // is looked up and the loop stops after the first match.
            if ("auditUserId".equals(viewType) || "auditRoleId".equals(viewType)) {
                for (ProcessEntity.TaskOutListBean taskBean : mBaseViewModel.entity.getValue().getTaskOutList()) {
                    if (taskBean.getId() == tabId) {
                        Bundle args = new Bundle();
                        if ("auditUserId".equals(viewType)) {
                            args.putSerializable("entity", (Serializable) taskBean.getAuditUserList());
                        } else {
                            args.putSerializable("entity", (Serializable) taskBean.getAuditRoleList());
                        }
                        args.putString("type", viewType);
                        startForResult(ServicePeopleList.newInstance(args), 12110);
                        break;
                    }
                }
            } else if ("auditType".equals(viewType)) {
                for (ProcessEntity.TaskOutListBean taskBean : mBaseViewModel.entity.getValue().getTaskOutList()) {
                    if (taskBean.getId() == tabId) {
                        Bundle args = new Bundle();
                        // The loop only confirms that an entry with tabId exists; the list it
                        // sends, getRepairTimeTypeList, comes from the entity, not from that
                        // entry.
                        args.putSerializable("entity", (Serializable) mBaseViewModel.entity.getValue().getRepairTimeTypeList());
                        args.putString("type", viewType);
                        startForResult(ServicePeopleList.newInstance(args), 12110);
                        break;
                    }
                }
            } else if ("auditOrgId".equals(viewType)) {
                for (ProcessEntity.TaskOutListBean taskBean : mBaseViewModel.entity.getValue().getTaskOutList()) {
                    if (taskBean.getId() == tabId) {
                        Bundle args = new Bundle();
                        args.putSerializable("entity", (Serializable) taskBean.getAuditOrgList());
                        args.putString("type", viewType);
                        startForResult(ServicePeopleList.newInstance(args), 12110);
                        break;
                    }
                }
            } else if ("repairTypeId".equals(viewType)) {
                List<ProcessEntity.RepairTypeTreeBean> repairTypeTree = mBaseViewModel.entity.getValue().getRepairTypeTree();
                Bundle args = new Bundle();
                args.putSerializable("entity", (Serializable) repairTypeTree);
                args.putString("type", viewType);
                // canSelectTop is false here and true for auditRoleUserId; ProcessAreaPage gets
                // both the flag and the tree.
                args.putBoolean("canSelectTop", false);
                // srid comes from the container's current bean if there is one, else from the
                // entity's repairTypeId as a string, e.g. a repairTypeId of 7 gives "7".
                args.putString("srid", mBinding.processContainer.getCurrentBean() != null ? mBinding.processContainer.getCurrentBean().getValue() : String.valueOf(mBaseViewModel.entity.getValue().getRepairTypeId()));
                startForResult(ProcessAreaPage.newInstance(args), 12110);
            } else if ("problemType".equals(viewType)) {
                // Problem types and duty roles are read from the entity as a whole, so tabId is
                // not used for them.
                List<ProcessEntity.TaskOutListBean.AuditListBean> auditListBeanList = mBaseViewModel.entity.getValue().getRepairProblemTypeList();
                Bundle args = new Bundle();
                args.putSerializable("entity", (Serializable) auditListBeanList);
                args.putString("type", viewType);
                startForResult(ServicePeopleList.newInstance(args), 12110);
            } else if ("problemDutyRole".equals(viewType)) {
                List<ProcessEntity.RoleListBean> roleListBeanList = mBaseViewModel.entity.getValue().getRoleList();
                Bundle args = new Bundle();
                args.putSerializable("entity", (Serializable) roleListBeanList);
                args.putString("type", viewType);
                startForResult(ServiceRoleList.newInstance(args), 12110);
            } else if ("problemDutyUser".equals(viewType)) {
                // Duty users are taken from the container's getAuditRoleList rather than from the
                // entity.
                List<ProcessEntity.TaskOutListBean.AuditListBean> roleUserListBeanList = mBinding.processContainer.getAuditRoleList();
                Bundle args = new Bundle();
                args.putSerializable("entity", (Serializable) roleUserListBeanList);
                args.putString("type", viewType);
                startForResult(ServiceRoleUserPage.newInstance(args), 12110);
            } else if ("auditRoleUserId".equals(viewType)) {
                // Sends the matching entry's role-user tree to ProcessAreaPage; this loop has no
                // break, so it keeps scanning after a match.
                for (ProcessEntity.TaskOutListBean taskBean : mBaseViewModel.entity.getValue().getTaskOutList()) {
                    if (taskBean.getId() == tabId) {
                        Bundle args = new Bundle();
                        args.putSerializable("entity", (Serializable) taskBean.getAuditRoleUserList());
                        args.putString("type", viewType);
                        args.putBoolean("canSelectTop", true);
                        startForResult(ProcessAreaPage.newInstance(args), 12110);
                    }
                }
            }
        }
    }
}
