/*
 * Loads a process form for one record, lets staff fill it in and submits it. loadData fetches the
 * form by the id from the arguments, keeps only the remark visible on "reject" outputs, and hands
 * the form to processContainer together with the inner Callback. The Callback opens pickers for
 * users, roles and organisations, photos and video. Their answers come back through
 * onFragmentResult, onActivityResult and the video helper, and are written into the container. The
 * confirm button sends the container's body as JSON to processUpload. On success it sets this
 * page's result and closes the page.
 */
package top.torrovio.qualitymanagement.subfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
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
import top.torrovio.base.widget.process.ProcessQmContainer;
import top.torrovio.base.widget.video.SingleVideoHelper;
import top.torrovio.base.widget.video.SingleVideoPickLayout;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentStaffHandleBinding;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

public class StaffHandleFragment extends BaseSupportFragment<QualitymanagementFragmentStaffHandleBinding, AssignmentViewModel> implements SingleVideoHelper.Callback {
    /**
     * Request codes for the photo picker and the photo preview. onActivityResult tells the two
     * results apart by these codes.
     */
    private final static int RC_CHOOSE_PHOTO = 11;
    private final static int RC_PHOTO_PREVIEW = 21;
    /**
     * Record id read from the arguments. It is used both to load the form and to upload it.
     */
    private int mId;
    /**
     * Created in setupUI. It handles video capture or pick and reports back through
     * onSingleVideoHelperSuccess or onSingleVideoHelperFail.
     */
    private SingleVideoHelper mSingleVideoHelper;
    private Callback mCallback;
    /**
     * The last form loaded. It is null until loadData succeeds, and the audit pickers do nothing
     * while it is null.
     */
    private ProcessEntity mProcessEntity;
    /**
     * Holds the grid whose add button or photo was tapped last. Both the picker and the preview result act
     * on this grid.
     */
    private BGASortableNinePhotoLayout mPhotoLayout;


    public static StaffHandleFragment newInstance(int id) {
        StaffHandleFragment fragment = new StaffHandleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.StaffHandleFragmentVM;
    }

