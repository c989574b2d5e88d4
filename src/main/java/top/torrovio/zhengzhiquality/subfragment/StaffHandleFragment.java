/*
 * Shows a process form for the record whose id comes from the arguments, lets staff fill it in and
 * posts it back. loadData fetches the form, rewrites the "reject" outcome's visible fields, stores
 * the form in mProcessEntity and hands it to the binding's processContainer together with a
 * Callback. The Callback sends picker clicks to other screens, and their answers return through
 * onFragmentResult into the container. Photos go through a chooser dialog, a permission request
 * and either the gallery picker or the camera, then uploadFiles; camera shots are watermarked
 * first, and the returned URLs are appended to the container. The confirm button serialises the
 * container's body to JSON and posts it for mId.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.process.ProcessQmContainer;
import top.torrovio.base.widget.video.SingleVideoHelper;
import top.torrovio.base.widget.video.SingleVideoPickLayout;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DateTimeUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.TakePictureHelper;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BottomChooseView;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentStaffHandleBinding;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public class StaffHandleFragment extends BaseSupportFragment<ZhengzhiqualityFragmentStaffHandleBinding, AssignmentViewModel>
        implements SingleVideoHelper.Callback {
    /**
     * Request code for the gallery picker; onActivityResult uploads its selection without a
     * watermark.
     */
    private static final int RC_CHOOSE_PHOTO = 11;
    /**
     * Request code for the photo preview screen; onActivityResult replaces the remembered layout's
     * data with what the preview returns.
     */
    private static final int RC_PHOTO_PREVIEW = 21;
    /**
     * First watermark line on camera photos; while empty, addTextWatermark draws a fixed
     * placeholder instead.
     */
    public String communityName = "";
    /**
     * Record id read in setupUI, 0 when there are no arguments; both the form fetch and the
     * submission use it.
     */
    private int mId;
    private SingleVideoHelper mSingleVideoHelper;
    /**
     * Form from the last successful load; every picker branch in Callback returns early while this
     * is still null.
     */
    private ProcessEntity mProcessEntity;
    private Callback mCallback;

        /**
         * Nine-photo layout that last asked to add or preview; choicePhotoWrapper reads its counts
         * and the preview result overwrites its data, so it must be set before either runs.
         */
        private BGASortableNinePhotoLayout mPhotoLayout;

    /**
     * Builds the camera intent and later supplies the local path of the captured picture when the
     * 9527 result arrives.
     */
    private TakePictureHelper takePictureHelper;

    /**
     * Stores the id under "id", the key setupUI reads back.
     */
    public static StaffHandleFragment newInstance(int id) {

        Bundle args = new Bundle();

        StaffHandleFragment fragment = new StaffHandleFragment();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.StaffHandleFragmentVM;
    }

    @Override
    protected AssignmentViewModel getModel() {
        // Scoped to this fragment, so each instance gets its own view model.
        return new ViewModelProvider(this).get(AssignmentViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhengzhiquality_fragment_staff_handle;
    }

    @Override
    protected void setupUI() {
        // Arguments are read here rather than in newInstance, so a recreated fragment gets the id
        // back from its saved arguments.
        mId = getArguments() == null ? 0 : getArguments().getInt("id");
        takePictureHelper = new TakePictureHelper();
        mCallback = new Callback();
        mSingleVideoHelper = new SingleVideoHelper(this);
        mSingleVideoHelper.setCallback(this);

        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // When the container yields no body, the click ends here and no request is sent.
                Map<String, Object> body = mBinding.processContainer.getBody();
                if(body == null) {
                    return;
                }
                // The whole body map is sent as one UTF-8 JSON document against mId.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(body));
                enqueue(getApi(QualityManagementApi.class).processUpload(mId, requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Object> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Object> responseBean) {
                        // Passes result code 12110 back to the fragment that started this one,
                        // closes this screen, then sets two constant-service entries whose values
                        // equal their own keys.
                        setFragmentResult(12110, null);
                        _mActivity.onBackPressedSupport();
                        ServiceFactory.getInstance().getConstantService().with("top.torrovio.zhengzhiquality.subfragment.ProblemListFragment")
                                .setValue("top.torrovio.zhengzhiquality.subfragment.ProblemListFragment");
                        ServiceFactory.getInstance().getConstantService().with("top.torrovio.zhengzhiquality.QualityManagementHome")
                                .setValue("top.torrovio.zhengzhiquality.QualityManagementHome");
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // The flatMap runs before onSuccess, so the container never sees the server's field list
        // for the "reject" outcome: remark is forced visible and videoUrl and imageList hidden,
        // whatever was sent.
        enqueue(getApi(QualityManagementApi.class).processForm(mId).flatMap(responseBean -> {
            if (responseBean.getData() != null) {
                for (ProcessEntity.TaskOutListBean taskOutListBean : responseBean.getData().getTaskOutList()) {
                    if ("reject".equals(taskOutListBean.getOutId())){
                        List<ProcessEntity.TaskOutListBean.VisiblePropertyListBean> visibleList = new ArrayList<>();
                        visibleList.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
                        visibleList.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "videoUrl"));
                        visibleList.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
                        taskOutListBean.setVisiblePropertyList(visibleList);
                    }
                }
            }
            // The response passes on unchanged in every other case, including when its data is
            // null.
            return Observable.just(responseBean);
        }), new NetWorkDelegate.BaseEnqueueCall<ProcessEntity>() {

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProcessEntity> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ProcessEntity> responseBean) {
                ProcessEntity processEntity = responseBean.getData();
                if (processEntity != null) {
                    mProcessEntity = processEntity;
                    // The container builds its tabs from the form and reports later clicks to
                    // mCallback.
                    mBinding.processContainer.setTabStrips(processEntity, mCallback);
                }
            }

        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(top.torrovio.zhengzhiquality.R.string.qualitymanagement_staff_handle);
    }

    @Override
    public void onSingleVideoHelperSuccess(String url) {
        mBinding.processContainer.setSingleVideoUrl(url);
    }

    @Override
    public void onSingleVideoHelperFail(String reason) {
        ToastUtil.show(reason);
    }

    /**
     * Receives clicks from processContainer and branches on the clickType string. The audit
     * branches look for the task-out entry whose id equals the clicked id and send that entry's
     * candidate list under "entity" with the click type under "type"; questionType uses the
     * form-level list instead. Every picker is started with request code 12110, the code
     * onFragmentResult checks.
     */
    public class Callback implements ProcessQmContainer.ViewClickCallback {

        @Override
        public void clicked(View view, String clickType, int id) {
            if ("auditUserId".equals(clickType) || "auditRoleId".equals(clickType)) {
                if (mProcessEntity == null) {
                    return;
                }

                // The first entry with a matching id starts the picker and returns; when none
                // matches, the click does nothing.
                for (ProcessEntity.TaskOutListBean taskOutListBean : mProcessEntity.getTaskOutList()) {
                    if (taskOutListBean.getId() == id) {
                        Bundle bundle = new Bundle();
                        if ("auditUserId".equals(clickType)) {
                            // The user list or the role list is chosen by clickType, and it is
                            // cast to Serializable so it fits in the bundle.
                            bundle.putSerializable("entity", (Serializable) taskOutListBean.getAuditUserList());
                        } else {
                            bundle.putSerializable("entity", (Serializable) taskOutListBean.getAuditRoleList());
                        }
                        bundle.putString("type", clickType);
                        // Opens the routed process activity on its "AuditUserListPage" fragment,
                        // started from the host activity.
                        ARouter.getInstance()
                                .build("/feature/ProcessActivity")
                                .with(bundle)
                                .withString("fragment", "AuditUserListPage")
                                .navigation(_mActivity, 12110);
                        return;
                    }
                }

            } else if ("auditOrgId".equals(clickType)) {
                if (mProcessEntity == null) {
                    return;
                }

                for (ProcessEntity.TaskOutListBean taskOutListBean : mProcessEntity.getTaskOutList()) {
                    if (taskOutListBean.getId() == id) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", (Serializable) taskOutListBean.getAuditOrgList());
                        bundle.putString("type", clickType);
                        // Organisations open inside this app's fragment stack with startForResult
                        // instead of the routed activity, so the choice returns straight to
                        // onFragmentResult.
                        startForResult(ServicePeopleListFragment.newInstance(bundle), 12110);
                        return;
                    }
                }

            } else if ("auditRoleUserId".equals(clickType)) {
                if (mProcessEntity == null) {
                    return;
                }

                for (ProcessEntity.TaskOutListBean taskOutListBean : mProcessEntity.getTaskOutList()) {
                    if (taskOutListBean.getId() == id) {
                        Bundle bundle = new Bundle();
                        // Sends the matching entry's role-user list to the routed
                        // "ProcessAreaPage" fragment.
                        bundle.putSerializable("entity", (Serializable) taskOutListBean.getAuditRoleUserList());
                        bundle.putString("type", clickType);
                        ARouter.getInstance()
                                .build("/feature/ProcessActivity")
                                .with(bundle)
                                .withString("fragment", "ProcessAreaPage")
                                .navigation(_mActivity, 12110);
                    }
                }

            } else if ("questionType".equals(clickType)) {
                if (mProcessEntity == null) {
                    return;
                }
                // Question types belong to the whole form, so the clicked id plays no part here.
                List<ProcessEntity.TaskOutListBean.AuditListBean> typeList = mProcessEntity.getQuestionTypeList();

                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", (Serializable) typeList);
                bundle.putString("type", clickType);
                ARouter.getInstance()
                        .build("/feature/ProcessActivity")
                        .with(bundle)
                        .withString("fragment", "AuditUserListPage")
                        .navigation(_mActivity, 12110);
            }
        }

        @Override
        public void onVideoCapture(SingleVideoPickLayout videoLayout) {
            mSingleVideoHelper.capture();
        }

        @Override
        public void onVideoPick(SingleVideoPickLayout videoLayout) {
            mSingleVideoHelper.pick();
        }

        @Override
        public void onVideoDelete() {
        }

        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                            ArrayList<String> models, int id) {
            // Remembered so choicePhotoWrapper can size the picker's limit from this layout.
            mPhotoLayout = sortableNinePhotoLayout;
            choicePhotoWrapper();
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view,
                                               int position, String model, ArrayList<String> models, int id) {
            // Removes the photo only from the layout; nothing is sent to the server.
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view,
                int position, String model, ArrayList<String> models, int id) {
            // Remembered so the preview result can replace this layout's photos.
            mPhotoLayout = sortableNinePhotoLayout;
            Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                    .previewPhotos(models)// 当前预览的图片路径集合
                    .selectedPhotos(models) // 当前已选中的图片路径集合
                    .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                    .currentPosition(position)
                    .isFromTakePhoto(false)
                    .build();
            // Started from the fragment, so the result reaches this fragment's onActivityResult
            // under RC_PHOTO_PREVIEW.
            startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                                int toPosition, ArrayList<String> models, int id) {

        }

    }

    /**
     * Shows a two-option bottom sheet. After a choice it asks for storage and camera permission
     * together and goes on only if all are granted; otherwise it returns silently.
     */
    private void choicePhotoWrapper() {
        BottomChooseView dialog = new BottomChooseView(mContext);
        dialog.init(Arrays.asList("相机", "从相册选择"));

        dialog.setClickCall((chooseIndex) -> {
            XXPermissions.with(mContext)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    .interceptor(new PermissionInterceptor(7))
                    .request((permissions, allGranted) -> {
                        if (!allGranted) {
                            return;
                        }
                        // Index 1 opens the gallery with the remaining capacity as its limit: a
                        // layout with a maximum of 9 and 4 photos allows 5 more. Any other index
                        // opens the camera.
                        if (chooseIndex == 1) {
                            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                    .maxChooseCount(mPhotoLayout.getMaxItemCount() - mPhotoLayout.getItemCount()) // 图片选择张数的最大值
                                    .selectedPhotos(null) // 当前已选中的图片路径集合
                                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                    .build();
                            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                        } else {
                            Intent intent = takePictureHelper.getCameraIntent();
                            // Started through the host activity under 9527; the picture is read
                            // back from takePictureHelper when a 9527 result with RESULT_OK
                            // arrives.
                            _mActivity.startActivityForResult(intent, 9527);
                        }
                    });
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The video helper sees every result first, before the null-data check, so results without
        // data still reach it.
        if (mSingleVideoHelper != null) {
            mSingleVideoHelper.onActivityResult(requestCode, resultCode, data);
        }

        // Both photo branches below read their selection from the intent.
        if (data == null) {
            return;
        }

        if (requestCode == RC_CHOOSE_PHOTO) {
            // Gallery photos are uploaded unchanged, without a watermark.
            uploadFiles(BGAPhotoPickerActivity.getSelectedPhotos(data), false);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // Replaces the whole list, so photos removed in the preview also leave the layout.
            mPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the picker branches need a bundle; the camera branch below sits outside this check
        // because its path comes from takePictureHelper.
        if (data != null) {
            String type = data.getString("type");

            // Result code 1213 carries an AuditListBean and 1214 a TreeNode; both pass the "type"
            // string on so the container knows which field to fill.
            if (requestCode == 12110 && resultCode == 1213) {
                ProcessEntity.TaskOutListBean.AuditListBean auditList = (ProcessEntity.TaskOutListBean.AuditListBean)
                        ResourceUtil.getBundleSerializable(data, "entity");
                mBinding.processContainer.updateAudioEditTextValue(type, auditList);

            } else if (requestCode == 12110 && resultCode == 1214) {
                TreeNode treeNode = (TreeNode) data.getSerializable("entity");
                mBinding.processContainer.updateAreaEditTextValue(type, treeNode);
            }
        }

        if (requestCode == 9527 && resultCode == Activity.RESULT_OK) {
            String filePath  = takePictureHelper.getLocalPath();
            ArrayList<String> list = new ArrayList<>();
            list.add(filePath);
            // A single camera shot goes to the upload with watermarking on.
            uploadFiles(list, true);
        }

    }

    /**
     * Builds a file list and uploads it through ObservableUtils.createUpLoadFile; a successful
     * response appends the returned URLs to the container. With waterMark set, each image is
     * decoded, turned upright from its EXIF orientation, stamped and written as JPEG at quality 80
     * to a "zhengzhiquality" folder under the app's files directory; otherwise the original paths
     * are used as they are.
     */
    private void uploadFiles(ArrayList<String> pathStr, boolean waterMark) {
        enqueue(Observable.create(emitter -> {
            ArrayList<File> list = new ArrayList<>();

            if (waterMark) {
                for (int i = 0; i < pathStr.size(); i++) {
                    File oldFile = new File(pathStr.get(i));
                    Bitmap newBitmap;
                    Bitmap bmp = null;

                    // Only the three rotation tags change the angle; normal, mirrored or missing
                    // orientations keep 0, so the image is used as decoded.
                    int angle = 0;
                    try {
                        ExifInterface exifInterface = new ExifInterface(pathStr.get(i));

                        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);

                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                angle = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                angle = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                angle = 270;
                                break;
                            default:
                                break;
                        }

                        Bitmap decoded = BitmapFactory.decodeFile(pathStr.get(i));
                        if (angle != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(angle);
                            // The rotated copy replaces the decoded bitmap, and the decoded one is
                            // recycled because nothing reads it after this point.
                            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                            if (!decoded.isRecycled()) {
                                decoded.recycle();
                            }
                            bmp = rotated;
                        } else {
                            bmp = decoded;
                        }
                    } catch (Exception e) {
                        // 读取失败时 bmp 保持为 null
                    }

                    // Text is 36 dp, converted to pixels, and white.
                    newBitmap = addTextWatermark(bmp, DisplayUtil.dpToPx(36), Color.parseColor("#FFFFFF"), communityName);

                    File dir = new File(mContext.getFilesDir(), "zhengzhiquality");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // The source file name is kept, so stamping a file with the same name again
                    // overwrites the earlier copy.
                    File dest = new File(dir, oldFile.getName());

                    try (FileOutputStream out = new FileOutputStream(dest)) {
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.flush();
                        out.close();
                        if (!newBitmap.isRecycled()) {
                            newBitmap.recycle();
                        }
                        // Only files that were written successfully are added, so a failed image
                        // is skipped and the list can be shorter than pathStr.
                        list.add(new File(dest.getPath()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 失败
                    }
                }
            } else {
                for (int i = 0; i < pathStr.size(); i++) {
                    list.add(new File(pathStr.get(i)));
                }
            }

            // A single list is emitted, which the flatMap turns into one upload request.
            emitter.onNext(list);
        }).flatMap(object -> {
            ArrayList<File> files = (ArrayList<File>) object;
            return ObservableUtils.createUpLoadFile(files, mContext);
        }), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {

            @Override
            public void onFailure(Throwable throwable, ResponseBean<FileUrlEntity> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<FileUrlEntity> responseBean) {
                // A missing or empty URL list adds nothing to the container.
                if (responseBean.getData() == null || responseBean.getData().getUrl() == null || responseBean.getData().getUrl().size() <= 0) {
                    return;
                }

                ArrayList<String> urls = new ArrayList<>(responseBean.getData().getUrl());

                mBinding.processContainer.addMoreData(urls);
            }
        });
    }

    /**
     * Draws two text lines on a mutable copy at left offset textSize: the label with its baseline
     * textSize*4 above the bottom edge, and the current time as yyyy-MM-dd HH:mm at textSize*2
     * above it. For example, textSize 100 on a 3000 px high image puts the baselines at 2600 and
     * 2800. A null source returns null; otherwise the source is recycled, so callers must use only
     * the returned bitmap.
     */
    public Bitmap addTextWatermark(Bitmap src, int textSize, int color, String waterMark) {
        if (null == src) {
            return null;
        }

        if (TextUtils.isEmpty(waterMark)) {
            waterMark = "未知地点";
        }

        // Drawing needs a mutable bitmap, and a copy made with the mutable flag is one whatever
        // the source was.
        Bitmap ret = src.copy(src.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(ret);
        paint.setColor(color);
        paint.setTextSize(textSize);

        // 画文本
        canvas.drawText(waterMark, textSize, ret.getHeight() - (textSize*4), paint);
        canvas.drawText(DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm"), textSize, ret.getHeight() - (textSize*2), paint);

        if (!src.isRecycled()) {
            src.recycle();
        }

        return ret;
    }
}
