/*
 * Drives the message screens through the real UI under Robolectric, checking both what is shown
 * and the records held by AppHarness.server. Each test starts from a logged-in MainActivity built
 * in setUp. It reaches the message activity either through the toolbar (openMessages) or by
 * broadcasting a tapped push (push), then clicks rows and polls AppHarness.until while lists fill
 * asynchronously. The helpers tab and top return the view of the activity's top fragment or one of
 * its child tabs, and rows reads a list's adapter data by view id. The last test checks the
 * manifest declaration and toast of the notification listener service.
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.community.CommunityMainActivity;
import top.torrovio.foundation.service.NotificationMonitorService;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.message.MessageFragment;
import top.torrovio.message.subfragment.ReplyDetailsFragment;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;

/**
 * Messages reached from the main screen's toolbar or a tapped push: the notice list, a notice with
 * its comments, a reply thread, the system list, and push routing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePathTest {

  /**
   * The main screen built in setUp. openMessages clicks its toolbar button, and the notification
   * test uses it as the Context for building a Notification.
   */
  private Activity main;

  @Before
  public void setUp() throws Exception {
    // Every test starts with a fresh harness and a logged-in user before the main screen is
    // created.
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // setup() takes the activity through create, start, resume and visible, so its views exist and
    // can be clicked.
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test
  public void readingANoticeMessageOpensTheNoticeAndTakesAComment() throws Exception {
    Activity messages = openMessages();
    // The tab's label carries the unread count: 2 here, 1 after message 1 is opened.
    TextView tab = messages.findViewById(R.id.message_tab_notice);
    View notices = tab(messages, 0);
    // The list is filled from the server asynchronously, so the label is read only after all three
    // rows are present.
    AppHarness.until(() -> rows(notices, R.id.message_recycler_view).size() == 3);
    assertEquals("通知(2)", tab.getText().toString());
    // Newest first: the comment message (jumpType 1) on notice 1 is the second row.
    AppHarness.clickItem(notices.findViewById(R.id.message_recycler_view), 1);
    // Opening the row sets readStatus on message 1 on the server.
    AppHarness.until(() -> AppHarness.server.find("messageMessages", 1).get("readStatus").getAsBoolean());
    assertTrue(AppHarness.server.find("messageMessages", 1).get("readStatus").getAsBoolean());
    assertEquals("通知(1)", tab.getText().toString());
    // Opening the row makes the notice details the activity's top fragment, and top fails the test
    // if the class differs.
    View details = top(messages, SystemMessageDetailsFragment.class);
    TextView content = details.findViewById(R.id.content_text_view);
    // Both the comments and the notice body arrive asynchronously, so the test waits for both
    // together.
    AppHarness.until(() -> rows(details, R.id.recycler_view).size() == 2 && content.getText().toString().contains("The water is off"));
    assertTrue(content.getText().toString().contains("The water is off"));
    // Bulletin 1's view count on the server reads 13 once the details are open.
    assertEquals(13, AppHarness.server.find("messageBulletins", 1).get("viewNum").getAsInt());
    // The comment input is looked up from the root view because it is not inside the fragment's
    // own view. A width above zero shows that it was laid out on screen.
    EditText field = details.getRootView().findViewById(R.id.foundation_edit_content);
    assertTrue(field.getWidth() > 0);
    field.setText("Noted, thanks");
    AppHarness.click(details.getRootView().findViewById(R.id.foundation_edit_send));
    // A sent comment becomes the third row and is stored on the server as comment 4.
    AppHarness.until(() -> rows(details, R.id.recycler_view).size() == 3);
    assertEquals("Noted, thanks", AppHarness.server.find("messageComments", 4).get("content").getAsString());
  }

  @Test
  public void commentsOfANoticeTakeRepliesLikesAndDeletion() throws Exception {
    Activity messages = openMessages();
    View notices = tab(messages, 0);
    AppHarness.until(() -> rows(notices, R.id.message_recycler_view).size() == 3);
    AppHarness.clickItem(notices.findViewById(R.id.message_recycler_view), 1);
    View details = top(messages, SystemMessageDetailsFragment.class);
    AppHarness.until(() -> rows(details, R.id.recycler_view).size() == 2);
    RecyclerView list = details.findViewById(R.id.recycler_view);
    // The list is laid out first so that findViewHolderForAdapterPosition can return holders for
    // the rows clicked below.
    AppHarness.layOut(list);
    // Adapter position 0 is the "all comments" header; 1 is Zhang San's comment, 2 the user's own.
    AppHarness.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.message_replynum));
    ((EditText) details.getRootView().findViewById(R.id.foundation_edit_content)).setText("Good to know");
    // Replying through the reply-count control of the user's own comment links the new comment to
    // comment 1 as both replyCommentId and baseCommentId.
    AppHarness.click(details.getRootView().findViewById(R.id.foundation_edit_send));
    AppHarness.until(() -> AppHarness.server.find("messageComments", 4) != null);
    JsonObject reply = AppHarness.server.find("messageComments", 4);
    assertEquals(1, reply.get("replyCommentId").getAsInt());
    assertEquals(1, reply.get("baseCommentId").getAsInt());
    // The like on position 1 lands on comment 3, whose praiseUserIds then holds only user 1.
    AppHarness.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.message_like));
    AppHarness.until(() -> AppHarness.server.find("messageComments", 3).getAsJsonArray("praiseUserIds").size() == 1);
    assertEquals(1, AppHarness.server.find("messageComments", 3).getAsJsonArray("praiseUserIds").get(0).getAsInt());
    // Deleting asks for confirmation, and the dialog's right button confirms it. The server keeps
    // comment 1 and flags it deleted, and the list drops to one row.
    AppHarness.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.message_del));
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(() -> rows(details, R.id.recycler_view).size() == 1);
    assertTrue(AppHarness.server.find("messageComments", 1).get("deleted").getAsBoolean());
  }

  @Test
  public void replyMessageOpensTheThreadWhichTakesAReply() throws Exception {
    Activity messages = openMessages();
    View notices = tab(messages, 0);
    AppHarness.until(() -> rows(notices, R.id.message_recycler_view).size() == 3);
    // Row 0 is the newest message, a reply, and opening it shows the reply thread rather than the
    // notice details.
    AppHarness.clickItem(notices.findViewById(R.id.message_recycler_view), 0);
    View thread = top(messages, ReplyDetailsFragment.class);
    AppHarness.until(() -> rows(thread, R.id.message_reply_recycler_view).size() == 1);
    assertEquals("Will the lifts run?", ((TextView) thread.findViewById(R.id.message_content)).getText().toString());
    // The thread's header block is visible once the thread has loaded.
    assertEquals(View.VISIBLE, thread.findViewById(R.id.message_linearlayout).getVisibility());
    EditText field = thread.getRootView().findViewById(R.id.foundation_edit_content);
    assertTrue(field.getWidth() > 0);
    field.setText("Thanks");
    AppHarness.click(thread.getRootView().findViewById(R.id.foundation_edit_send));
    AppHarness.until(() -> rows(thread, R.id.message_reply_recycler_view).size() == 2);
    // A reply sent from the thread is stored as comment 4 with base comment 1.
    assertEquals(1, AppHarness.server.find("messageComments", 4).get("baseCommentId").getAsInt());
  }

  @Test
  public void systemPushOpensTheSystemTabWhoseNoticeOpensItsModule() throws Exception {
    // A system push (sysMsgType 1) opens the message activity with the system tab already
    // selected.
    push("{\"sysMsgType\":\"1\"}");
    Activity messages = AppHarness.next();
    assertTrue(messages instanceof top.torrovio.message.MainActivity);
    TextView tab = messages.findViewById(R.id.message_tab_system);
    assertTrue(tab.isSelected());
    // The system list is the second child fragment of the message root.
    View system = tab(messages, 1);
    AppHarness.until(() -> rows(system, R.id.message_recycler_view).size() == 3);
    assertEquals("系统消息(2)", tab.getText().toString());
    // A debug build's ARouter tells of a path it has no route for.
    ARouter.openDebug();
    // Opening the first system notice marks notice 1 read on the server and lowers the count in
    // the tab label from 2 to 1.
    AppHarness.clickItem(system.findViewById(R.id.message_recycler_view), 0);
    AppHarness.until(() -> AppHarness.server.find("messageNotices", 1).get("isRead").getAsBoolean());
    assertTrue(AppHarness.server.find("messageNotices", 1).get("isRead").getAsBoolean());
    assertEquals("系统消息(1)", tab.getText().toString());
    // msgType 1 is a repair order: its module opens when it is in the build, ARouter says it has no route otherwise.
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // getNextStartedActivity returns null when nothing was started, so each branch covers one
    // build layout.
    if (opened != null) {
      assertEquals("top.torrovio.repairservice.RepairServiceActivity", opened.getComponent().getClassName());
      assertEquals(1, opened.getIntExtra("id", 0));
    } else {
      assertTrue(ShadowToast.getTextOfLatestToast().contains("/repairservice/RepairServiceActivity"));
    }
  }

  @Test
  public void businessPushOpensItsModuleWithTheIdAndAnUnknownOneTheMainScreen() throws Exception {
    // A business push with type 22 opens the community screen with the named fragment and the
    // push's businessId as the int extra "id".
    push("{\"sysMsgType\":\"2\",\"businessType\":\"22\",\"businessId\":\"3\"}");
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof CommunityMainActivity);
    assertEquals("TroubleShootDetailsFragment", screen.getIntent().getStringExtra("fragment"));
    assertEquals(3, screen.getIntent().getIntExtra("id", 0));
    // Each entry holds a businessType, the started class name after "top.torrovio.", and the
    // expected "fragment" extra.
    String[][] routes = {{"15", "repairservice.RepairServiceActivity", "ServiceDetailPage"},
        {"16", "complaintservice.ComplaintServiceActivity", "ComplaintDetailPage"},
        {"17", "propertyinspection.PropertyInspectionActivity", "InspectionFragment"},
        {"18", "groupinspection.GroupInspectionActivity", "InspectionFragment"},
        {"20", "equipment.EquipmentActivity", "DeviceRepairDetailsFragment"},
        {"21", "housekeeping.HouseKeepingActivity", "KeepingDetailPage"},
        {"30", "undertakeinspection.UndertakeInspectionActivity", "InspectionFragment"},
        {"39", "qualitymanagement.QualityManagementActivity", "ProblemDetailFragment"},
        {"42", "carpass.CarPassMainActivity", "CarPassDetailFragment"},
        {"43", "zhengzhiquality.QualityManagementActivity", "ProblemDetailFragment"}};
    for (String[] route : routes) {
      // Every type is pushed with businessId 7, so the id extra must be 7 each time.
      push("{\"sysMsgType\":\"2\",\"businessType\":\"" + route[0] + "\",\"businessId\":\"7\"}");
      Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      // Passing the businessType as the assertion message names the route that failed.
      assertEquals(route[0], "top.torrovio." + route[1], opened.getComponent().getClassName());
      assertEquals(route[0], route[2], opened.getStringExtra("fragment"));
      assertEquals(route[0], 7, opened.getIntExtra("id", 0));
    }
    // An unknown businessType (99) and a push without one both fall back to the main screen.
    push("{\"sysMsgType\":\"2\",\"businessType\":\"99\",\"businessId\":\"3\"}");
    assertTrue(AppHarness.next() instanceof MainActivity);
    push("{\"sysMsgType\":\"2\",\"businessId\":\"3\"}");
    assertTrue(AppHarness.next() instanceof MainActivity);
  }

  @Test
  public void notificationListenerIsDeclaredForTheSystemAndToastsWhatIsPosted() throws Exception {
    // The query finds services in this app's package that answer the notification-listener action.
    // The first match must be the monitor service, guarded by the bind permission that the system
    // requires of listeners.
    Intent bind = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(bind, 0).get(0).serviceInfo;
    assertEquals(NotificationMonitorService.class.getName(), info.name);
    assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", info.permission);
    // The channel id form of Notification.Builder needs API 26 or later.
    Notification notification = new Notification.Builder(main, "orders").setContentTitle("New order").setContentText("Leaking tap").build();
    // The posted notification carries this app's package, id 1 and the current user handle, and is
    // passed straight to the service's callback.
    Robolectric.setupService(NotificationMonitorService.class).onNotificationPosted(new StatusBarNotification(
        main.getPackageName(), main.getPackageName(), 1, null, 0, 0, notification, Process.myUserHandle(), null, 0));
    AppHarness.idle();
    // The toast joins the title and the text with a full-width colon.
    assertEquals("New order：Leaking tap", ShadowToast.getTextOfLatestToast());
  }

  private Activity openMessages() throws Exception {
    // The toolbar's right button opens the message activity.
    AppHarness.click(main.findViewById(R.id.fix_toolbar_right));
    Activity messages = AppHarness.next();
    assertTrue(messages instanceof top.torrovio.message.MainActivity);
    return messages;
  }

  /** A tapped notification, as the push SDK hands it to the app's receiver. */
  private static void push(String extras) {
    // The broadcast is limited to this package so that the app's push receiver gets it. Idling
    // lets the receiver finish starting its activity before the caller reads AppHarness.next().
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("notificationExtras", extras));
    AppHarness.idle();
  }

  private static View tab(Activity messages, int index) {
    // The message activity's top fragment must be MessageFragment. Its child fragments are the
    // tabs, in order: notices at 0, system at 1.
    Fragment root = (Fragment) ((BaseSupportActivity) messages).getTopFragment();
    assertTrue(root instanceof MessageFragment);
    // requireView fails if the tab has no view yet.
    return root.getChildFragmentManager().getFragments().get(index).requireView();
  }

  private static View top(Activity activity, Class<? extends Fragment> type) {
    Fragment fragment = (Fragment) ((BaseSupportActivity) activity).getTopFragment();
    assertEquals(type, fragment.getClass());
    return fragment.requireView();
  }

  /** The rows of the page's list; the list is in the page only once its first answer came. */
  private static List<?> rows(View page, int listId) {
    RecyclerView list = page.findViewById(listId);
    // The cast assumes that every list checked here uses a BaseQuickAdapter.
    return list == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
  }
}
