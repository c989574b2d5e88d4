/*
 * Records one patrol check at a scanned location. It reads the plan id and the scanned location
 * from its arguments, shows that location's last record, and collects a normal or abnormal status,
 * a remark and photos before posting them to the patrol-add endpoint. Camera photos are stamped
 * with the location name and uploaded, and the returned URLs go into the nine-photo layout, whose
 * list is sent as urlList. After a successful submit it pops itself, hands the round back as a
 * fragment result and writes a shared constant keyed by the plan fragment's class name.
 */
package top.torrovio.electronicpatrol.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.electronicpatrol.BR;
import top.torrovio.electronicpatrol.R;
import top.torrovio.electronicpatrol.api.EPatrolApi;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolCheckFragmentBinding;
import top.torrovio.electronicpatrol.dialog.EPatrolDialog;
import top.torrovio.electronicpatrol.entity.EPatrolAddEntity;
import top.torrovio.electronicpatrol.entity.EPatrolRouteEntity;
import top.torrovio.electronicpatrol.entity.EPatrolScanEntity;
import top.torrovio.electronicpatrol.helper.TakePhotoHelper;
import top.torrovio.electronicpatrol.viewmodel.EPatrolCheckViewModel;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class EPatrolCheckFragment extends BaseSupportFragment<ElectronicpatrolCheckFragmentBinding, EPatrolCheckViewModel> implements BGASortableNinePhotoLayout.Delegate
{
    /**
     * Request codes that let onActivityResult tell a camera capture apart from a return from the
     * photo preview screen.
     */
    private static final int RC_TAKE_PHOTO = 11;
    private static final int RC_PHOTO_PREVIEW = 21;
    /**
     * Set only by the radio group listener; submit is refused with a toast while it is still -1.
     */
    private int mSelectedStatusId = -1;
    private TakePhotoHelper mTakePhotoHelper;
    /**
     * Stays 0 when there are no arguments and becomes -1 when the "id" key is absent; either value
     * blocks both the record button and submit, which need it above 0.
     */
    private long mPlanId;
    /**
     * Scanned location. loadData, submit, the record button and the watermark all check it for
     * null before use.
     */
    private EPatrolScanEntity mContent;

    /**
     * Stores the plan id and location under "id" and "content", the keys setupUI reads back; the
     * entity goes in through putSerializable.
     */
    public static EPatrolCheckFragment newInstance(long id, EPatrolScanEntity result)
    {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putSerializable("content", result);
        EPatrolCheckFragment fragment = new EPatrolCheckFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable()
    {
        return BR.EPatrolCheckVM;
    }

    @Override
    protected EPatrolCheckViewModel getModel()
    {
        return new ViewModelProvider(this).get(EPatrolCheckViewModel.class);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.electronicpatrol_check_fragment;
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.electronicpatrol_device_check);
    }

    @Override
    protected void setupUI()
    {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPlanId = arguments.getLong("id", -1L);
            mContent = (EPatrolScanEntity) arguments.getSerializable("content");
        }
        // This one helper instance builds the camera intent and later supplies the capture path in
        // onActivityResult, so both sides see the same file.
        mTakePhotoHelper = new TakePhotoHelper();
        mBinding.errorDes.setHint(R.string.electronicpatrol_check_hint);
        // Routes add, delete, preview and reorder taps on the photo grid to the Delegate methods
        // of this fragment.
        mBinding.addPhotos.setDelegate(this);
        // 0 = normal, 1 = abnormal, -1 = nothing selected
        mBinding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.radio_normal){
                mSelectedStatusId = 0;
            }else if (checkedId == R.id.radio_abnormal){
                mSelectedStatusId = 1;
            }else {
                mSelectedStatusId = -1;
            }
        });
        mFixStatusBarToolbar.setRightText(getString(R.string.electronicpatrol_record), new FixStatusBarToolbar.FixStatusBarToolbarClick()
        {
            @Override
            public void onBackClick()
            {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick()
            {
                // Does nothing until there is both a positive plan id and a scanned location.
                if (mPlanId > 0 && null != mContent) {
                    start(EPatrolRecordFragment.newInstance(mPlanId, mContent.getLocationId(), mContent.getLocationName(), 0));
                }
            }
        });
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Checks run in order and stop at the first failure: a missing plan or location id
                // returns silently, then status, the remark (required only for status 1), and at
                // least one photo each return with a toast.
                if (mPlanId <= 0) {
                    return;
                }
                if (null == mContent || mContent.getLocationId() == 0) {
                    return;
                }
                if (mSelectedStatusId == -1) {
                    ToastUtil.show(getString(R.string.electronicpatrol_select_status));
                    return;
                }

                // The remark is read for a normal check too and is sent as typed, even when empty.
                String editable = mBinding.errorDes.getEditText()
                        .getText()
                        .toString();
                if (mSelectedStatusId == 1 && TextUtils.isEmpty(editable)) {
                    ToastUtil.show(getString(R.string.electronicpatrol_write_info));
                    return;
                }
                if (CollectionUtil.isEmpty(mBinding.addPhotos.getData())) {
                    ToastUtil.show(getString(R.string.electronicpatrol_upload_img));
                    return;
                }
                // Example: plan 5, location 9, abnormal status with remark "leak" and two uploaded
                // URLs gives planId=5, locationId=9, remark="leak", urlList=[url1, url2],
                // statusId=1.
                RequestBody requestBody = ParamsBuilder.builder()
                        .put("planId", mPlanId)
                        .put("locationId", mContent.getLocationId())
                        .put("remark", editable)
                        .put("urlList", mBinding.addPhotos.getData())
                        .put("statusId", mSelectedStatusId)
                        .buildBody();
                enqueue(getApi(EPatrolApi.class).patrolAdd(requestBody), new NetWorkDelegate.BaseEnqueueCall<EPatrolAddEntity>()
                {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<EPatrolAddEntity> responseBean)
                    {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<EPatrolAddEntity> responseBean)
                    {
                        EPatrolAddEntity data = responseBean.getData();
                        // A successful response without data shows no dialog and leaves the screen
                        // open.
                        if (null == data) {return;}
                        String str = "亲，您提交成功了！";
                        // The message naming the next location is used only when planStatus is 1
                        // and a next location name is present; otherwise the plain success text
                        // stays.
                        if (data.getPlanStatus() == 1 && !TextUtils.isEmpty(data.getNextLocationName())) {
                            str = "亲，您提交成功了，\n请前往下一巡更地点（" + data.getNextLocationName() + "）。";
                        }
                        new EPatrolDialog(getCurrentContext()).setTopText(str)
                                .hideMidText()
                                .setConfirmListener(() -> {
                                    _mActivity.onBackPressedSupport();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("content", data.getRound());
                                    setFragmentResult(12110, bundle);
                                    ServiceFactory.getInstance()
                                            .getConstantService()
                                            .with(EPatrolPlanFragment.class.getName())
                                            .setValue(EPatrolPlanFragment.class.getName());
                                })
                                .show();
                    }
                }, true);
            }
        });
    }

    @Override
    protected void loadData()
    {
        // Without a scanned location nothing is filled in, and the views keep their layout
        // defaults.
        if (null == mContent) {
            return;
        }
        mBinding.liftName.setText(mContent.getLocationName());
        // The group is shown whenever the location reports a last record; if the record object
        // itself is null, the group stays visible but is left unfilled.
        if (mContent.isHasLastRecord()) {
            mBinding.lastRecordGroup.setVisibility(View.VISIBLE);
            EPatrolRouteEntity result = mContent.getLastRecord();
            if (null == result) return;
            ColorStateList color;
            // Status id 0 gets the normal drawable and the 008B58 color; any other id gets the
            // error drawable and the D9414C color.
            if (result.getStatusId() == 0) {
                mBinding.statusName.setBackgroundResource(R.drawable.electronicpatrol_status_normal_bg);
                color = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_008B58));
            } else {
                mBinding.statusName.setBackgroundResource(R.drawable.electronicpatrol_status_error_bg);
                color = ColorStateList.valueOf(ResourceUtil.getColor(top.torrovio.foundation.R.color.foundation_color_D9414C));
            }
            mBinding.statusName.setText(result.getRecordStatusName());
            mBinding.statusName.setTextColor(color);
            mBinding.time.setText(result.getRecordTime());
            mBinding.personName.setText(result.getRecordUserName());
            mBinding.remark.setText(result.getRecordRemark());
            if (!ObjectUtils.isEmpty(result.getRecordUrlList())) {
                // Each URL becomes a grid item whose thumbnail and original image are the same
                // string.
                List<NineGridView.UI> list = new LinkedList<>();
                for (String s : result.getRecordUrlList()) {
                    list.add(new NineGridView.UI()
                    {
                        @Override
                        public String getUrl()
                        {
                            return s;
                        }

                        @Override
                        public String getOriginal()
                        {
                            return s;
                        }
                    });
                }
                mBinding.nineGrid.setVisibility(View.VISIBLE);
                mBinding.nineGrid.setImageList(list, true);
            } else {
                mBinding.nineGrid.setVisibility(View.GONE);
            }
        } else {
            mBinding.lastRecordGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the camera is handled; a cancelled capture leaves the grid
        // unchanged.
        if (requestCode == RC_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The path comes from the same helper whose intent choicePhotoWrapper started.
                String cameraFilePath = mTakePhotoHelper.getPhotoHelper()
                        .getCameraFilePath();
                File file = new File(cameraFilePath);
                if (file.exists()) {
                    // Stamp the location name onto the photo before uploading it
                    String name = file.getName();
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraFilePath);
                    int fontSize = DisplayUtil.dpToPx(36);
                    // Without a scanned location the stamped text is empty.
                    String text = mContent == null ? "" : mContent.getLocationName();
                    Bitmap bt = mTakePhotoHelper.addTextWatermark(bitmap, fontSize, Color.parseColor("#FFFFFF"), text);
                    // A photo whose stamped copy could not be written is not uploaded.
                    if (!mTakePhotoHelper.saveBitmap(name, bt)) {
                        ToastUtil.show(getString(R.string.base_upload_ali_fail));
                        return;
                    }
                    // The upload takes a single-element list holding the file at the camera path.
                    List<File> list = new ArrayList<>();
                    list.add(new File(cameraFilePath));
                    enqueue(ObservableUtils.createUpLoadFile(list, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>()
                    {
                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> responseBean)
                        {
                            ToastUtil.show(responseBean.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<FileUrlEntity> responseBean)
                        {
                            // URLs are appended to the grid only when the data and its URL list
                            // are both present and non-empty; the server message is toasted in
                            // either case.
                            if (null != responseBean.getData() && null != responseBean.getData()
                                    .getUrl() && responseBean.getData()
                                    .getUrl()
                                    .size() > 0) {
                                ArrayList<String> strings = new ArrayList<>(responseBean.getData()
                                        .getUrl());
                                mBinding.addPhotos.addMoreData(strings);
                            }
                            ToastUtil.show(responseBean.getMsg());
                        }
                    });
                } else {
                    ToastUtil.show(getString(R.string.base_file_is_empty));
                }
            }
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // Returning from the preview replaces the grid's list with the photos still selected
            // there, so a photo deselected in the preview is dropped here.
            mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList)
    {
        // The add slot always goes through the permission request before the camera can open.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList)
    {
        // Removes the photo at the tapped position i.
        mBinding.addPhotos.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList)
    {
        // The preview shows every current photo, all preselected, starting at the tapped one, with
        // the same maximum count as the grid.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity).previewPhotos(arrayList)
                .selectedPhotos(arrayList)
                .maxChooseCount(mBinding.addPhotos.getMaxItemCount())
                .currentPosition(i)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * Reordering needs no extra handling here.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList)
    {

    }

    private void choicePhotoWrapper()
    {
        // Both storage-write and camera permissions are requested; unless all are granted, the
        // callback returns without opening the camera.
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .interceptor(new PermissionInterceptor(1))
                .request((permissions, all) -> {
                    if (!all) {
                        return;
                    }
                    // Any exception while getting or starting the capture intent ends in an
                    // unavailable-camera toast instead of a crash.
                    try {
                        startActivityForResult(mTakePhotoHelper.getPhotoHelper()
                                .getTakePhotoIntent(), RC_TAKE_PHOTO);
                    } catch (Exception e) {
                        ToastUtil.show(getString(R.string.electronicpatrol_unavailable_camera));
                    }
                });
    }
}
