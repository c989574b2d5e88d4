/*
 * Exercises the repair service module under Robolectric, reached from the home grid's route or
 * from a push of business type 15. Tests list, add and search orders, open details and run the
 * reply, remark, dispatch, finish and evaluation forms; one test drives the process tree picker on
 * its own. The field repair holds the activity openRepair started, and top, rows, action and
 * pickInActivity read it, so openRepair or openDetail must run first in each test that uses them.
 * Pages are found through the top fragment's view, by id or as its first RecyclerView, and results
 * are checked against the repairOrders records in AppHarness.server.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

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
import java.util.List;

import backend.BackendServer;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.repairservice.RepairServiceHome;

/**
 * The repair service's jobs from the home grid's tile, and the process pickers of the handle forms.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairPathTest {

  /**
   * Three orders, newest first, so Zhao Lei's order sits at row 0.
   */
  @Test
  public void orderListShowsTheCompanysOrdersNewestFirstAndCallsTheContact() throws Exception {
    Activity repair = openRepair();
    RecyclerView list = list(top(repair));
    assertEquals(3, list.getAdapter().getItemCount());
    // Lays out the list so view holders exist for the lookups below.
    AppHarness.layOut(list);
    assertEquals("Zhao Lei", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.name));
    AppHarness.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.phone));
    Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // The phone button opens the dialer with the number rather than placing a call.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:13700000004", dial.getDataString());
  }

  @Test
  public void addedOrderIsStoredAndListed() throws Exception {
    openRepair();
    // Title bar action 0 is add.
    AppHarness.click(action(0));
    // The add form's view is held here because pickers stack over it and top(repair) moves on.
    View add = top(repair);
    // The voice overlay shows only while the voice button is held.
    assertEquals(View.GONE, add.findViewById(R.id.record_mask).getVisibility());
    AppHarness.click(add.findViewById(R.id.community));
    // The community field starts a picker activity, and its row 0 comes back as the result.
    pickInActivity(0);
    AppHarness.click(add.findViewById(R.id.area));
    View areas = top(repair);
    // The area page is a separate top fragment whose tree loads two rows.
    AppHarness.until(() -> list(areas) != null && list(areas).getAdapter().getItemCount() == 2);
    // Tap row 0, then tick row 1's checkbox and commit; the dispatch test follows the same pattern
    // on its tree.
    AppHarness.click(row(list(areas), 0));
    AppHarness.click(row(list(areas), 1).findViewById(R.id.checkBox));
    AppHarness.click(areas.findViewById(R.id.commit_btn));
    AppHarness.click(add.findViewById(R.id.estate));
    // Each lookup waits for its list to show on top before a row is picked: estate row 0, then
    // owner row 1.
    AppHarness.until(() -> rows() > 0);
    AppHarness.clickItem(list(top(repair)), 0);
    AppHarness.click(add.findViewById(R.id.owner));
    AppHarness.until(() -> rows() > 1);
    AppHarness.clickItem(list(top(repair)), 1);
    AppHarness.clickItem(add.findViewById(R.id.type_recycler), 1);
    ((EditText) add.findViewById(R.id.des)).setText("Hallway light out");
    // Storage and camera are granted before the photo tile is tapped; the tap is expected to start
    // an activity for result.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    AppHarness.clickItem(add.findViewById(R.id.add_photos), 0);
    ShadowActivity.IntentForResult picker = shadowOf(repair).getNextStartedActivityForResult();
    // A real 40 by 30 JPEG is written to the cache, so the path handed back points at an existing
    // image.
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "light.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    ArrayList<String> picked = new ArrayList<>();
    picked.add(photo.getPath());
    // The picker's result carries the chosen paths under EXTRA_SELECTED_PHOTOS.
    shadowOf(repair).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
    // The photo grid grows to two items once the one photo comes back.
    AppHarness.until(() -> ((RecyclerView) add.findViewById(R.id.add_photos)).getAdapter().getItemCount() == 2);
    AppHarness.tapOnScreen(add.findViewById(R.id.commit_btn));
    // The new order is stored under id 5.
    AppHarness.until(() -> AppHarness.server.find("repairOrders", 5) != null);
    JsonObject order = AppHarness.server.find("repairOrders", 5);
    // Five fields are compared at once: contact Chen Jing, phone, houseId 1, repairKindId 2 and
    // one image.
    assertEquals("Chen Jing 13700000002 1 2 1", order.get("linkman").getAsString() + " " + order.get("phone").getAsString() + " "
        + order.get("houseId").getAsInt() + " " + order.get("repairKindId").getAsInt() + " " + order.getAsJsonArray("imageList").size());
    // Submitting returns to the list, which now has four rows with the new order first.
    AppHarness.until(() -> ((BaseSupportActivity) repair).getTopFragment() instanceof RepairServiceHome && rows() == 4);
    assertEquals("Chen Jing", text(row(list(top(repair)), 0), R.id.name));
  }

  @Test
  public void addFormFillsTheUsersOnlyCommunity() throws Exception {
    openRepair();
    // User 1 gets a single community, id 2, before the form opens, so the form reads it when it
    // loads.
    JsonArray own = new JsonArray();
    own.add(2);
    AppHarness.server.find("users", 1).add("communityIds", own);
    AppHarness.click(action(0));
    AppHarness.until(() -> "Maple Court".equals(text(top(repair), R.id.community)));
    assertEquals("Maple Court", text(top(repair), R.id.community));
  }

  @Test
  public void searchFiltersByCommunityAndKind() throws Exception {
    openRepair();
    // The list is captured before searching, so the later empty check reads the same adapter.
    RecyclerView orders = list(top(repair));
    searchSunriseGarden(1);
    // Kind row 1 in Sunrise Garden leaves one order, Liu Yang's.
    AppHarness.until(() -> rows() == 1);
    assertEquals("Liu Yang", text(row(list(top(repair)), 0), R.id.name));

    // A kind with no orders there drops the rows and shows the empty view.
    searchSunriseGarden(2);
    AppHarness.until(() -> orders.getAdapter().getItemCount() == 0);
    ArrayList<View> empty = new ArrayList<>();
    // findViewsWithText finds exactly one view carrying the empty-status text.
    top(repair).findViewsWithText(empty, repair.getString(R.string.foundation_status_empty), View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, empty.size());
  }

  /** Searches Sunrise Garden's orders of the repair kind at this row of the kind dialog. */
  private void searchSunriseGarden(int kind) throws Exception {
    // Title bar action 1 is search; each call opens a fresh search page.
    AppHarness.click(action(1));
    View search = top(repair);
    AppHarness.click(search.findViewById(R.id.community));
    pickInActivity(0);
    AppHarness.click(search.findViewById(R.id.repair_kind));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, kind, kind);
    AppHarness.click(search.findViewById(R.id.commit_btn));
  }

  @Test
  public void replyTakesATemplateAndRemarkTakesText() throws Exception {
    View detail = openDetail(1);
    // operate0 opens the reply form; its toolbar's right button starts the template picker
    // activity.
    AppHarness.click(detail.findViewById(R.id.operate0));
    AppHarness.click(top(repair).findViewById(R.id.fix_toolbar_right));
    pickInActivity(0);
    AppHarness.click(top(repair).findViewById(R.id.determine_btn));
    // notes reads order 1's latest log entry, and the wait ends once one reply is stored there.
    AppHarness.until(() -> notes("replyList").size() == 1);
    assertEquals("We have received your repair request and a technician is on the way.", notes("replyList").get(0).getAsJsonObject().get("msg").getAsString());
    // operate1 opens the remark form, which takes free text.
    AppHarness.click(detail.findViewById(R.id.operate1));
    ((WordLimitEditText) top(repair).findViewById(R.id.content)).setValue("Owner away until Friday");
    AppHarness.click(top(repair).findViewById(R.id.determine_btn));
    AppHarness.until(() -> notes("remarkList").size() == 1);
    assertEquals("Owner away until Friday", notes("remarkList").get(0).getAsJsonObject().get("content").getAsString());
  }

  @Test
  public void dispatchSendsTheHandlerAndRepairTypeFromTheirPickers() throws Exception {
    View detail = openDetail(1);
    // operate2 on a new order opens the dispatch form with two handler fields.
    AppHarness.click(detail.findViewById(R.id.operate2));
    AppHarness.until(() -> !shown(top(repair), R.id.select_handler).isEmpty());
    // The first field opens a handler list of two; row 1 is stored as handlerId 2.
    AppHarness.click(shown(top(repair), R.id.select_handler).get(0));
    AppHarness.until(() -> rows() == 2);
    AppHarness.clickItem(list(top(repair)), 1);
    // The second field opens the repair type tree, and its picked node is stored as
    // repairTypeValue 11.
    AppHarness.click(shown(top(repair), R.id.select_handler).get(1));
    View tree = top(repair);
    AppHarness.until(() -> list(tree) != null && list(tree).getAdapter().getItemCount() == 2);
    AppHarness.click(row(list(tree), 0));
    AppHarness.click(row(list(tree), 1).findViewById(R.id.checkBox));
    AppHarness.click(tree.findViewById(R.id.commit_btn));
    AppHarness.click(top(repair).findViewById(R.id.determine_btn));
    // Dispatch sets the order's status to 已派工.
    AppHarness.until(() -> "已派工".equals(BackendServer.str(AppHarness.server.find("repairOrders", 1), "status")));
    assertEquals(2, BackendServer.integer(AppHarness.server.find("repairOrders", 1), "handlerId", 0));
    assertEquals("11", BackendServer.str(AppHarness.server.find("repairOrders", 1), "repairTypeValue"));
    // Afterwards the detail's operate2 action reads 处理.
    AppHarness.until(() -> "处理".equals(text(top(repair), R.id.operate2)));
  }

  @Test
  public void finishingSendsDutyRolesAndUsersFromTheirPickers() throws Exception {
    // Order 2 is already dispatched, so operate2 opens the finish form with three shown handler
    // fields.
    View detail = openDetail(2);
    AppHarness.click(detail.findViewById(R.id.operate2));
    AppHarness.until(() -> shown(top(repair), R.id.select_handler).size() == 3);
    // The form is held because each picker below pushes a page over it.
    View form = top(repair);
    // Field 1 opens a role list; row 1 is confirmed with determine_btn.
    AppHarness.click(shown(form, R.id.select_handler).get(1));
    AppHarness.clickItem(list(top(repair)), 1);
    AppHarness.click(top(repair).findViewById(R.id.determine_btn));
    // Field 2 opens a user page whose add button leads to a search; typing zhang leaves one user.
    AppHarness.click(shown(form, R.id.select_handler).get(2));
    AppHarness.click(top(repair).findViewById(R.id.add));
    ((EditText) top(repair).findViewById(R.id.input_edit_text)).setText("zhang");
    AppHarness.until(() -> rows() == 1);
    AppHarness.clickItem(list(top(repair)), 0);
    AppHarness.click(top(repair).findViewById(R.id.determine_btn));
    // Field 1 now shows the picked role's name.
    assertEquals("Service desk", ((TextView) shown(form, R.id.select_handler).get(1)).getText().toString());
    AppHarness.click(form.findViewById(R.id.determine_btn));
    AppHarness.until(() -> "待评价".equals(BackendServer.str(AppHarness.server.find("repairOrders", 2), "status")));
    JsonObject order = AppHarness.server.find("repairOrders", 2);
    // JsonElement's toString prints each id array, so both lists holding only 2 reads "[2] [2]".
    assertEquals("[2] [2]", order.get("dutyRoleIds") + " " + order.get("dutyUserIds"));
    // The detail shows the new step below the dispatch, joined by the dispatch row's line.
    RecyclerView steps = detail.findViewById(R.id.time_line_recycle);
    AppHarness.until(() -> steps.getAdapter().getItemCount() == 2);
    // The dispatch row's bottom line is shown because a step now follows it.
    assertEquals(View.VISIBLE, row(steps, 0).findViewById(R.id.bottomLine).getVisibility());
  }

  @Test
  public void rowOpensTheOrdersDetail() throws Exception {
    Activity repair = openRepair();
    // Row 2 of three is the oldest order, id 1, Wang Wei's.
    AppHarness.click(row(list(top(repair)), 2));
    AppHarness.until(() -> "Wang Wei".equals(text(top(repair), R.id.name)));
    assertEquals("Kitchen tap leaks", text(top(repair), R.id.content));
    // An undispatched order offers 派单 as operate2.
    assertEquals("派单", text(top(repair), R.id.operate2));
  }

  @Test
  public void pushOpensTheDetailOfItsOrder() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // Push payload with businessType 15 and businessId 2 opens order 2's detail.
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"15\",\"businessId\":\"2\"}");
    Activity repair = AppHarness.next();
    AppHarness.until(() -> "Liu Yang".equals(text(top(repair), R.id.name)));
    assertEquals("Bedroom socket sparks", text(top(repair), R.id.content));
  }

  @Test
  public void evaluationSendsStarsAndComment() throws Exception {
    // Order 3 awaits evaluation, so operate3 opens the evaluation page.
    View detail = openDetail(3);
    AppHarness.click(detail.findViewById(R.id.operate3));
    View page = top(repair);
    // A touch on the fourth star: each star is as wide as the row is tall, 6dp apart.
    View stars = page.findViewById(R.id.star_view);
    // Each star plus its gap spans h + 6dp; with a 20 px row at density 1 a span is 26 px, so x =
    // 91, inside the fourth star (78 to 98).
    float x = 3.5f * (stars.getHeight() + 6 * repair.getResources().getDisplayMetrics().density);
    stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
    stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    // Captures the screen after the stars are set.
    AppHarness.shot(page.getRootView(), "repair-evaluation-stars");
    // The screen draws again once the comment is typed.
    ((WordLimitEditText) page.findViewById(R.id.suggestions)).setValue("Fixed fast");
    AppHarness.shot(page.getRootView(), "repair-evaluation");
    AppHarness.click(page.findViewById(R.id.determine_btn));
    AppHarness.until(() -> "已评价".equals(BackendServer.str(AppHarness.server.find("repairOrders", 3), "status")));
    assertEquals("Fixed fast", BackendServer.str(AppHarness.server.find("repairOrders", 3), "commentContent"));
    assertEquals(4, BackendServer.integer(AppHarness.server.find("repairOrders", 3), "commentScore", 0));
  }

  @Test
  public void evaluationWithoutCommentIsRefused() throws Exception {
    View detail = openDetail(3);
    AppHarness.click(detail.findViewById(R.id.operate3));
    View page = top(repair);
    ((ViewStar) page.findViewById(R.id.star_view)).setRating(4);
    AppHarness.click(page.findViewById(R.id.determine_btn));
    assertEquals(repair.getString(R.string.foundation_evaluation_des), ShadowToast.getTextOfLatestToast());
    // The sleep gives any request time to land before checking that the status is still 待评价.
    Thread.sleep(300);
    assertEquals("待评价", BackendServer.str(AppHarness.server.find("repairOrders", 3), "status"));
  }

  @Test
  public void processTreePickerAnswersTheCheckedNode() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // MainActivity is built only to start the picker for a result.
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    Bundle bundle = new Bundle();
    bundle.putString("type", "auditRoleUserId");
    bundle.putBoolean("canSelectTop", true);
    // The tree gets two top nodes, Plumber and Electrician, and canSelectTop lets a top node be
    // ticked.
    bundle.putSerializable("entity", new Gson().<ArrayList<ProcessEntity.RepairTypeTreeBean>>fromJson(
        "[{\"value\":\"7\",\"title\":\"Plumber\"},{\"value\":\"8\",\"title\":\"Electrician\"}]",
        new TypeToken<ArrayList<ProcessEntity.RepairTypeTreeBean>>() { }.getType()));
    // Routes to the process activity's ProcessAreaPage with request code 12110.
    ARouter.getInstance().build(ARouterPath.Feature.PROCESS_ACTIVITY).with(bundle).withString("fragment", "ProcessAreaPage").navigation(main, 12110);
    Activity picker = AppHarness.next();
    // The tree is searched from the commit button's root view, since the picker has no repair
    // field.
    AppHarness.until(() -> list(picker.findViewById(R.id.commit_btn).getRootView()) != null);
    RecyclerView tree = list(picker.findViewById(R.id.commit_btn).getRootView());
    AppHarness.layOut(tree);
    // Ticks row 1, Electrician.
    AppHarness.click(tree.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox));
    AppHarness.click(picker.findViewById(R.id.commit_btn));
    // The picker answers with result code 1214, echoes the type back, and returns the ticked node
    // as a TreeNode.
    assertEquals(1214, shadowOf(picker).getResultCode());
    Bundle answer = shadowOf(picker).getResultIntent().getExtras();
    assertEquals("auditRoleUserId", answer.getString("type"));
    assertEquals("Electrician", ((TreeNode) answer.getSerializable("entity")).getNodeEntity().getName());
  }

  /**
   * Set by openRepair; top, rows, action and pickInActivity all read it.
   */
  private Activity repair;

  /** Logged in, the repair tile from the home grid, its list loaded. */
  private Activity openRepair() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    ARouterNavigator.navigationTo(ARouterPath.Business.REPAIR_SERVICE_MODULE);
    repair = AppHarness.next();
    AppHarness.until(() -> list(top(repair)) != null && list(top(repair)).getAdapter().getItemCount() > 0);
    return repair;
  }

  /** The rows of the list on top, or -1 while it is not shown. */
  private int rows() {
    RecyclerView list = list(top(repair));
    // Returns -1 rather than 0 while no list is on top, so a wait for an empty list cannot pass on
    // a missing one.
    return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
  }

  /** The replies or remarks on order 1's latest log entry. */
  private static JsonArray notes(String list) {
    JsonArray logs = AppHarness.server.find("repairOrders", 1).getAsJsonArray("logs");
    // With no log entries it returns an empty array, so a wait on its size keeps polling instead
    // of throwing.
    return logs.size() == 0 ? new JsonArray() : logs.get(logs.size() - 1).getAsJsonObject().getAsJsonArray(list);
  }

  /** The shown views with this id, in tree order. */
  private static List<View> shown(View root, int id) {
    List<View> out = new ArrayList<>();
    // isShown is false when the view or any ancestor is hidden, so fields on hidden tabs are
    // skipped.
    if (root.getId() == id && root.isShown()) {
      out.add(root);
    }
    // Recurses child by child, so views come out in pre-order.
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
    }
    return out;
  }

  /** The index-th action of the list's title bar (0 add, 1 search). */
  private View action(int index) {
    // Child 2 of the title bar holds the action buttons, the same layout QualityPaths.action uses.
    return ((ViewGroup) ((ViewGroup) top(repair).findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(index);
  }

  /** Picks the row at this position in the activity the repair screen started for a result. */
  private void pickInActivity(int position) throws Exception {
    // peek leaves the started intent in Robolectric's queue; the intent is then used to address
    // the result.
    Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    Activity picker = AppHarness.next();
    // Waits for the picker's list before tapping its row.
    AppHarness.until(() -> list(top(picker)) != null);
    AppHarness.clickItem(list(top(picker)), position);
    // Delivers the picker's result code and intent back to the repair screen as its activity
    // result.
    shadowOf(repair).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    AppHarness.idle();
  }

  /** The detail of the order with this id, opened from its row. */
  private View openDetail(int id) throws Exception {
    RecyclerView list = list(top(openRepair()));
    // The list is newest first, so order id sits at row count - id: with three orders, id 1 is row
    // 2 and id 3 is row 0.
    AppHarness.click(row(list, list.getAdapter().getItemCount() - id));
    // Waits for the detail to fill in its name before callers read it.
    AppHarness.until(() -> !text(top(repair), R.id.name).isEmpty());
    return top(repair);
  }

  /** The row at this position, scrolled into view. */
  private static View row(RecyclerView list, int position) {
    // Scrolls first, then lays out, so a holder exists even for a row off screen.
    list.scrollToPosition(position);
    AppHarness.layOut(list);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The view of the fragment on top of the activity's stack. */
  private static View top(Activity activity) {
    // requireView throws if the top fragment has no view yet.
    return ((Fragment) ((BaseSupportActivity) activity).getTopFragment()).requireView();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The first list in the view tree, or null. */
  private static RecyclerView list(View view) {
    // Depth-first search that returns the first RecyclerView, which may be the root itself.
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      RecyclerView found = list(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    // Null when no list is in the tree yet, which the waits above rely on.
    return null;
  }
}
