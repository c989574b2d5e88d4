/*
 * Provides a form for adding a quality problem to one assignment, whose id comes from the fragment
 * arguments. loadData fetches the assignment's base data and stores the task type, the score flag,
 * the line list and the check standards, then fills in the community. The user picks a community,
 * a check subject, photos (uploaded as soon as they are picked) and a video through
 * SingleVideoHelper; results come back through onActivityResult, onFragmentResult or the bundle
 * observer's update. The commit button checks the required fields, builds a request map and posts
 * it, then returns a refresh result and pops back. The fragment is registered with the bundle
 * observable in onCreate and removed in onDestroy.
 */
package top.torrovio.zhengzhiquality.subfragment;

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
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.api.QualityManagementApi;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemAddBinding;
import top.torrovio.zhengzhiquality.entity.LineEntity;
import top.torrovio.zhengzhiquality.entity.ProblemBaseDataEntity;
import top.torrovio.zhengzhiquality.entity.ProblemCheckEntity;
import top.torrovio.zhengzhiquality.entity.SinglePickEntity;
import top.torrovio.zhengzhiquality.viewmodel.ProblemAddViewModel;

/**
 * Implements the photo layout delegate, both video callbacks and the bundle observer, so every
 * pick flow reports back to this fragment.
 */
public class ProblemAddFragment extends BaseSupportFragment<ZhengzhiqualityFragmentProblemAddBinding, ProblemAddViewModel> implements BGASortableNinePhotoLayout.Delegate, SingleVideoPickCallback, SingleVideoHelper.Callback, IBundleObserver {

  /**
   * Request code for SelectCheckFragment; onFragmentResult matches on it to read the chosen check
   * standard.
   */
  public static final int SELECT_CHECK_CODE = 10001;
  /**
   * Result code sent to the caller, with a needRefresh flag, after a successful save.
   */
  public static final int RESULT_CODE = 4993;

  /**
   * Stays -1 until base data loads; the value 2 opens the check-standard picker, and any other
   * value opens the line picker.
   */
  private int mAssignmentType = -1;
  /**
   * Comes from the "id" argument, or 0 when the fragment has no arguments.
   */
  private int mAssignmentId;
  /**
   * -1 means no check subject has been chosen, and commit refuses to proceed until
   * onFragmentResult or update sets it.
   */
  private int mCheckId = -1;
  /**
   * Copied from the server's show-score flag; it shows the deduction group and adds "score" to the
   * request.
   */
  private boolean mNeedScore = false;

  /**
   * Stays null until base data loads; while empty or null, tapping the check subject does nothing.
   */
  private List<LineEntity> mLineList;
  private List<ProblemCheckEntity> mCheckList;

  /**
   * Reused by every commit and cleared at its start, so optional fields left empty are not carried
   * over from an earlier attempt.
   */
  private Map<String, Object> mRequestMap = new HashMap<>();

  //拍照或者选择相册的code
  private static final int RC_CHOOSE_PHOTO = 1001;
  /**
   * The result of this request code replaces the whole photo list with the selection kept in the
   * preview.
   */
  private static final int RC_PHOTO_PREVIEW = 2001;

  /**
   * Created in setupUI; onActivityResult null-checks it because results can arrive before it
   * exists.
   */
  private SingleVideoHelper mSingleVideoHelper;

  /**
   * Stores the assignment id under "id", which setupUI reads back.
   */
  public static ProblemAddFragment newInstance(int id) {
    ProblemAddFragment fragment = new ProblemAddFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("id", id);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BundleObservableImp.getInstance().add(this);
  }

  @Override
  protected int getVariable() {
    return BR.ProblemAddPageVM;
  }

  @Override
  protected ProblemAddViewModel getModel() {
    return ViewModelProviders.of(this).get(ProblemAddViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.zhengzhiquality_fragment_problem_add;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.qualitymanagement_add_problem);
  }

  @Override
  protected void setupUI() {
    mAssignmentId = (null == getArguments() ? 0 : getArguments().getInt("id"));
    mBinding.addPhotos.setDelegate(this);
    mBinding.singleVideoPickView.setCallback(this);
    // The helper is bound to this fragment so it can start capture or pick activities, and it
    // reports upload results through its callback.
    mSingleVideoHelper = new SingleVideoHelper(this);
    mSingleVideoHelper.setCallback(this);
    setClickListener();
  }

