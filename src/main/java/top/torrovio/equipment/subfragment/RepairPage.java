/*
 * A form page for filing a repair record for the single device whose id `newInstance` stores. The
 * user picks deal type 2 or 3 with two toggles, fills in the descriptions and can pick a handler
 * on a result-returning page. Photos are taken with the camera and uploaded right away, so the
 * photo layout holds the returned URLs rather than local paths. On commit the form is checked,
 * packed into a request body with the handler read through `getRP`, and posted; success closes the
 * page. `mCurrentType` is the shared state: only `resetOthers` writes it, and the commit checks
 * and body read it.
 */
package top.torrovio.equipment.subfragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.equipment.BR;
import top.torrovio.equipment.R;
import top.torrovio.equipment.api.EquipmentApi;
import top.torrovio.equipment.databinding.EquipmentRepairPageBinding;
import top.torrovio.equipment.entity.RepairPeopleEntity;
import top.torrovio.equipment.viewmodel.RepairPageViewModel;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.NetworkUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class RepairPage extends BaseSupportFragment<EquipmentRepairPageBinding, RepairPageViewModel> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Built anew each time both permissions are granted in `choicePhotoWrapper`.
     * `onActivityResult` reads the camera file path from it, so it must exist before a take-photo
     * result arrives.
     */
    private BGAPhotoHelper mPhotoHelper;

    /**
     * The id stored under "deviceId" is read back in `setupUI` and sent unchanged as the body's
     * `deviceId` on commit.
     */
    public static RepairPage newInstance(int deviceId) {

        Bundle bundle = new Bundle();
        bundle.putInt("deviceId", deviceId);
        RepairPage repairPage = new RepairPage();
        repairPage.setArguments(bundle);
        return repairPage;
    }

    /**
     * Starts at 2, the type of the left toggle. `resetOthers` is the only writer, and the toggles
     * only ever pass 2 or 3.
     */
    private int mCurrentType = 2;
    private int deviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.equipment_repair_page;
    }

    @Override
    protected int getVariable() {
        return BR.RepairPageVM;
    }

    @Override
    protected RepairPageViewModel getModel() {
        return ViewModelProviders.of(this).get(RepairPageViewModel.class);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupUI() {

        // Read once at setup; every commit sends this value.
        deviceId = ResourceUtil.getBundleInt(getArguments(), "deviceId");

        mBinding.left.setOnClickListener(v -> {
            resetOthers(2);
        });

        mBinding.right.setOnClickListener(v -> {
            resetOthers(3);
        });

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // A description is required under both deal types. Together with the next check
                // this covers every value `resetOthers` can store.
                if (mCurrentType == 2 && TextUtils.isEmpty(mBinding.des.getValue())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.equipment_excrption_des));
                    return;
                }

                if (mCurrentType == 3 && TextUtils.isEmpty(mBinding.des.getValue())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.equipment_excrption_des));
                    return;
                }

                // The picker's data are the URLs returned by each upload, so at least one photo
                // must have uploaded before commit.
                if (ObjectUtils.isEmpty(mBinding.photoPicker.getData())) {
                    ToastUtil.show("需要上传图片");
                    return;
                }

                // `dealResult` is read from `desSelf` even under type 3, where that field is
                // hidden, so any text left in it is still sent. `repairUserId` becomes -1 when no
                // handler has been chosen.
                RequestBody body = ParamsBuilder.builder()
                        .put("dealResult", mBinding.desSelf.getValue())
                        .put("dealType", mCurrentType)
                        .put("deviceId", deviceId)
                        .put("exceptionDescription", mBinding.des.getValue())
                        .put("imgList", mBinding.photoPicker.getData())
                        .put("repairUserId", mBaseViewModel.getRP() == null ? -1 : mBaseViewModel.getRP().getUserId())
                        .buildBody();

                // When there is no network, only a toast is shown and nothing is sent.
                if (NetworkUtil.isNetWorkable(mContext)) {
                    enqueue(getApi(EquipmentApi.class).repair(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<Object> response) {
                            ToastUtil.show(response.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> response) {
                            ToastUtil.show(response.getMsg());
                            // Only on success is the page popped. On failure the form stays
                            // filled, so the user can commit again.
                            _mActivity.onBackPressedSupport();
                        }
                    });
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.equipment_net_can_not_work));
                }

            }
        });

        mBinding.photoPicker.setDelegate(this);

        mBinding.selectHandler.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This request code is the one `onFragmentResult` matches to receive the chosen
                // handler.
                startForResult(RepairPeoplePage.newInstance(), 1111122);
            }
        });

        mBinding.des.setHint(R.string.equipment_des_tips);
        mBinding.desSelf.setHint(R.string.equipment_des_self_tips);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.equipment_device_repair);
    }

    /**
     * Switches the deal type and toggles the fields that belong to it. Picking the current type
     * again is a no-op, so repeated taps redo no view changes. The handler group shows for type
     * 3 only.
     */
    private void resetOthers(int type) {

        if (mCurrentType == type) {
            return;
        }

        if (type == 2) {
            mBinding.left.setSelect();
            mBinding.right.setUnSelect();
            mBinding.desSelf.setVisibility(View.VISIBLE);
            mBinding.desSelfDivider.setVisibility(View.VISIBLE);
            mBinding.handlerGroup.setVisibility(View.GONE);
        } else if (type == 3) {
            mBinding.left.setUnSelect();
            mBinding.right.setSelect();
            mBinding.desSelf.setVisibility(View.GONE);
            mBinding.desSelfDivider.setVisibility(View.GONE);
            mBinding.handlerGroup.setVisibility(View.VISIBLE);
        }

        // Stored only after the views are switched, so the early return compares against the type
        // whose views are on screen. A value other than 2 or 3 would be stored without changing
        // any view.
        mCurrentType = type;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

        super.onFragmentResult(requestCode, resultCode, data);

        // A null result bundle is ignored. Otherwise the entity is kept in the view model's
        // `mCurrent` and its user name is shown on the selector.
        if (requestCode == 1111122 && data != null) {
            RepairPeopleEntity serializable = (RepairPeopleEntity) data.getSerializable("key_serializable");
            mBaseViewModel.mCurrent.setValue(serializable);
            mBinding.selectHandler.setText(serializable.getUserName());
        }

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add slot starts the permission and camera flow. The other three delegate
        // callbacks below are left empty.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    private void choicePhotoWrapper() {
        // Asks for storage write and camera access together; the interceptor is given mode 2.
        XXPermissions.with(_mActivity)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor(2))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Stops unless every requested permission was granted, so a partial grant
                        // never opens the camera.
                        if (!all) {
                            return;
                        }
                        // The helper stores photos in a ".SmartPlus" folder under the external
                        // storage root.
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
                        try {
                            // If no app can take the photo, the catch shows a toast instead.
                            startActivityForResult(mPhotoHelper.getTakePhotoIntent(), Constants.KEYS.REQUEST_CODE_TAKE_PHOTO);
                        } catch (Exception e) {
                            BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_take_photo);
                        }
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only successful take-photo results are handled; cancelled shots are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.KEYS.REQUEST_CODE_TAKE_PHOTO) {

            // The list always holds exactly one path, the file the helper just wrote; only element
            // 0 is uploaded.
            ArrayList<String> photos = new ArrayList<>(Collections.singletonList(mPhotoHelper.getCameraFilePath()));

            // On success, every returned URL is appended to the picker, and a null or empty URL
            // list adds nothing. The server message is toasted either way.
            enqueue(ObservableUtils.createUpLoadFile(new File(photos.get(0)), Constants.FilePathType.IMAGE, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> response) {
                    ToastUtil.show(response.getMsg());
                    FileUrlEntity fileUrls = response.getData();
                    if (fileUrls != null && fileUrls.getUrl() != null && fileUrls.getUrl().size() > 0) {
                        ArrayList<String> list = new ArrayList<>(response.getData().getUrl());
                        mBinding.photoPicker.addMoreData(list);
                    }
                }

            });
        }

    }

}
