/*
 * Builds the "add problem" form for a quality-management task and submits it as one request.
 * loadData fetches the task's base data (task type, score flag, lines, check standards, community,
 * deduction step) into fields that later steer both the check-subject picker and the submit
 * handler. Community, check subject, photos and video are filled in asynchronously via activity
 * results, fragment results, the bundle observer and the video helper, and each writes either a
 * view or a field such as mCheckId. On commit, the fields and views are checked in a fixed order,
 * copied into mRequestMap and posted. A successful save sets a refresh result and closes the page.
 */
package top.torrovio.qualitymanagement.subfragment;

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
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.widget.video.SingleVideoHelper;
import top.torrovio.base.widget.video.callback.SingleVideoPickCallback;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.foundation.bundleobserver.BundleObservableImp;
import top.torrovio.foundation.bundleobserver.IBundleObserver;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ConvertUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.api.QualityManagementApi;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemAddBinding;
import top.torrovio.qualitymanagement.entity.LineEntity;
import top.torrovio.qualitymanagement.entity.ProblemBaseDataEntity;
import top.torrovio.qualitymanagement.entity.ProblemCheckEntity;
import top.torrovio.qualitymanagement.entity.SinglePickEntity;
import top.torrovio.qualitymanagement.viewmodel.ProblemAddViewModel;

/**
 * Acts as its own delegate for the photo grid, the video pick view and the video helper. It is
 * also a bundle observer, so picks made elsewhere can be pushed into it.
 */
