package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.feature.R;
import top.torrovio.feature.community.CommunityMainActivity;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.service.ServiceFactory;

/**
 * Login against the backend stand-in through LoginFragment, and the community picker's list from
 * its seeded data.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureLoginCommunityTest {

  @Before
  public void setUp() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
  }

  @Test
  public void wrongPasswordShowsTheServersMessageAndTheRightOneLogsIn() throws Exception {
    ServiceFactory.getInstance().getAccountService().logout();
    ServiceFactory.getInstance().getAccountService().setCompanyId(1);
    ARouterNavigator.navigationToLogin();
    Activity login = AppHarness.next();
    ((EditText) login.findViewById(R.id.feature_login_phone)).setText("admin");
    EditText password = login.findViewById(R.id.feature_pwd);
    password.setText("654321");
    AppHarness.click(login.findViewById(R.id.agree));
    AppHarness.click(login.findViewById(R.id.feature_login));
    AppHarness.until(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());

    password.setText("123456");
    AppHarness.click(login.findViewById(R.id.feature_login));
    AppHarness.until(login::isFinishing);
    assertTrue(ServiceFactory.getInstance().getAccountService().isLogin());
  }

  @Test
  public void communityPickerListsTheSeededCommunitiesAndReturnsTheTappedOne() throws Exception {
    AppHarness.loggedIn();
    Activity picker = Robolectric.buildActivity(CommunityMainActivity.class).setup().get();
    RecyclerView list = picker.findViewById(R.id.recycler_view);
    AppHarness.clickItem(list, 2);
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals(1111, shadowOf(picker).getResultCode());
    CommunityEntity.ListBean picked = (CommunityEntity.ListBean) shadowOf(picker).getResultIntent().getSerializableExtra("my_community");
    assertEquals("Lakeside Villas", picked.getName());
  }
}
