/*
 * Exercises the neighbour module from the main screen's neighbour tab: the feed, publishing,
 * moment details, reply threads, my comments and my moments. Each test logs in, opens a row of
 * that tab through open, and then works on whichever fragment is on top of the activity's fragment
 * stack. shown waits until that page's recycle_view list has data and returns its adapter, and
 * inRow lays out the list and maps a data position past any header rows to a row view. Results are
 * checked both in the adapters and in the server records, whose ids follow from the seeded data
 * (new posts become 14, new comments 4).
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.Predicate;

import me.yokeyword.fragmentation.SupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.neighbor.NeighborMainActivity;
import top.torrovio.neighbor.entity.CommentEntityWrapper;
import top.torrovio.neighbor.entity.FollowEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;

/**
 * The neighbour tab of the main screen: the moments feed, my moments and my comments, against the
 * backend stand-in's seeded moments (company 1: twelve, the welcome post pinned; the admin wrote
 * posts 2, 7 and 12 and comment 3 under post 10).
 */
@RunWith(RobolectricTestRunner.class)
public class NeighborPathTest {

  @Test
  public void feedShowsTheFirstPageWithThePinnedMomentFirst() throws Exception {
    // The neighbour tab's entry row opens NeighborMainActivity with the feed on top.
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    assertTrue(neighbor instanceof NeighborMainActivity);
    BaseQuickAdapter<?, ?> feed = shown(neighbor);
    // The first page holds ten of the twelve moments, with post 12 ahead of post 11.
    assertEquals(10, feed.getData().size());
    assertEquals(12, ((WeChatMomentEntity) feed.getData().get(0)).getPostId());
    assertEquals(11, ((WeChatMomentEntity) feed.getData().get(1)).getPostId());
  }

