/*
 * Drives the undertake inspection screens under Robolectric and checks each effect twice: on
 * screen, and in the backend tables that InspectionPaths reads. setUp starts the app, initialises
 * the SDK and logs in, in that order, before any test opens a screen. The private helpers build on
 * one another: home opens UndertakeInspectionActivity through the router, newInspection picks a
 * community on it, and roomsOfFirstArea opens the first area and waits for its two rooms. Saves
 * finish asynchronously, so each test polls with AppHarness.until before it asserts.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.undertakeinspection.UndertakeInspectionActivity;

/**
 * The undertake inspection from the app's start: new records on a house's rooms (refused without
 * a part), passing a house, searching houses with open records, the to-do and all lists, handling
 * a record's workflow step and a record opened from a push.
 */
@RunWith(RobolectricTestRunner.class)
public class UndertakeInspectionPathTest {

  @Before
  public void setUp() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
  }

  @Test
  public void recordIsRefusedWithoutPartThenSavedOnTheHouse() throws Exception {
    Activity screen = roomsOfFirstArea();
    // Opens the menu of room row 0. The first determine click has no part chosen, so the form
    // refuses its first entry with the toast checked below and saves nothing.
    InspectionPaths.menu(screen, 0, "新增查验");
    InspectionPaths.click(screen, R.id.determine_btn);
    assertEquals("请选择第1条查验信息的部位!", ShadowToast.getTextOfLatestToast());
    // Row 0 gets part 801 with its name and text, so the same determine click now passes the
    // check.
    InspectionPaths.partAndText(screen, 0, 801, "Entrance door", "Lock sticks");
    InspectionPaths.click(screen, R.id.determine_btn);
    // Polls until records("ui", 1) reaches 1; only then is houseStatus("ui", 1) expected to have
    // moved to 2.
    AppHarness.until(() -> InspectionPaths.records("ui", 1) == 1);
    assertEquals(1, InspectionPaths.records("ui", 1));
    assertEquals(2, InspectionPaths.houseStatus("ui", 1));
  }

  @Test
  public void voiceNoteGoesToTheRowThatRecordedIt() throws Exception {
    Activity screen = roomsOfFirstArea();
    InspectionPaths.menu(screen, 0, "新增查验");
    // property_add puts a second row on the form, so there are rows 0 and 1; the voice callback
    // below is fired only on row 0's recorder.
    InspectionPaths.click(screen, R.id.property_add);
    File note = File.createTempFile("note", ".amr");
    Files.write(note.toPath(), new byte[] {1, 2, 3});
    ((BetterViewAnimator) InspectionPaths.row(screen, 0).findViewById(R.id.inspection_voice)).getRecordCallback().onSuccess(note, 2.0);
    // Forty passes of a 25 ms sleep plus an idle give about one second of wall time, with the main
    // looper drained each pass, for the note's handling to finish before the rows are filled in.
    for (int i = 0; i < 40; i++) {
      Thread.sleep(25);
      AppHarness.idle();
    }
    InspectionPaths.partAndText(screen, 0, 801, "Entrance door", "Lock sticks");
    InspectionPaths.partAndText(screen, 1, 801, "Entrance door", "Hinge loose");
    InspectionPaths.click(screen, R.id.determine_btn);
    AppHarness.until(() -> InspectionPaths.records("ui", 1) == 1);
    // In record 5's detail list only row 0 carries an audioPath, and it holds "/files/", the path
    // under which BackendServer.storeFile serves uploads; row 1 has no such key at all.
    JsonArray rows = InspectionPaths.record(5).getAsJsonArray("hiDetailList");
    assertTrue(rows.get(0).getAsJsonObject().get("audioPath").getAsString().contains("/files/"));
    assertFalse(rows.get(1).getAsJsonObject().has("audioPath"));
  }

  @Test
  public void passMarksTheHouseDone() throws Exception {
    Activity screen = roomsOfFirstArea();
    // Row 1's menu holds the pass action; confirm accepts the dialog, and the test polls until
    // house 2's status reads 4.
    InspectionPaths.menu(screen, 1, "查验通过");
    InspectionPaths.confirm();
    AppHarness.until(() -> InspectionPaths.houseStatus("ui", 2) == 4);
    assertEquals(4, InspectionPaths.houseStatus("ui", 2));
  }

  @Test
  public void searchPicksAHouseAndShowsItsProblems() throws Exception {
    Activity screen = newInspection();
    InspectionPaths.click(screen, R.id.search_btn);
    RecyclerView areas = InspectionPaths.list(screen, R.id.recycler_view);
    // Laying out first is needed because findViewHolderForAdapterPosition finds no holder for a
    // list that has not been laid out.
    AppHarness.layOut(areas);
    AppHarness.click(((ViewGroup) areas.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.house_list)).getChildAt(0));
    // The first row's text is split at ": " and the part after it is compared, so only the problem
    // text matters and not the part name before it.
    assertEquals("Door frame scratched", InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)).split(": ")[1]);
  }

  @Test
  public void todoListHandsTheRecordOnThroughItsWorkflow() throws Exception {
    Activity screen = home();
    // Item 1 of the home list opens the list, and its item 0 opens the record; handle passes it on
    // to the named person.
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 1);
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 0);
    InspectionPaths.handle(screen, "Alice Admin");
    // The record's status reaching 1 means the handling was saved; the first handleList entry then
    // names user 1, and house 3's status reads 3.
    AppHarness.until(() -> InspectionPaths.record(1).get("status").getAsInt() == 1);
    assertEquals(1, InspectionPaths.record(1).getAsJsonArray("handleList").get(0).getAsJsonObject().get("auditUserId").getAsInt());
    assertEquals(3, InspectionPaths.houseStatus("ui", 3));
  }

  @Test
  public void allListShowsTheRecords() throws Exception {
    Activity screen = home();
    // Item 2 of the home list shows every record; its first row starts with the community, the
    // house and the status text.
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 2);
    assertTrue(InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)).startsWith("Sunrise Garden 1-2-201  To handle"));
  }

  @Test
  public void pushOpensTheRecord() throws Exception {
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"30\",\"businessId\":\"1\"}");
    // AppHarness.next returns the activity that jump started from the JSON payload; the record it
    // shows must have "Entrance door: Door frame scratched" as its first row.
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof UndertakeInspectionActivity);
    assertEquals("Entrance door: Door frame scratched", InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)));
  }

  private static Activity home() throws Exception {
    ARouterNavigator.navigationTo(ARouterPath.Business.UNDERTAKE_INSPECTION_ACTIVITY);
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof UndertakeInspectionActivity);
    return screen;
  }

  /** The first tile: a community picked in the community screen opens the new inspection page. */
  private static Activity newInspection() throws Exception {
    Activity screen = home();
    InspectionPaths.communityFromHome(screen, "Sunrise Garden");
    return screen;
  }

  private static Activity roomsOfFirstArea() throws Exception {
    Activity screen = newInspection();
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 0);
    // Waits for exactly two rooms, since the callers use the menus of rows 0 and 1.
    AppHarness.until(() -> InspectionPaths.count(screen, R.id.recycler_view) == 2);
    return screen;
  }
}
