/*
 * Walks the app's entry flows under Robolectric, with setUp only starting the harness. Each test
 * builds the splash or main activity directly, or navigates through ARouterNavigator, then drives
 * taps and text through AppHarness. It checks which activity starts next through
 * AppHarness.next(). The tests other than the splash test first call initSdk, and those past login
 * also call loggedIn; the forced-logout tests post a messaging LoginStateChangeEvent and let
 * pending work run. editTexts gathers a screen's visible input fields in tree order.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.login.LoginActivity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.weblib.WebContainerActivity;

/**
 * The start path's jobs: privacy consent, login, the module grid, change password, forced logout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

  @Before
  public void setUp() throws Exception {
    AppHarness.start();
  }

  @Test
  public void agreeingToPrivacyStoresItAndOpensLogin() throws Exception {
    Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Dialog privacy = ShadowDialog.getLatestDialog();
    // Confirming before the agree box is ticked neither stores consent nor closes the splash;
    // after ticking it, confirming stores true, finishes the splash and opens login.
    AppHarness.click(privacy.findViewById(R.id.privacy_confirm));
    assertFalse(PreferencesManager.getBoolean(Constants.KEYS.SHOW_PRIVACY_V2, false));
    assertFalse(splash.isFinishing());
    AppHarness.click(privacy.findViewById(R.id.agree));
    AppHarness.click(privacy.findViewById(R.id.privacy_confirm));
    assertTrue(PreferencesManager.getBoolean(Constants.KEYS.SHOW_PRIVACY_V2, false));
    assertTrue(splash.isFinishing());
    assertTrue(AppHarness.next() instanceof LoginActivity);
  }

  @Test
  public void loginNeedsPasswordAndProtocolThenOpensMain() throws Exception {
    AppHarness.initSdk();
    ServiceFactory.getInstance().getAccountService().setCompanyId(1);
    ARouterNavigator.navigationToLogin();
    Activity login = AppHarness.next();
    ((EditText) login.findViewById(R.id.feature_login_phone)).setText("admin");
    View button = login.findViewById(R.id.feature_login);
    // idle lets the screen react to the typed text before the button's state is read; with only
    // the account filled in, the button stays disabled.
    AppHarness.idle();
    assertFalse(button.isEnabled());
    ((EditText) login.findViewById(R.id.feature_pwd)).setText("123456");
    AppHarness.idle();
    assertTrue(button.isEnabled());
    // Pressing login before agreeing to the protocol only shows the protocol toast; after ticking
    // agree, login goes through, the screen finishes and main opens.
    AppHarness.click(button);
    assertEquals(login.getString(R.string.foundation_protocol_personal_agreed), ShadowToast.getTextOfLatestToast());
    AppHarness.click(login.findViewById(R.id.agree));
    AppHarness.click(button);
    AppHarness.until(login::isFinishing);
    assertTrue(AppHarness.next() instanceof MainActivity);
  }

  @Test
  public void gridTileOpensItsModule() throws Exception {
    AppHarness.initSdk();
    AppHarness.loggedIn();
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView home = main.findViewById(R.id.recycler_view);
    // The last tile of the home grid opens the all-modules fragment, and that fragment's last tile
    // starts a WebContainerActivity.
    AppHarness.clickItem(home, home.getAdapter().getItemCount() - 1);
    RecyclerView all = ((androidx.fragment.app.Fragment) ((BaseSupportActivity) main).getTopFragment()).requireView().findViewById(R.id.recycler_view);
    AppHarness.clickItem(all, all.getAdapter().getItemCount() - 1);
    assertTrue(AppHarness.next() instanceof WebContainerActivity);
  }

  @Test
  public void changedPasswordLogsOutToLogin() throws Exception {
    AppHarness.initSdk();
    AppHarness.loggedIn();
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AppHarness.click(((ViewGroup) main.findViewById(R.id.mainmodule_navigation)).getChildAt(2));
    AppHarness.click(main.findViewById(R.id.mainmodule_change_pwd));
    List<EditText> fields = new ArrayList<>();
    // Fields are gathered from the commit button's root view in tree order. Indices 0 to 2 get the
    // current password, then the new one twice.
    editTexts(main.findViewById(R.id.commit_btn).getRootView(), fields);
    fields.get(0).setText("123456");
    fields.get(1).setText("654321a");
    fields.get(2).setText("654321a");
    AppHarness.click(main.findViewById(R.id.commit_btn));
    AppHarness.until(main::isFinishing);
    assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
    assertTrue(AppHarness.next() instanceof LoginActivity);
  }

  @Test
  public void forcedLogoutAsksThenReturnsToLogin() throws Exception {
    AppHarness.initSdk();
    AppHarness.loggedIn();
    Robolectric.buildActivity(MainActivity.class).setup();
    // With a screen open, a user_logout event from the messaging client brings up a dialog;
    // confirming it logs the account out and opens login.
    JMessageClient.postEvent(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, null));
    AppHarness.idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    AppHarness.click(dialog.findViewById(R.id.dialog_right));
    assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
    assertTrue(AppHarness.next() instanceof LoginActivity);
  }

  @Test
  public void forcedLogoutWithNoScreenOpenLogsOutAndOpensLogin() throws Exception {
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // Emptying the activity list leaves no screen to show a dialog on, and the test checks that
    // the event alone logs out and opens login.
    BaseSupportActivity.getActivities().clear();
    JMessageClient.postEvent(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, null));
    AppHarness.idle();
    assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
    assertTrue(AppHarness.next() instanceof LoginActivity);
  }

  private static void editTexts(View view, List<EditText> out) {
    // Only shown views are collected, so hidden inputs do not shift the indices; an EditText's
    // children are not searched.
    if (view instanceof EditText && view.isShown()) {
      out.add((EditText) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        editTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