public class ProblemAddFragment extends BaseSupportFragment<QualitymanagementFragmentProblemAddBinding, ProblemAddViewModel>
        implements BGASortableNinePhotoLayout.Delegate, SingleVideoPickCallback, SingleVideoHelper.Callback, IBundleObserver {

    /**
     * Result code set on a successful save, with "needRefresh" true in the bundle.
     */
    public static final int RESULT_CODE = 0x1381;
    /**
     * Request code for SelectCheckFragment; onFragmentResult matches it to read the chosen check
     * node.
     */
    public static final int SELECT_CHECK_CODE = 10001;
    /**
     * Request code for the photo picker; the chosen files are uploaded before they are shown.
     */
    private static final int RC_CHOOSE_PHOTO = 1001;
    /**
     * Request code for the photo preview; its result replaces the whole photo list.
     */
    private static final int RC_PHOTO_PREVIEW = 2001;
    /**
     * Filled by loadData; used by the check-subject picker when the task type is not 2.
     */
    private List<LineEntity> mLineList;
    /**
     * Filled by loadData; only checked for emptiness before the type-2 check selector opens.
     */
    private List<ProblemCheckEntity> mCheckList;
    /**
     * Created in setupUI and fed every activity result. onSingleVideoHelperSuccess and
     * onSingleVideoHelperFail report its outcome.
     */
    private SingleVideoHelper mSingleVideoHelper;

    //任务id 传递id则自带带入，不传则不带入
    private int mAssignmentId, mAssignmentType = -1, mCheckId = -1;

    //是否有评分
    private boolean mNeedScore = false;

    //这个集合用于发起接口参数，在提交时，需要注意刷新这个参数
    private Map<String, Object> mRequestMap = new HashMap<>();

    /**
     * The id goes under the "id" argument key; setupUI reads it back into mAssignmentId.
     */
    public static ProblemAddFragment newInstance(int assignmentId) {
        ProblemAddFragment fragment = new ProblemAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", assignmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for pushed bundles so update() can receive a check selection; onDestroy
        // removes the registration.
        BundleObservableImp.getInstance().add(this);
    }

    @Override
    protected int getVariable() {
        return BR.ProblemAddPageVM;
    }

    @Override
    protected ProblemAddViewModel getModel() {
        // Scoped to this fragment, so the form's view-model state lives as long as this fragment.
        return ViewModelProviders.of(this).get(ProblemAddViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qualitymanagement_fragment_problem_add;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.qualitymanagement_add_problem);
    }

    @Override
    protected void setupUI() {
        // Falls back to 0 when no arguments were supplied; that 0 is still sent to
        // getProblemBaseData and as taskId.
        mAssignmentId = getArguments() == null ? 0 : getArguments().getInt("id");

        // Routes add, delete, click and exchange events of the photo grid to the Delegate methods
        // below.
        mBinding.addPhotos.setDelegate(this);

        mBinding.singleVideoPickView.setCallback(this);

        // The helper is tied to this fragment; setCallback makes its success or failure land in
        // onSingleVideoHelperSuccess or onSingleVideoHelperFail.
        mSingleVideoHelper = new SingleVideoHelper(this);
        mSingleVideoHelper.setCallback(this);

        setClickListener();
    }

    @Override
    protected void loadData() {
        // Until this succeeds, mAssignmentType stays -1, mNeedScore stays false and both lists
        // stay null. Tapping the check subject then does nothing, because the non-2 branch returns
        // on an empty mLineList.
        enqueue(getApi(QualityManagementApi.class).getProblemBaseData(mAssignmentId), new NetWorkDelegate.BaseEnqueueCall<ProblemBaseDataEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProblemBaseDataEntity> entity) {
                if (entity != null && entity.getData() != null) {
                    // Task type 2 switches the check-subject picker to the tree-based
                    // SelectCheckFragment; any other value uses the line list.
                    mAssignmentType = entity.getData().getTaskType();
                    mNeedScore = entity.getData().isShowScore();
                    mLineList = entity.getData().getLineList();
                    mCheckList = entity.getData().getTopicStandards();
                    // Seeds the community from the task; onFragmentResult later compares a picked
                    // community against this value.
                    mBaseViewModel.communityId.setValue(entity.getData().getCommunityId());

                    //处理任务Id自带过来的逻辑
                    if (mBaseViewModel.getCid() > 0) {
                        // A task that already carries a community locks the field: it is disabled,
                        // named from the response, and its compound drawables are cleared.
                        mBinding.community.setEnabled(false);
                        mBinding.community.setText(entity.getData().getCommunityName());
                        mBinding.community.setCompoundDrawables(null, null, null, null);
                    } else {
                        mBinding.community.setEnabled(true);
                    }

                    // The step arrives as a string. A value that is not above 0 leaves the
                    // widget's own step in place; for example "0.5" gives 0.5 and is applied,
                    // while "0" is ignored.
                    float step = ConvertUtil.stringToFloat(entity.getData().getReduceStep());
                    if (step > 0) {
                        mBinding.deductionScore.setStep(step);
                    }
                    // The deduction group is shown only when the task is scored; the commit
                    // handler uses the same flag to decide whether to send "score".
                    mBinding.deductionGroup.setVisibility(mNeedScore ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<ProblemBaseDataEntity> entity) {
                // The failure message comes from the response bean.
                ToastUtil.show(entity.getMsg());
            }
        }, false);
    }

    private void choicePhotoWrapper() {
        // Storage and camera must both be granted before the picker opens.
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA")
                .interceptor(new PermissionInterceptor(7))
                .request((permissions, all) -> {
                    // The picker opens only when every requested permission is granted; a partial
                    // grant does nothing.
                    if (!all) {
                        return;
                    }
                    // Camera captures are stored in a hidden folder at the root of external
                    // storage.
                    File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");
                    // Caps the picker at the remaining free slots. For example, a grid that holds
                    // 9 and already has 3 allows 6 more.
                    Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                            .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                            .maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount()) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合，可以传null
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build();
                    // The picked paths come back in onActivityResult under RC_CHOOSE_PHOTO.
                    startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
                });
    }

    private void setClickListener() {
        mBinding.community.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the community picker with REQUEST_COMMUNITY_CODE; onFragmentResult handles
                // that code together with CommunityFragment.RESULT_CODE.
                ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, Constants.KEYS.REQUEST_COMMUNITY_CODE);
            }
        });

        //选择检查项
        mBinding.checkSubject.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Type 2 opens the tree selector, which returns a TreeNode under
                // SELECT_CHECK_CODE. Other types open LinePickFragment with the lines copied into
                // SinglePickEntity (id, name).
                if (mAssignmentType == 2) {
                    if (CollectionUtil.isEmpty(mCheckList)) {
                        return;
                    }
                    List<SinglePickEntity> list = new ArrayList<>();
                    for (ProblemCheckEntity entity : mCheckList) {
                        list.add(new SinglePickEntity(entity.getId(), entity.getName()));
                    }
                    startForResult(SelectCheckFragment.newInstance(mAssignmentId), SELECT_CHECK_CODE);
                } else {
                    if (CollectionUtil.isEmpty(mLineList)) {
                        return;
                    }
                    List<SinglePickEntity> list = new ArrayList<>();
                    for (LineEntity entity : mLineList) {
                        list.add(new SinglePickEntity(entity.getId(), entity.getLineName()));
                    }
                    // The cast holds because the list was created as an ArrayList just above.
                    start(LinePickFragment.newInstance((ArrayList<SinglePickEntity>) list));
                }
            }
        });

        //提交按钮
        mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Cleared on every tap, so optional keys from an earlier, rejected attempt (such
                // as a video removed since) are not sent again.
                mRequestMap.clear();
                // Checks run in order: community, then check subject, then content, then score.
                // Only the first failure is shown.
                if (mBaseViewModel.getCid() == 0) {
                    ToastUtil.show(getString(R.string.foundation_select_community_first));
                    return;
                }
                // mCheckId stays -1 until a check is chosen through onFragmentResult or update().
                if (mCheckId == -1) {
                    ToastUtil.show(getString(R.string.qualitymanagement_select_check_subject));
                    return;
                }
                String content = mBinding.inputProblem.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(getString(R.string.qualitymanagement_input_problem));
                    return;
                }
                if (mNeedScore) {
                    float score = mBinding.deductionScore.getValue();
                    // A score of 0 is accepted; only negative values are rejected.
                    if (score < 0) {
                        ToastUtil.show(getString(R.string.foundation_please_input_score));
                        return;
                    }
                    mRequestMap.put("score", score);
                }

                // Optional fields (video, photos, punisher, amount, position) are added only when
                // non-empty, so absent keys mean "not given".
                String videoUrl = mBinding.singleVideoPickView.getVideoUrl();
                if (!TextUtils.isEmpty(videoUrl)) {
                    mRequestMap.put("videoURL", videoUrl);
                }

                // The grid holds server URLs here, because picked photos are uploaded before they
                // are added.
                ArrayList<String> photos = mBinding.addPhotos.getData();
                if (!CollectionUtil.isEmpty(photos)) {
                    mRequestMap.put("imgsURL", photos);
                }

                String checkPeople = mBinding.peopleValue.getText().toString();
                if (!TextUtils.isEmpty(checkPeople)) {
                    mRequestMap.put("punisher", checkPeople);
                }

                String money = mBinding.penalizedMoneyValue.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    mRequestMap.put("punishAmount", money);
                }
                // The outsourcing flag is always sent, true or false.
                mRequestMap.put("outSource", mBinding.outSourcingSwitch.isChecked());

                String job = mBinding.jobValue.getText().toString();
                if (!TextUtils.isEmpty(job)) {
                    mRequestMap.put("position", job);
                }

                // These keys are always sent. taskType may still be -1 if base data never loaded.
                mRequestMap.put("taskId", mAssignmentId);
                mRequestMap.put("taskType", mAssignmentType);
                mRequestMap.put("communityId", mBaseViewModel.getCid());
                mRequestMap.put("standardId", mCheckId);
                mRequestMap.put("content", content);

                //companyId 取登录人的 companyId
                int companyId = ServiceFactory.getInstance().getAccountService().getCompanyId();
                mRequestMap.put("companyId", companyId);

                //构建请求代码实体
                RequestBody body = ParamsBuilder.builder().put(mRequestMap).buildBody();

                enqueue(getApi(QualityManagementApi.class).saveProblem(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
                    @Override
                    public void onSuccess(ResponseBean<Object> entity) {
                        // On success the page hands RESULT_CODE with needRefresh to its caller
                        // before going back.
                        ToastUtil.show(entity.getMsg());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("needRefresh", true);
                        setFragmentResult(RESULT_CODE, bundle);
                        _mActivity.onBackPressedSupport();
                        // Stores a value under the home page's class-name key in the constant
                        // service, alongside the fragment result.
                        ServiceFactory.getInstance().getConstantService().with("top.torrovio.qualitymanagement.QualityManagementHome").setValue("top.torrovio.qualitymanagement.QualityManagementHome");
                    }

                    @Override
                    public void onFailure(Throwable t, ResponseBean<Object> entity) {
                        ToastUtil.show(entity.getMsg());
                    }
                });
            }
        });
    }

    /**
     * Each tap on the grid's add cell starts the permission-checked picker.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Deletion only removes the item from the grid; no request is made.
        mBinding.addPhotos.removeItem(position);
    }

    /**
     * Preview opens with every current photo selected. Whatever remains selected replaces the grid
     * in onActivityResult.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mBinding.addPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    /**
     * No extra work is needed here; the submit handler reads the photo list at the moment of
     * commit.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is called before the null-data check, so it sees every result, even ones
        // without an Intent.
        if (mSingleVideoHelper != null) {
            mSingleVideoHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (data == null) {
            return;
        }
        // Picked local paths are uploaded first, and only the returned URLs enter the grid; a
        // failed upload adds nothing.
        if (requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<File> files = new ArrayList<>();
            ArrayList<String> list = BGAPhotoPickerActivity.getSelectedPhotos(data);
            for (String item : list) {
                files.add(new File(item));
            }
            enqueue(ObservableUtils.createUpLoadFile(files, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<FileUrlEntity> entity) {
                    ToastUtil.show(entity.getMsg());
                }

                @Override
                public void onSuccess(ResponseBean<FileUrlEntity> entity) {
                    // A null or empty URL list leaves the grid unchanged.
                    if (entity.getData() != null && entity.getData().getUrl() != null && entity.getData().getUrl().size() > 0) {
                        ArrayList<String> list = new ArrayList<>(entity.getData().getUrl());
                        mBinding.addPhotos.addMoreData(list);
                    }
                }
            }, false);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            //编辑或者删除
            mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A new community is applied only if none is set yet or its id differs, so picking the
        // same one again does not rewrite the label.
        if (resultCode == CommunityFragment.RESULT_CODE && requestCode == Constants.KEYS.REQUEST_COMMUNITY_CODE) {
            CommunityEntity.ListBean cmEntity = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (cmEntity != null) {
                int id = cmEntity.getId();
                if (mBaseViewModel.communityId.getValue() == null || id != mBaseViewModel.communityId.getValue()) {
                    mBaseViewModel.communityId.setValue(id);
                    String name = cmEntity.getName();
                    mBinding.community.setText(name);
                }
            }
        } else if (requestCode == SELECT_CHECK_CODE) {
            // The selector returns a TreeNode whose node entity is a ProblemCheckEntity; its name
            // fills the field and its id becomes the standardId.
            TreeNode item = (TreeNode) data.getSerializable("entity");
            ProblemCheckEntity entity = (ProblemCheckEntity) item.getNodeEntity();
            mBinding.checkSubject.setText(entity.getName());
            mCheckId = entity.getId();
        }
    }

    @Override
    public void onVideoCapture() {
        // Capture and pick are forwarded to the helper, which reports through
        // onSingleVideoHelperSuccess or onSingleVideoHelperFail.
        mSingleVideoHelper.capture();
    }

    @Override
    public void onVideoPick() {
        mSingleVideoHelper.pick();
    }

    @Override
    public void onVideoDelete() {
        //NO need
    }

    @Override
    public void onSingleVideoHelperSuccess(String url) {
        // The uploaded video URL is stored on the view; commit reads it back with getVideoUrl.
        mBinding.singleVideoPickView.setVideoUrl(url);
    }

    @Override
    public void onSingleVideoHelperFail(String msg) {
        // The helper's failure message is shown as is.
        ToastUtil.show(msg);
    }

    @Override
    public void update(Bundle bundle) {
        // A pushed bundle is handled the same way as the SELECT_CHECK_CODE result: the TreeNode
        // under "entity" sets the label and mCheckId.
        if (bundle == null) {
            return;
        }
        TreeNode item = (TreeNode) bundle.getSerializable("entity");
        ProblemCheckEntity entity = (ProblemCheckEntity) item.getNodeEntity();
        mBinding.checkSubject.setText(entity.getName());
        mCheckId = entity.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate, so the shared observable stops pushing
        // bundles to this fragment.
        BundleObservableImp.getInstance().remove(this);
    }
}
