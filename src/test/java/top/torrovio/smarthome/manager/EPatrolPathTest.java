/*
 * Tests the electronic patrol module under Robolectric. setUp signs in through the harness. open
 * taps position 5 of the main grid, then one entry of the module's home list. Pages replace one
 * another as fragments inside EPatrolMainActivity, held in screen. top, view and list read
 * whichever fragment is on top, and list waits for rows and lays them out so that row and text can
 * read bound view holders. Scanning and community picking build the picker activity from the
 * captured request intent and feed its result code and intent back to screen.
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
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.electronicpatrol.EPatrolMainActivity;
import top.torrovio.electronicpatrol.subfragment.EPatrolCheckFragment;
import top.torrovio.electronicpatrol.subfragment.EPatrolRouteFragment;
import top.torrovio.feature.community.CommunityMainActivity;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.qr.CustomActivity;

/**
 * The patrol tile: today's plans by community, a round's route, scanning a checkpoint, recording a
 * check, a location's records, the plan history and a past round.
 */
@RunWith(RobolectricTestRunner.class)
public class EPatrolPathTest {

  /**
   * Assigned in open; the view helpers dereference it, so every test goes through open before
   * using them.
   */
  private Activity screen;

  @Before
  public void setUp() throws Exception {
    // Order matters: start, then initSdk, then loggedIn, so each test begins signed in.
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
  }

  @Test
  public void planListShowsTodaysPlansOfTheCommunityPicked() throws Exception {
    RecyclerView plans = open(0);
    // Two plans for today in the community shown at first. Picking row 1, Maple Court, narrows
    // them to one, and the toolbar's right text shows that community.
    assertEquals(2, plans.getAdapter().getItemCount());
    pickCommunity(1);
    // The same RecyclerView reference is checked again after the pick.
    AppHarness.until(() -> plans.getAdapter().getItemCount() == 1);
    AppHarness.layOut(plans);
    assertEquals("Maple gate round", text(plans, 0, R.id.route_name));
    assertEquals("Maple Court", this.<TextView>view(R.id.fix_toolbar_right_text).getText().toString());
  }

  @Test
  public void routeShowsEachLocationWithItsRecord() throws Exception {
    RecyclerView route = openRoute(0);
    assertEquals("Sunrise night round 1/3", this.<TextView>view(R.id.fix_toolbar_title).getText().toString());
    // Three locations on this route. Row 0 has a record by Zhang San marked Normal, while row 1
    // has none, so its content group is gone.
    assertEquals(3, route.getAdapter().getItemCount());
    assertEquals("Zhang San", text(route, 0, R.id.person_name));
    assertEquals("Normal", text(route, 0, R.id.status_name));
    assertEquals(View.GONE, row(route, 1).findViewById(R.id.content_group).getVisibility());
  }

  @Test
  public void locationRecordsOfThePlan() throws Exception {
    AppHarness.clickItem(openRoute(0), 0);
    RecyclerView records = list();
    assertEquals(1, records.getAdapter().getItemCount());
    assertEquals("All quiet", text(records, 0, R.id.remark));
    // Records of today's plan hide the date range picker, unlike the past round checked in
    // locationRecordsOverTheDateRange.
    assertEquals(View.GONE, view(R.id.time_range_picker).getVisibility());
  }

  @Test
  public void scanTellsTheRightPlaceAndWhenTooEarly() throws Exception {
    openRoute(0);
    // A code for another place gives a dialog naming the right location. After it is confirmed,
    // back leaves the route page and row 1 of the list then on top is opened.
    scan("patrol|B2L1");
    Dialog wrongPlace = ShadowDialog.getLatestDialog();
    assertEquals("正确地点：Car Park B1", ((TextView) wrongPlace.findViewById(R.id.mid_text)).getText().toString());
    AppHarness.click(wrongPlace.findViewById(R.id.dialog_confirm_btn));
    screen.onBackPressed();
    AppHarness.idle();
    AppHarness.clickItem(list(), 1);
    scan("patrol|MG01");
    Dialog early = ShadowDialog.getLatestDialog();
    // Comparing with wrongPlace ensures this is a new dialog and not the old one still reported as
    // latest.
    assertTrue(early != wrongPlace && early.isShowing());
    assertEquals("30 min（剩余）", ((TextView) early.findViewById(R.id.mid_text)).getText().toString());
  }

