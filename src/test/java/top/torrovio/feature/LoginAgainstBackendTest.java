/*
 * Drives LoginActivity's login fragment through real HTTP round trips to a BackendServer started
 * on a free port for each test. Results are read from the account service, the latest toast and
 * the fragment stack. setUp points the network layer at that server, initializes preferences,
 * routing and the network manager, and logs out so every test begins signed out; tearDown stops
 * the server. Because the main looper only runs when idled by hand and answers arrive on other
 * threads, click and until sleep and idle in turns in place of a user's tap and wait.
 */
package top.torrovio.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.community.api.CommunityApi;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.login.LoginActivity;
import top.torrovio.feature.login.fragment.CompanyChooseFragment;
import top.torrovio.feature.login.fragment.LoginFragment;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.testing.ARouterTestSupport;

/**
 * LoginFragment against the backend stand-in, and a CommunityApi list from its seeded data. The
 * set-up does the part of the app's start these screens need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginAgainstBackendTest {
  /**
   * One server per test, created in setUp and stopped in tearDown.
   */
  private BackendServer server;

  @Before
  public void setUp() throws Exception {
    server = BackendServer.start(0);
    // The interceptor's static BASE_URL sends requests to the local server.
    BaseUrlInterceptor.BASE_URL = server.getBaseUrl();
    Application app = RuntimeEnvironment.getApplication();
    BaseContentProvider.context = app;
    PreferencesManager.init(app);
    ARouterTestSupport.register();
    ARouter.init(app);
    NetWorkManager.getInstance().setBaseURL("https://mapp-api.app.example/api/");
    NetWorkManager.getInstance().init(app);
    // The account service comes from a singleton, so logging out clears any token an earlier test
    // stored.
    ServiceFactory.getInstance().getAccountService().logout();
    // Clears the flavor that the third test sets, since it lives in the shared NetWorkManager
    // instance.
    NetWorkManager.getInstance().setFlavor(null);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void wrongPasswordShowsTheServersMessageAndTheRightOneLogsIn() throws Exception {
    // The company id is set before login because the login request carries it.
    ServiceFactory.getInstance().getAccountService().setCompanyId(1);
    Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("fragment", "LoginFragment")).setup().get();
    ((EditText) login.findViewById(R.id.feature_login_phone)).setText("admin");
    EditText password = login.findViewById(R.id.feature_pwd);
    password.setText("654321");
    click(login, R.id.feature_login);
    // The failure arrives asynchronously, so the test waits until some toast exists before reading
    // it.
    until(() -> ShadowToast.getTextOfLatestToast() != null);
    // The toast shows the message from the server's answer.
    assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());

    password.setText("123456");
    click(login, R.id.feature_login);
    // A successful login finishes the activity, so waiting on isFinishing covers the network round
    // trip.
    until(login::isFinishing);
    assertTrue(ServiceFactory.getInstance().getAccountService().isLogin());
  }

  @Test
  public void communityListComesFromTheSeededData() throws Exception {
    ServiceFactory.getInstance().getAccountService().setCompanyId(2);
    Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("fragment", "LoginFragment")).setup().get();
    ((EditText) login.findViewById(R.id.feature_login_phone)).setText("lisi");
    ((EditText) login.findViewById(R.id.feature_pwd)).setText("lisi2024");
    click(login, R.id.feature_login);
    until(login::isFinishing);
    // blockingFirst makes the call synchronous; it goes out with the token the login just stored.
    LinkedList<CommunityEntity> groups = NetWorkManager.getInstance().getApiService(CommunityApi.class).getList().blockingFirst().getData();
    assertEquals("Qingdao", groups.get(0).getName());
    assertEquals("Harbor View", groups.get(0).getList().get(0).getName());
  }

  @Test
  public void companyPickedForResultComesBackToLoginAndBackFinishesAtTheRoot() throws Exception {
    // The flavor is set before the activity is built, so the screen is created under it.
    NetWorkManager.getInstance().setFlavor("rzajm");
    BaseSupportActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("fragment", "LoginFragment")).setup().get();
    ((EditText) login.findViewById(R.id.feature_login_phone)).setText("admin");
    click(login, R.id.feature_company);
    // Tapping the company field pushes CompanyChooseFragment on top.
    assertTrue(login.getTopFragment() instanceof CompanyChooseFragment);

    // The list is in the view tree once its loading layout gives way.
    until(() -> ((Fragment) login.getTopFragment()).requireView().<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount() == 2);
    RecyclerView companies = ((Fragment) login.getTopFragment()).requireView().findViewById(R.id.recycler_view);
    // An exact measure and layout give the rows view holders so one can be clicked.
    companies.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    companies.layout(0, 0, 720, 1280);
    // Waits past the double-click guard before tapping a row.
    Thread.sleep(600);
    companies.findViewHolderForAdapterPosition(1).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Picking a company pops back to LoginFragment and fills the company field with the chosen
    // entry's name.
    assertTrue(login.getTopFragment() instanceof LoginFragment);
    assertEquals("Harbor City Management", ((TextInputLayout) login.findViewById(R.id.feature_companyInputlayout)).getEditText().getText().toString());

    // At the root fragment, Back finishes the activity instead of popping.
    login.onBackPressed();
    assertTrue(login.isFinishing());
  }

  /** A tap past the app's double-click guard, which reads the wall clock (500 ms). */
  private static void click(Activity activity, int id) throws InterruptedException {
    // A real sleep, since the guard reads the wall clock, which idling the looper does not move.
    Thread.sleep(600);
    // Idling before and after the tap runs queued work first and leaves the click's effects
    // visible to the caller.
    shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Runs the main looper until the condition holds (answers come from other threads); a view the
   * condition reads that is not there yet counts as false.
   */
  private static void until(BooleanSupplier condition) throws InterruptedException {
    // At most 800 rounds of 25 ms, about 20 s; when time runs out the loop just ends, and the
    // caller's next assert reports it.
    for (int i = 0; i < 800 && !holds(condition); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static boolean holds(BooleanSupplier condition) {
    try {
      return condition.getAsBoolean();
    } catch (NullPointerException notYet) {
      return false;
    }
  }
}
