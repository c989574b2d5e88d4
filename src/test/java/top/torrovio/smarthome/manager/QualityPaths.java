package top.torrovio.smarthome.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.base.CheckableNodeViewBinder;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;

/**
 * Steps the two quality modules' path tests share: opening from a tile or a push, the page on top,
 * list rows, title bar actions, the check tree and the pickers other screens answer for.
 */
final class QualityPaths {

  private QualityPaths() {
  }

  /** Taps the view with this id in the list's row at position. */
  static void tapIn(RecyclerView list, int position, int id) throws InterruptedException {
    AppHarness.idle();
    AppHarness.layOut(list);
    AppHarness.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
  }

  /** Logged in, the screen a push of this business type and record opens. */
  static Activity openPush(int businessType, int id) throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(),
        "{\"sysMsgType\":\"2\",\"businessType\":\"" + businessType + "\",\"businessId\":\"" + id + "\"}");
    return AppHarness.next();
  }

  /** Logged in, the screen the home grid's tile with this route opens. */
  static Activity openTile(String path) throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    ARouterNavigator.navigationTo(path);
    return AppHarness.next();
  }

  /** The binding of the screen's top page. */
  @SuppressWarnings("unchecked")
  static <T> T binding(Activity screen) throws Exception {
    AppHarness.idle();
    Field field = BaseSupportFragment.class.getDeclaredField("mBinding");
    field.setAccessible(true);
    return (T) field.get(((BaseSupportActivity) screen).getTopFragment());
  }

  /** Taps the title bar's action at index, once the actions have arrived. */
  static void action(NavigatorTitleBar bar, int index) throws InterruptedException {
    ViewGroup actions = (ViewGroup) bar.getChildAt(2);
    AppHarness.until(() -> actions.getChildCount() > index);
    AppHarness.click(actions.getChildAt(index));
  }

  /** Opens the first subject of the check tree and ticks its second item. */
  static void pickLeaf(ViewGroup container) throws InterruptedException {
    AppHarness.until(() -> container.getChildCount() > 0);
    RecyclerView tree = (RecyclerView) container.getChildAt(0);
    AppHarness.clickItem(tree, 0);
    AppHarness.until(() -> tree.getAdapter().getItemCount() > 2);
    AppHarness.layOut(tree);
    RecyclerView.ViewHolder leaf = tree.findViewHolderForAdapterPosition(2);
    AppHarness.click(leaf.itemView.findViewById(((CheckableNodeViewBinder) leaf).getCheckableViewId()));
  }

  /** The shown views with this id under root, in layout order. */
  static List<View> shownAll(View root, int id) {
    List<View> found = new ArrayList<>();
    if (root.getId() == id && root.isShown()) {
      found.add(root);
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      found.addAll(shownAll(((ViewGroup) root).getChildAt(i), id));
    }
    return found;
  }

  /** The first list in the view tree, or null. */
  static RecyclerView firstList(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Taps a form field that opens the process picker, picks its row at position and hands the answer back. */
  static void pickOnProcessPicker(Activity screen, View field, int position) throws Exception {
    AppHarness.click(field);
    Activity picker = AppHarness.next();
    ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
    AppHarness.clickItem(picker.findViewById(R.id.recycler_view), position);
    shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    AppHarness.idle();
  }

  /** Taps a field that opens the community picker and hands back its row at position. */
  static void pickCommunity(Activity screen, View field, int position) throws Exception {
    AppHarness.click(field);
    Activity picker = AppHarness.next();
    ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
    AppHarness.clickItem(picker.findViewById(R.id.recycler_view), position);
    shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    AppHarness.idle();
  }

  /** The list's rows once at least count have arrived. */
  static <T> List<T> rows(RecyclerView list, int count) throws InterruptedException {
    AppHarness.until(() -> list.getAdapter() != null && data(list).size() >= count);
    return data(list);
  }

  @SuppressWarnings("unchecked")
  static <T> List<T> data(RecyclerView list) {
    return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
  }
}
