/*
 * Tests the car pass module under Robolectric, checking both what the pages show and the pass rows
 * stored on the server reached through AppHarness.server. Before each test the harness is started
 * and logged in. Most tests open the main activity, tap a grid tile and follow the activity it
 * starts. The screen field keeps that activity, and the view helper looks ids up in whichever
 * fragment is on top of it. Review actions are verified through the statusId the server stores and
 * through the page shown afterwards.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.google.gson.JsonObject;

import backend.BackendServer;
import cn.jpush.android.service.JPushMessageReceiver;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.carpass.CarPassHomeFragment;
import top.torrovio.carpass.CarPassMainActivity;
import top.torrovio.feature.push.SHPMessageReceiver;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.rentalandsalescenter.RentalAndSalesCenterMainActivity;
import top.torrovio.rentalandsalescenter.subfragment.HomeCenterFragment;

/**
 * The car pass tile: the pass list, a pass's detail, the property's and the guard's reviews, a push
 * opening a pass; and the rental centre's tile.
 */
@RunWith(RobolectricTestRunner.class)
public class CarPassPathTest {

  /**
   * Set by openList, pushOpensThePassDetail and rentalTileOpensTheCentresHomePage. view()
   * dereferences it, so a test must assign it before calling view.
   */
  private Activity screen;

  @Before
  public void setUp() throws Exception {
    // Order matters: start, then initSdk, then loggedIn, so each test begins from a signed-in app.
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
  }

