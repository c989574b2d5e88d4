/*
 * Shows and edits the signed-in user's profile: avatar, sex, name, phone and remark. loadData
 * first shows the cached user info from the account service and then fetches fresh info from the
 * server. setUserInfo writes each entity it gets back to the account service and refreshes the
 * views. Sex changes and new avatars go through editUserInfo, which posts to the server and then
 * sets the shared user-info status to 0. An avatar change runs permission request, camera or
 * gallery, a 200 by 200 crop, a file upload, and finally editUserInfo with the uploaded URL, while
 * name, phone and remark screens return text through onFragmentResult.
 */
package top.torrovio.setting.subfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.Arrays;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.api.FoundationApi;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.listener.PermissionInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.BottomChooseView;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingPersonInfoBinding;
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

public class PersonInfoFragment extends BaseSupportFragment<SettingPersonInfoBinding, PersonInfoViewModel> {
  /**
   * Created anew on each avatar tap; onActivityResult reads it for the camera, gallery and crop
   * request codes to find and clean up the captured and cropped files.
   */
  private BGAPhotoHelper mPhotoHelper;

  public static PersonInfoFragment newInstance() {

    Bundle args = new Bundle();

    PersonInfoFragment fragment = new PersonInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_person_info;
  }

  @Override
  protected int getVariable() {
    return BR.PersonInfoFragmentVM;
  }

  @Override
  protected PersonInfoViewModel getModel() {
    return ViewModelProviders.of(this).get(PersonInfoViewModel.class);
  }

