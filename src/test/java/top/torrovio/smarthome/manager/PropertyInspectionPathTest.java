/*
 * Drives the property inspection module under Robolectric, reaching PropertyInspectionActivity
 * either by routing to the module's path or through a push payload. Each test then taps rows in
 * the screen's recycler_view and reads the first row's text and the top page's name field through
 * InspectionPaths.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.propertyinspection.PropertyInspectionActivity;

/**
 * The daily property inspection from the app's start: the to-do list down to one record, the list
 * of all records, and a record opened from a push.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyInspectionPathTest {

  /**
   * Runs before each test, so every test begins from a started harness with the SDK set up and a
   * user logged in.
   */
  @Before
  public void setUp() throws Exception {
    // Start, SDK init, then login is the order used wherever these tests open a screen.
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
  }

  @Test
  public void todoListOpensTheOpenRecord() throws Exception {
    Activity screen = home();
    // Row 0 of the start list leads to the to-do records, which hold exactly one record.
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 0);
    assertEquals(1, InspectionPaths.list(screen, R.id.recycler_view).getAdapter().getItemCount());
    // Tapping that single record opens it, and its first row names the problem.
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 0);
    assertEquals("Water pipe: Stairwell pipe drips", InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)));
    // The top page's name field joins community and room, status and time into one string.
    assertEquals("Sunrise Garden 1-1-101  To handle  2024-05-08 08:30", ((TextView) InspectionPaths.top(screen).findViewById(R.id.name)).getText().toString());
  }

  @Test
  public void allListShowsHandledRecordsToo() throws Exception {
    Activity screen = home();
    // Row 1 of the start list leads to all records, so handled ones are listed as well.
    AppHarness.clickItem(InspectionPaths.list(screen, R.id.recycler_view), 1);
    assertEquals(2, InspectionPaths.list(screen, R.id.recycler_view).getAdapter().getItemCount());
    // Two records appear, and the handled one comes first.
    assertEquals("Maple Court A-301  Handled  2024-05-01 16:45", InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)));
  }

  @Test
  public void pushOpensTheRecord() throws Exception {
    // Push payload with businessType 17 and businessId 4, sent straight to PushManager without the
    // home screen.
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"17\",\"businessId\":\"4\"}");
    Activity screen = AppHarness.next();
    // The push lands directly on the inspection activity, and its first row is record 4's problem.
    assertTrue(screen instanceof PropertyInspectionActivity);
    assertEquals("Socket: Lobby socket loose", InspectionPaths.firstRow(InspectionPaths.list(screen, R.id.recycler_view)));
  }

  /**
   * Routes to the module and checks that the activity the harness takes next is the inspection
   * screen.
   */
  private static Activity home() throws Exception {
    ARouterNavigator.navigationTo(ARouterPath.Business.PROPERTY_INSPECTION_MODULE);
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof PropertyInspectionActivity);
    return screen;
  }
}
