/*
 * Launch routing. onCreate first checks a stored privacy-consent flag. Without it, a PrivacyDialog
 * must be confirmed, which stores the flag and starts the third-party SDKs before routing. next()
 * then sends push extras to PushManager, a signed-in user to the main screen, and anyone else to
 * login, finishing the splash in every case.
 */
package top.torrovio.smarthome.manager;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;

/**
 * Launcher. On the first launch the privacy terms must be agreed to before the SDKs start; then a
 * notification's extras open their screen, a signed-in user the main screen, anyone else login.
 */
@Route(path = ARouterPath.APP_MAIN_MODULE_ACTIVITY)
public class SplashActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Consent given on an earlier launch skips the dialog.
    if (PreferencesManager.getBoolean(Constants.KEYS.SHOW_PRIVACY_V2, false)) {
      next();
      return;
    }
    new PrivacyDialog(this).init().setCallback(new PrivacyDialog.ClickCallback() {
      @Override
      public void confirm() {
        // The flag is saved before the SDKs start, so the dialog does not return on the next
        // launch.
        PreferencesManager.putObject(Constants.KEYS.SHOW_PRIVACY_V2, true);
        ((SmartHomeApplication) getApplication()).initThirdSDK();
        next();
      }

      @Override
      public void cancel() {
        // Declining stores nothing, so the dialog appears again on the next launch.
        finish();
      }
    }).show();
  }

  private void next() {
    String extras = getIntent().getStringExtra(Constants.SERVER_KEYS.PUSH_EXTRA);
    // Push extras take precedence over the login check.
    if (!TextUtils.isEmpty(extras)) {
      PushManager.getInstance().jump(this, extras);
    } else if (ServiceFactory.getInstance().getAccountService().isLogin()) {
      ARouterNavigator.navigationMain();
    } else {
      ARouterNavigator.navigationToLogin();
    }
    // Runs after every branch, so the splash never stays on the back stack.
    finish();
  }
}