  @Override
  protected void setupUI() {
    mBinding.settingChangeName.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        // The returned bundle is handled in onFragmentResult by result code; the request code 8
        // itself is not checked there.
        startForResult(ChangeNicknameFragment.newInstance(), 8);
      }
    });
    //不允许用户修改姓名
    mBinding.settingChangeName.setEnabled(false);
    // The grey right text goes with setEnabled(false) above to show the row cannot be changed.
    mBinding.settingChangeName.setRightTextColor(ResourceUtil.getColor(R.color.foundation_color_BABABA));

    mBinding.settingSexChoose.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        BottomChooseView chooseView = new BottomChooseView(mContext);
        chooseView.init(Arrays.asList(ResourceUtil.getString(R.string.foundation_male), ResourceUtil.getString(R.string.foundation_female)));
        // Position 0 is the first entry (male) and sends sex 1; any other position sends 2, with
        // empty avatar and name strings.
        chooseView.setClickCall(position -> {
          if (position == 0) {
            editUserInfo("", "", 1);
          } else {
            editUserInfo("", "", 2);
          }
        });
        chooseView.show();
      }
    });

    mBinding.phone.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        startForResult(InputPhoneFragment.newInstance(), 8);
      }
    });
    // The phone row is disabled and greyed the same way as the name row.
    mBinding.phone.setEnabled(false);
    mBinding.phone.setRightTextColor(ResourceUtil.getColor(R.color.foundation_color_BABABA));

    mBinding.settingRemark.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        // Remark uses request code 9, but its result is also dispatched on resultCode in
        // onFragmentResult.
        startForResult(RemarkFragment.newInstance(), 9);
      }
    });

    mBinding.settingAvatarName.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), ".SmartPlus");

        // The helper records the camera and crop file paths under this directory, and later crop
        // and cleanup calls use those paths.
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        BottomChooseView chooseView = new BottomChooseView(mContext);
        chooseView.init(Arrays.asList(ResourceUtil.getString(R.string.setting_camera), ResourceUtil.getString(R.string.setting_album)));
        chooseView.setClickCall(position -> {
          if (position == 0) {
            // Camera permission must be granted before the capture intent starts; a denied request
            // simply returns.
            XXPermissions.with(mContext).permission("android.permission.CAMERA").interceptor(new PermissionInterceptor(1)).request((grantedList, granted) -> {
              if (!granted) {
                return;
              }
              // If starting the capture activity throws, for example when no app handles the
              // intent, a toast is shown instead.
              try {
                startActivityForResult(mPhotoHelper.getTakePhotoIntent(), Constants.KEYS.REQUEST_CODE_TAKE_PHOTO);
              } catch (Exception e) {
                ToastUtil.show(ResourceUtil.getString(R.string.setting_unavailable_camera));
              }
            });
          } else {
            // The gallery path requests only write-external-storage before opening the system
            // gallery.
            String[] permissions = new String[]{
                "android.permission.WRITE_EXTERNAL_STORAGE"
            };
            XXPermissions.with(mContext).permission(permissions).interceptor(new PermissionInterceptor(1)).request((grantedList, granted) -> {
              if (!granted) {
                return;
              }
              startActivityForResult(mPhotoHelper.getChooseSystemGalleryIntent(), Constants.KEYS.REQUEST_CODE_CHOOSE_PHOTO);
            });
          }
        });
        chooseView.show();
      }
    });
  }

  @Override
  protected void loadData() {
    // Shows cached account info at once so the screen is filled while the request runs;
    // setUserInfo ignores a null cache.
    setUserInfo(ServiceFactory.getInstance().getAccountService().getUserInfoEntity());
    enqueue(getApi(FoundationApi.class).getUserInfo(), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
      @Override
      public void onFailure(Throwable e, ResponseBean<UserInfoEntity> bean) {
        ToastUtil.show(bean.getMsg());
      }

      @Override
      public void onSuccess(ResponseBean<UserInfoEntity> bean) {
        // A successful response without data only shows its message and leaves the views as they
        // are.
        if (null != bean.getData()) {
          setUserInfo(bean.getData());
        } else {
          ToastUtil.show(bean.getMsg());
        }
      }
    });
  }

  @Override
  protected String getTitle() {
    return ResourceUtil.getString(R.string.setting_person);
  }

  private void editUserInfo(String avatar, String realName, int sex) {
    // All three fields are sent in each request; callers pass empty strings for the text fields
    // they don't change, and the avatar path passes sex -1.
    RequestBody body = ParamsBuilder.builder().put("avatar", avatar).put("realName", realName).put("sex", sex).buildBody();
    enqueue(getApi(SettingApi.class).editUserInfo(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
      @Override
      public void onSuccess(ResponseBean<UserInfoEntity> bean) {
        setUserInfo(bean.getData());
        // Sets the shared user-info status to 0 so anything observing it sees that the profile was
        // edited.
        ServiceFactory.getInstance().getConstantService().getStatus4UserInfo().setValue(0);
      }

      @Override
      public void onFailure(Throwable e, ResponseBean<UserInfoEntity> bean) {
        ToastUtil.show(bean.getMsg());
      }
    });
  }

  private void setUserInfo(UserInfoEntity entity) {
    // Responses can carry null data, so returning here keeps the cached entity and the current
    // views untouched.
    if (null == entity) {
      return;
    }
    // Writing back keeps the account service's cached entity equal to what this screen shows.
    ServiceFactory.getInstance().getAccountService().setUserInfoEntity(entity);
    mBinding.settingSexChoose.setRightString(entity.getSexStr());
    mBinding.settingChangeName.setRightString(entity.getName());

    GlideImgManager.loadRoundImage(mContext, entity.getAvatar(), mBinding.settingAvatar, R.drawable.foundation_default_avatar, R.drawable.foundation_default_avatar);
    // Remark and mobile replace the views only when non-empty, so an empty value keeps what was
    // shown before; the remark switches to left gravity once it holds text.
    if (!TextUtils.isEmpty(entity.getRemark())) {
      mBinding.remarkContent.setText(entity.getRemark());
      mBinding.remarkContent.setGravity(Gravity.LEFT);
    }

    if (!TextUtils.isEmpty(entity.getMobile())) {
      mBinding.phone.setRightString(entity.getMobile());
    }
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
    super.onFragmentResult(requestCode, resultCode, bundle);
    // Result codes 1001, 1002 and 1003 pick which bundle key is read (name, remark, phone); other
    // codes, or an empty value, change nothing.
    if (null == bundle) {
      return;
    }
    if (resultCode == 1001) {
      String name = bundle.getString("name");
      if (!TextUtils.isEmpty(name)) {
        mBinding.settingChangeName.setRightString(name);
      }
    } else if (resultCode == 1002) {
      String remark = bundle.getString("remark");
      if (!TextUtils.isEmpty(remark)) {
        mBinding.remarkContent.setText(remark);
        mBinding.remarkContent.setGravity(Gravity.LEFT);
      }
    } else if (resultCode == 1003) {
      String phone = bundle.getString("phone");
      if (!TextUtils.isEmpty(phone)) {
        mBinding.phone.setRightString(phone);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Non-OK results go to the else branch, which cleans up files only after a crop.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == Constants.KEYS.REQUEST_CODE_CHOOSE_PHOTO) {
        try {
          // The chosen gallery image is cropped to 200 x 200, and the result comes back under
          // REQUEST_CODE_CROP.
          startActivityForResult(mPhotoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 200, 200), Constants.KEYS.REQUEST_CODE_CROP);
        } catch (Exception e) {
          // If the crop cannot start, the partial crop file is deleted and the picker's
          // crop-not-supported message is shown.
          mPhotoHelper.deleteCropFile();
          BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
          e.printStackTrace();
        }
      } else if (requestCode == Constants.KEYS.REQUEST_CODE_TAKE_PHOTO) {
        try {
          // The camera result crops the file the helper recorded for the capture, at the same 200
          // by 200 size.
          startActivityForResult(mPhotoHelper.getCropIntent(mPhotoHelper.getCameraFilePath(), 200, 200), Constants.KEYS.REQUEST_CODE_CROP);
        } catch (Exception e) {
          // Both the captured photo and the crop file are removed when cropping cannot start.
          mPhotoHelper.deleteCameraFile();
          mPhotoHelper.deleteCropFile();
          BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
          e.printStackTrace();
        }
      } else if (requestCode == Constants.KEYS.REQUEST_CODE_CROP) {
        // The cropped file is uploaded, and only the first returned URL becomes the new avatar.
        String cutPath = mPhotoHelper.getCropFilePath();
        enqueue(ObservableUtils.createUpLoadFile(new File(cutPath)), new NetWorkDelegate.BaseEnqueueCall<FileUrlEntity>() {
          @Override
          public void onSuccess(ResponseBean<FileUrlEntity> bean) {
            // Missing data or an empty URL list shows the server message and stops before
            // editUserInfo is called.
            if (null == bean.getData() || ObjectUtils.isEmpty(bean.getData().getUrl())) {
              ToastUtil.show(bean.getMsg());
              return;
            }
            editUserInfo(bean.getData().getUrl().get(0), "", -1);
          }

          @Override
          public void onFailure(Throwable e, ResponseBean<FileUrlEntity> bean) {
            ToastUtil.show(bean.getMsg());
          }
        });
      }
    } else {
      if (requestCode == Constants.KEYS.REQUEST_CODE_CROP) {
        // A cancelled or failed crop deletes both the captured and crop files; non-OK results for
        // other request codes leave files in place.
        mPhotoHelper.deleteCameraFile();
        mPhotoHelper.deleteCropFile();
      }
    }
  }
}
