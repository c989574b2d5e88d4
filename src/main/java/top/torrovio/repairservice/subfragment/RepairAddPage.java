/*
 * Hosts the screen for filing a new repair request: the user picks a community, area, house and
 * owner, adds photos and an optional voice note, then submits. loadData fetches the community list
 * and repair kinds once. Each location step opens a screen that returns its result through
 * onFragmentResult, and the steps must be taken in order because each needs an id stored in the
 * view model by the step before. A new choice at one level clears every level below it through
 * resetFirst, resetSecond and resetThird. Photos and audio are uploaded as soon as they are
 * picked, so the submit body carries only server URLs and ids.
 */
package top.torrovio.repairservice.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.adapter.SpaceItemDecoration;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.VoiceHelper;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceAddPageBinding;
import top.torrovio.repairservice.entity.InitEntity;
import top.torrovio.repairservice.entity.RepairAreaEntity;
import top.torrovio.repairservice.entity.RepairHouseEntity;
import top.torrovio.repairservice.viewmodel.RepairAddPageViewModel;

/**
 * Implements the nine-photo layout delegate so this fragment receives the add, delete, preview and
 * reorder taps for the photo grid.
 */
public class RepairAddPage extends BaseSupportFragment<RepairserviceAddPageBinding, RepairAddPageViewModel> implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Request codes for the photo picker and photo preview activities; onActivityResult tells the
     * two returns apart by them.
     */
    private static final int RC_CHOOSE_PHOTO = 11;
    private static final int RC_PHOTO_PREVIEW = 21;
    /**
     * Codes passed to the location pickers and matched in onFragmentResult to decide which field a
     * returned entity fills.
     */
    public static final int REQUEST_CODE = 2;
    public static final int REQUEST_AREA_CODE = 3;
    public static final int REQUEST_HOUSE_CODE = 4;
    public static final int REQUEST_OWNER_CODE = 5;
    /**
     * Repair kinds shown as a grid of chips. The chosen kind is kept only as the selected flag on
     * its bean, and submit reads it back through getListBean.
     */
    private RepairTypeAdapter mTypeAdapter;

    /**
     * Gives the fragment an empty arguments bundle; the page needs no input.
     */
    public static RepairAddPage newInstance() {
        Bundle bundle = new Bundle();
        RepairAddPage page = new RepairAddPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_add_page;
    }

    @Override
    protected int getVariable() {
        return BR.RepairAddPageVM;
    }

    @Override
    protected RepairAddPageViewModel getModel() {
        // Scoped to this fragment, so the ids held in the view model last only as long as this
        // page.
        return new ViewModelProvider(this).get(RepairAddPageViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Starts empty and is filled by loadData once the repair kinds arrive.
        mTypeAdapter = new RepairTypeAdapter(new ArrayList<>());
        mBinding.typeRecycler.setAdapter(mTypeAdapter);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 4);
        mBinding.typeRecycler.setLayoutManager(mGridLayoutManager);
        // Four columns, matching the span count of the grid layout manager above, with 4 dp and 6
        // dp gaps.
        mBinding.typeRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dpToPx(4), DisplayUtil.dpToPx(6), 4));
        // A tap makes the tapped kind the only selected one.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> mTypeAdapter.notifyItem(position));

        mBinding.community.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View view) {
                // The chosen community comes back in onFragmentResult under REQUEST_CODE, checked
                // together with CommunityFragment.RESULT_CODE.
                ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, REQUEST_CODE);
            }
        });

        mBinding.area.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Emptiness of the shown text is used as the "already chosen" test, because
                // SelectAreaPage needs the community id saved with that choice.
                if (TextUtils.isEmpty(mBinding.community.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_community_first));
                    return;
                }
                startForResult(SelectAreaPage.newInstance(mBaseViewModel.cId.getValue()), REQUEST_AREA_CODE);
            }
        });

        mBinding.estate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (TextUtils.isEmpty(mBinding.community.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_community_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.area.getText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_select_area_first));
                    return;
                }
                // The house list needs both the community id and the idPath stored when an area
                // was picked.
                startForResult(SelectHousePage.newInstance(mBaseViewModel.cId.getValue(), mBaseViewModel.idPath.getValue()), REQUEST_HOUSE_CODE);
            }
        });

        mBinding.owner.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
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
                // Owners are looked up by house, so a house must be chosen first.
                startForResult(SelectOwnerPage.newInstance(mBaseViewModel.houseId.getValue()), REQUEST_OWNER_CODE);
            }
        });

        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Checks run in form order and stop at the first gap with a toast. The owner and
                // voice note are not checked, so they are sent as whatever the view model holds.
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
                if (TextUtils.isEmpty(mBinding.peoplePhoneValue.getPhoneText())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_phone_first));
                    return;
                }
                // getListBean returns null when no repair kind chip has been tapped.
                if (mTypeAdapter.getListBean() == null) {
                    ToastUtil.show(ResourceUtil.getString(R.string.repairservice_type_first));
                    return;
                }
                if (TextUtils.isEmpty(mBinding.des.getText().toString())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_des_first));
                    return;
                }

                int companyId = ServiceFactory.getInstance().getAccountService().getCompanyId();

                // imageList holds the URLs returned by the photo uploads rather than local paths,
                // and audioPath is the URL from the voice upload.
                RequestBody body = ParamsBuilder.builder()
                        .put("audioPath", mBaseViewModel.audioPath.getValue())
                        .put("communityId", mBaseViewModel.cId.getValue())
                        .put("communityUserId", mBaseViewModel.ownerId.getValue())
                        .put("companyId", companyId)
                        .put("houseId", mBaseViewModel.houseId.getValue())
                        .put("imageList", mBinding.addPhotos.getData())
                        .put("linkman", mBinding.peopleValue.getText().toString())
                        .put("phone", mBinding.peoplePhoneValue.getPhone())
                        .put("repairDesc", mBinding.des.getText().toString())
                        .put("repairKindId", mTypeAdapter.getListBean().getId())
                        .buildBody();

                // On success the server message is shown, result 111 with needRefresh set to true
                // is handed back to the opening page, and this page is closed.
                enqueue(getApi(RepairServiceApi.class).repair(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Object> t) {
                        ToastUtil.show(t.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> t) {
                        ToastUtil.show(t.getMsg());
                        Bundle args = new Bundle();
                        args.putBoolean("needRefresh", true);
                        setFragmentResult(111, args);
                        _mActivity.onBackPressedSupport();
                    }
                });
            }
        });

        // Forwards each recording stage to the full-screen mask so its look follows the press,
        // level and cancel gestures.
        mBinding.voiceLayout.startRecording("manager_repair_type", new BetterViewAnimator.RecordCallback() {
            @Override
            public void show() {
                mBinding.recordMask.show();
            }

            @Override
            public void startRecording() {
                mBinding.recordMask.setRecording();
            }

            @Override
            public void recording(double voiceValue) {
                // The recorder reports the level as a double, and the mask takes a float.
                mBinding.recordMask.startRecording((float) voiceValue);
            }

            @Override
            public void releaseToCancel() {
                mBinding.recordMask.setReleaseToCancel();
            }

            @Override
            public void recordFailed() {
                mBinding.recordMask.setRecordFailed();
                // Leaves the failure state visible for 500 ms before hiding the mask.
                mBinding.recordMask.postDelayed(() -> mBinding.recordMask.hide(), 500);
            }

            @Override
            public void hide() {
                mBinding.recordMask.hide();
                // The recorder is stopped 500 ms after the mask hides, not at once.
                mBinding.recordMask.postDelayed(() -> VoiceHelper.getInstance().stopRecord(), 500);
            }

            @Override
            public void onSuccess(File file, double time) {
                // Each finished clip is uploaded right away, and only the first returned URL is
                // kept, so a newer recording replaces the earlier audioPath.
                enqueue(ObservableUtils.createUpLoadFile(file), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> t) {
                        ToastUtil.show(t.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<FileUrlEntity> t) {
                        // A reply with no data or an empty URL list leaves audioPath as it was.
                        if (t.getData() != null && t.getData().getUrl() != null && !t.getData().getUrl().isEmpty()) {
                            mBaseViewModel.audioPath.setValue(t.getData().getUrl().getFirst());
                        }
                    }
                });
            }

            @Override
            public void rationale() {
                // Called when recording needs the microphone; it requests the permission, and the
                // user has to press again once it is granted.
                checkAudioRecordPermission();
            }
        });
        // Routes the photo grid's taps to the delegate methods below.
        mBinding.addPhotos.setDelegate(this);
    }

    @Override
    protected void loadData() {
        // Fetches the initial form data once; failures only show the server message.
        enqueue(getApi(RepairServiceApi.class).init(), new NetWorkDelegate.BaseEnqueueCall<InitEntity>() {

            @Override
            public void onFailure(Throwable throwable, ResponseBean<InitEntity> t) {
                ToastUtil.show(t.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<InitEntity> t) {
                InitEntity data = t.getData();
                if (data != null) {
                    //如果返回只有一个小区，直接展示
                    if (data.getCommunityList() != null && data.getCommunityList().size() == 1) {
                        InitEntity.CommunityListBean entity = data.getCommunityList().get(0);
                        mBaseViewModel.cId.setValue(entity.getId());
                        mBinding.community.setText(entity.getName());
                    }
                    // Replaces all repair kinds, so any earlier chip selection is dropped.
                    mTypeAdapter.setNewData(data.getRepairKindList());
                }
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.repairservice_add_new);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The plus cell opens the picker only after the permission check passes.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the grid; its already uploaded URL is simply left out of the
        // submit body.
        mBinding.addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview returns its kept list under RC_PHOTO_PREVIEW, and that list replaces the
        // grid contents.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mBinding.addPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是从拍照界面过来的
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * Nothing extra is done on reorder; submit reads whatever order getData returns.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * The result is only logged; a recording is not started when the permission is granted.
     */
    private void checkAudioRecordPermission() {
        XXPermissions.with(this._mActivity)
                .permission("android.permission.RECORD_AUDIO")
                .interceptor(new PermissionInterceptor(1))
                .request((permissions, all) -> LogUtil.e("XXPermissions" + permissions + ", allGranted = " + all));
    }

    /**
     * Requests storage and camera together and does nothing unless both are granted.
     */
    private void choicePhotoWrapper() {
        XXPermissions.with(this._mActivity)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor(1))
                .request((permissions, allGranted) -> {
                    if (!allGranted) {
                        return;
                    }
                    // 拍照后照片的存放目录
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount())
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build(), RC_CHOOSE_PHOTO);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a selection returns no data and is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            // Every picked path becomes a File and all of them go up in one upload call.
            for (String path : selectedPhotos) {
                files.add(new File(path));
            }

            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> t) {
                    ToastUtil.show(t.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> t) {
                    if (t.getData() == null || t.getData().getUrl() == null || t.getData().getUrl().size() <= 0) {
                        return;
                    }
                    // The server URLs, not the local paths, are appended to the grid, which is why
                    // imageList in the submit body holds URLs.
                    ArrayList<String> list = new ArrayList<>(t.getData().getUrl());
                    mBinding.addPhotos.addMoreData(list);
                }
            });
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // A full replace, so photos removed during preview also disappear from the grid.
            mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data != null) {
            // Handles the community result only when both the request and result codes match.
            if (resultCode == CommunityFragment.RESULT_CODE && requestCode == REQUEST_CODE) {
                CommunityEntity.ListBean item = (CommunityEntity.ListBean) data.getSerializable("my_community");
                if (item != null) {
                    int cId = item.getId();
                    // Handles a first pick, when cId is still null, or a change of community.
                    // Picking the same community again keeps the area, house and owner.
                    if (mBaseViewModel.cId.getValue() == null || cId != mBaseViewModel.cId.getValue()) {
                        mBaseViewModel.cId.setValue(cId);
                        String communityName = item.getName();
                        mBinding.community.setText(communityName);
                        resetFirst();
                    }
                }
            }
            // An area result must hold a TreeNode whose entity is set. Once it does, house, owner
            // and contact are cleared, even if the entity is not a RepairAreaEntity.
            if (requestCode == REQUEST_AREA_CODE) {
                Serializable object = data.getSerializable("entity");
                if (object == null) {
                    return;
                }
                TreeNode treeNode = (TreeNode) object;
                if (treeNode.getNodeEntity() == null) {
                    return;
                }
                if (treeNode.getNodeEntity() instanceof RepairAreaEntity) {
                    RepairAreaEntity repairAreaEntity = (RepairAreaEntity) treeNode.getNodeEntity();
                    mBinding.area.setText(repairAreaEntity.getFullName());
                    mBaseViewModel.areaId.setValue(repairAreaEntity.getId());
                    // idPath is kept for SelectHousePage, which receives it with the community id.
                    mBaseViewModel.idPath.setValue(repairAreaEntity.getIdPath());
                }
                resetSecond();
            }
            if (requestCode == REQUEST_HOUSE_CODE) {
                // The house choice clears only the owner and contact fields below it.
                RepairHouseEntity houseBean = (RepairHouseEntity) data.getSerializable("entity");
                mBaseViewModel.houseId.setValue(houseBean.getId());
                mBinding.estate.setText(houseBean.getName());
                resetThird();
            }
            if (requestCode == REQUEST_OWNER_CODE) {
                // The owner result also arrives as a RepairHouseEntity. Its name and phone fill in
                // the contact fields, which the user can still edit before submitting.
                RepairHouseEntity userBean = (RepairHouseEntity) data.getSerializable("entity");
                mBaseViewModel.ownerId.setValue(userBean.getId());
                mBinding.owner.setText(userBean.getName());
                mBinding.peopleValue.setText(userBean.getName());
                mBinding.peoplePhoneValue.setText("");
                mBinding.peoplePhoneValue.setText(userBean.getPhone());
            }
        }
    }

    /**
     * Runs after a community change and clears every later field. The view model reset is called
     * alongside so that stored ids match the empty texts.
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
     * Runs after an area choice; clears house, owner and contact.
     */
    private void resetSecond() {
        mBinding.estate.setText("");
        mBinding.owner.setText("");
        mBaseViewModel.resetSecond();
        mBinding.peopleValue.setText("");
        mBinding.peoplePhoneValue.setText("");
    }

    /**
     * Runs after a house choice; clears owner and contact only.
     */
    private void resetThird() {
        mBinding.owner.setText("");
        mBaseViewModel.resetThird();
        mBinding.peopleValue.setText("");
        mBinding.peoplePhoneValue.setText("");
    }

    @Override
    public void onDestroyView() {
        // Releases the voice widget before super.onDestroyView, while the binding still refers to
        // it.
        mBinding.voiceLayout.release();
        super.onDestroyView();
    }

    /**
     * Single-choice chip list for repair kinds. It is an inner class and uses ResourceUtil for
     * colours.
     */
    class RepairTypeAdapter extends BaseQuickAdapter<InitEntity.RepairKindListBean, BaseViewHolder> {

        public RepairTypeAdapter(List<InitEntity.RepairKindListBean> data) {
            super(R.layout.repairservice_type_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InitEntity.RepairKindListBean item) {
            helper.setText(R.id.name, item.getName());
            if (item.isSelected()) {
                helper.setBackgroundRes(R.id.name, R.drawable.foundation_main_bg_008b58_r16);
                helper.setTextColor(R.id.name, ResourceUtil.getColor(R.color.foundation_color_ffffff));
            } else {
                helper.setBackgroundRes(R.id.name, R.drawable.foundation_main_bg_f4f4f4_16r);
                helper.setTextColor(R.id.name, ResourceUtil.getColor(R.color.foundation_color_282828));
            }
        }

        /**
         * Clears every flag, then sets one and redraws the whole list. The position must be a
         * valid index in mData.
         */
        public void notifyItem(int position) {
            for (InitEntity.RepairKindListBean bean : mData) {
                bean.setSelected(false);
            }
            mData.get(position).setSelected(true);
            notifyDataSetChanged();
        }

        /**
         * Returns the first selected bean, or null when none is chosen. notifyItem keeps at most
         * one selected.
         */
        public InitEntity.RepairKindListBean getListBean() {
            for (InitEntity.RepairKindListBean bean : mData) {
                if (bean.isSelected()) {
                    return bean;
                }
            }
            return null;
        }
    }
}
