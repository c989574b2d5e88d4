/*
 * Collects one or more inspection entries for a house or public area and submits them together in
 * one save request. Each entry is an InspectionWidget row in contentContainer, tracked in the same
 * order by the view model's widgetList, and calls back here for part selection, deletion, photos
 * and audio. Picked photos and recorded audio are uploaded straight away, and the rows keep the
 * returned URLs rather than local files. Results from the photo picker and part selector do not
 * say which row they belong to, so mNinePhotoLayout and mCurrent must be set before each launch.
 * commit() checks every row, posts the list, then returns to HomeFragment.
 */
package top.torrovio.undertakeinspection.subfragment;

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
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.inspection.InspectionWidget;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.feature.community.fragment.SelectPartFragment;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.CanScrollContentEditText;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.undertakeinspection.BR;
import top.torrovio.undertakeinspection.R;
import top.torrovio.undertakeinspection.api.UndertakeInspectionApi;
import top.torrovio.undertakeinspection.databinding.UndertakeinspectionInspectionAddPageBinding;
import top.torrovio.undertakeinspection.viewmodel.InspectionAddPageViewModel;

/**
 * Each row widget gets this fragment as its widget delegate, and the photo callbacks below receive
 * the specific nine-photo layout, so one instance serves every row.
 */
public class InspectionAddPage extends BaseSupportFragment<UndertakeinspectionInspectionAddPageBinding, InspectionAddPageViewModel> implements
        BGASortableNinePhotoLayout.Delegate, InspectionWidget.WidgetDelegate {

    /**
     * Read from the "id" argument and sent as houseId on save.
     */
    private int mHouseId;

    private int mCommunityId;

    private boolean mIsPublicArea;

    /**
     * Kept as an int and only forwarded to the part selector as "isHardbound".
     */
    private int mIsHardbound;

    private String mName;

    /**
     * Request codes separate picker results from preview results in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 11;

    private static final int RC_PHOTO_PREVIEW = 21;

    /**
     * Passed to setFragmentResult after a successful save.
     */
    public static final int RESULT_CODE = 0x0002;

    /**
     * Row whose part field was last clicked; onFragmentResult writes the chosen part into it.
     */
    private InspectionWidget mCurrent;

    /**
     * Photo layout of the row that last opened the picker or preview; onActivityResult applies
     * results to it.
     */
    private BGASortableNinePhotoLayout mNinePhotoLayout;

    /**
     * The argument keys here must match those read in setupUI.
     */
    public static InspectionAddPage newInstance(String name, int id, boolean isPublicArea, int communityId, int isHardbound) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putInt("id", id);
        args.putInt("isHardbound", isHardbound);
        args.putBoolean("isPublicArea", isPublicArea);
        args.putInt("communityId", communityId);
        InspectionAddPage fragment = new InspectionAddPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.undertakeinspection_inspection_add_page;
    }

    @Override
    protected int getVariable() {
        return BR.InspectionAddPageVM;
    }

    @Override
    protected InspectionAddPageViewModel getModel() {
        // Scoped to this fragment, so widgetList and audioIndex are shared by every row it
        // creates.
        return ViewModelProviders.of(this).get(InspectionAddPageViewModel.class);
    }

    @Override
    protected void setupUI() {

        mName = ResourceUtil.getBundleString(getArguments(), "name");
        mHouseId = ResourceUtil.getBundleInt(getArguments(), "id");
        mIsHardbound = ResourceUtil.getBundleInt(getArguments(), "isHardbound");
        mIsPublicArea = ResourceUtil.getBundleBoolean(getArguments(), "isPublicArea");
        mCommunityId = ResourceUtil.getBundleInt(getArguments(), "communityId");
        mBinding.name.setLeftString(mName);

        // Emptying the container makes the child count, used as each new row's position, start
        // from zero.
        mBinding.contentContainer.removeAllViews();

        mBinding.propertyAdd.setOnClickListener(v -> {
            // The index is raised before the row is built, so each added row and its
            // RecordCallback get a new audio index; the first row from loadData keeps the starting
            // value, e.g. 0, then 1 after one tap.
            mBaseViewModel.audioIndex.setValue(mBaseViewModel.audioIndex.getValue() + 1);
            addOneItem();
        });

        // Guards against a quick double tap sending the save request twice.
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                commit();
            }
        });

    }

    @Override
    protected void loadData() {
        // The page always opens with one empty row.
        addOneItem();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.undertakeinspection_app_name);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Saved first because the picker result arrives later without naming its row.
        mNinePhotoLayout = sortableNinePhotoLayout;
        choicePhotoWrapper(sortableNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only removes the photo from the row; nothing is sent to the server.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mNinePhotoLayout = sortableNinePhotoLayout;
        // The current list is both previewed and selected; whatever stays selected replaces the
        // row's photos in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        mNinePhotoLayout = sortableNinePhotoLayout;
    }

    @Override
    public void onSuperTextClick(InspectionWidget current) {

        // Set before navigating so the returned part lands on this row.
        this.mCurrent = current;

        // The result comes back through onFragmentResult, which checks the selector's result code,
        // not the 0x0001 request code.
        ARouter.getInstance()
                .build("/community/CommunityMainActivity")
                .withString("fragment", "SelectPartFragment")
                .withInt("type", 8)
                .withInt("isHardbound", mIsHardbound)
                .navigation(_mActivity, 0x0001);

    }

    @Override
    public void onDelete(View view, int position, boolean hasContent) {
        // Rows with content ask for confirmation first; the left button just closes the dialog.
        if (hasContent) {
            new MyDialog(mContext).setTitleVisible(false).setContent("您有填写的内容，是否要删除？").setRightText("删除").setBottomListener(new MyDialog.OnClickBottomListener() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    updateWithDelete(position);
                }
            }).show();
        } else {
            updateWithDelete(position);
        }
    }

    @Override
    public void afterTextChanged(CanScrollContentEditText mContentEt, String oldContent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent, such as a cancelled picker, changes nothing.
        if (null == data) {
            return;
        }

        if (requestCode == RC_CHOOSE_PHOTO) {

            // Local paths are turned into files and uploaded, so the layout ends up holding server
            // URLs, which later go into imgList.
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> files = new ArrayList<>();
            for (String p : photos) {
                File temp = new File(p);
                files.add(temp);
            }

            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> response) {
                    // URLs are added only when the response holds at least one.
                    if (null != response.getData() && null != response.getData().getUrl() && response.getData().getUrl().size() > 0) {
                        ArrayList<String> result = new ArrayList<>(response.getData().getUrl());
                        mNinePhotoLayout.addMoreData(result);
                    }
                }
            });
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            for (String t : BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)) {
                LogUtil.d("1231231", t);
            }
            // Replaces the whole photo list, so photos deselected in preview are dropped.
            mNinePhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A result is applied only when it carries the part selector's result code and a PartEntity
        // is stored under "entity".
        // It goes to the row remembered in mCurrent.
        if (null != data && resultCode == SelectPartFragment.PART_REQUEST_CODE) {
            PartEntity entity = (PartEntity) data.getSerializable("entity");
            if (null != entity) {
                // The display name, id path and value are stored; commit only checks that the
                // value is above zero.
                mCurrent.mPartSelect.setRightString(entity.getFullName());
                mCurrent.mPartSelectIdPath = entity.getIdPath();
                mCurrent.mPartSelectId = entity.getValue();
            }
        }
    }

    private void choicePhotoWrapper(BGASortableNinePhotoLayout sortableNinePhotoLayout) {
        // Both storage and camera must be granted; if either is refused, the picker is not opened.
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").interceptor(new PermissionInterceptor(1)).request((permissions, all) -> {
            if (!all) {
                return;
            }
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");

            // The limit is the remaining slots, e.g. a maximum of 9 with 4 photos already gives 5.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                            .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount() - sortableNinePhotoLayout.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false)
                            .build(), RC_CHOOSE_PHOTO);

        });
    }

    private void addOneItem() {
        // Position is the current child count, e.g. 2 when two rows exist. The callback carries
        // the same audio index as the row, so uploads can find it later.
        InspectionWidget inspectionWidget = new InspectionWidget(mContext, mBaseViewModel.audioIndex.getValue(), mBinding.contentContainer.getChildCount(), new RecordCallback(mBaseViewModel.audioIndex.getValue()), this);
        inspectionWidget.setWidgetDelegate(this);
        // widgetList and the container are kept in the same order, so a list index equals a child
        // index.
        mBaseViewModel.widgetList.getValue().add(inspectionWidget);
        mBinding.contentContainer.addView(inspectionWidget.getRootView());
    }

    private void updateWithDelete(int position) {

        // At least one row must stay: with a single row, 1 - 1 = 0, so only the tip is shown.
        if (mBinding.contentContainer.getChildCount() - 1 <= 0) {
            ToastUtil.show(getString(R.string.undertakeinspection_remove_tip));
            return;
        }

        // Removal from both at the same index keeps them aligned. The loop then renumbers
        // positions, e.g. deleting row 1 of three moves the last row from 2 to 1. Audio indexes
        // are left unchanged.
        mBinding.contentContainer.removeViewAt(position);
        mBaseViewModel.widgetList.getValue().remove(position);

        for (int i = 0; i < mBaseViewModel.widgetList.getValue().size(); i++) {
            InspectionWidget item = mBaseViewModel.widgetList.getValue().get(i);
            if (item.mPosition != i) {
                item.mPosition = i;
            }
        }
    }

    private void commit() {

        LinkedList<InspectionWidget> widgets = mBaseViewModel.widgetList.getValue();

        List<Map<String, Object>> body = new LinkedList<>();

        // One-based row number used in the validation messages.
        int finalCount = 1;

        for (InspectionWidget item : widgets) {
            Map<String, Object> tempInspection = new HashMap<>();
            ArrayList<String> localImage = item.mBgaLayout.getData();
            String content = item.getLimitEditText().getEditText().getText().toString();
            int partId = item.mPartSelectId;

            // Checks stop at the first row with no part or empty text; that row's message is shown
            // and no request is sent.
            if (partId <= 0) {
                ToastUtil.show("请选择第" + finalCount + "条查验信息的部位!");
                return;
            }

            String regionName = item.mPartSelect.getRightString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("请描述一下" + regionName + "的问题!");
                return;
            }

            tempInspection.put("content", content);
            tempInspection.put("regionId", partId);
            tempInspection.put("imgList", localImage);

            // audioPath is only set after a successful upload, so rows without a recording leave
            // the key out.
            if (!TextUtils.isEmpty(item.getAudioPath())) {
                tempInspection.put("audioPath", item.getAudioPath());
            }

            body.add(tempInspection);

            finalCount++;
        }

        // The body holds the page-level ids and flag plus one map per row in on-screen order.
        ParamsBuilder.Builder builder = ParamsBuilder.builder()
                .put("communityId", mCommunityId)
                .put("houseId", mHouseId)
                .put("isPublicArea", mIsPublicArea)
                .put("hiDetailList", body);

        enqueue(getApi(UndertakeInspectionApi.class).save(builder.buildBody()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<Integer> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Integer> response) {
                ToastUtil.show(response.getMsg());
                // The result is set before popping so the caller receives it; popTo keeps
                // HomeFragment on the stack.
                setFragmentResult(RESULT_CODE, null);
                popTo(HomeFragment.class, false);
            }
        });
    }

    private void checkAudioRecordPermission() {
        // Only asks for the recording permission and reports success; it does not start a
        // recording.
        XXPermissions.with(_mActivity).permission("android.permission.RECORD_AUDIO").interceptor(new PermissionInterceptor(1)).request((permissions, all) -> {
            if (!all) {
                return;
            }

            ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_success));
        });
    }

    /**
     * Forwards one row's recording states to the shared recordMask overlay. position holds the
     * row's audio index, not its place in the list.
     */
    public class RecordCallback implements BetterViewAnimator.RecordCallback {

        private int position;

        public RecordCallback() {
        }

        public RecordCallback(int position) {
            this.position = position;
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
        public void recording(double db) {
            mBinding.recordMask.startRecording((float) db);
        }

        @Override
        public void releaseToCancel() {
            mBinding.recordMask.setReleaseToCancel();
        }

        @Override
        public void recordFailed() {
            mBinding.recordMask.setRecordFailed();
            // The failed state stays visible for 500 ms before the mask hides.
            mBinding.recordMask.postDelayed(() -> mBinding.recordMask.hide(), 500);
        }

        @Override
        public void hide() {
            mBinding.recordMask.hide();
        }

        @Override
        public void onSuccess(File file, double seconds) {

            // The first returned URL is stored on the row that recorded it.
            enqueue(ObservableUtils.createUpLoadFile(file), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> response) {
                    ToastUtil.show(response.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> response) {
                    // Rows are matched by audio index rather than list position, so deleting rows
                    // during an upload does not send the URL to the wrong row.
                    if (null != response.getData() && null != response.getData().getUrl() && response.getData().getUrl().size() > 0) {
                        for (InspectionWidget widget : mBaseViewModel.widgetList.getValue()) {
                            if (widget.getAudioIndex() == position) {
                                widget.setAudioPath(response.getData().getUrl().getFirst());
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void rationale() {
            // Called when recording needs permission; it goes through the same permission request
            // and interceptor as the photo picker.
            checkAudioRecordPermission();
        }
    }
}