  @Test
  public void listShowsPassesNewestFirstWithStatusColour() throws Exception {
    RecyclerView list = openList();
    // Four passes in the list. Row 0, the newest, is Rejected, and its text colour is compared as
    // an opaque ARGB int whose alpha byte is 0xFF.
    assertEquals(4, list.getAdapter().getItemCount());
    // findViewHolderForAdapterPosition only finds bound rows; openList has already laid the list
    // out, so row 0 is there.
    TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state);
    assertEquals("Rejected", state.getText().toString());
    assertEquals(0xFFFF5A47, state.getCurrentTextColor());
  }

  @Test
  public void detailShowsThePassAndThePropertyReview() throws Exception {
    // Row 3 of four, newest first, is pass id 1, as the status(1) checks in the next tests
    // confirm. It awaits the property's review, so the pass button carries the property label.
    openDetail(3);
    assertEquals("Sunrise Garden 1-1-101", this.<TextView>view(R.id.house_name).getText().toString());
    assertEquals("Wang Wei, 13700000001", this.<TextView>view(R.id.user_info).getText().toString());
    assertEquals(View.VISIBLE, view(R.id.bottom_ll).getVisibility());
    assertEquals(screen.getString(R.string.carpass_pass_property), this.<TextView>view(R.id.pass).getText().toString());
  }

  @Test
  public void propertyApprovesAndGoesBackToTheList() throws Exception {
    openDetail(3);
    AppHarness.click(view(R.id.pass));
    // dialog_right confirms. Approval sets pass 1's statusId to 1, and afterwards the page returns
    // to CarPassHomeFragment.
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(() -> status(1) == 1);
    assertEquals(1, status(1));
    AppHarness.until(() -> ((BaseSupportActivity) screen).getTopFragment() instanceof CarPassHomeFragment);
    assertTrue(((BaseSupportActivity) screen).getTopFragment() instanceof CarPassHomeFragment);
  }

  @Test
  public void propertyRejectsWithTheTypedReason() throws Exception {
    openDetail(3);
    AppHarness.click(view(R.id.not_pass));
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Confirming with the reason field empty only raises the reason toast. The same dialog is
    // still used afterwards, so its field is filled and confirmed again.
    AppHarness.click(dialog.findViewById(R.id.dialog_right));
    assertEquals(screen.getString(R.string.carpass_not_pass_property_reason), ShadowToast.getTextOfLatestToast());
    ((EditText) dialog.findViewById(R.id.dialog_content)).setText("Owner did not sign");
    AppHarness.click(dialog.findViewById(R.id.dialog_right));
    // A property rejection stores statusId 2 together with the typed text as rejectReason.
    AppHarness.until(() -> status(1) == 2);
    assertEquals("Owner did not sign", BackendServer.str(AppHarness.server.find("carPasses", 1), "rejectReason"));
  }

  @Test
  public void guardReleasesAnApprovedPass() throws Exception {
    // Row 2 is pass id 2, already approved by the property (statusId 1), so the button carries the
    // guard's pass label, and releasing it sets statusId 3.
    openDetail(2);
    assertEquals(screen.getString(R.string.carpass_pass), this.<TextView>view(R.id.pass).getText().toString());
    AppHarness.click(view(R.id.pass));
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(() -> status(2) == 3);
    assertEquals(3, status(2));
  }

  @Test
  public void guardRejectNeedsAReasonAndSendsItWithThePhotos() throws Exception {
    openDetail(2);
    AppHarness.click(view(R.id.not_pass));
    // Committing with no reason only toasts, and the status assert below shows nothing reached the
    // server.
    AppHarness.click(view(R.id.commit_btn));
    assertEquals(screen.getString(R.string.carpass_not_pass_reason), ShadowToast.getTextOfLatestToast());
    assertEquals(1, status(2));

    // Permissions are granted first, because the add cell is tapped next and the picker request is
    // read right after.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    // Position 0 is the add cell. After one photo is picked the adapter holds 2 items, the photo
    // plus that cell, which the wait below relies on.
    AppHarness.clickItem(view(R.id.add_photos), 0);
    ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cargo.jpg");
    // Writes a real 40x30 JPEG into the cache directory, so the upload has a readable file.
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    ArrayList<String> picked = new ArrayList<>();
    picked.add(photo.getPath());
    // Hands the picker's answer back as the system would: RESULT_OK with the file path under
    // EXTRA_SELECTED_PHOTOS.
    shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
    RecyclerView photos = view(R.id.add_photos);
    AppHarness.until(() -> photos.getAdapter().getItemCount() == 2);

    this.<WordLimitEditText>view(R.id.reason).getEditText().setText("Cargo not on the list");
    AppHarness.click(view(R.id.commit_btn));
    AppHarness.until(() -> status(2) == 2);
    JsonObject pass = AppHarness.server.find("carPasses", 2);
    assertEquals("Cargo not on the list", BackendServer.str(pass, "rejectReason"));
    // One photo picked gives a rejectImage array of length 1.
    assertEquals(1, pass.getAsJsonArray("rejectImage").size());
    // After the rejection the page reloads the pass and shows the reason, so the test waits for
    // that text before checking visibility.
    AppHarness.until(() -> "Cargo not on the list".contentEquals(this.<TextView>view(R.id.not_pass_reason_content).getText()));
    assertEquals(View.VISIBLE, view(R.id.not_pass_reason_content).getVisibility());
  }

  @Test
  public void pushOpensThePassDetail() throws Exception {
    // The main activity is built first, as in a running app; the push then opens its page on top.
    Robolectric.buildActivity(MainActivity.class).setup();
    // In the opened-notification extras, businessType 42 leads to CarPassMainActivity and
    // businessId 3 picks pass 3, whose page then shows Maple Court A-301 as Released.
    Intent push = new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
        .putExtra("notificationExtras", "{\"sysMsgType\":\"2\",\"businessType\":\"42\",\"businessId\":\"3\"}");
    new SHPMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
    screen = AppHarness.next();
    assertTrue(screen instanceof CarPassMainActivity);
    AppHarness.until(() -> "Maple Court A-301".contentEquals(this.<TextView>view(R.id.house_name).getText()));
    assertEquals("Released", this.<TextView>view(R.id.state).getText().toString());
  }

  @Test
  public void rentalTileOpensTheCentresHomePage() throws Exception {
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView home = main.findViewById(R.id.recycler_view);
    AppHarness.clickItem(home, home.getAdapter().getItemCount() - 1);
    RecyclerView all = ((Fragment) ((BaseSupportActivity) main).getTopFragment()).requireView().findViewById(R.id.recycler_view);
    // Position 11 of the all-categories list is the rental centre's tile; it opens the centre's
    // activity with HomeCenterFragment on top.
    AppHarness.clickItem(all, 11);
    screen = AppHarness.next();
    assertTrue(screen instanceof RentalAndSalesCenterMainActivity);
    assertTrue(((BaseSupportActivity) screen).getTopFragment() instanceof HomeCenterFragment);
  }

  /** The car pass tile of the main screen's grid, and the list it opens once the page has come. */
  private RecyclerView openList() throws Exception {
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Position 6 of the main grid is the car pass tile.
    AppHarness.clickItem(main.findViewById(R.id.recycler_view), 6);
    screen = AppHarness.next();
    assertTrue(screen instanceof CarPassMainActivity);
    // The list id here is recycle_view. The wait covers both the view not yet existing and an
    // adapter still empty while the page loads.
    AppHarness.until(() -> screen.findViewById(R.id.recycle_view) != null && ((RecyclerView) screen.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);
    RecyclerView list = screen.findViewById(R.id.recycle_view);
    // Laid out so that findViewHolderForAdapterPosition returns holders for the visible rows.
    AppHarness.layOut(list);
    return list;
  }

  /** The detail of the list's row at position, once its buttons are set. */
  private void openDetail(int position) throws Exception {
    AppHarness.clickItem(openList(), position);
    // Returns only once bottom_ll is visible, so callers can tap the pass and not_pass buttons
    // straight away.
    AppHarness.until(() -> view(R.id.bottom_ll) != null && view(R.id.bottom_ll).getVisibility() == View.VISIBLE);
  }

  /** A view of the page on top. */
  @SuppressWarnings("unchecked")
  private <V extends View> V view(int id) {
    // The unchecked cast fails with ClassCastException at the caller's assignment if the id names
    // another view type.
    return (V) ((Fragment) ((BaseSupportActivity) screen).getTopFragment()).requireView().findViewById(id);
  }

  private static int status(int id) {
    // statusId values seen in these tests: 1 after the property approves, 2 after a rejection, 3
    // after the guard releases.
    return AppHarness.server.find("carPasses", id).get("statusId").getAsInt();
  }
}
