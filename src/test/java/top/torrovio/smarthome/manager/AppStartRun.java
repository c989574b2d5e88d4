/*
 * Drives one launch of the app end to end under Robolectric, on a fixed 360x640dp xhdpi screen
 * with native graphics so each screenshot has real pixels. Control passes from the splash
 * activity's privacy dialog to the login activity, then to the main activity and finally to a
 * module activity. Each later activity is taken from AppHarness.next once the step before has
 * started it. Steps that depend on loaded data are gated by AppHarness.until.
 */
package top.torrovio.smarthome.manager;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import top.torrovio.base.activity.BaseSupportActivity;

/**
 * README's start command: runs the app from its launcher against the backend stand-in, through
 * privacy consent, company list, login and the main grid to a module, writing a screenshot of
 * each screen to target/screens/.  mvn -B test -Dtest=AppStartRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartRun {

  @Test
  public void run() throws Exception {
    // Comes before any activity is built, because every later step relies on the harness state
    // this call sets up.
    AppHarness.start();
    Robolectric.buildActivity(SplashActivity.class).setup();
    Dialog privacy = ShadowDialog.getLatestDialog();
    // The agree box is ticked before the shot, so the privacy screenshot shows it checked.
    AppHarness.click(privacy.findViewById(R.id.agree));
    AppHarness.shot(privacy.getWindow().getDecorView(), "1-privacy");
    AppHarness.click(privacy.findViewById(R.id.privacy_confirm));

    Activity login = AppHarness.next();
    RecyclerView companies = login.findViewById(R.id.recycler_view);
    // The company list fills only after loading, so the shot and the tap on row 0 wait for it. The
    // null check covers the moment before the adapter is set.
    AppHarness.until(() -> companies.getAdapter() != null && companies.getAdapter().getItemCount() > 0);
    AppHarness.shot(login.getWindow().getDecorView(), "2-companies");
    AppHarness.clickItem(companies, 0);
    ((EditText) login.findViewById(R.id.feature_login_phone)).setText("admin");
    ((EditText) login.findViewById(R.id.feature_pwd)).setText("123456");
    AppHarness.click(login.findViewById(R.id.agree));
    AppHarness.shot(login.getWindow().getDecorView(), "3-login");
    AppHarness.click(login.findViewById(R.id.feature_login));
    // Only once the login activity is finishing is the next started activity taken as the main
    // screen.
    AppHarness.until(login::isFinishing);

    Activity main = AppHarness.next();
    AppHarness.shot(main.getWindow().getDecorView(), "4-main");
    RecyclerView home = main.findViewById(R.id.recycler_view);
    // The last home tile opens the all-categories page as a fragment inside the main activity, not
    // as a new activity. That is why the next line reads its list from the top fragment's view.
    AppHarness.clickItem(home, home.getAdapter().getItemCount() - 1);
    RecyclerView all = ((Fragment) ((BaseSupportActivity) main).getTopFragment()).requireView().findViewById(R.id.recycler_view);
    AppHarness.shot(main.getWindow().getDecorView(), "5-all-categories");
    // The troubleshoot tile, next to last: its list comes from the backend stand-in.
    AppHarness.clickItem(all, all.getAdapter().getItemCount() - 2);
    Activity module = AppHarness.next();
    RecyclerView rows = module.findViewById(R.id.recycler_view);
    // The module's rows load after it opens, so the final shot waits for them as the company list
    // did.
    AppHarness.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    AppHarness.shot(module.getWindow().getDecorView(), "6-module");
  }
}
