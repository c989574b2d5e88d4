/*
 * Runs the change-password screen. A tap on the commit button reads three values from the view
 * model, checks them in order, and sends the old and new password through LoginApi.changePwd. If
 * the server reports success, the app returns to the login screen, clears the stored account,
 * leaves push, and closes the current activity. If it fails, the server's message is shown. The
 * layout reaches the view model through the binding variable returned by getVariable.
 */
package top.torrovio.feature.login.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureChangePwdBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.ChangePwdViewModel;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 *  This module handles the logic of the "Update Password" screen and provides functions
 *  such as verification.
 *
 *  VM: top.torrovio.feature.login.viewmodel.ChangePwdViewModel
 *  API: top.torrovio.feature.login.api.LoginApi
 */

public class ChangePwdFragment extends BaseSupportFragment<FeatureChangePwdBinding, ChangePwdViewModel> {

  /**
   * @return new class
   */
  public static ChangePwdFragment newInstance() {
    // No arguments are needed, but an empty Bundle is still attached.
    Bundle args = new Bundle();
    ChangePwdFragment fragment = new ChangePwdFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.feature_change_pwd;
  }

  @Override
  protected int getVariable() {
    return BR.ChangePwdFragmentVM;
  }

  @Override
  protected ChangePwdViewModel getModel() {
    // ViewModelProviders.of(this) scopes the model to this fragment, so the entered text survives
    // configuration changes.
    return ViewModelProviders.of(this).get(ChangePwdViewModel.class);
  }

  @Override
  protected void setupUI() {
    mBinding.commitBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {

        /*-------Old Password-------*/
        String oldPwd = mBaseViewModel.oldPwd.getValue();
        // The checks stop at the first failure after showing its tip, so no request is sent until
        // all three pass.
        if (!VerificationUtil.validPwd(oldPwd)) {
          ToastUtil.show(getString(R.string.feature_old_tip));
          return;
        }

        /*-------New Password-------*/
        String newPwd = mBaseViewModel.newPwd.getValue();
        if (!VerificationUtil.validPwd(newPwd)) {
          ToastUtil.show(getString(R.string.feature_new_tip));
          return;
        }

        /*-------New Password Re-entered-------*/
        String toNewPwd = mBaseViewModel.newPwdAgain.getValue();
        // The re-entered value is not checked by validPwd itself. It must exactly equal newPwd
        // (case-sensitive), which already passed, so it meets the same rule.
        if (!(toNewPwd.equals(newPwd))) {
          ToastUtil.show(getString(R.string.feature_pwd_again));
          return;
        }

        /* Build a request body */
        RequestBody requestBody = ParamsBuilder
                .builder()
                .put("newPassword", toNewPwd)
                .put("oldPassword", oldPwd)
                .buildBody();

        // Sending toNewPwd as newPassword sends the same text as newPwd, because the two were just
        // found equal.
        enqueue(getApi(LoginApi.class).changePwd(requestBody), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
          @Override
          public void onFailure(Throwable e, ResponseBean<UserInfoEntity> responseBody) {
            // On failure only the server message is shown, and the user stays here to retry.
            ToastUtil.show(responseBody.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<UserInfoEntity> responseBody) {
            // The account is cleared and push is logged out only after success, so a rejected
            // change leaves the session intact.
            ToastUtil.show(responseBody.getMsg());

            /* Navigation back to the login interface */
            ARouterNavigator.navigationToLogin();

            /* Clear account information */
            ServiceFactory.getInstance().getAccountService().logout();

            /* Log out of push */
            PushManager.getInstance().logout();

            // Finishing the hosting activity after launching the login screen keeps this screen
            // from remaining behind it.
            _mActivity.finish();

          }
        });
      }
    });
  }

  /**
   * The screen needs no initial fetch.
   */
  @Override
  protected void loadData() {

  }

  @Override
  protected String getTitle() {
    // Title text passed to the base fragment.
    return "修改密码";
  }
}
