/*
 * Runs the login screen and adapts it to the build flavor read from NetWorkManager. In "zhengzhi",
 * a privacy link and an agree toggle are shown, and login is refused until the user has agreed. In
 * "rzajm", the user types a name, then picks a company through CompanyChooseFragment started for a
 * result. Other flavors show a change-company link that replaces this screen with the chooser.
 * Observers on userName, password and company recompute whether the login button is enabled.
 * mCompanyId and mCompanyName are shared by those observers, the result callback and the login
 * click. A successful login stores the user info and token, opens the main screen, registers push,
 * and finishes the activity.
 */
package top.torrovio.feature.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureLoginBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.LoginViewModule;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.WebDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 登录
 * VM:top.torrovio.feature.login.viewmodel.LoginViewModule
 */

public class LoginFragment extends BaseSupportFragment<FeatureLoginBinding, LoginViewModule> {
  /**
   * Must match the request code CompanyChooseFragment passes to setFragmentResult (80001).
   */
  public static final int LOGIN_COMPANY_CODE = 80001;

  /**
   * -1 means no company is held. The login click and onSuccess treat only values above 0 as a
   * chosen company.
   */
  private int mCompanyId;
  private String mCompanyName;

  public static LoginFragment newInstance() {
    Bundle args = new Bundle();
    LoginFragment fragment = new LoginFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Used by CompanyChooseFragment to reopen login with the picked company in non-rzajm flavors.
   */
  public static LoginFragment newInstance(int id, String name) {
    Bundle args = new Bundle();
    args.putString("companyName", name);
    args.putInt("companyId", id);
    LoginFragment fragment = new LoginFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.login;
  }

  @Override
  protected LoginViewModule getModel() {
    return new ViewModelProvider(this).get(LoginViewModule.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.feature_login;
  }

  @Override
  protected void setupUI() {
    // Read once here. The click handlers and observers below capture this value.
    String flavor = NetWorkManager.getInstance().getFlavor();
    if ("zhengzhi".equals(flavor)) {
      mBinding.privacy.setVisibility(View.VISIBLE);
      mBinding.protocolPersonal.setOnClickListener(new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
          // Opens a WebDialog with the privacy address supplied by NetWorkManager.
          new WebDialog(_mActivity).init(getString(R.string.foundation_zz_protocol_personal), NetWorkManager.getInstance().getPrivacy()).show();
        }
      });

      mBinding.agree.setOnClickListener(new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
          // The toggle unboxes getValue(), so hasRead must already hold a value.
          mBaseViewModel.hasRead.setValue(!mBaseViewModel.hasRead.getValue());
        }
      });
    }


    /* Initialize data */
    mCompanyId = ResourceUtil.getBundleInt(getArguments(), "companyId", -1);
    // Without company arguments (newInstance()), the fallback -1 leaves mCompanyId unset.
    mCompanyName = ResourceUtil.getBundleString(getArguments(), "companyName");

    if ("rzajm".equals(flavor)) {
      mBinding.companyGroup.setVisibility(View.VISIBLE);
      mBinding.featureChangeCompany.setVisibility(View.INVISIBLE);
      // In rzajm any company from the arguments is discarded, so the user must pick one for the
      // typed user name.
      mCompanyId = -1;
      mCompanyName = "";
      mBinding.featureCompany.setOnClickListener(new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
          // The name is required first because the chooser loads the companies of that user.
          if (TextUtils.isEmpty(mBaseViewModel.userName.getValue())) {
            ToastUtil.show("请先输入用户名！");
            return;
          }
          // The pick comes back through onFragmentResult with LOGIN_COMPANY_CODE.
          startForResult(CompanyChooseFragment.newInstance(mBaseViewModel.userName.getValue()), LOGIN_COMPANY_CODE);
        }
      });
      // This observer receives the new company name directly, rather than reading mCompanyName, to
      // decide the button state.
      mBaseViewModel.company.observe(LoginFragment.this, s -> updateRzajUI(mBaseViewModel.userName.getValue(), mBaseViewModel.password.getValue(), s));
    } else {
      mBinding.companyGroup.setVisibility(View.GONE);
      mBinding.featureChangeCompany.setVisibility(View.VISIBLE);
    }

    /*Remember my account*/
    mBaseViewModel.userName.setValue(PreferencesManager.getString("user_account"));
    // The remembered account is set before these observers exist. LiveData delivers the current
    // value when the observer becomes active, so the button state is computed on open.
    mBaseViewModel.password.observe(LoginFragment.this, s -> updateUI(mBaseViewModel.userName.getValue(), s));
    mBaseViewModel.userName.observe(LoginFragment.this, s -> {
      LogUtil.e("userName observe, s = " + s);
      // In rzajm an empty user name also drops the company, since companies belong to a user.
      // Setting company to "" then fires the company observer, which disables login.
      if (TextUtils.isEmpty(s) && "rzajm".equals(flavor)) {
        /*If the account is empty, the company name is cleared*/
        mCompanyName = "";
        mCompanyId = -1;
        mBaseViewModel.company.setValue("");
      }
      updateUI(s, mBaseViewModel.password.getValue());
    });

    /*Whether to remember the account*/
    mBinding.featureRemember.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Same unboxing rule as hasRead: remember must already hold a value.
        mBaseViewModel.remember.setValue(!mBaseViewModel.remember.getValue());
      }
    });

    /*Jump enterprise selection*/
    mBinding.featureChangeCompany.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // The chooser replaces this fragment and later opens a new LoginFragment through
        // newInstance(id, name).
        startWithPop(CompanyChooseFragment.newInstance());
      }
    });

    /*Empty account*/
    mBinding.featureClearName.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Fires the userName observer, which updates the button and, in rzajm, clears the company.
        mBaseViewModel.userName.setValue("");
      }
    });

    /*login button*/
    mBinding.featureLogin.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        if ("zhengzhi".equals(flavor)) {
          if (!mBaseViewModel.hasRead.getValue()) {
            ToastUtil.show(ResourceUtil.getString(R.string.foundation_protocol_personal_agreed));
            return;
          }
        }
        boolean isRemember = mBaseViewModel.remember.getValue();
        String account = mBaseViewModel.userName.getValue();
        // Stored before the request, so the choice is saved even if login fails. With remember
        // off, "" is stored and the next open starts with an empty name.
        PreferencesManager.putObject("user_account", (isRemember ? account : ""));
        // A held id above 0 wins; otherwise the id kept by the account service is used. For
        // example, -1 from newInstance() falls back to the stored id. In rzajm only the picked id
        // is sent.
        int companyId = mCompanyId > 0 ? mCompanyId : ServiceFactory.getInstance().getAccountService().getCompanyId();
        if ("rzajm".equals(NetWorkManager.getInstance().getFlavor())) {
          companyId = mCompanyId;
        }
        // Keys match those the login endpoint lists: companyId, password, registrationId,
        // username.
        RequestBody requestBody = ParamsBuilder.builder()
            .put("companyId", companyId)
            .put("password", mBaseViewModel.password.getValue())
            .put("registrationId", JPushInterface.getRegistrationID(mContext))
            .put("username", mBaseViewModel.userName.getValue())
            .buildBody();
        enqueue(getApi(LoginApi.class).login(requestBody), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
          @Override
          public void onFailure(Throwable e, ResponseBean<UserInfoEntity> responseBody) {
            ToastUtil.show(responseBody.getMsg());
          }

          @Override
          public void onSuccess(ResponseBean<UserInfoEntity> responseBody) {
            /*Keep the chosen company when one was picked*/
            if (!TextUtils.isEmpty(mCompanyName) && mCompanyId > 0) {
              // Only a held name together with a positive id replaces the stored company. Opening
              // via newInstance() (-1) keeps the previous one.
              ServiceFactory.getInstance().getAccountService().setCompanyId(mCompanyId);
              ServiceFactory.getInstance().getAccountService().setCompanyName(mCompanyName);
            }
            /* Save the account information and the token */
            ServiceFactory.getInstance().getAccountService().setUserInfoEntity(responseBody.getData());
            // The token from the returned user info is handed to the account service after the
            // user info itself is saved.
            ServiceFactory.getInstance().getAccountService().login(responseBody.getData().getToken());
            ARouterNavigator.navigationMain();
            PushManager.getInstance().register();
            // Finishing the activity after navigating means back does not return to login.
            _mActivity.finish();
          }
        });
      }
    });


  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A null result bundle is ignored and the company stays unchanged.
    if (data == null) {
      return;
    }
    if (requestCode == LOGIN_COMPANY_CODE) {
      String name = data.getString("name");
      // Bundle.getInt returns 0 when "id" is absent, which the login click treats as no company.
      int id = data.getInt("id");
      // Setting the LiveData first triggers the company observer with the new name. The fields
      // then updated are read later by updateUI and the login click.
      mBaseViewModel.company.setValue(name);
      mCompanyName = name;
      mCompanyId = id;
      LogUtil.e("123", "mCompanyName = " + mCompanyName + ", mCompanyId = " + mCompanyId);
    }
  }


  /**
   * Uses the stored mCompanyName, so password and user-name changes keep the company rule in
   * rzajm.
   */
  private void updateUI(String userName, String password) {
    updateRzajUI(userName, password, mCompanyName);
  }

  private void updateRzajUI(String userName, String password, String companyName) {
    LogUtil.e("updateRzajUI userName = " + userName + ", companyName = " + companyName);
    // In rzajm all three values must be non-empty; elsewhere only the name and password. For
    // example, name "a", password "b" and an empty company enables the button everywhere except
    // rzajm.
    if (("rzajm").equals(NetWorkManager.getInstance().getFlavor())) {
      mBinding.featureLogin.setEnabled(!(TextUtils.isEmpty(userName) ||
          TextUtils.isEmpty(password) ||
          TextUtils.isEmpty(companyName)));
    } else {
      mBinding.featureLogin.setEnabled(!(TextUtils.isEmpty(userName) ||
          TextUtils.isEmpty(password)));
    }
  }

  @Override
  protected void loadData() {
  }

  @Override
  protected boolean needAddTopEmptyPXView() {
    return true;
  }

  @Override
  public boolean onBackPressedSupport() {
    // Returning false leaves the back press unhandled by this fragment.
    return false;
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Status bar text colour is switched on while this screen is visible and switched back at 638
    // when it is hidden.
    StatusBarUtil.setStatusTextColor(true, _mActivity);
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    StatusBarUtil.setStatusTextColor(false, _mActivity);
  }
}