  @Test
  public void abnormalCheckNeedsRemarkAndPhotoThenShowsInTheRoute() throws Exception {
    openRoute(0);
    // The CP01 code matches the expected location, so the check page opens instead of a dialog.
    scan("patrol|CP01");
    assertTrue(top() instanceof EPatrolCheckFragment);
    assertEquals("Car Park B1", this.<TextView>view(R.id.lift_name).getText().toString());
    assertEquals(View.VISIBLE, view(R.id.top_text).getVisibility());
    // Choosing abnormal makes a remark and then a photo required; each missing one stops the
    // submit with its own toast.
    AppHarness.click(view(R.id.radio_abnormal));
    AppHarness.click(view(R.id.determine_btn));
    assertEquals(screen.getString(R.string.electronicpatrol_write_info), ShadowToast.getTextOfLatestToast());
    this.<WordLimitEditText>view(R.id.error_des).getEditText().setText("Barrier arm stuck");
    AppHarness.click(view(R.id.determine_btn));
    assertEquals(screen.getString(R.string.electronicpatrol_upload_img), ShadowToast.getTextOfLatestToast());

    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    AppHarness.clickItem(view(R.id.add_photos), 0);
    ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
    // The camera request names an output Uri. The test writes a JPEG at that path and returns
    // RESULT_OK with an empty intent, because the file itself is the answer.
    Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    try (FileOutputStream out = new FileOutputStream(shot.getPath())) {
      Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    RecyclerView photos = view(R.id.add_photos);
    AppHarness.until(() -> photos.getAdapter().getItemCount() == 2);
    AppHarness.click(view(R.id.determine_btn));
    // The confirmation dialog appears after the upload. Its top text names the next location,
    // Building 2 Lobby.
    AppHarness.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn) != null);
    Dialog done = ShadowDialog.getLatestDialog();
    assertTrue(((TextView) done.findViewById(R.id.top_text)).getText().toString().contains("Building 2 Lobby"));
    AppHarness.click(done.findViewById(R.id.dialog_confirm_btn));