  @Test
  public void likingAMomentCountsTheUsersLike() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    shown(neighbor);
    // Liking row 0 adds user 1 to post 12's praisedBy list on the server.
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_like_view));
    AppHarness.until(() -> AppHarness.server.find("neighborPosts", 12).getAsJsonArray("praisedBy").size() == 1);
    assertEquals(1, AppHarness.server.find("neighborPosts", 12).getAsJsonArray("praisedBy").get(0).getAsInt());
    // The like control's second child is its count text, which updates to 1 after the server
    // answers.
    AppHarness.until(() -> "1".equals(((TextView) ((ViewGroup) inRow(neighbor, 0, R.id.neighbor_like_view)).getChildAt(1)).getText().toString()));
    assertEquals("1", ((TextView) ((ViewGroup) inRow(neighbor, 0, R.id.neighbor_like_view)).getChildAt(1)).getText().toString());
  }

  @Test
  public void deletingOwnMomentRemovesIt() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    BaseQuickAdapter<?, ?> feed = shown(neighbor);
    // Row 0 is post 12, which the user wrote, so it has a delete control. Confirming removes the
    // record from the server entirely instead of flagging it.
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_del));
    confirm();
    AppHarness.until(() -> ((WeChatMomentEntity) feed.getData().get(0)).getPostId() != 12);
    assertNull(AppHarness.server.find("neighborPosts", 12));
    assertEquals(11, ((WeChatMomentEntity) feed.getData().get(0)).getPostId());
  }

  @Test
  public void deleteConfirmedAfterAnotherRemovesThePostItWasAskedFor() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    BaseQuickAdapter<?, ?> feed = shown(neighbor);
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_del));
    Dialog first = ShadowDialog.getLatestDialog();
    // Before the second delete, row 5 is checked to be post 7.
    assertEquals(7, ((WeChatMomentEntity) feed.getData().get(5)).getPostId());
    AppHarness.click(inRow(neighbor, 5, R.id.neighbor_del));
    Dialog second = ShadowDialog.getLatestDialog();
    // Confirming the first dialog removes post 12 and moves every row up one. The second dialog
    // must still delete post 7, the post it was opened for, not whatever now sits at position 5.
    AppHarness.click(first.findViewById(R.id.dialog_right));
    AppHarness.until(() -> ((WeChatMomentEntity) feed.getData().get(0)).getPostId() != 12);
    AppHarness.click(second.findViewById(R.id.dialog_right));
    AppHarness.until(() -> AppHarness.server.find("neighborPosts", 7) == null);
    assertNull(AppHarness.server.find("neighborPosts", 7));
  }

  @Test
  public void publishedMomentWithAPickedPhotoShowsAtTheTopOfTheFeed() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    BaseQuickAdapter<?, ?> feed = shown(neighbor);
    // With storage and camera permissions granted, the add button goes on to start a photo picker
    // for a result.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    AppHarness.click(neighbor.findViewById(R.id.neighbor_add));
    // A real 40x30 JPEG is written to the cache so that the upload has a file to send.
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "party.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    ArrayList<String> picked = new ArrayList<>();
    picked.add(photo.getPath());
    // The picker's result is returned to the same intent it was started with, carrying the photo
    // path under EXTRA_SELECTED_PHOTOS.
    shadowOf(neighbor).receiveResult(shadowOf(neighbor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
    AppHarness.idle();
    ((EditText) top(neighbor).findViewById(R.id.neighbor_content)).setText("Garden party on Sunday");
    // Picking community 0 makes the publish page load that community's topics, which fill
    // neighbor_topic.
    pickCommunity(neighbor, 0);
    AppHarness.until(() -> ((ViewGroup) top(neighbor).findViewById(R.id.neighbor_topic)).getChildCount() > 0);
    AppHarness.click(((ViewGroup) top(neighbor).findViewById(R.id.neighbor_topic)).getChildAt(0));
    // The publish button is the first SuperButton in the page's view tree.
    AppHarness.click(find(top(neighbor), v -> v instanceof SuperButton));
    // The new moment gets post id 14 and appears first in the feed. It stores community 1, topic 1
    // ("Pool") and one image.
    AppHarness.until(() -> ((WeChatMomentEntity) feed.getData().get(0)).getPostId() == 14);
    JsonObject post = AppHarness.server.find("neighborPosts", 14);
    assertEquals("Garden party on Sunday", post.get("content").getAsString());
    assertEquals(1, post.get("communityId").getAsInt());
    assertEquals(1, post.get("topicId").getAsInt());
    assertEquals("Pool", ((WeChatMomentEntity) feed.getData().get(0)).getTopicTitle());
    assertEquals(1, ((WeChatMomentEntity) feed.getData().get(0)).getImageList().size());
    // The photo is uploaded, and the stored path points under the server's "files/" directory.
    assertTrue(post.getAsJsonArray("imageList").get(0).getAsJsonObject().get("path").getAsString().startsWith(AppHarness.server.getBaseUrl() + "files/"));
    // The row shows the photo, fetched back from the server.
    ViewGroup photos = (ViewGroup) inRow(neighbor, 0, R.id.ninegridlayout);
    // The photo's drawable is set asynchronously once it is fetched back, so the test waits for
    // it.
    AppHarness.until(() -> ((ImageView) photos.getChildAt(0)).getDrawable() != null);
    assertNotNull(((ImageView) photos.getChildAt(0)).getDrawable());
  }

  @Test
  public void anotherCommunityReplacesTheTopicsAndTheirChoice() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    shown(neighbor);
    // Here the publish page is reached by a long press, and no photo is picked.
    neighbor.findViewById(R.id.neighbor_add).performLongClick();
    AppHarness.idle();
    ViewGroup topics = top(neighbor).findViewById(R.id.neighbor_topic);
    // Community 0 is picked and its first topic chosen, then community 1 is picked. Waiting for
    // the child count to change confirms that the second community's topics replaced the first.
    for (int community = 0; community < 2; community++) {
      pickCommunity(neighbor, community);
      int shownBefore = topics.getChildCount();
      AppHarness.until(() -> topics.getChildCount() > 0 && topics.getChildCount() != shownBefore);
      if (community == 0) {
        AppHarness.click(topics.getChildAt(0));
      }
    }
    // Only the second community's single topic remains, and the post is stored with topicId 0, so
    // the choice made under community 0 did not carry over.
    assertEquals(1, topics.getChildCount());
    assertEquals("#Lost and found#", ((TextView) topics.getChildAt(0)).getText().toString());
    ((EditText) top(neighbor).findViewById(R.id.neighbor_content)).setText("Found a key");
    AppHarness.click(find(top(neighbor), v -> v instanceof SuperButton));
    AppHarness.until(() -> AppHarness.server.find("neighborPosts", 14) != null);
    assertEquals(2, AppHarness.server.find("neighborPosts", 14).get("communityId").getAsInt());
    assertEquals(0, AppHarness.server.find("neighborPosts", 14).get("topicId").getAsInt());
  }

  @Test
  public void publishingWithoutACommunityIsRefused() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    shown(neighbor);
    neighbor.findViewById(R.id.neighbor_add).performLongClick();
    AppHarness.idle();
    ((EditText) top(neighbor).findViewById(R.id.neighbor_content)).setText("No community chosen");
    AppHarness.click(find(top(neighbor), v -> v instanceof SuperButton));
    // Publishing without a community is refused with a toast.
    assertEquals("请选择社区", ShadowToast.getTextOfLatestToast());
    // The short sleep gives any request time to reach the server before checking that no post 14
    // was created.
    Thread.sleep(300);
    assertNull(AppHarness.server.find("neighborPosts", 14));
  }

  @Test
  public void momentDetailsShowTheMomentAndItsComments() throws Exception {
    Activity neighbor = openPost10();
    BaseQuickAdapter<?, ?> comments = shown(neighbor);
    // Post 10's details list comment 3 first, then comment 1, which has one reply.
    assertEquals(2, comments.getData().size());
    assertEquals(3, ((CommentEntityWrapper) comments.getData().get(0)).getCommentId());
    assertEquals(1, ((CommentEntityWrapper) comments.getData().get(1)).getReplyNum());
    // The details show the topic title in hashes ahead of the moment's text as a single TextView.
    assertNotNull(find(top(neighbor), v -> v instanceof TextView && "#Events# Who organises the summer party this year?".equals(((TextView) v).getText().toString())));
  }

  @Test
  public void commentingAddsTheCommentAndCountsIt() throws Exception {
    Activity neighbor = openPost10();
    BaseQuickAdapter<?, ?> comments = shown(neighbor);
    // The input is opened through the details' leave layout. The new comment is listed first and
    // stored as comment 4 under post 10.
    send(neighbor, R.id.neighbor_details_leave_layout, "Count me in");
    AppHarness.until(() -> comments.getData().size() == 3);
    assertEquals("Count me in", ((CommentEntityWrapper) comments.getData().get(0)).getCommentContent());
    assertEquals(10, AppHarness.server.find("neighborComments", 4).get("postId").getAsInt());
    View likes = top(neighbor).findViewById(R.id.neighbor_details_like_view);
    // The text beside the like control, the second child of the like view's parent, reads 3 after
    // the comment is sent.
    assertEquals("3", ((TextView) ((ViewGroup) likes.getParent()).getChildAt(1)).getText().toString());
  }

  @Test
  public void ownCommentIsLikedThenDeleted() throws Exception {
    Activity neighbor = openPost10();
    BaseQuickAdapter<?, ?> comments = shown(neighbor);
    // Row 0 is comment 3, which the user wrote. Liking it adds user 1 to its praisedBy list, and
    // deleting flags it deleted on the server.
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_like_view));
    AppHarness.until(() -> AppHarness.server.find("neighborComments", 3).getAsJsonArray("praisedBy").size() == 1);
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_del));
    confirm();
    AppHarness.until(() -> comments.getData().size() == 1);
    assertTrue(AppHarness.server.find("neighborComments", 3).get("deleted").getAsBoolean());
  }

  @Test
  public void replyThreadAnswersAReplyThenLikesAndDeletesTheAnswer() throws Exception {
    Activity neighbor = openPost10();
    shown(neighbor);
    // Clicking row 1, comment 1, opens its reply thread as the new top page, which lists one
    // reply.
    AppHarness.click(inRow(neighbor, 1, 0));
    BaseQuickAdapter<?, ?> replies = shown(neighbor);
    assertEquals(1, replies.getData().size());
    // The reply's own leave-message control opens the input, so send is given 0 and does not open
    // it again.
    AppHarness.click(inRow(neighbor, 0, R.id.leave_message));
    send(neighbor, 0, "See you there");
    AppHarness.until(() -> replies.getData().size() == 2);
    JsonObject reply = AppHarness.server.find("neighborComments", 4);
    // The answer is stored with parentId 1 and the nickname of the reply it answers.
    assertEquals(1, reply.get("parentId").getAsInt());
    assertEquals("Mia Park", reply.get("replyNickname").getAsString());
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_like_view));
    AppHarness.until(() -> reply.getAsJsonArray("praisedBy").size() == 1);
    AppHarness.click(inRow(neighbor, 0, R.id.neighbor_del));
    confirm();
    AppHarness.until(() -> replies.getData().size() == 1);
    assertTrue(reply.get("deleted").getAsBoolean());
  }

  @Test
  public void replyThreadFromANoticeOpensTheOriginalMoment() throws Exception {
    // This test does not go through open, so it sets up the harness and login itself.
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    // ARouter opens the neighbour module directly on the reply fragment for comment 1, passing
    // page_from 1.
    ARouter.getInstance().build(ARouterPath.Business.NEIGHBOR_MODULE).withString("fragment", "MomentReplyFragment")
        .withInt("commentId", 1).withInt("page_from", 1).navigation();
    Activity neighbor = AppHarness.next();
    shown(neighbor);
    View summary = top(neighbor).findViewById(R.id.summary);
    assertEquals("Who organises the summer party this year?", ((TextView) summary).getText().toString());
    // Tapping the summary block pushes the moment details of post 10, which list its two comments.
    AppHarness.click(top(neighbor).findViewById(R.id.linearlayout));
    assertTrue(((SupportActivity) neighbor).getTopFragment() instanceof MomentDetailsFragment);
    assertEquals(2, shown(neighbor).getData().size());
  }

  @Test
  public void followListDeletesOwnCommentDownToTheEmptyState() throws Exception {
    // The follow row lists the user's own comments. Here that is only comment 3.
    Activity neighbor = open(R.id.mainmodule_neighbor_follow);
    BaseQuickAdapter<?, ?> mine = shown(neighbor);
    assertEquals(1, mine.getData().size());
    assertEquals(3, ((FollowEntity) mine.getData().get(0)).getCommentId());
    AppHarness.click(inRow(neighbor, 0, R.id.del));
    confirm();
    AppHarness.until(() -> mine.getData().isEmpty());
    assertTrue(AppHarness.server.find("neighborComments", 3).get("deleted").getAsBoolean());
    // Once the last row is deleted, the page's empty-state text is visible.
    assertNotNull(find(top(neighbor), v -> v instanceof TextView && v.isShown() && neighbor.getString(R.string.neighbor_empty_str).equals(((TextView) v).getText().toString())));
  }

  @Test
  public void myMomentsLikeDeleteAndOpenOneWhoseDeletionRefreshesTheList() throws Exception {
    // My moments are the user's three posts, with post 7 at row 1 and post 2 at row 2.
    Activity neighbor = open(R.id.mainmodule_neighbor_mine);
    BaseQuickAdapter<?, ?> mine = shown(neighbor);
    assertEquals(3, mine.getData().size());
    AppHarness.click(inRow(neighbor, 1, R.id.neighbor_like_view));
    AppHarness.until(() -> AppHarness.server.find("neighborPosts", 7).getAsJsonArray("praisedBy").size() == 1);
    // Deleting post 2 removes it from the server and leaves two rows.
    AppHarness.click(inRow(neighbor, 2, R.id.neighbor_del));
    confirm();
    AppHarness.until(() -> mine.getData().size() == 2);
    assertNull(AppHarness.server.find("neighborPosts", 2));
    // Row 0 opens post 12's details. Deleting it there leaves post 7 as the only row in the list
    // underneath.
    AppHarness.click(inRow(neighbor, 0, 0));
    assertTrue(((SupportActivity) neighbor).getTopFragment() instanceof MomentDetailsFragment);
    // The details delete control is shown only after the moment has loaded, so the test waits for
    // it.
    AppHarness.until(() -> top(neighbor).findViewById(R.id.neighbor_details_del).isShown());
    AppHarness.click(top(neighbor).findViewById(R.id.neighbor_details_del));
    confirm();
    AppHarness.until(() -> mine.getData().size() == 1);
    assertEquals(7, ((WeChatMomentEntity) mine.getData().get(0)).getPostId());
  }

  /** Logged in, the main screen's neighbour tab, then the given row of it. */
  private static Activity open(int rowId) throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Child 1 of the bottom navigation is the neighbour tab. Its row ids pick the feed, my
    // comments or my moments.
    AppHarness.click(((ViewGroup) main.findViewById(R.id.mainmodule_navigation)).getChildAt(1));
    AppHarness.click(main.findViewById(rowId));
    return AppHarness.next();
  }

  /** The feed, then the details of post 10 (third in the feed, with comments 3 and 1, and a reply to 1). */
  private static Activity openPost10() throws Exception {
    Activity neighbor = open(R.id.mainmodule_neighbor_entry);
    shown(neighbor);
    // Post 10 is the third data row of the feed, and clicking the whole row opens its details.
    AppHarness.click(inRow(neighbor, 2, 0));
    return neighbor;
  }

  /** Opens the top page's comment input (through the given view, if any) and sends the text. */
  private static void send(Activity activity, int openerId, String text) throws InterruptedException {
    // An openerId of 0 means the input is already open.
    if (openerId != 0) {
      AppHarness.click(top(activity).findViewById(openerId));
    }
    ((EditText) top(activity).findViewById(R.id.foundation_edit_content)).setText(text);
    AppHarness.click(top(activity).findViewById(R.id.foundation_edit_send));
  }

  /** Picks the community at this position from the publish page's community picker. */
  private static void pickCommunity(Activity neighbor, int position) throws Exception {
    // The community picker is a separate activity. Clicking one of its rows sets that activity's
    // result.
    AppHarness.click(top(neighbor).findViewById(R.id.neighbor_choose_community));
    Activity picker = AppHarness.next();
    AppHarness.clickItem(picker.findViewById(R.id.recycler_view), position);
    // The picker's result code and data are handed back to the neighbour activity as the result of
    // the picker's intent, in place of the system delivering it.
    shadowOf(neighbor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
  }

  private static View top(Activity activity) {
    // Each page of the neighbour module is a fragment on the activity's fragment stack, and the
    // top one is the page in use.
    return ((Fragment) ((SupportActivity) activity).getTopFragment()).requireView();
  }

  /** The adapter of the top page's list once it holds rows. */
  private static BaseQuickAdapter<?, ?> shown(Activity activity) throws InterruptedException {
    // The list id is looked up afresh on each poll, because the top page can change while the test
    // waits.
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
    // Header rows come first in the adapter, so a data position is shifted by the header count.
    // For example, data row 0 is adapter position 1 when the list has one header.
    int at = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
    View row = list.findViewHolderForAdapterPosition(at).itemView;
    // A viewId of 0 returns the whole row, so the row itself can be clicked.
    return viewId == 0 ? row : row.findViewById(viewId);
  }

  /** The first view of the tree that passes the test, or null. */
  private static View find(View view, Predicate<View> test) {
    if (test.test(view)) {
      return view;
    }
    // The loop runs only when the view is a ViewGroup. The search is depth-first, so the first
    // match in child order wins.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), test);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void confirm() throws InterruptedException {
    // Confirms the most recently shown dialog through its right button.
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
  }
}