    @Override
    protected AssignmentViewModel getModel() {
        return new ViewModelProvider(this).get(AssignmentViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualitymanagement_fragment_staff_handle;
    }

    @Override
    protected void setupUI() {
        // When the argument bundle is missing, the id is 0.
        mId = getArguments() == null ? 0 : getArguments().getInt("id");
        mCallback = new Callback();
        // The helper gets this fragment both to launch from and as its callback, so its results
        // reach the two helper methods below.
        mSingleVideoHelper = new SingleVideoHelper(this);
        mSingleVideoHelper.setCallback(this);
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Map<String, Object> body = mBinding.processContainer.getBody();
                // When the container returns null, no request is made.
                if (body == null) {
                    return;
                }
                // The map is sent as a JSON request body serialised by Gson.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(body));
                enqueue(getApi(QualityManagementApi.class).processUpload(mId, requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<Object> response) {
                        ToastUtil.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> response) {
                        // The result bundle is null, which the detail page takes as its cue to
                        // reload. The two constant entries below are each keyed and valued by a
                        // screen's class name.
                        setFragmentResult(12110, null);
                        // Closes this page after the result is set, so the previous page receives
                        // it.
                        _mActivity.onBackPressedSupport();
                        ServiceFactory.getInstance().getConstantService()
                                .with("top.torrovio.qualitymanagement.subfragment.ProblemListFragment")
                                .setValue("top.torrovio.qualitymanagement.subfragment.ProblemListFragment");
                        ServiceFactory.getInstance().getConstantService()
                                .with("top.torrovio.qualitymanagement.QualityManagementHome")
                                .setValue("top.torrovio.qualitymanagement.QualityManagementHome");

                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // The flatMap edits the response before it reaches onSuccess, so the container is built
        // from the changed outputs.
        enqueue(getApi(QualityManagementApi.class).processForm(mId).flatMap(res -> {
            if (res.getData() != null) {
                List<ProcessEntity.TaskOutListBean> taskOutList = res.getData().getTaskOutList();
                for (ProcessEntity.TaskOutListBean j : taskOutList) {
                    // Each output whose outId is "reject" gets its visible properties replaced:
                    // the remark is shown and the video and image fields are hidden, whatever the
                    // server sent.
                    if ("reject".equals(j.getOutId())) {
                        List<ProcessEntity.TaskOutListBean.VisiblePropertyListBean> visiblePropertyList = new ArrayList<>();
                        visiblePropertyList.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
                        visiblePropertyList.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "videoUrl"));
                        visiblePropertyList.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
                        j.setVisiblePropertyList(visiblePropertyList);
                    }
                }
            }
            // Passes on the same response object, now edited.
            return Observable.just(res);
        }), new NetWorkDelegate.BaseEnqueueCall<ProcessEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProcessEntity> response) {
                ProcessEntity processEntity = response.getData();
                if (processEntity != null) {
                    mProcessEntity = processEntity;
                    // Builds the form's tabs. The container reports taps back through mCallback.
                    mBinding.processContainer.setTabStrips(processEntity, mCallback);
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<ProcessEntity> response) {
                ToastUtil.show(response.getMsg());
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.qualitymanagement_staff_handle);
    }

    @Override
    public void onSingleVideoHelperSuccess(String url) {
        // Hands the video URL from the helper to the container's video field.
        mBinding.processContainer.setSingleVideoUrl(url);
    }

    @Override
    public void onSingleVideoHelperFail(String message) {
        ToastUtil.show(message);
    }

    private void choicePhotoWrapper() {
        // Storage and camera access are asked for together, and the picker opens only when both
        // are granted.
        XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor(7))
                .request((permissions, allGranted) -> {
                    if (!allGranted) {
                        return;
                    }
                    // 拍照后照片的存放目录
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");

                    // The picker may add only as many photos as the grid has room for: a grid that
                    // allows 9 and holds 4 lets the user choose 5. mPhotoLayout must already be
                    // set when this runs, which onClickAddNinePhotoItem does.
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
        // The video helper sees every result before the null check, so its own requests are
        // handled even when data is null.
        if (mSingleVideoHelper != null) {
            mSingleVideoHelper.onActivityResult(requestCode, resultCode, data);
        }
        // The photo handling below needs an Intent. Without one there is nothing more to do.
        if (data == null) {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO) {
            // Each chosen path becomes a File, and all of them are uploaded together. The returned
            // URLs, not the local paths, go into the container.
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            for (String j : photos) {
                files.add(new File(j));
            }
            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> response) {
                    // A missing or empty URL list leaves the container unchanged.
                    if (response.getData() != null &&
                            response.getData().getUrl() != null &&
                            response.getData().getUrl().size() > 0) {
                        ArrayList<String> data = new ArrayList<>(response.getData().getUrl());
                        mBinding.processContainer.addMoreData(data);
                    }
                }
            }, false);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // Replaces the grid's photos with those still selected when the preview closed.
            mPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result without a bundle carries no pick and is skipped.
        if (data != null) {
            String type = data.getString("type");
            // The organisation list is opened with request code 12110 and answers with 1213. The
            // entry is then written into the container field named by "type".
            if (requestCode == 12110) {
                if (resultCode == 1213) {
                    ProcessEntity.TaskOutListBean.AuditListBean entity = (ProcessEntity.TaskOutListBean.AuditListBean) ResourceUtil.getBundleSerializable(data, "entity");
                    mBinding.processContainer.updateAudioEditTextValue(type, entity);
                }
            }
        }
    }

    /**
     * Receives the container's clicks and maps each one to a picker, a video action or a photo
     * grid action.
     */
    public class Callback implements ProcessQmContainer.ViewClickCallback {

        @Override
        public void clicked(View button, String type, int entityId) {
            // For users and roles, the output whose id matches entityId supplies the list. That
            // list goes to the "AuditUserListPage" screen of ProcessActivity with request code
            // 12110.
            if ("auditUserId".equals(type) ||
                    "auditRoleId".equals(type)) {
                if (mProcessEntity == null) {
                    return;
                }
                // Only the first output with a matching id is used. If none matches, nothing
                // opens.
                for (ProcessEntity.TaskOutListBean i : mProcessEntity.getTaskOutList()) {
                    if (i.getId() == entityId) {
                        Bundle bundle = new Bundle();
                        if ("auditUserId".equals(type)) {
                            // The cast requires the returned list to be Serializable at run time.
                            bundle.putSerializable("entity", (Serializable) i.getAuditUserList());
                        } else {
                            bundle.putSerializable("entity", (Serializable) i.getAuditRoleList());
                        }
                        bundle.putString("type", type);
                        ARouter.getInstance().build("/feature/ProcessActivity")
                                .with(bundle).withString("fragment", "AuditUserListPage")
                                .navigation(_mActivity, 12110);
                        return;
                    }
                }
            } else if ("auditOrgId".equals(type)) {
                if (mProcessEntity == null) {
                    return;
                }
                // Organisations are picked in ServicePeopleListFragment. It receives the matching
                // output's organisation list and the type, and that type turns on its search box.
                for (ProcessEntity.TaskOutListBean i : mProcessEntity.getTaskOutList()) {
                    if (i.getId() == entityId) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", (Serializable) i.getAuditOrgList());
                        bundle.putString("type", type);
                        startForResult(ServicePeopleListFragment.newInstance(bundle), 12110);
                        return;
                    }
                }
            }
        }

        @Override
        public void onVideoCapture(SingleVideoPickLayout linearLayout) {
            // Capture and pick both go through the helper, whose result comes back through
            // onActivityResult.
            mSingleVideoHelper.capture();
        }

        @Override
        public void onVideoDelete() {

        }

        @Override
        public void onVideoPick(SingleVideoPickLayout linearLayout) {
            mSingleVideoHelper.pick();
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models, int entityId) {
        }

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models, int entityId) {
            // Remembers which grid asked for photos, because the picker's maxChooseCount and the
            // later result both use mPhotoLayout.
            mPhotoLayout = sortableNinePhotoLayout;
            choicePhotoWrapper();
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models, int entityId) {
            // Removes the photo from the grid only. Nothing is sent to the server.
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models, int entityId) {
            // The grid's current photos are both previewed and pre-selected, and the preview opens
            // at the tapped photo. Deselecting a photo in the preview therefore removes it from
            // the grid when the result comes back.
            Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                    .previewPhotos(models)
                    .selectedPhotos(models)
                    .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount())
                    .currentPosition(position)
                    .isFromTakePhoto(false)
                    .build();
            mPhotoLayout = sortableNinePhotoLayout;
            startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
        }
    }
}
