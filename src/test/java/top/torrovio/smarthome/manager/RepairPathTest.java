package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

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

/**
 * The repair service's jobs from the home grid's tile, and the process pickers of the handle forms.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairPathTest {

  @Test
  public void orderListShowsTheCompanysOrdersNewestFirstAndCallsTheContact() throws Exception {
    Activity repair = openRepair();
    RecyclerView list = list(top(repair));
    assertEquals(3, list.getAdapter().getItemCount());
    AppHarness.layOut(list);
    assertEquals("Zhao Lei", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.name));
    AppHarness.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.phone));
    Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:13700000004", dial.getDataString());
  }

  @Test
  public void rowOpensTheOrdersDetail() throws Exception {
    Activity repair = openRepair();
    AppHarness.click(row(list(top(repair)), 2));
    AppHarness.until(() -> "Wang Wei".equals(text(top(repair), R.id.name)));
    assertEquals("Kitchen tap leaks", text(top(repair), R.id.content));
    assertEquals("派单", text(top(repair), R.id.operate0, 2));
  }

  @Test
  public void pushOpensTheDetailOfItsOrder() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"15\",\"businessId\":\"2\"}");
    Activity repair = AppHarness.next();
    AppHarness.until(() -> "Liu Yang".equals(text(top(repair), R.id.name)));
    assertEquals("Bedroom socket sparks", text(top(repair), R.id.content));
  }

  @Test
  public void evaluationSendsStarsAndComment() throws Exception {
    View detail = openDetail(3);
    AppHarness.click(detail.findViewById(R.id.operate3));
    View page = top(repair);
    ((ViewStar) page.findViewById(R.id.star_view)).setRating(4);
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
    Thread.sleep(300);
    assertEquals("待评价", BackendServer.str(AppHarness.server.find("repairOrders", 3), "status"));
  }

  @Test
  public void processTreePickerAnswersTheCheckedNode() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    Bundle bundle = new Bundle();
    bundle.putString("type", "auditRoleUserId");
    bundle.putBoolean("canSelectTop", true);
    bundle.putSerializable("entity", new Gson().<ArrayList<ProcessEntity.RepairTypeTreeBean>>fromJson(
        "[{\"value\":\"7\",\"title\":\"Plumber\"},{\"value\":\"8\",\"title\":\"Electrician\"}]",
        new TypeToken<ArrayList<ProcessEntity.RepairTypeTreeBean>>() { }.getType()));
    ARouter.getInstance().build(ARouterPath.Feature.PROCESS_ACTIVITY).with(bundle).withString("fragment", "ProcessAreaPage").navigation(main, 12110);
    Activity picker = AppHarness.next();
    AppHarness.until(() -> list(picker.findViewById(R.id.commit_btn).getRootView()) != null);
    RecyclerView tree = list(picker.findViewById(R.id.commit_btn).getRootView());
    AppHarness.layOut(tree);
    AppHarness.click(tree.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox));
    AppHarness.click(picker.findViewById(R.id.commit_btn));
    assertEquals(1214, shadowOf(picker).getResultCode());
    Bundle answer = shadowOf(picker).getResultIntent().getExtras();
    assertEquals("auditRoleUserId", answer.getString("type"));
    assertEquals("Electrician", ((TreeNode) answer.getSerializable("entity")).getNodeEntity().getName());
  }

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

  /** The detail of the order with this id, opened from its row. */
  private View openDetail(int id) throws Exception {
    RecyclerView list = list(top(openRepair()));
    AppHarness.click(row(list, list.getAdapter().getItemCount() - id));
    AppHarness.until(() -> !text(top(repair), R.id.name).isEmpty());
    return top(repair);
  }

  /** The row at this position, scrolled into view. */
  private static View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    AppHarness.layOut(list);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The view of the fragment on top of the activity's stack. */
  private static View top(Activity activity) {
    return ((Fragment) ((BaseSupportActivity) activity).getTopFragment()).requireView();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The text of the index-th sibling of the view with this id. */
  private static String text(View root, int id, int index) {
    return ((TextView) ((ViewGroup) root.findViewById(id).getParent()).getChildAt(index)).getText().toString();
  }

  /** The first list in the view tree, or null. */
  private static RecyclerView list(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      RecyclerView found = list(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
