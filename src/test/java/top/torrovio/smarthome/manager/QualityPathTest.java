/*
 * Runs the quality management module end to end under Robolectric. Each test opens it from the
 * home grid's route or from a push of business type 39, then reaches the top fragment's view
 * binding through QualityPaths.binding and drives lists, title bar actions, pickers and confirm
 * dialogs. Results are checked in two places: the rows held by the list adapters and the records
 * in AppHarness.server under qmTasks and qmProblems. Any step that depends on loaded data waits in
 * AppHarness.until, so a check cannot read a list or field before it has been filled.
 */
package top.torrovio.smarthome.manager;

import static backend.BackendServer.integer;
import static backend.BackendServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.smarthome.manager.QualityPaths.action;
import static top.torrovio.smarthome.manager.QualityPaths.binding;
import static top.torrovio.smarthome.manager.QualityPaths.data;
import static top.torrovio.smarthome.manager.QualityPaths.openPush;
import static top.torrovio.smarthome.manager.QualityPaths.openTile;
import static top.torrovio.smarthome.manager.QualityPaths.pickLeaf;
import static top.torrovio.smarthome.manager.QualityPaths.pickOnProcessPicker;
import static top.torrovio.smarthome.manager.QualityPaths.rows;
import static top.torrovio.smarthome.manager.QualityPaths.shownAll;
import static top.torrovio.smarthome.manager.QualityPaths.tapIn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.qualitymanagement.QualityManagementActivity;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentAssignmentAddBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentAssignmentSearchBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentHomeBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemAddBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemDetailBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemListBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemSearchBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentSelectCheckBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentServicePeopleListBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentSinglePickBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentStaffHandleBinding;
import top.torrovio.qualitymanagement.entity.AssignmentItemEntity;
import top.torrovio.qualitymanagement.entity.ProblemItemEntity;
import top.torrovio.qualitymanagement.subfragment.SinglePickFragment;

