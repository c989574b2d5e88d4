/*
 * Tests the complaint service module under Robolectric. Each test starts and logs in the harness
 * itself, through openFromTile or handleForm, rather than in a shared setUp. Screens are read
 * through topView, the view of the fragment on top of ComplaintServiceActivity, since the list,
 * form and detail pages replace one another inside that one activity. Pickers are never launched
 * for real. pick answers a captured request with a result built in the test, while picker and
 * answer build ProcessActivity from the captured intent, let the test tap inside it, and feed its
 * result code and intent back to the form.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.complaintservice.ComplaintServiceActivity;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.process.ProcessActivity;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.widget.WordLimitEditText;

/**
 * The complaint service: the home grid's tile lists the company's complaints, a complaint with a
 * photo is filed from the list (refused without a description), and a push opens one complaint,
 * which is handled through its process form: rejected with a remark, or assigned to a handler and
 * then closed with the kind, type and repair kind picked in the process pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintPathTest {

  @Test
  public void tileListsTheCompanysComplaintsNewestFirst() throws Exception {
    Activity screen = openFromTile();
    RecyclerView list = topView(screen).findViewById(R.id.recycler_view);
    // getData counts only data rows, here the 3 complaints of the company.
    assertEquals(3, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    // firstRow returns the row's name text, which holds the title and the status separated by two
    // spaces.
    assertEquals("Noise from the gym after 23:00  Closed", firstRow(list));
  }

  @Test
  public void addedComplaintNeedsADescriptionThenShowsInListAndDetail() throws Exception {
    Activity screen = openFromTile();
    // fix_toolbar_right belongs to the activity's toolbar, outside the fragment's view, so it is
    // reached through getRootView.
    AppHarness.click(topView(screen).getRootView().findViewById(R.id.fix_toolbar_right));
    View form = topView(screen);
    AppHarness.click(form.findViewById(R.id.community));
    // The community answer uses result code 1111 instead of RESULT_OK, matching what the form
    // checks for this picker.
    pick(screen, "my_community", new Gson().fromJson("{\"id\":1,\"name\":\"Sunrise Garden\"}", CommunityEntity.ListBean.class), 1111);
    AppHarness.click(form.findViewById(R.id.area));
    // The area answer carries a display name, the chosen node id 2 and its idPath "1/2/".
    Intent area = new Intent().putExtra("name", "Building 1/Unit 1").putExtra("id", 2).putExtra("idPath", "1/2/");
    shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, area);
    AppHarness.click(form.findViewById(R.id.estate));
    pick(screen, "entity", new Gson().fromJson("{\"id\":2,\"name\":\"1-1-102\"}", HouseEntity.class), Activity.RESULT_OK);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    // Permissions are granted first, then position 0, the add cell, starts the photo picker whose
    // request is consumed below.
    AppHarness.clickItem(form.findViewById(R.id.add_photos), 0);
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dog.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    ArrayList<String> picked = new ArrayList<>();
    picked.add(photo.getPath());
    shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
    RecyclerView photos = form.findViewById(R.id.add_photos);
    // Two items means one photo plus the add cell.
    AppHarness.until(() -> photos.getAdapter().getItemCount() == 2);
    ((EditText) form.findViewById(R.id.people_value)).setText("Chen Jing");
    ((EditText) form.findViewById(R.id.people_phone_value)).setText("13700000002");
    // Every field but the description is filled, so the commit is refused with the
    // description-first toast. The server keeps 4 complaint rows, one more than the 3 the
    // company's list shows.
    AppHarness.click(form.findViewById(R.id.commit_btn));
    assertEquals(screen.getString(R.string.foundation_des_first), ShadowToast.getTextOfLatestToast());
    assertEquals(4, AppHarness.server.rows("complaints").size());

    ((EditText) form.findViewById(R.id.des)).setText("Dog barks all night at 1-1-102");
    // With a description the commit goes through. It adds row id 5, and the list reloads with the
    // new complaint first, marked Pending.
    AppHarness.click(form.findViewById(R.id.commit_btn));
    AppHarness.until(() -> "Dog barks all night at 1-1-102  Pending".equals(firstRow(topView(screen).findViewById(R.id.recycler_view))));
    RecyclerView list = topView(screen).findViewById(R.id.recycler_view);
    assertEquals("Dog barks all night at 1-1-102  Pending", firstRow(list));
    assertEquals(5, AppHarness.server.rows("complaints").size());
    // The one picked photo gives an imageList of length 1.
    assertEquals(1, AppHarness.server.find("complaints", 5).getAsJsonArray("imageList").size());
    AppHarness.clickItem(list, 0);
    // The detail loads after the tap, so the check waits for non-empty info text.
    AppHarness.until(() -> ((TextView) topView(screen).findViewById(R.id.info)).length() > 0);
    // Info holds the community and house on the first line, and the contact name and phone on the
    // second.
    assertEquals("Sunrise Garden 1-1-102\nChen Jing 13700000002", ((TextView) topView(screen).findViewById(R.id.info)).getText().toString());
  }

  @Test
  public void pushOpensTheComplaintWhichIsRejectedThroughItsForm() throws Exception {
    Activity screen = handleForm();
    ViewGroup tabs = topView(screen).findViewById(R.id.common_tab);
    // The second tab of common_tab selects rejection, which shows the remark field used next.
    AppHarness.click(tabs.getChildAt(1));
    ((WordLimitEditText) topView(screen).findViewById(R.id.word_edit)).getEditText().setText("Not a property matter");
    AppHarness.click(topView(screen).findViewById(R.id.determine_btn));
    // Rejection ends the process: taskDefId becomes end, the remark is stored, and the status line
    // reads Reject with its time.
    AppHarness.until(() -> "Reject  2024-03-01 20:10".equals(((TextView) topView(screen).findViewById(R.id.status)).getText().toString()));
    assertEquals("end", AppHarness.server.find("complaints", 1).get("taskDefId").getAsString());
    assertEquals("Not a property matter", AppHarness.server.find("complaints", 1).get("remark").getAsString());
    // After the process has ended, the handle button is hidden.
    assertEquals(View.GONE, topView(screen).findViewById(R.id.handle_btn).getVisibility());
  }

  @Test
  public void complaintIsAssignedThenClosedWithThePickersAnswers() throws Throwable {
    Activity screen = handleForm();
    // Row 1 of the user picker is Zhang San, whose id 2 is stored as handlerId after the
    // assignment is confirmed.
    Activity users = picker(screen, topView(screen).findViewById(R.id.select_handler));
    answer(screen, users, () -> AppHarness.clickItem(topView(users).findViewById(R.id.recycler_view), 1));
    assertEquals("Zhang San", ((TextView) topView(screen).findViewById(R.id.select_handler)).getText().toString());
    AppHarness.click(topView(screen).findViewById(R.id.determine_btn));
    AppHarness.until(() -> "Processing Zhang San  2024-03-01 20:10".equals(((TextView) topView(screen).findViewById(R.id.status)).getText().toString()));
    assertEquals(2, AppHarness.server.find("complaints", 1).get("handlerId").getAsInt());

    // Handling again now opens the closing step, whose form holds three picker rows.
    AppHarness.click(topView(screen).findViewById(R.id.handle_btn));
    AppHarness.until(() -> topView(screen).findViewById(R.id.common_tab) != null);
    List<View> rows = new ArrayList<>();
    for (View row : rowsOf(topView(screen).findViewById(R.id.process_container))) {
      // isShown drops hidden rows, so indices 0, 1 and 2 line up with the kind, type and repair
      // kind pickers.
      if (row.isShown() && row.findViewById(R.id.select_handler) != null) {
        rows.add(row.findViewById(R.id.select_handler));
      }
    }
    Activity kinds = picker(screen, rows.get(0));
    // Kind row 1 is stored as kind 2.
    answer(screen, kinds, () -> AppHarness.clickItem(topView(kinds).findViewById(R.id.recycler_view), 1));
    Activity types = picker(screen, rows.get(1));
    answer(screen, types, () -> {
      // The type picker is a tree with no known list id, so firstList finds its RecyclerView.
      // Tapping row 0 expands it, layOut binds the new child at position 2 so its checkbox can be
      // tapped, and commit returns Noise, stored as complaintTypeId 3.
      RecyclerView tree = firstList(topView(types));
      AppHarness.clickItem(tree, 0);
      AppHarness.layOut(tree);
      AppHarness.click(tree.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkBox));
      AppHarness.click(topView(types).findViewById(R.id.commit_btn));
    });
    Activity repairKinds = picker(screen, rows.get(2));
    // Repair kind row 0 is stored as repairKindId 1.
    answer(screen, repairKinds, () -> AppHarness.clickItem(topView(repairKinds).findViewById(R.id.recycler_view), 0));
    assertEquals("Noise", ((TextView) rows.get(1)).getText().toString());
    AppHarness.click(topView(screen).findViewById(R.id.determine_btn));
    AppHarness.until(() -> "Closed  2024-03-01 20:10".equals(((TextView) topView(screen).findViewById(R.id.status)).getText().toString()));
    JsonObject closed = AppHarness.server.find("complaints", 1);
    assertEquals("end", closed.get("taskDefId").getAsString());
    assertEquals(2, closed.get("kind").getAsInt());
    assertEquals(3, closed.get("complaintTypeId").getAsInt());
    assertEquals(1, closed.get("repairKindId").getAsInt());
  }

  /** Taps a form row and starts the process picker it asked for. */
  private static Activity picker(Activity screen, View row) throws Exception {
    AppHarness.click(row);
    // peek leaves the request queued, so answer can still consume it with getNext after the pick.
    // Building ProcessActivity with that intent hands it the form's extras.
    Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
    return Robolectric.buildActivity(ProcessActivity.class, request).setup().get();
  }

  /** Picks in the picker and hands its answer back to the form, as the system does. */
  private static void answer(Activity screen, Activity picker, ThrowingRunnable pick) throws Throwable {
    pick.run();
    // Idling first lets the picker's tap handling set its result before it is read. The second
    // idle lets the form handle the returned result.
    AppHarness.idle();
    Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
    shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    AppHarness.idle();
  }

  private static List<View> rowsOf(ViewGroup container) {
    // Only direct children are listed, in layout order.
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < container.getChildCount(); i++) {
      rows.add(container.getChildAt(i));
    }
    return rows;
  }

  private static RecyclerView firstList(View view) {
    // Depth-first search with the view itself checked first. It returns the first RecyclerView
    // found, or null when there is none.
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    // The instanceof test in the loop condition lets a plain View end the loop at once.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
      if (list != null) {
        return list;
      }
    }
    return null;
  }

  /** Complaint 1 opened by a push, its handle form loaded. */
  private static Activity handleForm() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // The push extras carry businessType 16 and businessId 1, which open complaint 1 in
    // ComplaintServiceActivity.
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"16\",\"businessId\":\"1\"}");
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof ComplaintServiceActivity);
    // The handle button shows only once the detail has loaded with its actions.
    AppHarness.until(() -> topView(screen).findViewById(R.id.handle_btn).isShown());
    assertEquals("Corridor lights of Building 1 stay off at night", ((TextView) topView(screen).findViewById(R.id.title)).getText().toString());
    AppHarness.click(topView(screen).findViewById(R.id.handle_btn));
    // common_tab appears once the process form is the top page.
    AppHarness.until(() -> topView(screen).findViewById(R.id.common_tab) != null);
    return screen;
  }

  private static Activity openFromTile() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // Opens ComplaintServiceActivity by its route path rather than by a real tap on the grid.
    ARouterNavigator.navigationTo(ARouterPath.Business.COMPLAINT_SERVICE_ACTIVITY);
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof ComplaintServiceActivity);
    AppHarness.until(() -> {
      RecyclerView list = topView(screen).findViewById(R.id.recycler_view);
      // A non-empty data list means the complaints have loaded. The null checks cover the page
      // still being built.
      return list != null && list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0;
    });
    return screen;
  }

  /** Answers the picker the form just started, as the community screen does. */
  private static void pick(Activity screen, String key, Serializable value, int resultCode) {
    // getNext consumes the request, so the next call sees the activity started after it.
    ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
    shadowOf(screen).receiveResult(request.intent, resultCode, new Intent().putExtra(key, value));
    // Idling lets the form apply the answer before the test taps the next field.
    AppHarness.idle();
  }

  private static View topView(Activity screen) {
    return ((androidx.fragment.app.Fragment) ((BaseSupportActivity) screen).getTopFragment()).requireView();
  }

  private static String firstRow(RecyclerView list) {
    // Returning null, whether the list is missing or row 0 is not bound, lets the until calls keep
    // waiting instead of throwing.
    if (list == null) {
      return null;
    }
    AppHarness.layOut(list);
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
    return row == null ? null : ((TextView) row.itemView.findViewById(R.id.feature_item_name)).getText().toString();
  }
}
