package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportActivity;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.neighbor.NeighborMainActivity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

/**
 * The neighbour tab of the main screen: the moments feed, my moments and my comments, against the
 * backend stand-in's seeded moments (company 1: twelve, the welcome post pinned; the admin wrote
 * posts 2, 7 and 12 and comment 3 under post 10).
 */
@RunWith(RobolectricTestRunner.class)
public class NeighborPathTest {

  @Test
  public void feedShowsTheFirstPageWithThePinnedMomentFirst() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    assertTrue(neighbor instanceof NeighborMainActivity);
    BaseQuickAdapter<?, ?> feed = shown(neighbor);
    assertEquals(10, feed.getData().size());
    assertEquals(12, ((WeChatMomentEntity) feed.getData().get(0)).getPostId());
    assertEquals(11, ((WeChatMomentEntity) feed.getData().get(1)).getPostId());
  }

  @Test
  public void likingAMomentCountsTheUsersLike() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    shown(neighbor);
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_like_view));
    AppHarness.until(() -> AppHarness.server.find("neighborPosts", 12).getAsJsonArray("praisedBy").size() == 1);
    assertEquals(1, AppHarness.server.find("neighborPosts", 12).getAsJsonArray("praisedBy").get(0).getAsInt());
    assertEquals("1", ((TextView) ((ViewGroup) inRow(neighbor, 0, R.id.neighbor_like_view)).getChildAt(1)).getText().toString());
  }

  @Test
  public void deletingOwnMomentRemovesIt() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    BaseQuickAdapter<?, ?> feed = shown(neighbor);
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_del));
    confirm();
    AppHarness.until(() -> ((WeChatMomentEntity) feed.getData().get(0)).getPostId() != 12);
    assertNull(AppHarness.server.find("neighborPosts", 12));
    assertEquals(11, ((WeChatMomentEntity) feed.getData().get(0)).getPostId());
  }

  @Test
  public void publishedMomentShowsAtTheTopOfTheFeed() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    BaseQuickAdapter<?, ?> feed = shown(neighbor);
    neighbor.findViewById(R.id.neighbor_add).performLongClick();
    AppHarness.idle();
    ((EditText) top(neighbor).findViewById(R.id.neighbor_content)).setText("Garden party on Sunday");
    AppHarness.click(top(neighbor).findViewById(R.id.neighbor_choose_community));
    Activity community = AppHarness.next();
    AppHarness.clickItem(community.findViewById(R.id.recycler_view), 0);
    shadowOf(neighbor).receiveResult(community.getIntent(), shadowOf(community).getResultCode(), shadowOf(community).getResultIntent());
    AppHarness.until(() -> ((ViewGroup) top(neighbor).findViewById(R.id.neighbor_topic)).getChildCount() > 0);
    AppHarness.click(((ViewGroup) top(neighbor).findViewById(R.id.neighbor_topic)).getChildAt(0));
    AppHarness.click(publishButton(top(neighbor)));
    AppHarness.until(() -> ((WeChatMomentEntity) feed.getData().get(0)).getPostId() == 14);
    JsonObject post = AppHarness.server.find("neighborPosts", 14);
    assertEquals("Garden party on Sunday", post.get("content").getAsString());
    assertEquals(1, post.get("communityId").getAsInt());
    assertEquals(1, post.get("topicId").getAsInt());
    assertEquals("Pool", ((WeChatMomentEntity) feed.getData().get(0)).getTopicTitle());
  }

  @Test
  public void publishingWithoutACommunityIsRefused() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    shown(neighbor);
    neighbor.findViewById(R.id.neighbor_add).performLongClick();
    AppHarness.idle();
    ((EditText) top(neighbor).findViewById(R.id.neighbor_content)).setText("No community chosen");
    AppHarness.click(publishButton(top(neighbor)));
    assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
    Thread.sleep(300);
    assertNull(AppHarness.server.find("neighborPosts", 14));
  }

  /** Logged in, the main screen's neighbour tab, then the given row of it. */
  private static Activity open(int rowId) throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AppHarness.click(((ViewGroup) main.findViewById(R.id.mainmodule_navigation)).getChildAt(1));
    AppHarness.click(main.findViewById(rowId));
    return AppHarness.next();
  }

  private static View top(Activity activity) {
    return ((Fragment) ((SupportActivity) activity).getTopFragment()).requireView();
  }

  /** The adapter of the top page's list once it holds rows. */
  private static BaseQuickAdapter<?, ?> shown(Activity activity) throws InterruptedException {
    AppHarness.until(() -> {
      RecyclerView list = top(activity).findViewById(R.id.recycle_view);
      return list != null && list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0;
    });
    return (BaseQuickAdapter<?, ?>) ((RecyclerView) top(activity).findViewById(R.id.recycle_view)).getAdapter();
  }

  /** A view of the row at a data position of the top page's list. */
  private static View inRow(Activity activity, int position, int viewId) {
    RecyclerView list = top(activity).findViewById(R.id.recycle_view);
    AppHarness.layOut(list);
    int at = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
    View row = list.findViewHolderForAdapterPosition(at).itemView;
    return viewId == 0 ? row : row.findViewById(viewId);
  }

  static void dump(View v, String ind) {
    System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + (v instanceof TextView ? ((TextView) v).getText() : ""));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
  }

  /** The publish button the publish page puts into its app bar. */
  private static View publishButton(View view) {
    if (view instanceof SuperButton) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = publishButton(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void confirm() throws InterruptedException {
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
  }
}