  @Override
  protected void loadData() {
    enqueue(getApi(QualityManagementApi.class).getProblemBaseData(mAssignmentId), new NetWorkDelegate.BaseEnqueueCall<ProblemBaseDataEntity>() {
      @Override
      public void onFailure(final Throwable throwable, final ResponseBean<ProblemBaseDataEntity> target) {
        ToastUtil.show(target.getMsg());
      }

      @Override
      public void onSuccess(final ResponseBean<ProblemBaseDataEntity> target) {
        // On an empty response every field keeps its default: type -1, no score and null lists.
        if (null == target || null == target.getData()) {
          return;
        }
        mAssignmentType = target.getData().getTaskType();
        mNeedScore = target.getData().isShowScore();
        mLineList = target.getData().getLineList();
        mCheckList = target.getData().getTopicStandards();
        //填充基础信息
        mBaseViewModel.communityId.setValue(target.getData().getCommunityId());

        // A community id above zero locks the field, shows the server's community name and removes
        // its drawable, so the community cannot be changed.
        if (mBaseViewModel.getCid() > 0) {
          mBinding.community.setEnabled(false);
          mBinding.community.setText(target.getData().getCommunityName());
          mBinding.community.setCompoundDrawables(null, null, null, null);
        } else {
          mBinding.community.setEnabled(true);
        }

        // A step string such as "0.5" gives a step of 0.5; a result of zero or less leaves the
        // stepper's own step unchanged.
        float reduceStep = ConvertUtil.stringToFloat(target.getData().getReduceStep());
        if (reduceStep > 0) {
          mBinding.deductionScore.setStep(reduceStep);
        }
        mBinding.deductionGroup.setVisibility(mNeedScore ? View.VISIBLE : View.GONE);

      }
    }, false);
  }

