/*
 * Builds a form of inspection rows and submits them together as one save request; each row is an
 * InspectionWidget with a part selector, a description, a photo grid and a voice recording.
 * setupUI reads the house, community and flags from the arguments, loadData adds the first row,
 * and the add button appends more. Photo, preview and part-selection results come back through
 * onActivityResult and onFragmentResult, and are routed to the grid or widget that started them,
 * as held in mNinePhotoLayout and mCurrent. The rows live in the view model's widgetList in the
 * same order as the container's child views, and commit checks every row before sending.
 */
package top.torrovio.groupinspection.subfragment;

import android.Manifest;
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
import com.hjq.permissions.Permission;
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
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.CanScrollContentEditText;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.groupinspection.BR;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.api.GroupInspectionApi;
import top.torrovio.groupinspection.databinding.GroupinspectionInspectionAddPageBinding;
import top.torrovio.groupinspection.viewmodel.InspectionAddPageViewModel;

public class InspectionAddPage extends BaseSupportFragment<GroupinspectionInspectionAddPageBinding, InspectionAddPageViewModel>
        implements BGASortableNinePhotoLayout.Delegate, InspectionWidget.WidgetDelegate {

    /**
     * Result code sent back to the opener after a successful save; the result bundle is null.
     */
    public static final int RESULT_CODE = 2;
    /**
     * Request codes that let onActivityResult tell a return from the picker apart from a return
     * from the preview.
     */
    private static final int RC_CHOOSE_PHOTO = 11;
    private static final int RC_PHOTO_PREVIEW = 21;
    private String mName;
    /**
     * Grid whose picker or preview was opened last; results from either activity are applied to
     * it, so it must be set before startActivityForResult is called.
     */
    private BGASortableNinePhotoLayout mNinePhotoLayout;
    /**
     * Row that last opened the part selector; onFragmentResult writes the chosen part into it.
     */
    private InspectionWidget mCurrent;
    private int mHouseId;
    private int mCommunityId;
    private boolean mIsPublicArea;
    private int mIsHardbound;

    /**
     * Packs the arguments under the keys setupUI reads back; the house id is stored under "id".
     */
    public static InspectionAddPage newInstance(final String name, final int houseId, final boolean isPublicArea, final int communityId, final int isHardbound) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("id", houseId);
        bundle.putInt("isHardbound", isHardbound);
        bundle.putBoolean("isPublicArea", isPublicArea);
        bundle.putInt("communityId", communityId);
        InspectionAddPage fragment = new InspectionAddPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.groupinspection_inspection_add_page;
    }

    @Override
    protected int getVariable() {
        return BR.InspectionAddPageVM;
    }

    @Override
    protected InspectionAddPageViewModel getModel() {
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
        // Starts the container empty, and loadData then adds the first row.
        mBinding.contentContainer.removeAllViews();
        mBinding.propertyAdd.setOnClickListener(v -> {
            // Raises the view model's audio counter before the row is created, so each added row
            // gets a new audio index for its RecordCallback; the counter must already hold a
            // value, since it is unboxed to add one.
            mBaseViewModel.audioIndex.setValue(mBaseViewModel.audioIndex.getValue() + 1);
            addOneItem();
        });
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(final View v) {
                commit();
            }
        });
    }

    @Override
    protected void loadData() {
        addOneItem();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.groupinspection_app_name);
    }

    @Override
    public void onClickAddNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int position, final ArrayList<String> models) {
        // Remembers the tapped grid so the picker result lands in this row and not in another.
        mNinePhotoLayout = sortableNinePhotoLayout;
        choicePhotoWrapper(mNinePhotoLayout);
    }

    @Override
    public void onClickDeleteNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int position, final String model, final ArrayList<String> models) {
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int position, final String model, final ArrayList<String> models) {
        mNinePhotoLayout = sortableNinePhotoLayout;
        // Opens the preview with the current list both shown and selected; on return,
        // RC_PHOTO_PREVIEW replaces the grid data with whatever is still selected, so unchecked
        // photos drop out.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final int fromPosition, final int toPosition, final ArrayList<String> models) {
        // The layout reorders its own items, so only the grid reference is kept here.
        mNinePhotoLayout = sortableNinePhotoLayout;
    }

    @Override
    public void afterTextChanged(final CanScrollContentEditText editText, final String editable) {

    }

    @Override
    public void onSuperTextClick(final InspectionWidget widget) {
        // Remembers which widget opened the part selector. onFragmentResult fills it when the
        // selector returns SelectPartFragment.PART_REQUEST_CODE.
        mCurrent = widget;
        // Opens the part selector in the community activity with type 3 and the hardbound flag;
        // the chosen part is read back in onFragmentResult by its result code.
        ARouter
                .getInstance()
                .build("/community/CommunityMainActivity")
                .withString("fragment", "SelectPartFragment")
                .withInt("type", 3)
                .withInt("isHardbound", mIsHardbound)
                .navigation(_mActivity, 1);
    }

    @Override
    public void onDelete(final View itemView, final int position, final boolean hasData) {
        // Asks for confirmation only when the row reports content; an empty row is removed at
        // once.
        if (hasData) {
            new MyDialog(mContext)
                    .setTitleVisible(false)
                    .setContent("您有填写的内容，是否要删除？")
                    .setRightText("删除")
                    .setBottomListener(new MyDialog.OnClickBottomListener() {
                        @Override
                        public void onRightClick() {
                            updateWithDelete(position);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    })
                    .show();
        } else {
            updateWithDelete(position);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker returns nothing, ends handling here.
        if (data == null) {
            return;
        }
        if (requestCode == RC_CHOOSE_PHOTO) {
            // Picked local paths are uploaded first, and the grid receives the server URLs and not
            // the local files, so a failed upload adds nothing to it.
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> fileList = new ArrayList<>();
            for (String item : selectedPhotos) {
                fileList.add(new File(item));
            }

            enqueue(ObservableUtils.createUpLoadFile(fileList, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {

                @Override
                public void onSuccess(final ResponseBean<FileUrlEntity> result) {
                    // Only a non-empty URL list is added; for example, three uploaded photos that
                    // yield three URLs append three items to the grid that asked for them.
                    if (result.getData() != null && result.getData().getUrl() != null && result.getData().getUrl().size() > 0) {
                        ArrayList<String> paths = new ArrayList<>(result.getData().getUrl());
                        mNinePhotoLayout.addMoreData(paths);
                    }
                }

                @Override
                public void onFailure(Throwable e, final ResponseBean<FileUrlEntity> result) {
                    ToastUtil.show(result.getMsg());
                }
            });
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview returns the whole remaining selection, so it replaces the grid data
            // instead of adding to it.
            mNinePhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only the part selector's result code is handled. Other codes are ignored.
        if (resultCode == SelectPartFragment.PART_REQUEST_CODE) {
            // A missing or null "entity" leaves the row unchanged.
            PartEntity partEntity = (PartEntity) data.getSerializable("entity");
            if (partEntity != null) {
                // commit later requires the stored value, mPartSelectId, to be above zero, and
                // shows the full name set here in its message.
                mCurrent.mPartSelect.setRightString(partEntity.getFullName());
                mCurrent.mPartSelectIdPath = partEntity.getIdPath();
                mCurrent.mPartSelectId = partEntity.getValue();
            }
        }
    }

    private void choicePhotoWrapper(final BGASortableNinePhotoLayout layout) {
        // Both storage and camera must be granted; the callback returns silently if either one is
        // refused.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        XXPermissions.with(this)
                .permission(perms)
                .interceptor(new PermissionInterceptor(4))
                .request((permissions, all) -> {
                    if (!all) {
                        return;
                    }
                    // 拍照后照片的存放目录
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(takePhotoDir)
                            .maxChooseCount(layout.getMaxItemCount() - layout.getItemCount())
                            .selectedPhotos(null)
                            .pauseOnScroll(false)
                            .build(), RC_CHOOSE_PHOTO);
                });
    }

    private void addOneItem() {
        // The audio index goes both to the widget and to its RecordCallback so that uploads can be
        // matched back to it; the container's child count becomes the row's position, equal to its
        // index in widgetList because both grow together.
        InspectionWidget inspectionWidget = new InspectionWidget(mContext, mBaseViewModel.audioIndex.getValue(),
                mBinding.contentContainer.getChildCount(), new RecordCallback(mBaseViewModel.audioIndex.getValue()), this);
        inspectionWidget.setWidgetDelegate(this);
        // widgetList and the container must change in step, because updateWithDelete removes the
        // same index from both.
        mBaseViewModel.widgetList.getValue().add(inspectionWidget);
        mBinding.contentContainer.addView(inspectionWidget.getRootView());
    }

    private void updateWithDelete(int position) {
        // Refuses to delete the last remaining row, so the form keeps at least one.
        if (mBinding.contentContainer.getChildCount() - 1 <= 0) {
            ToastUtil.show(getString(R.string.groupinspection_remove_tip));
            return;
        }
        mBinding.contentContainer.removeViewAt(position);
        mBaseViewModel.widgetList.getValue().remove(position);
        // Renumbers mPosition after removal so later delete callbacks pass the current index; for
        // example, deleting index 1 of rows 0, 1, 2 turns the old row 2 into position 1.
        for (int i = 0; i < mBaseViewModel.widgetList.getValue().size(); i++) {
            if (mBaseViewModel.widgetList.getValue().get(i).mPosition != i) {
                mBaseViewModel.widgetList.getValue().get(i).mPosition = i;
            }
        }
    }

    private void commit() {

        LinkedList<InspectionWidget> inspectionWidgets = mBaseViewModel.widgetList.getValue();

        List<Map<String, Object>> listEntity = new LinkedList<>();

        // One-based row number, used only in the validation messages.
        int position = 1;
        for (InspectionWidget inspectionWidget : inspectionWidgets) {
            Map<String, Object> map = new HashMap<>();
            ArrayList<String> imgList = inspectionWidget.mBgaLayout.getData();
            String concretely = inspectionWidget.getLimitEditText().getEditText().getText().toString();
            int regionId = inspectionWidget.mPartSelectId;
            // Stops at the first row that lacks a selected part or a description and names the row
            // or part in a toast; nothing is sent unless every row passes.
            if (regionId <= 0) {
                ToastUtil.show("请选择第" + position + "条验房信息的部位!");
                return;
            }
            String content = inspectionWidget.mPartSelect.getRightString();
            if (TextUtils.isEmpty(concretely)) {
                ToastUtil.show("请描述一下" + content + "的问题!");
                return;
            }
            map.put("content", concretely);
            map.put("regionId", regionId);
            map.put("imgList", imgList);
            // audioPath is included only once the row holds an uploaded recording URL.
            if (!TextUtils.isEmpty(inspectionWidget.getAudioPath())) {
                map.put("audioPath", inspectionWidget.getAudioPath());
            }
            listEntity.add(map);
            position++;
        }

        // The row maps go under hiDetailList, together with the house context read from the
        // arguments.
        ParamsBuilder.Builder builder = ParamsBuilder
                .builder()
                .put("communityId", mCommunityId)
                .put("houseId", mHouseId)
                .put("isPublicArea", mIsPublicArea)
                .put("hiDetailList", listEntity);

        enqueue(getApi(GroupInspectionApi.class).save(builder.buildBody()), new NetWorkDelegate.BaseEnqueueCall<Integer>() {
            @Override
            public void onSuccess(final ResponseBean<Integer> result) {
                ToastUtil.show(result.getMsg());
                // Tells the opener that a record was saved, then closes this page.
                setFragmentResult(RESULT_CODE, null);
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onFailure(final Throwable t, final ResponseBean<Integer> result) {
                ToastUtil.show(result.getMsg());
            }
        });
    }

    /**
     * Requests the microphone when the recorder asks for a rationale; on grant it only shows a
     * toast and does not start recording.
     */
    private void checkAudioRecordPermission() {
        XXPermissions.with(_mActivity)
                .permission(Permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor(4))
                .request((permissions, all) -> {
                    if (!all) {
                        return;
                    }
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_auth_success));
                });
    }

    /**
     * Passes a row's recording states to the shared record mask overlay and uploads the finished
     * file; position holds the audio index of the row that created it, not its list position.
     */
    public class RecordCallback implements BetterViewAnimator.RecordCallback {

        private int position;

        public RecordCallback() {
        }

        public RecordCallback(final int position) {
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
        public void recording(double volume) {
            mBinding.recordMask.startRecording((float) volume);
        }

        @Override
        public void releaseToCancel() {
            mBinding.recordMask.setReleaseToCancel();
        }

        @Override
        public void recordFailed() {
            mBinding.recordMask.setRecordFailed();
            // Shows the failure state for 500 ms, then hides the mask.
            mBinding.recordMask.postDelayed(() -> {
                mBinding.recordMask.hide();
            }, 500);
        }

        @Override
        public void hide() {
            mBinding.recordMask.hide();
        }

        @Override
        public void onSuccess(final File path, final double time) {
            // The duration argument is unused; the row's audio path is set only after the upload
            // succeeds, so commit leaves out a recording whose upload has not succeeded.
            enqueue(ObservableUtils.createUpLoadFile(path), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onSuccess(final ResponseBean<FileUrlEntity> result) {
                    if (result.getData() != null && result.getData().getUrl() != null && result.getData().getUrl().size() > 0) {
                        // The URL goes to the row that recorded it.
                        for (InspectionWidget widget : mBaseViewModel.widgetList.getValue()) {
                            // Matching on the audio index instead of the list position keeps
                            // working after earlier rows are deleted and renumbered.
                            if (widget.getAudioIndex() == position) {
                                widget.setAudioPath(result.getData().getUrl().getFirst());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(final Throwable t, final ResponseBean<FileUrlEntity> result) {
                    ToastUtil.show(result.getMsg());
                }
            });
        }

        @Override
        public void rationale() {
            checkAudioRecordPermission();
        }

    }

}
