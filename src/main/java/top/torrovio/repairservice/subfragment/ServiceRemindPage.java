/*
 * Lets the user submit text about a process, identified by the id argument, in one of two modes
 * chosen by the type argument. With type 0 it posts a reply through replay, sending the text as
 * msg and any photos as a comma-joined imageList. Any other type posts a remark through remark,
 * sending the text as content. Photos pass a permission check, then the library picker, then an
 * upload, and only the returned URLs go into the nine-photo grid, so a reply sends server URLs
 * rather than local paths. In reply mode a toolbar action opens a template page, and
 * onFragmentResult writes the chosen text into the input. A successful submit sets result 12110
 * with no data and leaves the page.
 */
package top.torrovio.repairservice.subfragment;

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

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.fragment.TemplatePage;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.repairservice.BR;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.api.RepairServiceApi;
import top.torrovio.repairservice.databinding.RepairserviceRemindPageBinding;
import top.torrovio.repairservice.viewmodel.ServiceRemindViewModel;

/**
 * Acts as the photo grid's delegate, so add, delete, preview and reorder taps on the grid arrive
 * in the callbacks below.
 */
public class ServiceRemindPage extends BaseSupportFragment<RepairserviceRemindPageBinding, ServiceRemindViewModel> implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Process id from the arguments; it is sent as the first argument of both the reply and the
     * remark request, even when it is null.
     */
    private String procId;
    /**
     * Assigned only in getTitle. Until getTitle has run it keeps the default 0, which every check
     * here reads as reply mode.
     */
    private int type;

    /**
     * The id becomes procId in setupUI, and the type is read back in getTitle.
     */
    public static ServiceRemindPage newInstance(String id, int type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        ServiceRemindPage fragment = new ServiceRemindPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.srVM;
    }

    @Override
    protected ServiceRemindViewModel getModel() {
        return ViewModelProviders.of(this).get(ServiceRemindViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.repairservice_remind_page;
    }

    @Override
    protected void setupUI() {
        // Without arguments procId stays null, and requests are still sent with it.
        procId = getArguments() == null ? null : getArguments().getString("id");
        mBinding.addPhotos.setDelegate(this);
        mBinding.determineBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Empty text blocks both modes, so photos alone can never be sent.
                if (TextUtils.isEmpty(mBinding.content.getValue())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.repairservice_remark_tips));
                    return;
                }
                if (type == 0) {
                    ParamsBuilder.Builder builder = ParamsBuilder.builder();
                    // imageList is added only when the grid holds something; for example, URLs a
                    // and b are sent as "a,b".
                    if (mBinding.addPhotos.getData() != null && mBinding.addPhotos.getData().size() > 0) {
                        builder.put("imageList", CollectionUtil.join(mBinding.addPhotos.getData(), ","));
                    }
                    // msg is put last on the same builder, so the body holds msg plus the optional
                    // imageList.
                    enqueue(getApi(RepairServiceApi.class).replay(procId, builder.put("msg", mBinding.content.getValue()).buildBody()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                        @Override
                        public void onFailure(Throwable t, ResponseBean<Object> entity) {
                            ToastUtil.show(entity.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> entity) {
                            // The result carries no bundle; the caller learns only that the submit
                            // succeeded.
                            setFragmentResult(12110, null);
                            _mActivity.onBackPressedSupport();
                        }
                    });
                } else {
                    // Remark mode sends only content; the photo grid is hidden in this mode, so
                    // images are never attached.
                    enqueue(getApi(RepairServiceApi.class).remark(procId, ParamsBuilder.builder().put("content", mBinding.content.getValue()).buildBody()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                        @Override
                        public void onFailure(Throwable t, ResponseBean<Object> entity) {
                            ToastUtil.show(entity.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Object> entity) {
                            setFragmentResult(12110, null);
                            _mActivity.onBackPressedSupport();
                        }
                    });
                }

            }
        });
        // The template action exists only in reply mode; remark mode keeps the default toolbar.
        if (type == 0) {
            mFixStatusBarToolbar.setRightText(ResourceUtil.getString(R.string.foundation_service_template), new FixStatusBarToolbar.FixStatusBarToolbarClick() {
                @Override
                public void onBackClick() {
                    _mActivity.onBackPressedSupport();
                }

                @Override
                public void onRightClick() {
                    // Uses 12110 as the request code, the same code onFragmentResult checks before
                    // accepting template text.
                    ARouter.getInstance().build("/community/CommunityMainActivity").withString("fragment", "TemplatePage").withInt("type", 1).navigation(_mActivity, 12110);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // In remark mode the back view and the photo grid are hidden, which matches the remark
        // request taking text only.
        if (type != 0) {
            mBinding.back.setVisibility(View.GONE);
            mBinding.addPhotos.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTitle() {
        // Side effect: this is where type is set, so the title and every later mode check depend
        // on this call.
        type = ResourceUtil.getBundleInt(getArguments(), "type");
        if (type == 0) {
            return ResourceUtil.getString(R.string.repairservice_say);
        }
        return ResourceUtil.getString(R.string.repairservice_remark_text);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell starts the permission-then-picker flow rather than opening the
        // picker directly.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the URL from the grid, which is the list that gets joined into imageList when
        // the reply is sent.
        mBinding.addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview's selection replaces the whole list, so photos deselected in the preview are
        // dropped.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
            .previewPhotos(models) // 当前预览的图片路径集合
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .maxChooseCount(mBinding.addPhotos.getMaxItemCount()) // 图片选择张数的最大值
            .currentPosition(position) // 当前预览图片的索引
            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
            .build(), Constants.KEYS.RC_PHOTO_PREVIEW);
    }

    /**
     * No bookkeeping is needed because submission reads the grid's data directly.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * Requests storage and camera access first, and opens the picker only if both are granted.
     */
    private void choicePhotoWrapper() {
        String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

        XXPermissions.with(this)
            .permission(perms)
            .interceptor(new PermissionInterceptor(1))
            .request((permissions, all) -> {
                // If either permission is refused the tap does nothing; the interceptor handles
                // what the user is shown.
                if (!all) {
                    return;
                }
                File file = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                // The remaining free slots cap the picker; if the maximum were 9 and 3 photos were
                // present, at most 6 could be chosen.
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                    .cameraFileDir(file) // 拍照后照片的存放目录
                    .maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), Constants.KEYS.RC_CHOOSE_PHOTO);
            });
    }

    /**
     * Handles two request codes: new picks are uploaded before they appear, while preview edits
     * replace the grid directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker or preview closed without a result returns no intent and is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == Constants.KEYS.RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedImages = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<File> list = new ArrayList<>();
            // Picked paths are local files, and they are wrapped in File objects for the upload.
            for (String item : selectedImages) {
                list.add(new File(item));
            }
            // The grid is not touched until the upload finishes, so an upload that fails shows a
            // toast and adds nothing.
            enqueue(ObservableUtils.createUpLoadFile(list, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> entity) {
                    ToastUtil.show(entity.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> entity) {
                    // An empty or missing URL list is ignored, so a successful response with no
                    // URLs adds no photos.
                    if (entity.getData() != null && entity.getData().getUrl() != null && entity.getData().getUrl().size() > 0) {
                        ArrayList<String> list = new ArrayList<>(entity.getData().getUrl());
                        // Appends the server URLs after any existing ones, keeping earlier photos.
                        mBinding.addPhotos.addMoreData(list);
                    }
                }
            });
        } else if (requestCode == Constants.KEYS.RC_PHOTO_PREVIEW) {
            // The preview's selection replaces the grid's list.
            mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a template result fills the text. It overwrites anything already typed.
        if (data != null && resultCode == TemplatePage.RESULT_CODE && requestCode == 12110) {
            // Takes the string stored under content in the template result bundle.
            mBinding.content.setValue(data.getString("content"));
        }
    }
}