  private void choicePhotoWrapper() {
    XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        .interceptor(new PermissionInterceptor(7))
        .request((permissions, allGranted) -> {
          // If any permission is denied, the picker is not opened.
          if (!allGranted) {
            return;
          }
          // 拍照后照片的存放目录
          File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");

          // Allows only the slots still free; for example, a maximum of 9 with 4 shown lets 5 more
          // be chosen.
          startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(_mActivity).cameraFileDir(takePhotoDir).maxChooseCount(mBinding.addPhotos.getMaxItemCount() - mBinding.addPhotos.getItemCount()).selectedPhotos(null).pauseOnScroll(false).build(), RC_CHOOSE_PHOTO);
        });
  }

  private void setClickListener() {
    mBinding.community.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(final View view) {
        // Opens the community picker for a result; onFragmentResult accepts the reply only when
        // both the request code and CommunityFragment.RESULT_CODE match.
        ARouter.getInstance().build("/community/CommunityMainActivity").navigation(_mActivity, Constants.KEYS.REQUEST_COMMUNITY_CODE);
      }
    });

    mBinding.checkSubject.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(final View view) {
        if (mAssignmentType == 2) {
          if (CollectionUtil.isEmpty(mCheckList)) {
            return;
          }

          List<SinglePickEntity> list = new ArrayList<>();
          for (ProblemCheckEntity checkEntity :
              mCheckList) {
            list.add(new SinglePickEntity(checkEntity.getId(), checkEntity.getName()));
          }

          // Opened for a result, so the chosen standard comes back under SELECT_CHECK_CODE.
          startForResult(SelectCheckFragment.newInstance(mAssignmentId, 0), SELECT_CHECK_CODE);
        } else {
          if (CollectionUtil.isEmpty(mLineList)) {
            return;
          }

          // Picker entries pair each line's id with its line name.
          ArrayList<SinglePickEntity> list = new ArrayList<>();
          for (LineEntity lineEntity :
              mLineList) {
            list.add(new SinglePickEntity(lineEntity.getId(), lineEntity.getLineName()));
          }

          start(LinePickFragment.newInstance(list));
        }
      }
    });

    mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(final View view) {
        mRequestMap.clear();
        //校验数据
        if (mBaseViewModel.getCid() == 0) {
          ToastUtil.show(getString(R.string.foundation_select_community_first));
          return;
        }

        if (mCheckId == -1) {
          ToastUtil.show(getString(R.string.qualitymanagement_select_check_subject));
          return;
        }

        final String problem = mBinding.inputProblem.getText().toString();
        if (TextUtils.isEmpty(problem)) {
          ToastUtil.show(getString(R.string.qualitymanagement_input_problem));
          return;
        }

        if (mNeedScore) {
          final float reduceScore = mBinding.deductionScore.getValue();
          // Only negative values are rejected; a score of zero is sent.
          if (reduceScore < 0) {
            ToastUtil.show(getString(R.string.foundation_please_input_score));
            return;
          }
          mRequestMap.put("score", reduceScore);
        }

        // Optional text fields are added only when not empty. The outsourcing flag is always sent,
        // true or false.
        final String videoUrl = mBinding.singleVideoPickView.getVideoUrl();

        if (!TextUtils.isEmpty(videoUrl)) {
          mRequestMap.put("videoURL", videoUrl);
        }

        // These are the remote URLs returned by the upload, because onActivityResult adds only
        // server URLs to the layout.
        final ArrayList<String> photoUrls = mBinding.addPhotos.getData();
        if (!CollectionUtil.isEmpty(photoUrls)) {
          mRequestMap.put("imgsURL", photoUrls);
        }

        final String punishPeopleTag = mBinding.peopleValue.getText().toString();
        if (!TextUtils.isEmpty(punishPeopleTag)) {
          mRequestMap.put("punisher", punishPeopleTag);
        }

        final String punishMoney = mBinding.penalizedMoneyValue.getText().toString();
        if (!TextUtils.isEmpty(punishMoney)) {
          mRequestMap.put("punishAmount", punishMoney);
        }

        final boolean outSource = mBinding.outSourcingSwitch.isChecked();
        mRequestMap.put("outSource", outSource);

        final String jobTag = mBinding.jobValue.getText().toString();
        if (!TextUtils.isEmpty(jobTag)) {
          mRequestMap.put("position", jobTag);
        }

        // Keys sent on every commit; taskType may still be -1 if base data never loaded.
        mRequestMap.put("taskId", mAssignmentId);
        mRequestMap.put("taskType", mAssignmentType);
        mRequestMap.put("communityId", mBaseViewModel.getCid());
        mRequestMap.put("standardId", mCheckId);
        mRequestMap.put("content", problem);

        int companyId = ServiceFactory.getInstance().getAccountService().getCompanyId();
        mRequestMap.put("companyId", companyId);

        // Serialises the whole map into one request body.
        RequestBody requestBody = ParamsBuilder.builder().put(mRequestMap).buildBody();
        enqueue(getApi(QualityManagementApi.class).saveProblem(requestBody), new NetWorkDelegate.BaseEnqueueCall<Object>() {
          @Override
          public void onFailure(final Throwable throwable, final ResponseBean<Object> target) {
            ToastUtil.show(target.getMsg());
          }

          @Override
          public void onSuccess(final ResponseBean<Object> target) {
            // The result bundle is set before popping back, so the caller can read needRefresh;
            // the constant service then stores the home page class name under the same name as its
            // key.
            ToastUtil.show(target.getMsg());
            Bundle bundle = new Bundle();
            bundle.putBoolean("needRefresh", true);
            setFragmentResult(RESULT_CODE, bundle);
            _mActivity.onBackPressedSupport();
            ServiceFactory.getInstance().getConstantService().with("top.torrovio.zhengzhiquality.QualityManagementHome").setValue("top.torrovio.zhengzhiquality.QualityManagementHome");
          }
        });
      }
    });

  }


  @Override
  public void onNinePhotoItemExchanged(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final int fromPosition, final int toPosition, final ArrayList<String> models) {

  }

  @Override
  public void onClickAddNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int position, final ArrayList<String> models) {
    // The add tile opens the picker, which first asks for the storage and camera permissions.
    choicePhotoWrapper();
  }

  @Override
  public void onClickDeleteNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int position, final String model, final ArrayList<String> models) {
    // Removes the tile only from the local list; nothing is sent to the server.
    mBinding.addPhotos.removeItem(position);
  }

  @Override
  public void onClickNinePhotoItem(final BGASortableNinePhotoLayout sortableNinePhotoLayout, final View view, final int position, final String model, final ArrayList<String> models) {
    // Every current photo is passed as both preview and selection, so the RC_PHOTO_PREVIEW result
    // can replace the list as a whole.
    startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
        .previewPhotos(models)
        .selectedPhotos(models)
        .maxChooseCount(mBinding.addPhotos.getMaxItemCount())
        .currentPosition(position)
        .isFromTakePhoto(false).build(), RC_PHOTO_PREVIEW);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // The video helper receives every request and result code, even when data is null, before the
    // photo codes are checked.
    super.onActivityResult(requestCode, resultCode, data);
    if (null != mSingleVideoHelper) {
      mSingleVideoHelper.onActivityResult(requestCode, resultCode, data);
    }

    // Without data no photo paths can be read, so neither photo branch runs.
    if (data == null) {
      return;
    }

    if (requestCode == RC_CHOOSE_PHOTO) {
      // Local paths are turned into files and uploaded; the layout gains the returned URLs only on
      // success, so failed uploads leave it unchanged.
      ArrayList<String> photoFiles = BGAPhotoPickerActivity.getSelectedPhotos(data);
      ArrayList<File> list = new ArrayList<>();
      for (String image : photoFiles) {
        list.add(new File(image));
      }

      enqueue(ObservableUtils.createUpLoadFile(list, mContext), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
        @Override
        public void onFailure(final Throwable throwable, final ResponseBean<FileUrlEntity> target) {
          ToastUtil.show(target.getMsg());
        }

        @Override
        public void onSuccess(final ResponseBean<FileUrlEntity> target) {
          if (null == target.getData()) {
            return;
          }

          // A null or empty URL list adds nothing.
          if (target.getData().getUrl() == null || target.getData().getUrl().size() <= 0) {
            return;
          }

          ArrayList<String> arrayList = new ArrayList<>(target.getData().getUrl());
          mBinding.addPhotos.addMoreData(arrayList);
        }
      }, false);

    } else if (requestCode == RC_PHOTO_PREVIEW) {
      mBinding.addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
    }
  }

  @Override
  public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);

    // Both branches read from the bundle, so a null bundle ends here.
    if (data == null) {
      return;
    }
    if (resultCode == CommunityFragment.RESULT_CODE && requestCode == Constants.KEYS.REQUEST_COMMUNITY_CODE) {
      CommunityEntity.ListBean item = (CommunityEntity.ListBean) data.getSerializable("my_community");
      if (null == item) {
        return;
      }
      int id = item.getId();
      // The name is replaced only when the id differs or none is set yet, which avoids rewriting
      // the same community.
      if (mBaseViewModel.communityId.getValue() == null || id != mBaseViewModel.communityId.getValue()) {
        mBaseViewModel.communityId.setValue(id);
        String cname = item.getName();
        mBinding.community.setText(cname);
      }
    } else if (requestCode == SELECT_CHECK_CODE) {
      // The standard is stored as the node entity of a TreeNode; its name fills the field and its
      // id becomes mCheckId.
      final TreeNode entity = (TreeNode) data.getSerializable("entity");
      final ProblemCheckEntity value = (ProblemCheckEntity) entity.getNodeEntity();
      mBinding.checkSubject.setText(value.getName());
      mCheckId = value.getId();
    }
  }

  @Override
  public void onVideoCapture() {
    // Capture and pick are handed to the helper, which reports through onSingleVideoHelperSuccess
    // or onSingleVideoHelperFail.
    mSingleVideoHelper.capture();
  }

  @Override
  public void onVideoDelete() {

  }

  @Override
  public void onVideoPick() {
    mSingleVideoHelper.pick();
  }

  @Override
  public void onSingleVideoHelperSuccess(String uploadUrl) {
    // The uploaded URL is stored in the view, and commit reads it back with getVideoUrl.
    mBinding.singleVideoPickView.setVideoUrl(uploadUrl);
  }

  @Override
  public void onSingleVideoHelperFail(String error) {
    ToastUtil.show(error);
  }

  @Override
  public void update(final Bundle data) {
    if (null == data) {
      return;
    }
    final TreeNode entity = (TreeNode) data.getSerializable("entity");
    final ProblemCheckEntity value = (ProblemCheckEntity) entity.getNodeEntity();
    mBinding.checkSubject.setText(value.getName());
    mCheckId = value.getId();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the add in onCreate; without it the observable keeps a reference to this
    // destroyed fragment and keeps calling update on it.
    BundleObservableImp.getInstance().remove(this);
  }
}