    List<JsonObject> records = AppHarness.server.rows("patrolRecords");
    // The newest record is the last row of patrolRecords, holding the remark and one photo url.
    JsonObject recorded = records.get(records.size() - 1);
    assertEquals("Barrier arm stuck", BackendServer.str(recorded, "remark"));
    assertEquals(1, recorded.getAsJsonArray("urlList").size());
    assertTrue(top() instanceof EPatrolRouteFragment);
    RecyclerView route = list();
    AppHarness.until(() -> {
      // Laid out again on each poll, so row 1 is bound to the refreshed data before its status is
      // read.
      AppHarness.layOut(route);
      return "Abnormal".equals(text(route, 1, R.id.status_name));
    });
    assertEquals("Barrier arm stuck", text(route, 1, R.id.remark));
  }

  @Test
  public void historyListsEachRoundWithItsResult() throws Exception {
    RecyclerView rounds = open(1);
    // Three past rounds. Row 1 is Abnormal, its colour compared as an opaque ARGB int.
    assertEquals(3, rounds.getAdapter().getItemCount());
    TextView result = row(rounds, 1).findViewById(R.id.normal_or_error);
    assertEquals("Abnormal", result.getText().toString());
    assertEquals(0xFFD9414C, result.getCurrentTextColor());

    // A community with no rounds drops the rows.
    pickCommunity(2);
    // rounds is kept from before, because list() would wait for rows that never come here.
    AppHarness.until(() -> rounds.getAdapter().getItemCount() == 0);
    assertEquals(0, rounds.getAdapter().getItemCount());
    assertEquals("Lakeside Villas", this.<TextView>view(R.id.fix_toolbar_right_text).getText().toString());
  }

  /** Picks the community at this row through the toolbar's right text. */
  private void pickCommunity(int row) throws Exception {
    // The toolbar's right side starts the community picker. The picker is built from that request,
    // row is tapped, and its result is passed back to screen.
    AppHarness.click(view(R.id.fix_toolbar_right));
    ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
    Activity picker = Robolectric.buildActivity(CommunityMainActivity.class, pick.intent).setup().get();
    AppHarness.clickItem(picker.findViewById(R.id.recycler_view), row);
    shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
  }

  @Test
  public void pastRoundShowsItsRecords() throws Exception {
    // History row 1 is the round whose title ends in 2/2, with three locations.
    AppHarness.clickItem(open(1), 1);
    RecyclerView route = list();
    assertEquals("Sunrise night round 2/2", this.<TextView>view(R.id.fix_toolbar_title).getText().toString());
    assertEquals(3, route.getAdapter().getItemCount());
    assertEquals("Gate lock broken", text(route, 0, R.id.remark));
  }

  @Test
  public void locationRecordsOverTheDateRange() throws Exception {
    AppHarness.clickItem(open(1), 1);
    AppHarness.clickItem(list(), 0);
    RecyclerView records = list();
    // A location opened from a past round shows the date range picker and three records.
    assertEquals(View.VISIBLE, view(R.id.time_range_picker).getVisibility());
    assertEquals(3, records.getAdapter().getItemCount());
    assertEquals("All quiet", text(records, 0, R.id.remark));
  }

  /** The patrol tile of the main screen, then the home page's entry at position (0 plans, 1 history). */
  private RecyclerView open(int entry) throws Exception {
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AppHarness.clickItem(main.findViewById(R.id.recycler_view), 5);
    screen = AppHarness.next();
    assertTrue(screen instanceof EPatrolMainActivity);
    // list() waits for the module's home list before the entry is tapped, then waits again for the
    // page that entry opens.
    AppHarness.clickItem(list(), entry);
    return list();
  }

  /** The route page of today's plan at position of the plan list. */
  private RecyclerView openRoute(int position) throws Exception {
    AppHarness.clickItem(open(0), position);
    return list();
  }

  /** Scans a code through the code-scan screen, and waits for the page's answer. */
  private void scan(String code) throws Exception {
    // The camera permission is granted before the scan button is tapped, so the scanner can be
    // started.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Dialog before = ShadowDialog.getLatestDialog();
    Fragment page = top();
    AppHarness.click(view(R.id.scan));
    ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    Activity scanner = Robolectric.buildActivity(CustomActivity.class, request.intent).setup().get();
    // The scanner's content holds a form whose child 0 is the code field and child 1 the submit
    // view, so this relies on that child order.
    ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
    ((EditText) form.getChildAt(0)).setText(code);
    AppHarness.click(form.getChildAt(1));
    shadowOf(screen).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    // Because && binds tighter than ||, the wait ends on a new dialog that has mid_text, or on the
    // top page changing, as when a matching code opens the check page.
    AppHarness.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.mid_text) != null || top() != page);
  }

  /** The list of the page on top, once it shows rows, laid out. */
  private RecyclerView list() throws Exception {
    AppHarness.until(() -> {
      // recycle_view is null while the page is still being built, so the wait checks the view, its
      // adapter and its count.
      RecyclerView shown = view(R.id.recycle_view);
      return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0;
    });
    RecyclerView list = view(R.id.recycle_view);
    AppHarness.layOut(list);
    return list;
  }

  private Fragment top() {
    return (Fragment) ((BaseSupportActivity) screen).getTopFragment();
  }

  @SuppressWarnings("unchecked")
  private <V extends View> V view(int id) {
    return (V) top().requireView().findViewById(id);
  }

  private static View row(RecyclerView list, int position) {
    // Throws NullPointerException when the row is not bound, so callers lay the list out first.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(RecyclerView list, int position, int id) {
    return ((TextView) row(list, position).findViewById(id)).getText().toString();
  }
}
