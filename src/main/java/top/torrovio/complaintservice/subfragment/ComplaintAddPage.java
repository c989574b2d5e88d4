/*
 * Builds and submits a complaint form. The user picks a community, then an area, then a house,
 * then an owner, each through a routed picker activity. Each pick comes back in onFragmentResult,
 * is stored in the view model and clears every level below it. Voice recordings and photos are
 * uploaded as soon as they are captured, and only the returned URLs are kept: audioPath in the
 * view model, image URLs in the nine-photo layout. Commit checks the fields in form order, posts
 * one request, reports result 111 with needRefresh to the caller and closes the page.
 */
package top.torrovio.complaintservice.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.complaintservice.BR;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.api.ComplaintApi;
import top.torrovio.complaintservice.databinding.ComplaintserviceAddPageBinding;
import top.torrovio.complaintservice.viewmodel.ComplaintAddPageViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.VoiceHelper;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * Acts as the nine-photo layout's delegate, so taps on the add tile, delete buttons and existing
 * photos come back into the methods below once setupUI binds it.
 */
public class ComplaintAddPage extends BaseSupportFragment<ComplaintserviceAddPageBinding, ComplaintAddPageViewModel>
        implements BGASortableNinePhotoLayout.Delegate {

    /**
     * 选择照片
     */
    private static final int RC_CHOOSE_PHOTO = 11;
    /**
     * 预览照片
     */
    private static final int RC_PHOTO_PREVIEW = 21;

    /**
     * Request codes passed to navigation for each picker level and matched in onFragmentResult to
     * decide which level a result fills.
     */
    public static final int REQUEST_CODE = 0x2;
    public static final int REQUEST_AREA_CODE = 0x3;
    public static final int REQUEST_HOUSE_CODE = 0x4;
    public static final int REQUEST_OWNER_CODE = 0x5;
    public static final int REQUEST_COMPLAINT_TYPE = 0x6;

    /**
     * The arguments bundle is empty, so the page always starts with no preset community, house or
     * owner.
     */
    public static ComplaintAddPage newInstance() {
        Bundle args = new Bundle();
        ComplaintAddPage fragment = new ComplaintAddPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.complaintservice_add_page;
    }

    @Override
    protected int getVariable() {
        return BR.RepairAddPageVM;
    }

    /**
     * Nothing is fetched up front; every value on the form comes from pickers, recordings or user
     * input.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected ComplaintAddPageViewModel getModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the selected ids
        // and audioPath live as long as the fragment does.
        return ViewModelProviders.of(this).get(ComplaintAddPageViewModel.class);
    }

    @Override
    protected void setupUI() {

        // The community picker needs no prior state; its result returns under REQUEST_CODE.
        mBinding.community.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, REQUEST_CODE);
            }
        });
        mBinding.area.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dependent pickers check the displayed text of the parent levels, not the view
                // model ids, so clearing that text in the reset methods is what locks the lower
                // pickers again.
                if (TextUtils.isEmpty(mBinding.community.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_community_first));
                    return;
                }
                // withInt takes an int, so cId is unboxed here; in the shown flow the community
                // text is only set after cId, so a non-empty community means cId holds a value.
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .withInt("communityId", mBaseViewModel.cId.getValue())
                        .withString("fragment", "SelectAreaFragment")
                        .withInt("currentId", mBaseViewModel.areaId.getValue() == null ? 0 : mBaseViewModel.areaId.getValue())
                        .navigation(_mActivity, REQUEST_AREA_CODE);
            }
        });
        mBinding.estate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(mBinding.community.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_community_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.area.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_area_first));
                    return;
                }
                // idPath is the value stored from the area picker's result in onFragmentResult.
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .withInt("communityId", mBaseViewModel.cId.getValue())
                        .withString("idPath", mBaseViewModel.idPath.getValue())
                        .withString("fragment", "SelectHouseFragment")
                        .navigation(_mActivity, REQUEST_HOUSE_CODE);
            }
        });
        mBinding.owner.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(mBinding.community.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_community_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.area.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_area_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.estate.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_house_first));
                    return;
                }
                // The owner picker needs only the house id; community and area are checked just so
                // the levels stay in order.
                ARouter.getInstance().build("/community/CommunityMainActivity")
                        .withInt("houseId", mBaseViewModel.houseId.getValue())
                        .withString("fragment", "SelectOwnerFragment")
                        .navigation(_mActivity, REQUEST_OWNER_CODE);
            }
        });

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in form order and the first empty field shows its toast and stops the
                // submit. The owner itself is not required, only the contact name and phone.
                if (TextUtils.isEmpty(mBinding.community.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_community_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.area.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_area_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.estate.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_house_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.peopleValue.getText().toString())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_people_first));
                    return;
                }
                // Emptiness is tested on getPhoneText, while the request below sends getPhone.
                if (TextUtils.isEmpty(mBinding.peoplePhoneValue.getPhoneText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_phone_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.des.getText().toString())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_des_first));
                    return;
                }
                int companyId = ServiceFactory.getInstance().getAccountService().getCompanyId();

                // imageList sends the URLs already held by the photo layout, since photos are
                // uploaded at pick time. audioPath and ownerId go out as whatever the view model
                // holds, which is null if nothing was recorded or no owner was picked. type is
                // always 1.
                RequestBody requestBody = ParamsBuilder.builder()
                        .put("audioPath", mBaseViewModel.audioPath.getValue())
                        .put("communityId", mBaseViewModel.cId.getValue())
                        .put("communityUserId", mBaseViewModel.ownerId.getValue())
                        .put("companyId", companyId)
                        .put("houseId", mBaseViewModel.houseId.getValue())
                        .put("imageList", mBinding.addPhotos.getData())
                        .put("linkman", mBinding.peopleValue.getText().toString())
                        .put("phone", mBinding.peoplePhoneValue.getPhone())
                        .put("complaintDesc", mBinding.des.getText().toString())
                        .put("type", 1)
                        .buildBody();
                enqueue(getApi(ComplaintApi.class).add(requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onSuccess(ResponseBean<Object> data) {
                        // Shows the server message, hands needRefresh to the fragment that opened
                        // this one under request code 111, then leaves the page.
                        ToastUtil.show(data.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh", true);
                        setFragmentResult(111, bundle);
                        _mActivity.onBackPressedSupport();
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Object> data) {
                        ToastUtil.show(data.getMsg());
                    }
                });
            }
        });
        // Each callback method maps one recorder state to the recordMask overlay. Only onSuccess
        // touches the network.
        mBinding.voiceLayout.startRecording("manager_repair_type", new BetterViewAnimator.RecordCallback() {
            @Override
            public void onSuccess(File audioFile, double seconds) {
                // The recording is uploaded right away. Only the first returned URL is stored, and
                // it replaces any earlier recording's URL.
                enqueue(ObservableUtils.createUpLoadFile(audioFile), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> data) {
                        // Guards against a missing body, a missing URL list or an empty one, so a
                        // reply without URLs leaves audioPath unchanged.
                        if (data.getData() != null && data.getData().getUrl() != null && data.getData().getUrl().size() > 0)
                            mBaseViewModel.audioPath.setValue(data.getData().getUrl().getFirst());
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> data) {
                        ToastUtil.show(data.getMsg());
                    }
                });
            }

            @Override
            public void show() {
                mBinding.recordMask.show();
            }

            @Override
            public void startRecording() {
                mBinding.recordMask.setRecording();
            }

            @Override
            public void recording(double decibel) {
                mBinding.recordMask.startRecording((float) decibel);
            }

            @Override
            public void releaseToCancel() {
                mBinding.recordMask.setReleaseToCancel();
            }

            @Override
            public void recordFailed() {
                mBinding.recordMask.setRecordFailed();
                // Keeps the failure state visible for 500 ms before hiding the overlay.
                mBinding.recordMask.postDelayed(() ->
                        mBinding.recordMask.hide(), 500);
            }

            @Override
            public void hide() {
                mBinding.recordMask.hide();
                // The overlay hides at once, but the recorder is stopped only 500 ms later.
                mBinding.recordMask.postDelayed(() ->
                        VoiceHelper.getInstance().stopRecord(), 500);
            }

            @Override
            public void rationale() {
                // Asks for the microphone permission. A grant shows a toast, and the user must
                // start recording again.
                checkAudioRecordPermission();
            }

        });
        // Bound last, after all the click handlers and the recorder are set up.
        mBinding.addPhotos.setDelegate(this);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.complaintservice_add_new);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add tile always goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the layout's list, and so from the next commit's imageList. No
        // network call is made.
        mBinding.addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The same list is passed as both preview and selection, so whatever is still selected
        // when the preview closes replaces the layout's data in the RC_PHOTO_PREVIEW branch.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity).previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mBinding.addPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);

    }

    /**
     * 检查录音权限
     */
    private void checkAudioRecordPermission() {
        XXPermissions.with(_mActivity)
                .permission("android.permission.RECORD_AUDIO")
                .interceptor(new PermissionInterceptor(3))
                .request((permissions, allGranted) -> {
                    // A denial returns silently; nothing else on the form changes.
                    if (!allGranted)
                        return;
                    ToastUtil.show(getString(R.string.foundation_check_audio_success));
                });
    }

    /**
     * 检查相机或文件读写权限再调用相应的操作
     */
    private void choicePhotoWrapper() {
        // Storage and camera are requested together, and the picker opens only if both are
        // granted.
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor(3))
                .request((permissions, allGranted) -> {
                    if (!allGranted)
                        return;

                    // Camera shots from the picker are written to this dot-prefixed directory in
                    // the external storage root.
                    File cameraFile = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                    // Limits the picker to the remaining slots. For example, a layout with a
                    // maximum of 9 that already holds 4 allows 5 more. selectedPhotos(null) opens
                    // the picker with nothing preselected.
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(cameraFile).maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount())
                            .selectedPhotos(null)
                            .pauseOnScroll(false).build(), RC_CHOOSE_PHOTO);
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, for example when the user backs out, is ignored for both request
        // codes.
        if (data == null)
            return;
        if (requestCode == RC_CHOOSE_PHOTO) {
            // The chosen local paths become Files and are uploaded in one request. The layout only
            // ever receives the server URLs, never the local paths.
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            for (String path : photos) {
                files.add(new File(path));
            }
            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> data) {
                    // The reply's URLs are appended after the existing photos; an empty or missing
                    // list adds nothing.
                    if (data.getData() != null && data.getData().getUrl() != null && data.getData().getUrl().size() > 0) {
                        ArrayList<String> photos = new ArrayList<>(data.getData().getUrl());
                        mBinding.addPhotos.addMoreData(photos);
                    }
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> data) {
                    ToastUtil.show(data.getMsg());
                }
            });
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // Replaces the whole list with the preview's selection, so photos deselected there are
            // dropped.
            mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The community result is accepted only with the community picker's result code.
        if (resultCode == CommunityFragment.RESULT_CODE && requestCode == REQUEST_CODE) {
            CommunityEntity.ListBean communityEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (communityEntity != null) {
                int id = communityEntity.getId();
                // Picking the same community again keeps the lower levels. For example, with cId
                // 5, picking 5 changes nothing, while picking 7 sets cId to 7 and clears area,
                // house, owner and contact through resetFirst.
                if (mBaseViewModel.cId.getValue() == null || id != mBaseViewModel.cId.getValue()) {
                    mBaseViewModel.cId.setValue(id);
                    String name = communityEntity.getName();
                    mBinding.community.setText(name);
                    resetFirst();
                }
            }
        }
        // This branch does not check the result code, and it always calls resetSecond, even when
        // the same area is picked again.
        if (requestCode == REQUEST_AREA_CODE) {
            mBinding.area.setText(data.getString("name"));
            mBaseViewModel.areaId.setValue(data.getInt("id"));
            mBaseViewModel.idPath.setValue(data.getString("idPath"));
            resetSecond();
        }
        // A new house keeps the area but clears the owner and contact fields.
        if (requestCode == REQUEST_HOUSE_CODE) {
            HouseEntity houseEntity = (HouseEntity) data.getSerializable("entity");
            mBaseViewModel.houseId.setValue(houseEntity.getId());
            mBinding.estate.setText(houseEntity.getName());
            resetThird();
        }
        // The chosen owner also fills the contact name and phone, which the submit checks require.
        // The phone field is cleared before the owner's phone is set.
        if (requestCode == REQUEST_OWNER_CODE) {
            HouseEntity ownerEntity = (HouseEntity) data.getSerializable("entity");
            mBaseViewModel.ownerId.setValue(ownerEntity.getId());
            mBinding.owner.setText(ownerEntity.getName());
            mBinding.peopleValue.setText(ownerEntity.getName());
            mBinding.peoplePhoneValue.setText("");
            mBinding.peoplePhoneValue.setText(ownerEntity.getPhone());
        }
    }

    /**
     * Clears everything below the community: the area, house and owner text and the contact
     * fields, plus the view model's own resetFirst.
     */
    private void resetFirst() {
        mBinding.area.setText("");
        mBinding.estate.setText("");
        mBinding.owner.setText("");
        mBaseViewModel.resetFirst();
        mBinding.peopleValue.setText("");
        mBinding.peoplePhoneValue.setText("");
    }

    /**
     * Clears the levels below the area: the house and owner text and the contact fields, plus the
     * view model's resetSecond.
     */
    private void resetSecond() {
        mBinding.estate.setText("");
        mBinding.owner.setText("");
        mBaseViewModel.resetSecond();
        mBinding.peopleValue.setText("");
        mBinding.peoplePhoneValue.setText("");
    }

    /**
     * Clears only the owner level and the contact fields, plus the view model's resetThird.
     */
    private void resetThird() {
        mBinding.owner.setText("");
        mBaseViewModel.resetThird();
        mBinding.peopleValue.setText("");
        mBinding.peoplePhoneValue.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the recorder widget once the view is torn down.
        mBinding.voiceLayout.release();
    }
}
