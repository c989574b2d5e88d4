/*
 * Drives the equipment module end to end under Robolectric: each test logs in through AppHarness,
 * reaches EquipmentActivity by router navigation, by a push payload or through the home grid, taps
 * views of the fragment on top of the activity's stack and checks both the screen and the rows
 * AppHarness.server holds. The helpers chain: openFromTile starts the app and grants camera and
 * storage, inspectionsOf opens the task list, and scanFirstTask seeds the local device table,
 * answers the scan screen's result and waits for the device page to fill. topView and rows are
 * called again after each step because a tap can put a new page on top.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.equipment.EquipmentActivity;
import top.torrovio.equipment.entity.DeviceRepairEntity;
import top.torrovio.feature.community.CommunityMainActivity;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.qr.CustomActivity;

/**
 * The "维保管理" tile: pending tasks and the code scan into the device check, the offline package
 * download into the local database, a device repair report, and the repair details a push opens.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentPathTest {

  @Test
  public void scannedTaskIsCheckedAndLeavesTheList() throws Exception {
    // The list starts with four tasks; committing the check on the scanned one must leave three.
    Activity screen = openFromTile();
    RecyclerView list = inspectionsOf(screen);
    assertEquals(4, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    scanFirstTask(screen, list, "device|EQ-0001");
    // The text is the seeded device's name, two spaces, then its location, both from the JSON that
    // scanFirstTask inserts: "Supply pump 1" and "Building 1 basement".
    assertEquals("Supply pump 1  Building 1 basement", ((TextView) topView(screen).findViewById(R.id.device_name)).getText().toString());
    AppHarness.click(topView(screen).findViewById(R.id.commit_btn));
    // The list is looked up again through topView rather than reusing list, since after the commit
    // the page on top need not be the one list came from.
    AppHarness.until(() -> rows(topView(screen).findViewById(R.id.recycle_view)) == 3);
    assertEquals(3, rows(topView(screen).findViewById(R.id.recycle_view)));
  }

  @Test
  public void offlinePackageIsImportedIntoTheLocalDatabase() throws Exception {
    Activity screen = openFromTile();
    AppHarness.click(topView(screen).findViewById(R.id.offline));
    RecyclerView list = topView(screen).findViewById(R.id.recycle_view);
    // Row 0 of the package list downloads the first community's package; the list itself holds
    // three packages.
    AppHarness.clickItem(list, 0);
    assertEquals(3, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    AtomicReference<DeviceInfo> device = new AtomicReference<>();
    // The device table is filled asynchronously, so the read is repeated inside the until
    // condition until EQ-0002 comes back.
    AppHarness.until(() -> {
      readDevice("EQ-0002", device);
      return device.get() != null;
    });
    assertEquals("Elevator A", device.get().getName());
    assertEquals(2, device.get().getDeviceTypeId());

    // A second community's package keeps every device type's check and maintenance items.
    AppHarness.clickItem(list, 2);
    // Cleared so that the EQ-0002 read from the first package cannot satisfy the wait for EQ-0004.
    device.set(null);
    AppHarness.until(() -> {
      readDevice("EQ-0004", device);
      return device.get() != null;
    });
    // Three back presses in all, with idle after the second, leave the package and inspection
    // pages before the maintain entry is looked up; itemsOfScannedTask waits for each entry to
    // show up.
    screen.onBackPressed();
    // EQ-0001 is seeded by scanFirstTask with deviceTypeId 1, so these are the check items of type
    // 1, and the maintain entry lists its maintenance items.
    assertEquals("[No leaks, Pressure in range]", itemsOfScannedTask(screen, R.id.inspection, "SN|EQ-0001"));
    screen.onBackPressed();
    AppHarness.idle();
    screen.onBackPressed();
    assertEquals("[Bearings greased]", itemsOfScannedTask(screen, R.id.maintain, "M|EQ-0001"));
  }

  /** The items the device check lists for a code scanned from the first task of the home entry. */
  private static String itemsOfScannedTask(Activity screen, int entry, String code) throws Exception {
    // The home page may not be on top yet after the back presses, so the entry is awaited before
    // it is tapped.
    AppHarness.until(() -> topView(screen).findViewById(entry) != null);
    AppHarness.click(topView(screen).findViewById(entry));
    AppHarness.until(() -> rows(topView(screen).findViewById(R.id.recycle_view)) > 0);
    scanFirstTask(screen, topView(screen).findViewById(R.id.recycle_view), code);
    ViewGroup items = topView(screen).findViewById(R.id.item_list);
    AppHarness.until(() -> items.getChildCount() > 0);
    List<String> names = new ArrayList<>();
    // Every child of item_list is read as a TextView, and List.toString joins the names as "[a,
    // b]", the form the test compares with.
    for (int i = 0; i < items.getChildCount(); i++) {
      names.add(((TextView) items.getChildAt(i)).getText().toString());
    }
    return names.toString();
  }

  @Test
  public void repairReportNeedsADescriptionThenReachesTheServer() throws Exception {
    Activity screen = openFromTile();
    scanFirstTask(screen, inspectionsOf(screen), "device|EQ-0001");
    AppHarness.click(topView(screen).findViewById(R.id.repair_btn));
    View form = topView(screen);
    // Committing with no description must stop at the toast and send nothing: the server still
    // holds its two seeded repairs.
    AppHarness.click(form.findViewById(R.id.commit_btn));
    assertEquals(screen.getString(R.string.equipment_excrption_des), ShadowToast.getTextOfLatestToast());
    assertEquals(2, AppHarness.server.rows("equipmentRepairs").size());

    ((WordLimitEditText) form.findViewById(R.id.des)).setValue("Seal leaks");
    AppHarness.click(form.findViewById(R.id.right));
    AppHarness.click(form.findViewById(R.id.select_handler));
    // Row 1 of the handler list is "Zhang San", who reaches the server as repairUserId 2.
    AppHarness.clickItem(topView(screen).findViewById(R.id.recycle_view), 1);
    assertEquals("Zhang San", ((TextView) form.findViewById(R.id.select_handler)).getText().toString());
    RecyclerView photos = form.findViewById(R.id.photo_picker);
    // The first cell of the photo picker starts the camera for a result; its EXTRA_OUTPUT Uri
    // names the file the picture should land in.
    AppHarness.clickItem(photos, 0);
    ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
    // Three bytes written to that path give the picker a real file before RESULT_OK is returned
    // with no data, as a capture through EXTRA_OUTPUT answers.
    try (FileOutputStream out = new FileOutputStream(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()))) {
      out.write(new byte[]{1, 2, 3});
    }
    shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    // More than one cell means the photo was added next to the picker's other cell; the repair
    // still sends a single image in imgList.
    AppHarness.until(() -> photos.getAdapter().getItemCount() > 1);
    AppHarness.click(form.findViewById(R.id.commit_btn));
    // The new repair is the third row, index 2, after the two seeded ones.
    AppHarness.until(() -> AppHarness.server.rows("equipmentRepairs").size() == 3);
    JsonObject repair = AppHarness.server.rows("equipmentRepairs").get(2);
    assertEquals("Seal leaks", repair.get("exceptionDescription").getAsString());
    assertEquals(3, repair.get("dealType").getAsInt());
    assertEquals(2, repair.get("repairUserId").getAsInt());
    assertEquals(1, repair.getAsJsonArray("imgList").size());
  }

  @Test
  public void pushedRepairIsHandedToTheCheckThroughItsWorkflow() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // businessId 1 is the repair that AppHarness.server.find("equipmentRepairs", 1) later reads
    // back.
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"20\",\"businessId\":\"1\"}");
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof EquipmentActivity);
    TextView details = topView(screen).findViewById(R.id.details);
    AppHarness.until(() -> details.getText().toString().contains("Repairing"));
    assertTrue(details.getText().toString().contains("Door sticks on floor 3"));

    AppHarness.click(topView(screen).findViewById(R.id.process_btn));
    // The workflow's NavigatorItem is found by a depth-first search of the page's views, since it
    // has no id of its own here.
    AppHarness.until(() -> InspectionPaths.navigator(topView(screen)) != null);
    AppHarness.click(InspectionPaths.navigator(topView(screen)));
    // Row 1 of people_list is "Zhang San"; after determine_btn the details must show the repair
    // moved to "Checking" and the server row to step "check".
    AppHarness.clickItem(topView(screen).findViewById(R.id.people_list), 1);
    AppHarness.click(topView(screen).findViewById(R.id.determine_btn));
    AppHarness.until(() -> details.getText().toString().contains("Checking"));
    assertTrue(details.getText().toString().contains("Zhang San"));
    assertEquals("check", AppHarness.server.find("equipmentRepairs", 1).get("step").getAsString());
  }

  @Test
  public void repairListIsOfTheCommunityPickedOnTheHomePage() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The home page is the first child fragment of the main activity's top fragment.
    View home = ((Fragment) ((BaseSupportActivity) main).getTopFragment()).getChildFragmentManager().getFragments().get(0).requireView();
    TextView title = home.findViewById(R.id.fix_toolbar_title);
    // Before any pick the title shows the choose-community prompt; each pick then replaces it with
    // the community's name.
    assertEquals(main.getString(R.string.mainmodule_choose_community), title.getText().toString());
    // Row 0 of the picker is Sunrise Garden, whose one repair is on Elevator A; row 1 is Maple
    // Court, with Fire pump.
    assertEquals("Elevator A", repairsOfCommunityPicked(main, home, 0));
    assertEquals("Sunrise Garden", title.getText().toString());
    assertEquals("Fire pump", repairsOfCommunityPicked(main, home, 1));
    assertEquals("Maple Court", title.getText().toString());
  }

  /** Picks the community at this row through the home page's title; the device of the one repair the equipment repair list then shows. */
  private static String repairsOfCommunityPicked(Activity main, View home, int row) throws Exception {
    AppHarness.click(home.findViewById(R.id.fix_toolbar_title));
    // Tapping the title starts the community picker for a result; the test builds
    // CommunityMainActivity itself from that intent and hands its result code and intent back to
    // main.
    ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
    Activity picker = Robolectric.buildActivity(CommunityMainActivity.class, pick.intent).setup().get();
    AppHarness.clickItem(picker.findViewById(R.id.recycler_view), row);
    shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    // Row 3 of the home grid opens the equipment module, whose repair_list entry shows the repairs
    // of the community just picked.
    AppHarness.clickItem(home.findViewById(R.id.recycler_view), 3);
    Activity screen = AppHarness.next();
    AppHarness.click(topView(screen).findViewById(R.id.repair_list));
    AppHarness.until(() -> rows(topView(screen).findViewById(R.id.recycle_view)) > 0);
    List<?> repairs = ((BaseQuickAdapter<?, ?>) ((RecyclerView) topView(screen).findViewById(R.id.recycle_view)).getAdapter()).getData();
    // Each community has exactly one repair, so the device name of row 0 identifies which
    // community's list was loaded.
    assertEquals(1, repairs.size());
    return ((DeviceRepairEntity) repairs.get(0)).getDeviceName();
  }

  private static Activity openFromTile() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // Permissions are granted before any screen opens, because the scan and photo steps need the
    // camera and storage.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ARouterNavigator.navigationTo(ARouterPath.Business.EQUIPMENT_MODULE);
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof EquipmentActivity);
    return screen;
  }

  private static RecyclerView inspectionsOf(Activity screen) throws Exception {
    AppHarness.click(topView(screen).findViewById(R.id.inspection));
    AppHarness.until(() -> rows(topView(screen).findViewById(R.id.recycle_view)) > 0);
    return topView(screen).findViewById(R.id.recycle_view);
  }

  /** A package downloaded earlier holds the device; the task's code is typed into the scan screen. */
  private static void scanFirstTask(Activity screen, RecyclerView list, String code) throws Exception {
    // The device is put straight into the local "device" table with the code EQ-0001, so the
    // scanned code can be resolved without a package download.
    List<DeviceInfo> devices = new Gson().fromJson("[{\"qrCode\":\"EQ-0001\",\"deviceId\":1,\"deviceTypeId\":1,\"name\":\"Supply pump 1\","
        + "\"location\":\"Building 1 basement\",\"communityId\":1}]", new TypeToken<List<DeviceInfo>>() {
        }.getType());
    DataRepository.getInstance().insertList("device", devices);
    // Tapping row 0 must start CustomActivity for a result; the test then builds that scan screen
    // from the same intent.
    AppHarness.clickItem(list, 0);
    ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(CustomActivity.class.getName(), asked.intent.getComponent().getClassName());
    Activity scan = Robolectric.buildActivity(CustomActivity.class, asked.intent).setup().get();
    // The scan screen's form is the first child of the content view: child 0 is the code field and
    // child 1 the button that returns the typed code.
    ViewGroup form = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
    ((EditText) form.getChildAt(0)).setText(code);
    AppHarness.click(form.getChildAt(1));
    shadowOf(screen).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    // The device page is ready once device_name exists and holds text; its view can be absent
    // while the page is still opening.
    AppHarness.until(() -> ((TextView) topView(screen).findViewById(R.id.device_name)) != null
        && ((TextView) topView(screen).findViewById(R.id.device_name)).length() > 0);
  }

  /**
   * Reads one device by QR code from the "deviceInfo" table; only onNext sets into, so a miss or
   * an error leaves it unchanged and the caller's until condition stays false.
   */
  private static void readDevice(String qrCode, AtomicReference<DeviceInfo> into) {
    DataRepository.getInstance().getObservable("deviceInfo", qrCode, new DataRepository.Callback<DeviceInfo>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(DeviceInfo data) {
        into.set(data);
      }

      @Override
      public void onError(Throwable e) {
      }
    });
  }

  /**
   * A list that is not on screen yet counts as zero rows, so until conditions can run before the
   * page exists.
   */
  private static int rows(RecyclerView list) {
    return list == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
  }

  /**
   * requireView throws if the top fragment has no view yet, so callers run it inside until
   * conditions or after the page is up.
   */
  private static View topView(Activity screen) {
    return ((androidx.fragment.app.Fragment) ((BaseSupportActivity) screen).getTopFragment()).requireView();
  }
}
