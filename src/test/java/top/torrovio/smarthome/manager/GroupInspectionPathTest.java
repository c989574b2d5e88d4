/*
 * Drives the group inspection module under Robolectric against AppHarness.server: setUp starts the
 * app, the SDK and a login before every test, home routes to GroupInspectionActivity, and rooms
 * adds the community and area picks so a house grid of a known size is on screen. Each test then
 * works through InspectionPaths and checks the inspection rows and house states the server holds
 * for module "hi".
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.groupinspection.GroupInspectionActivity;

/**
 * The group inspection from the app's start: new records on a house (refused without a part),
 * passing a house, a house's problems, the to-do and all lists, handling a record's workflow step
 * and a record opened from a push.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInspectionPathTest {

  @Before
  public void setUp() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
  }

  @Test
  public void recordIsRefusedWithoutPartThenSavedOnTheHouse() throws Exception {
    // Area 2 holds two houses; room 0 of the grid is house 1 and room 1 is house 2.
    Activity screen = rooms(2, 2);
    InspectionPaths.menu(screen, 0, "新增验房");
    InspectionPaths.click(screen, R.id.determine_btn);
    // The toast numbers rows from 1, so the form's row 0 is "第1条".
    assertEquals("请选择第1条验房信息的部位!", ShadowToast.getTextOfLatestToast());
    // Part 302 comes back with full name "Kitchen/Wall tiles", and the saved detail keeps only its
    // last segment, "Wall tiles", as regionName; the new record is id 5.
    InspectionPaths.partAndText(screen, 0, 302, "Kitchen/Wall tiles", "Grout missing");
    InspectionPaths.click(screen, R.id.determine_btn);
    AppHarness.until(() -> InspectionPaths.records("hi", 1) == 1);
    assertEquals("Wall tiles", InspectionPaths.record(5).getAsJsonArray("hiDetailList").get(0).getAsJsonObject().get("regionName").getAsString());
    // houseStatus answers 1 when no state row exists, so 2 here shows the save wrote one for house
    // 1.
    assertEquals(2, InspectionPaths.houseStatus("hi", 1));
  }

  @Test
  public void passMarksTheHouseDone() throws Exception {
    Activity screen = rooms(2, 2);
    InspectionPaths.menu(screen, 1, "验房通过");
    InspectionPaths.confirm();
    AppHarness.until(() -> InspectionPaths.houseStatus("hi", 2) == 4);
    assertEquals(4, InspectionPaths.houseStatus("hi", 2));
  }

  @Test
  public void checkShowsTheHousesProblems() throws Exception {
    // Area 5 holds a single house, room 0, whose record lists the cracked tiles.
    Activity screen = rooms(5, 1);
    InspectionPaths.menu(screen, 0, "查看问题");
    assertEquals("Wall tiles: Two tiles cracked", InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)));
  }

  @Test
  public void todoListHandsTheRecordOnThroughItsWorkflow() throws Exception {
    Activity screen = home();
    // Row 1 of the home grid opens the to-do list, whose row 0 is record 2 on house 4.
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 1);
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 0);
    InspectionPaths.handle(screen, "Zhang San");
    AppHarness.until(() -> InspectionPaths.record(2).get("status").getAsInt() == 1);
    // "Zhang San" picked as handler reaches the server as auditUserId 2 in the first entry of
    // handleList.
    assertEquals(2, InspectionPaths.record(2).getAsJsonArray("handleList").get(0).getAsJsonObject().get("auditUserId").getAsInt());
    assertEquals(3, InspectionPaths.houseStatus("hi", 4));
  }

  @Test
  public void allListShowsTheRecords() throws Exception {
    Activity screen = home();
    // Row 2 of the home grid opens the list of all records.
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 2);
    assertTrue(InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)).startsWith("Sunrise Garden 2-1-101  To handle"));
  }

  @Test
  public void pushOpensTheRecord() throws Exception {
    // businessId 2 is the same record the to-do test handles, so its detail shows the cracked
    // tiles.
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"18\",\"businessId\":\"2\"}");
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof GroupInspectionActivity);
    assertEquals("Wall tiles: Two tiles cracked", InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)));
  }

  private static Activity home() throws Exception {
    ARouterNavigator.navigationTo(ARouterPath.Business.GROUP_INSPECTION_ACTIVITY);
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof GroupInspectionActivity);
    return screen;
  }

  /** The first tile: Sunrise Garden in the community screen, then the area picker's answer. */
  private static Activity rooms(int areaId, int houses) throws Exception {
    Activity screen = home();
    InspectionPaths.communityFromHome(screen, "Sunrise Garden");
    // The area picker is started as a plain activity whose "fragment" extra names
    // SelectAreaFragment; the test answers it itself with an id and a name.
    Intent area = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("SelectAreaFragment", area.getStringExtra("fragment"));
    shadowOf(screen).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("id", areaId).putExtra("name", "Area"));
    // The grid is ready once it holds exactly the house count expected for this area.
    AppHarness.until(() -> InspectionPaths.count(screen, R.id.recycler_view) == houses);
    return screen;
  }
}
