/*
 * Drives the house keeping module under Robolectric: each test starts the app, the SDK and a
 * login, then opens HouseKeepingActivity either by router navigation or by a push payload, and
 * reads text from the fragment on top of its stack. detailLine holds off until a text view exists
 * and has content, since detail pages fill after their data arrives. The last test builds the
 * activity from the push intent itself so it can recreate it.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.housekeeping.HouseKeepingActivity;
import top.torrovio.housekeeping.subfragment.KeepingDetailPage;

/**
 * House keeping: the home grid's tile leads through the home to the company's pending orders and
 * one order's detail; a push opens an order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseKeepingPathTest {

  @Test
  public void tileLeadsToPendingOrdersAndOneOrder() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    ARouterNavigator.navigationTo(ARouterPath.Business.HOUSE_KEEPING_ACTIVITY);
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof HouseKeepingActivity);
    AppHarness.click(topView(screen).findViewById(R.id.keeping_todo));
    // The adapter can be missing or empty while the orders load, so each is checked before its
    // data is counted.
    AppHarness.until(() -> {
      RecyclerView list = topView(screen).findViewById(R.id.recycler_view);
      return list != null && list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0;
    });
    RecyclerView list = topView(screen).findViewById(R.id.recycler_view);
    assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    // Laying the list out first creates the row views; without it findViewHolderForAdapterPosition
    // returns null.
    AppHarness.layOut(list);
    assertEquals("Laundry  1-2-201  Pending", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feature_item_name)).getText().toString());
    AppHarness.clickItem(list, 1);
    // The info text's second line holds the customer's name and phone.
    assertEquals("Liu Yang 13700000003", detailLine(screen, R.id.info).split("\n")[1]);
  }

  @Test
  public void pushOpensTheOrder() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // businessId 3 is the finished air conditioner cleaning order.
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"21\",\"businessId\":\"3\"}");
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof HouseKeepingActivity);
    assertEquals("Home appliance care  Air conditioner cleaning", detailLine(screen, R.id.title));
    assertEquals("Finished  2024-03-05 10:30", detailLine(screen, R.id.status));
  }

  @Test
  public void orderFromAPushStaysOnePageWhenItsScreenIsRecreated() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    PushManager.getInstance().jump(RuntimeEnvironment.getApplication(), "{\"sysMsgType\":\"2\",\"businessType\":\"21\",\"businessId\":\"3\"}");
    // The push's intent is taken without launching it, so the test can drive the activity through
    // an ActivityController.
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ActivityController<HouseKeepingActivity> screen = Robolectric.buildActivity(HouseKeepingActivity.class, opened).setup();
    screen.recreate();
    AppHarness.idle();
    // After recreation exactly one KeepingDetailPage must be among the restored fragments, not the
    // restored one plus a second from the intent.
    assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(KeepingDetailPage.class::isInstance).count());
  }

  private static String detailLine(Activity screen, int id) throws InterruptedException {
    AppHarness.until(() -> {
      TextView text = topView(screen).findViewById(id);
      return text != null && text.length() > 0;
    });
    return ((TextView) topView(screen).findViewById(id)).getText().toString();
  }

  private static View topView(Activity screen) {
    return ((androidx.fragment.app.Fragment) ((BaseSupportActivity) screen).getTopFragment()).requireView();
  }
}