/**
 * The quality management tile: tasks, their problems and the problems' handling, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityPathTest {

  /**
   * The first page holds ten tasks; a load-more brings the list to fourteen, so the second page
   * adds at least four.
   */
  @Test
  public void taskListShowsTheCompanysTasksPageByPage() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    // Blocks until at least ten rows have arrived, then returns the adapter's data.
    List<AssignmentItemEntity> rows = rows(home.recycleView, 10);
    assertEquals("阳光花园自查", rows.get(0).getTaskName());
    assertEquals("问题数：4", rows.get(2).getProblemNum());
    assertEquals("整改率：25%", rows.get(2).getCompRate());
    // Triggers the refresh layout's load-more exactly as a scroll to the end would.
    home.smartLayout.autoLoadMore();
    // The explicit type witness is needed because the generic result is used inline rather than
    // assigned.
    assertEquals("1月品质检查", QualityPaths.<AssignmentItemEntity>rows(home.recycleView, 14).get(13).getTaskName());
  }

  @Test
  public void taskSearchNarrowsTheListByName() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    // Waits for the full first page, so the single-row result below cannot be confused with a list
    // still loading.
    rows(home.recycleView, 10);
    // Title bar action 1 on the home page opens the task search.
    action(home.titleBar, 1);
    QualitymanagementFragmentAssignmentSearchBinding search = binding(screen);
    search.name.setText("专项");
    AppHarness.click(search.commitBtn);
    // The search replaces the list's data; only one task name contains the typed text.
    AppHarness.until(() -> data(home.recycleView).size() == 1);
    assertEquals("保洁专项检查", QualityPaths.<AssignmentItemEntity>rows(home.recycleView, 1).get(0).getTaskName());
  }

  @Test
  public void taskIsAddedEditedFinishedAndDeleted() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    // Waits for the form's base data before any field is set, because loading it resets the name.
    QualitymanagementFragmentAssignmentAddBinding add = newTaskForm(screen, home);
    // The voice recording mask starts hidden on a new form.
    assertEquals(View.GONE, add.recordMask.getVisibility());
    add.name.setText("1月复查");
    add.month.setChooseContent("2027-01");
    AppHarness.click(add.commitBtn);
    // The new task is listed first and carries id 16; the wait ends once the refreshed list puts
    // it at the top.
    AppHarness.until(() -> QualityPaths.<AssignmentItemEntity>data(home.recycleView).get(0).getId() == 16);
    // The month is stored exactly as chosen on the form.
    assertEquals("2027-01", str(AppHarness.server.find("qmTasks", 16), "month"));

    // With the new task at row 0, row 1 is task 14, the one finished below.
    tapIn(home.recycleView, 1, R.id.edit);
    QualitymanagementFragmentAssignmentAddBinding finish = binding(screen);
    // The finish button only appears once the edit form has loaded the task.
    AppHarness.until(() -> finish.finishBtn.getVisibility() == View.VISIBLE);
    AppHarness.click(finish.finishBtn);
    // dialog_right is the confirm button of the dialog the finish button raised.
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    // Finishing sets task 14's status to 3 on the server.
    AppHarness.until(() -> integer(AppHarness.server.find("qmTasks", 14), "status", 0) == 3);

    // Row 0 is still the task added above, id 16.
    tapIn(home.recycleView, 0, R.id.edit);
    QualitymanagementFragmentAssignmentAddBinding delete = binding(screen);
    AppHarness.until(() -> delete.deleteBtn.getVisibility() == View.VISIBLE);
    AppHarness.click(delete.deleteBtn);
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    // The wait ends once the server no longer has task 16; the assertion after it keeps that check
    // explicit.
    AppHarness.until(() -> AppHarness.server.find("qmTasks", 16) == null);
    assertNull(AppHarness.server.find("qmTasks", 16));
  }

  @Test
  public void specialCheckTaskIsSavedWithALineAndASubject() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    QualitymanagementFragmentAssignmentAddBinding add = newTaskForm(screen, home);
    add.name.setText("秩序专项检查");
    // Type row 1 makes the line and subject fields usable; the line is picked before the subject,
    // so the subject list belongs to that line.
    pickOnSinglePick(screen, add.type, 1);
    pickOnSinglePick(screen, add.line, 1);
    pickOnSinglePick(screen, add.subject, 0);
    // Subject row 0 of line row 1 shows 门岗值守.
    assertEquals("门岗值守", add.subject.getContent());
    AppHarness.click(add.commitBtn);
    AppHarness.until(() -> QualityPaths.<AssignmentItemEntity>data(home.recycleView).get(0).getId() == 16);
    assertEquals("秩序专项检查", QualityPaths.<AssignmentItemEntity>data(home.recycleView).get(0).getTaskName());
    JsonObject task = AppHarness.server.find("qmTasks", 16);
    // The saved task links line row 1 as lineId 2 and the picked subject as topicId 3.
    assertEquals(2, integer(task, "lineId", 0));
    assertEquals(3, integer(task, "topicId", 0));
  }

  @Test
  public void problemListOfATaskCallsTheReporterAndOverdueOnesOpenFromTheMessage() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    // Task row 2 has four problems, the count its row shows.
    AppHarness.clickItem(home.recycleView, 2);
    QualitymanagementFragmentProblemListBinding list = binding(screen);
    assertEquals("水泵房记录缺两天", QualityPaths.<ProblemItemEntity>rows(list.recycleView, 4).get(0).getContent());
    // Lays out the list so a view holder exists for row 0 before its phone button is looked up.
    AppHarness.layOut(list.recycleView);
    AppHarness.click(list.recycleView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.phone));
    Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // The phone button starts a tel: intent with the reporter's number.
    assertEquals("tel:13800000001", call.getDataString());

    // Opens the problem list the way a message would, with type 3 and the title 逾期, as a new
    // activity rather than inside the current one.
    ARouter.getInstance().build(ARouterPath.Business.QUALITY_MANAGEMENT_MODULE)
        .withString("fragment", "ProblemListFragment").withString("type", "3").withString("title", "逾期").navigation();
    QualitymanagementFragmentProblemListBinding overdue = binding(AppHarness.next());
    List<ProblemItemEntity> rows = rows(overdue.recycleView, 1);
    // Only one problem falls under type 3.
    assertEquals(1, rows.size());
    assertEquals("访客未登记即放行", rows.get(0).getContent());
  }

  @Test
  public void problemSearchKeepsTheLinesProblems() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    AppHarness.clickItem(home.recycleView, 2);
    QualitymanagementFragmentProblemListBinding list = binding(screen);
    rows(list.recycleView, 4);
    // Title bar action 1 on the problem list opens the problem search.
    action(list.titleBar, 1);
    QualitymanagementFragmentProblemSearchBinding search = binding(screen);
    // The line picker opens once the search's lines have come.
    for (int i = 0; i < 5 && !(((BaseSupportActivity) screen).getTopFragment() instanceof SinglePickFragment); i++) {
      AppHarness.click(search.line);
    }
    QualitymanagementFragmentSinglePickBinding lines = binding(screen);
    AppHarness.clickItem(lines.recyclerView, 1);
    // Line row 1 writes 秩序 into the search's line field.
    assertEquals("秩序", search.line.getText().toString());
    AppHarness.click(search.commitBtn);
    // Only one of the task's four problems is on that line.
    AppHarness.until(() -> data(list.recycleView).size() == 1);
    assertEquals("访客未登记即放行", QualityPaths.<ProblemItemEntity>rows(list.recycleView, 1).get(0).getContent());
  }

  @Test
  public void problemIsRaisedWithItsCheckItem() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    // Task row 0 has Sunrise Garden as its community, which the add form fills in.
    AppHarness.clickItem(home.recycleView, 0);
    QualitymanagementFragmentProblemListBinding list = binding(screen);
    // Title bar action 0 on the problem list opens the add form.
    action(list.titleBar, 0);
    QualitymanagementFragmentProblemAddBinding add = binding(screen);
    // Waits for the community to be prefilled, since the check subject picker needs it.
    AppHarness.until(() -> "Sunrise Garden".equals(add.community.getText().toString()));
    AppHarness.click(add.checkSubject);
    QualitymanagementFragmentSinglePickBinding lines = binding(screen);
    // Line row 0 opens the check tree for that line.
    AppHarness.clickItem(lines.recyclerView, 0);
    QualitymanagementFragmentSelectCheckBinding check = binding(screen);
    pickLeaf(check.container);
    AppHarness.click(check.commitBtn);
    // Committing the tree writes the ticked check item's name into the form.
    assertEquals("楼道扶手无积尘", add.checkSubject.getText().toString());
    add.inputProblem.setText("扶手有灰");
    add.peopleValue.setText("李明");
    // tapOnScreen is used here rather than click.
    AppHarness.tapOnScreen(add.commitBtn);
    // The new problem is stored under id 5.
    AppHarness.until(() -> AppHarness.server.find("qmProblems", 5) != null);
    JsonObject raised = AppHarness.server.find("qmProblems", 5);
    // The ticked leaf is stored as standardId 2, and the typed person as punisher.
    assertEquals(2, integer(raised, "standardId", 0));
    assertEquals("李明", str(raised, "punisher"));
    // The task's list, which started empty, now shows the new problem.
    assertEquals("Sunrise Garden", QualityPaths.<ProblemItemEntity>rows(list.recycleView, 1).get(0).getCommunityName());
  }

  @Test
  public void problemDetailFromThePushShowsItsTimeLine() throws Exception {
    // A push of business type 39 with id 1 opens problem 1's detail directly.
    QualitymanagementFragmentProblemDetailBinding detail = binding(openPush(39, 1));
    AppHarness.until(() -> detail.content.getText().length() > 0);
    assertEquals("大堂入口处地面有水渍", detail.content.getText().toString());
    assertEquals(View.VISIBLE, detail.timeLineRecycle.getVisibility());
    // The penalty shows with its unit, and the cancel action shows for this problem.
    assertEquals("50元", detail.penalizedMoneyValue.getText().toString());
    assertEquals(View.VISIBLE, detail.cancelProblem.getVisibility());
  }

  @Test
  public void phoneOnAProblemThatFailedToLoadCallsNobody() throws Exception {
    // Id 99 has no record on the server, so the detail loads nothing.
    QualitymanagementFragmentProblemDetailBinding detail = binding(openPush(39, 99));
    // The toast 问题不存在 marks that loading has failed.
    AppHarness.until(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
    AppHarness.click(detail.phone);
    // With no problem loaded there is no phone number, so no activity is started.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void problemIsCancelledFromItsDetail() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    AppHarness.clickItem(home.recycleView, 2);
    QualitymanagementFragmentProblemListBinding list = binding(screen);
    rows(list.recycleView, 4);
    // Row 3 of task row 2's list is problem 1, the one cancelled below.
    AppHarness.clickItem(list.recycleView, 3);
    QualitymanagementFragmentProblemDetailBinding detail = binding(screen);
    // The cancel action appears only once the detail has loaded.
    AppHarness.until(() -> detail.cancelProblem.getVisibility() == View.VISIBLE);
    AppHarness.click(detail.cancelProblem);
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    // The cancelled problem drops out of the list, leaving three of four.
    AppHarness.until(() -> data(list.recycleView).size() == 3);
    // Cancelling moves problem 1 to step 4 on the server.
    assertEquals(4, integer(AppHarness.server.find("qmProblems", 1), "step", 0));
  }

  @Test
  public void problemIsHandledThroughTheProcessFormWithAPickedReviewer() throws Exception {
    // Problem 2's detail, opened from its push.
    Activity screen = openPush(39, 2);
    QualitymanagementFragmentStaffHandleBinding handle = handle(screen);
    // The first shown handler field opens the process picker activity; its row 1 comes back as the
    // reviewer.
    pickOnProcessPicker(screen, shownAll(handle.processContainer, R.id.select_handler).get(0), 1);
    assertEquals("Zhang San", ((EditText) shownAll(handle.processContainer, R.id.select_handler).get(0)).getText().toString());
    AppHarness.click(handle.determineBtn);
    // Submitting moves problem 2 to step 2.
    AppHarness.until(() -> integer(AppHarness.server.find("qmProblems", 2), "step", 0) == 2);
    // The second process log entry names the picked reviewer.
    assertEquals("整改完成，复核人：Zhang San", str(AppHarness.server.find("qmProblems", 2).getAsJsonArray("processLogList").get(1).getAsJsonObject(), "taskName"));
  }

  @Test
  public void problemIsHandedToAnOrganisationPickedFromItsList() throws Exception {
    Activity screen = openPush(39, 2);
    QualitymanagementFragmentStaffHandleBinding handle = handle(screen);
    // The first child of the process container holds the tabs; child 1 switches to handing the
    // problem to an organisation.
    AppHarness.click(((ViewGroup) handle.processContainer.getChildAt(0)).getChildAt(1));
    // In that tab the handler field opens the organisation list page instead of an activity.
    AppHarness.click(shownAll(handle.processContainer, R.id.select_handler).get(0));
    QualitymanagementFragmentServicePeopleListBinding orgs = binding(screen);
    // Organisation row 1 is 安保部.
    AppHarness.clickItem(orgs.peopleList, 1);
    assertEquals("安保部", ((EditText) shownAll(handle.processContainer, R.id.select_handler).get(0)).getText().toString());
    AppHarness.click(handle.determineBtn);
    // The server stores the organisation's name on problem 2.
    AppHarness.until(() -> "安保部".equals(str(AppHarness.server.find("qmProblems", 2), "orgName")));
    assertEquals("安保部", str(AppHarness.server.find("qmProblems", 2), "orgName"));
  }

  @Test
  public void organisationPickedBeforeATabSwitchIsClearedWithIt() throws Exception {
    Activity screen = openPush(39, 2);
    QualitymanagementFragmentStaffHandleBinding handle = handle(screen);
    ViewGroup tabs = (ViewGroup) handle.processContainer.getChildAt(0);
    AppHarness.click(tabs.getChildAt(1));
    AppHarness.click(shownAll(handle.processContainer, R.id.select_handler).get(0));
    QualitymanagementFragmentServicePeopleListBinding orgs = binding(screen);
    AppHarness.clickItem(orgs.peopleList, 1);
    // Switching to tab 0 and back to tab 1 has to empty the field picked before the switch.
    AppHarness.click(tabs.getChildAt(0));
    AppHarness.click(tabs.getChildAt(1));
    assertEquals("", ((EditText) shownAll(handle.processContainer, R.id.select_handler).get(0)).getText().toString());
  }

  @Test
  public void problemWithoutCommunityIsRefusedByTheScreen() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    AppHarness.clickItem(home.recycleView, 2);
    QualitymanagementFragmentProblemListBinding list = binding(screen);
    // Task row 2's add form starts with no community.
    action(list.titleBar, 0);
    QualitymanagementFragmentProblemAddBinding add = binding(screen);
    add.inputProblem.setText("地面有水渍");
    // click, not tapOnScreen, is enough here, since the screen refuses before any request.
    AppHarness.click(add.commitBtn);
    // The refusal shows the select-community-first toast.
    assertEquals(screen.getString(R.string.foundation_select_community_first), ShadowToast.getTextOfLatestToast());
    // The server still holds the four seeded problems, so nothing was sent.
    assertEquals(4, AppHarness.server.rows("qmProblems").size());
  }

  /** Opens the module from the home grid's tile, logged in. */
  private static Activity open() throws Exception {
    // Starts, inits, logs in and routes through QualityPaths.openTile.
    Activity screen = openTile(ARouterPath.Business.QUALITY_MANAGEMENT_MODULE);
    assertTrue(screen instanceof QualityManagementActivity);
    return screen;
  }

  /** The task form the home page's add action opens, once its base data has come. */
  private static QualitymanagementFragmentAssignmentAddBinding newTaskForm(Activity screen, QualitymanagementFragmentHomeBinding home) throws Exception {
    // Waits for the first page so the title bar's actions are in place.
    rows(home.recycleView, 10);
    // Title bar action 0 on the home page opens the add form.
    action(home.titleBar, 0);
    QualitymanagementFragmentAssignmentAddBinding add = binding(screen);
    // The form's base data preselects the type; it also resets the name, so fields are set after.
    AppHarness.until(() -> !add.type.getContent().isEmpty());
    return add;
  }

  /** Taps a form field that opens a pick list and picks its row at position. */
  private static void pickOnSinglePick(Activity screen, View field, int position) throws Exception {
    // The field's tap puts a SinglePickFragment on top, whose binding is read next.
    AppHarness.click(field);
    QualitymanagementFragmentSinglePickBinding picker = binding(screen);
    AppHarness.clickItem(picker.recyclerView, position);
  }

  /** The handling form of the detail on screen, once it shows. */
  private static QualitymanagementFragmentStaffHandleBinding handle(Activity screen) throws Exception {
    QualitymanagementFragmentProblemDetailBinding detail = binding(screen);
    // The deal button shows only after the detail has loaded.
    AppHarness.until(() -> detail.deal.getVisibility() == View.VISIBLE);
    AppHarness.click(detail.deal);
    QualitymanagementFragmentStaffHandleBinding handle = binding(screen);
    // The process container is filled after the handling form's data arrives; the tabs are its
    // first child.
    AppHarness.until(() -> handle.processContainer.getChildCount() > 0);
    return handle;
  }

}
