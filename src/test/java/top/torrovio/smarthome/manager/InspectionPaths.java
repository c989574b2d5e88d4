/*
 * Shared steps for the inspection modules' path tests: finding the page on top of a
 * SupportActivity, waiting for and reading its lists, answering the community, area-free part and
 * workflow pickers, and reading the inspection and house state rows AppHarness.server holds. top
 * runs idle first, and the other view helpers go through it, so every lookup sees the page left
 * after pending work. navigator finds the workflow button by searching the view tree, and records
 * and houseStatus filter server rows by module and house id.
 */
package top.torrovio.smarthome.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.SupportActivity;
import top.torrovio.feature.community.entity.PartEntity;
import top.torrovio.foundation.widget.NavigatorItem;

/** Steps the three inspection modules' path tests share: their screens are near-copies. */
final class InspectionPaths {

  private InspectionPaths() {
  }

  /** The view of the page on top of the module's stack (pages below keep theirs). */
  static View top(Activity screen) {
    AppHarness.idle();
    // getView can be null while the page is not created, so callers wrap lookups in until
    // conditions or null checks.
    return ((Fragment) ((SupportActivity) screen).getTopFragment()).getView();
  }

  static RecyclerView list(Activity screen, int id) throws InterruptedException {
    // Ready only when the list exists, has an adapter and holds at least one row.
    AppHarness.until(() -> {
      RecyclerView list = top(screen).findViewById(id);
      return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    });
    return top(screen).findViewById(id);
  }

  /** The rows the list of the top page holds now. */
  static int count(Activity screen, int id) {
    RecyclerView list = top(screen).findViewById(id);
    return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
  }

  static void click(Activity screen, int id) throws InterruptedException {
    AppHarness.click(top(screen).findViewById(id));
  }

  static String firstRow(RecyclerView list) {
    AppHarness.layOut(list);
    return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString();
  }

  /** The home's first tile: the community picked in the community screen comes back to the module. */
  static void communityFromHome(Activity screen, String name) throws Exception {
    AppHarness.clickItem(list(screen, R.id.recycler_view), 0);
    // The intent is peeked, not taken, so it stays queued for AppHarness.next and can be matched
    // when the result is handed back.
    android.content.Intent asked = shadowOf(screen.getApplication()).peekNextStartedActivity();
    Activity communities = AppHarness.next();
    // More than one row, so the whole community list has loaded and not only a first entry.
    AppHarness.until(() -> count(communities, R.id.recycler_view) > 1);
    pickCommunity(communities, name);
    shadowOf(screen).receiveResult(asked, shadowOf(communities).getResultCode(), shadowOf(communities).getResultIntent());
    AppHarness.idle();
  }

  private static void pickCommunity(Activity communities, String name) throws InterruptedException {
    RecyclerView list = list(communities, R.id.recycler_view);
    AppHarness.layOut(list);
    // If no row's name equals name, nothing is clicked and the caller goes on.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      if (((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.feature_item_name)).getText().toString().equals(name)) {
        AppHarness.clickItem(list, i);
        return;
      }
    }
  }

  /** Taps a room of the grid and the entry of its menu with this label. */
  static void menu(Activity screen, int room, String label) throws InterruptedException {
    AppHarness.clickItem(list(screen, R.id.recycler_view), room);
    // The room's menu is the latest AlertDialog; every entry equal to label is clicked, and none
    // if no entry matches.
    ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    for (int i = 0; i < items.getCount(); i++) {
      if (label.equals(items.getItemAtPosition(i))) {
        items.performItemClick(null, i, i);
      }
    }
    AppHarness.idle();
  }

  /** The right-hand button of the latest MyDialog. */
  static void confirm() throws InterruptedException {
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
  }

  /** A row of the record form. */
  static View row(Activity screen, int row) {
    return ((ViewGroup) top(screen).findViewById(R.id.content_container)).getChildAt(row);
  }

  /** The part picker's answer (as SelectPartFragment returns it) and a description for a row. */
  static void partAndText(Activity screen, int row, int value, String name, String text) throws InterruptedException {
    AppHarness.click(row(screen, row).findViewById(R.id.inspection_part));
    android.content.Intent asked = shadowOf(screen.getApplication()).getNextStartedActivity();
    PartEntity part = new Gson().fromJson("{\"value\":" + value + ",\"fullName\":\"" + name + "\"}", PartEntity.class);
    // Result code 50 and the "entity" extra are what the form reads from the part picker.
    shadowOf(screen).receiveResult(asked, 50, new android.content.Intent().putExtra("entity", part));
    ((EditText) row(screen, row).findViewById(R.id.word_limit_edit_text)).setText(text);
  }

  /** Opens the record's workflow step, picks the handler in the service-people list and submits. */
  static void handle(Activity screen, String handler) throws InterruptedException {
    // The workflow button is awaited as visible, since the record page shows it only after
    // loading.
    AppHarness.until(() -> top(screen).findViewById(R.id.determine_btn).getVisibility() == View.VISIBLE);
    click(screen, R.id.determine_btn);
    AppHarness.until(() -> navigator(top(screen)) != null);
    AppHarness.click(navigator(top(screen)));
    RecyclerView people = list(screen, R.id.people_list);
    AppHarness.layOut(people);
    // The first person whose title equals handler is tapped; with no match nobody is picked and
    // determine_btn is still pressed.
    for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
      if (((TextView) people.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString().equals(handler)) {
        AppHarness.click(people.findViewHolderForAdapterPosition(i).itemView);
        break;
      }
    }
    click(screen, R.id.determine_btn);
  }

  /**
   * Depth-first, in child order: the first NavigatorItem found is returned, or null when the tree
   * has none.
   */
  static NavigatorItem navigator(View view) {
    if (view instanceof NavigatorItem) {
      return (NavigatorItem) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        NavigatorItem found = navigator(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static JsonObject record(int id) {
    return AppHarness.server.find("inspections", id);
  }

  /**
   * Counts inspection rows of this module on this house; house 1 under "hi" counts 1 after one
   * saved record.
   */
  static int records(String module, int houseId) {
    int count = 0;
    for (JsonObject rec : AppHarness.server.rows("inspections")) {
      if (module.equals(rec.get("module").getAsString()) && rec.get("houseId").getAsInt() == houseId) {
        count++;
      }
    }
    return count;
  }

  /**
   * The first state row of this module and house gives the status; with no row the house counts as
   * status 1.
   */
  static int houseStatus(String module, int houseId) {
    for (JsonObject st : AppHarness.server.rows("inspectionStates")) {
      if (module.equals(st.get("module").getAsString()) && st.get("houseId").getAsInt() == houseId) {
        return st.get("status").getAsInt();
      }
    }
    return 1;
  }
}
