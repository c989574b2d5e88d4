/*
 * Drives the settings screen of the app under Robolectric. setUp starts the harness, marks an
 * account as logged in and caches a profile with an outdated name. It then builds the main screen,
 * taps the third navigation tab and its setting entry, and keeps the SettingMainActivity that
 * opens. Each test taps rows, fills fields and confirms dialogs through AppHarness, then polls
 * with AppHarness.until for the asynchronous answer. It checks both the views and the rows held by
 * AppHarness.server, and small helpers reach the top fragment's view, the latest dialog's rows,
 * list data and the first view of a given type.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.login.LoginActivity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.setting.SettingMainActivity;
import top.torrovio.setting.subfragment.ChangeNicknameFragment;
import top.torrovio.setting.subfragment.OffdutyListFragment;
import top.torrovio.setting.subfragment.OffdutySettingFragment;
import top.torrovio.setting.subfragment.PersonInfoFragment;
import top.torrovio.weblib.WebContainerActivity;

/**
 * Settings reached from the main screen's mine tab: the server setting, the profile and its name
 * page, the off-duty records, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPathTest {

  /**
   * The SettingMainActivity reached in setUp; every test starts from it, and the fragments pushed
   * onto it are read back through top().
   */
  private Activity settings;

  @Before
  public void setUp() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // What LoginFragment caches from the login answer (here with a name the server has since changed).
    ServiceFactory.getInstance().getAccountService().setUserInfoEntity(new Gson().fromJson("{\"userId\":1,\"name\":\"Alice\"}", UserInfoEntity.class));
    // Navigation child 2 is the third tab, which holds the setting entry; AppHarness.next() then
    // returns the activity that the tap started, and the assert fails the setup if it is not the
    // settings screen.
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AppHarness.click(((ViewGroup) main.findViewById(R.id.mainmodule_navigation)).getChildAt(2));
    AppHarness.click(main.findViewById(R.id.mainmodule_setting));
    settings = AppHarness.next();
    assertTrue(settings instanceof SettingMainActivity);
  }

  @Test
  public void serverChangedInSettingsGetsTheNextRequest() throws Exception {
    // Keeps the current base URL so it can be typed back in through the dialog; the static is
    // first pointed elsewhere so the dialog's prefilled text shows that it reads the live value.
    String standIn = BaseUrlInterceptor.BASE_URL;
    BaseUrlInterceptor.BASE_URL = "http://127.0.0.1:9/api/";
    AppHarness.click(settings.findViewById(R.id.change_server));
    // The dialog has no id for its field, so the EditText is found by walking the newest dialog's
    // decor view.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText url = find(dialog.getWindow().getDecorView(), EditText.class);
    assertEquals("http://127.0.0.1:9/api/", url.getText().toString());
    url.setText(standIn);
    // Confirming writes the typed text into the static BASE_URL, and the profile request made
    // right after uses it; the name only shows up if that request reaches the harness server.
    AppHarness.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    assertEquals(standIn, BaseUrlInterceptor.BASE_URL);
    AppHarness.click(settings.findViewById(R.id.setting_person_info));
    SuperTextView name = top(PersonInfoFragment.class).findViewById(R.id.setting_change_name);
    // The profile row ends up showing the server's stored name rather than the one cached in
    // setUp, and until polls because the answer arrives asynchronously.
    AppHarness.until(() -> "Alice Admin".equals(name.getRightString()));
    assertEquals("Alice Admin", name.getRightString());
  }

  @Test
  public void emptyNameIsRefusedAndASavedNameReachesTheProfile() throws Exception {
    AppHarness.click(settings.findViewById(R.id.setting_person_info));
    View person = top(PersonInfoFragment.class);
    SuperTextView name = person.findViewById(R.id.setting_change_name);
    AppHarness.until(() -> "Alice Admin".equals(name.getRightString()));
    // The row is shown disabled; its listener is what a tap on an enabled row would run.
    AppHarness.click(name);
    View page = top(ChangeNicknameFragment.class);
    EditText field = find(page, EditText.class);
    assertEquals("Alice Admin", field.getText().toString());
    // A name of blanks counts as empty: saving shows the input-name toast and the server's user
    // row keeps its old name.
    field.setText("  ");
    AppHarness.click(page.findViewById(R.id.setting_save));
    assertEquals(settings.getString(R.string.setting_input_name), ShadowToast.getTextOfLatestToast());
    assertEquals("Alice Admin", user().get("name").getAsString());
    // A real name is saved to the server, and the profile row read before the page opened updates
    // to it.
    field.setText("Alice Chen");
    AppHarness.click(page.findViewById(R.id.setting_save));
    AppHarness.until(() -> "Alice Chen".equals(name.getRightString()));
    assertEquals("Alice Chen", name.getRightString());
    assertEquals("Alice Chen", user().get("name").getAsString());
  }

  @Test
  public void sexChosenInTheProfileIsSaved() throws Exception {
    AppHarness.click(settings.findViewById(R.id.setting_person_info));
    SuperTextView sex = top(PersonInfoFragment.class).findViewById(R.id.setting_sex_choose);
    // The row first shows the sex held by the server; choosing the male row of the bottom sheet
    // stores 1 in the user's sex field.
    AppHarness.until(() -> "Female".equals(sex.getRightString()));
    AppHarness.click(sex);
    AppHarness.click(row(settings.getString(R.string.foundation_male)));
    AppHarness.until(() -> "Male".equals(sex.getRightString()));
    assertEquals(1, user().get("sex").getAsInt());
  }

  @Test
  public void photoFromTheCameraIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
    // Camera permission is granted beforehand so that tapping the camera row can start the capture
    // intent.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AppHarness.click(settings.findViewById(R.id.setting_person_info));
    AppHarness.click(top(PersonInfoFragment.class).findViewById(R.id.setting_avatar_name));
    AppHarness.click(row(settings.getString(R.string.setting_camera)));
    ShadowActivity.IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    // Returning RESULT_OK for the capture makes the screen start a crop request, which is read
    // next and asks for an outputX of 200.
    shadowOf(settings).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
    assertEquals(200, crop.intent.getIntExtra("outputX", 0));
    // The crop app writes the cut image to the file it was given.
    Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // Puts a few bytes into the crop output file, so the upload that follows has a file to send.
    Files.write(new File(out.getPath()).toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    // The upload finishes asynchronously; success is judged by the user row's avatar pointing at a
    // /api/files/ address.
    AppHarness.until(() -> user().get("avatar").getAsString().contains("/api/files/"));
    assertTrue(user().get("avatar").getAsString().contains("/api/files/"));
  }

  @Test
  public void offdutyRecordsAreAddedAndCancelled() throws Exception {
    // The account row opens the off-duty list, which loads two records for this user from the
    // server.
    AppHarness.click(settings.findViewById(R.id.setting_account));
    View page = top(OffdutyListFragment.class);
    AppHarness.until(() -> records(page).size() == 2);
    assertEquals(2, records(page).size());
    // The toolbar's right button opens the setting page, and saving it with its defaults adds a
    // third record. The new record is counted both in the list and among the server rows with
    // userId 1.
    AppHarness.click(top(OffdutyListFragment.class).findViewById(R.id.fix_toolbar_right));
    AppHarness.click(top(OffdutySettingFragment.class).findViewById(R.id.setting_save));
    AppHarness.until(() -> records(page).size() == 3);
    assertEquals(3, AppHarness.server.rows("settingOffduty").stream().filter(o -> o.get("userId").getAsInt() == 1).count());
    // The newest record comes first and may be cancelled.
    AppHarness.clickItem(page.findViewById(R.id.recycler_view), 0);
    // dialog_right confirms the cancellation; the check is made on the server row with id 2.
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(() -> AppHarness.server.find("settingOffduty", 2).get("cancelled").getAsBoolean());
    assertTrue(AppHarness.server.find("settingOffduty", 2).get("cancelled").getAsBoolean());
  }

  @Test
  public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
    // A 4096-byte file is put in the cache folder so that clearing has something to remove;
    // afterwards the folder is empty and the row's label reads 0KB.
    Files.write(new File(settings.getCacheDir(), "old.bin").toPath(), new byte[4096]);
    AppHarness.click(settings.findViewById(R.id.setting_person_cache));
    assertEquals(0, settings.getCacheDir().listFiles().length);
    assertEquals("0KB", ((SuperTextView) settings.findViewById(R.id.setting_person_cache)).getRightString());
  }

  @Test
  public void privacyRowOpensThePolicyPage() throws Exception {
    AppHarness.click(settings.findViewById(R.id.setting_privacy));
    Activity page = AppHarness.next();
    assertTrue(page instanceof WebContainerActivity);
    // The policy page receives NetWorkManager's privacy address through the url extra.
    assertEquals(NetWorkManager.getInstance().getPrivacy(), page.getIntent().getStringExtra("url"));
  }

  @Test
  public void logoutAsksThenLeavesTheMessagingAccountAndReturnsToLogin() throws Exception {
    // Registering push logs the messaging client in as manager_alias_1; idle lets that step finish
    // before the name is read.
    PushManager.getInstance().register();
    AppHarness.idle();
    assertEquals("manager_alias_1", JMessageClient.getMyInfo().getUserName());
    AppHarness.click(settings.findViewById(R.id.setting_logout));
    // The right button of the logout dialog confirms. The settings screen finishing marks the end
    // of the asynchronous logout, after which the account state, the messaging user and the next
    // screen are checked.
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(settings::isFinishing);
    assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
    assertNull(JMessageClient.getMyInfo());
    assertTrue(AppHarness.next() instanceof LoginActivity);
  }

  /**
   * Returns the view of the fragment on top of the settings activity's stack and fails the test if
   * that fragment is of another class; requireView throws when the fragment has no view yet.
   */
  private View top(Class<? extends Fragment> type) {
    Fragment fragment = (Fragment) ((BaseSupportActivity) settings).getTopFragment();
    assertEquals(type, fragment.getClass());
    return fragment.requireView();
  }

  /** The rows the list holds; the list is in the page only once the first answer came. */
  /** The row of the bottom choice sheet that shows this text. */
  private static View row(String text) {
    // Collects the views of the latest dialog that show the text and returns the first; get(0)
    // throws IndexOutOfBoundsException when no row matches.
    ArrayList<View> found = new ArrayList<>();
    ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    return found.get(0);
  }

  private static List<?> records(View page) {
    RecyclerView list = page.findViewById(R.id.recycler_view);
    // With no RecyclerView yet, an empty list is returned, so until() keeps polling instead of
    // throwing.
    return list == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
  }

  private static JsonObject user() {
    // The users row with id 1 on the harness server is the logged-in user whose changes these
    // tests check.
    return AppHarness.server.find("users", 1);
  }

  /**
   * Searches depth-first in child order, checking the view itself before its children; returns the
   * first match, or null when the tree holds none.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
