/*
 * Runs the zhengzhi quality module end to end under Robolectric. Each test opens the module from
 * the home grid tile, walks its fragments through their view bindings, and checks the screen
 * together with the zzTasks, zzDispatches, zzProblems and zzDrafts tables of the in-memory
 * backend. Navigation is layered in private helpers. dispatches taps item 1 on the task list,
 * problems then taps that task's community row 0, and addForm opens the batch form from the
 * problem list's title bar. Each binding(screen) call comes right after the tap that brought that
 * fragment up. Loads and saves are awaited with AppHarness.until before any assertion.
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
import static top.torrovio.smarthome.manager.QualityPaths.firstList;
import static top.torrovio.smarthome.manager.QualityPaths.openPush;
import static top.torrovio.smarthome.manager.QualityPaths.openTile;
import static top.torrovio.smarthome.manager.QualityPaths.pickCommunity;
import static top.torrovio.smarthome.manager.QualityPaths.pickLeaf;
import static top.torrovio.smarthome.manager.QualityPaths.pickOnProcessPicker;
import static top.torrovio.smarthome.manager.QualityPaths.rows;
import static top.torrovio.smarthome.manager.QualityPaths.shownAll;
import static top.torrovio.smarthome.manager.QualityPaths.tapIn;

import android.Manifest;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.zhengzhiquality.QualityManagementActivity;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityAddNewBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentAssignmentAddBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentAssignmentSearchBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentHomeBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemDetailBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemListBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentProblemSearchBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentSelectCheckBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentServicePeopleListBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentSinglePickBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentStaffHandleBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityPeopleChooseBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualitySearch2Binding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityTaskAddBinding;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityTaskListBinding;
import top.torrovio.zhengzhiquality.entity.AssignmentItemEntity;
import top.torrovio.zhengzhiquality.entity.ProblemItemEntity;
import top.torrovio.zhengzhiquality.entity.TaskAssignmentItemEntity;
import top.torrovio.zhengzhiquality.entity.ZProblemEntity;
import top.torrovio.zhengzhiquality.subfragment.SinglePickFragment;

/**
 * The zhengzhi quality tile: tasks by status, their community dispatches, the batch problem form
 * with its drafts, and a problem's detail, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhengzhiQualityPathTest {

  @Test
  public void taskListShowsTheTasksOfTheTappedStatusTab() throws Exception {
    ZhengzhiqualityFragmentHomeBinding home = binding(open());
    // rows reads the home list's entries, with 2 passed as the expected count, and entry 1 is
    // checked. The wait after the tab tap keys on id 2 coming first, so the assertion reads the
    // new tab's data and not the rows left over from the old tab.
    assertEquals("12月正智检查", QualityPaths.<AssignmentItemEntity>rows(home.recycleView, 2).get(1).getTaskName());
    // pageTab's child 0 is the tab strip, and its child 1 is the second tab.
    AppHarness.click(((ViewGroup) home.pageTab.getChildAt(0)).getChildAt(1));
    AppHarness.until(() -> ((AssignmentItemEntity) data(home.recycleView).get(0)).getId() == 2);
    assertEquals("1月正智检查", QualityPaths.<AssignmentItemEntity>data(home.recycleView).get(0).getTaskName());
  }

  @Test
  public void taskSearchNarrowsTheTabByName() throws Exception {
    Activity screen = open();
    ZhengzhiqualityFragmentHomeBinding home = binding(screen);
    // Waits for the first load before opening search, so the size wait further down sees the
    // narrowed result and not the first list.
    rows(home.recycleView, 1);
    // Title bar action 1 opens the task search; action 0 (as in the next test) opens the add form.
    action(home.titleBar, 1);
    ZhengzhiqualityFragmentAssignmentSearchBinding search = binding(screen);
    search.name.setText("安全");
    AppHarness.click(search.commitBtn);
    AppHarness.until(() -> data(home.recycleView).size() == 1);
    assertEquals("12月安全抽查", QualityPaths.<AssignmentItemEntity>data(home.recycleView).get(0).getTaskName());
  }

  @Test
  public void taskIsAddedFinishedAndDeleted() throws Exception {
    Activity screen = open();
    ZhengzhiqualityFragmentHomeBinding home = binding(screen);
    rows(home.recycleView, 1);
    action(home.titleBar, 0);
    ZhengzhiqualityFragmentAssignmentAddBinding add = binding(screen);
    // Waits until the type field has content before filling the form; recordMask must be hidden on
    // a new task.
    AppHarness.until(() -> add.type.getContent() != null && !add.type.getContent().isEmpty());
    assertEquals(View.GONE, add.recordMask.getVisibility());
    add.name.setText("2月正智检查");
    add.month.setChooseContent("2027-02");
    AppHarness.click(add.commitBtn);
    // The new task gets id 5 because BackendServer.insert takes the highest existing id plus one;
    // the final check of four rows means four seeded tasks, with ids up to 4.
    AppHarness.until(() -> AppHarness.server.find("zzTasks", 5) != null);
    assertEquals("2027-02", str(AppHarness.server.find("zzTasks", 5), "month"));

    // Row 0's edit opens the form of the task named 12月安全抽查. Finishing it and confirming the
    // dialog must set that task's status in zzTasks to 3.
    tapIn(home.recycleView, 0, R.id.edit);
    ZhengzhiqualityFragmentAssignmentAddBinding finish = binding(screen);
    AppHarness.until(() -> "12月安全抽查".equals(finish.name.getText().toString()));
    AppHarness.click(finish.finishBtn);
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(() -> integer(AppHarness.server.find("zzTasks", 4), "status", 0) == 3);

    AppHarness.click(((ViewGroup) home.pageTab.getChildAt(0)).getChildAt(1));
    // The wait covers both an empty list and stale data before the new task 5 is expected at the
    // top of the second tab.
    AppHarness.until(() -> !data(home.recycleView).isEmpty() && ((AssignmentItemEntity) data(home.recycleView).get(0)).getId() == 5);
    tapIn(home.recycleView, 0, R.id.edit);
    ZhengzhiqualityFragmentAssignmentAddBinding delete = binding(screen);
    AppHarness.until(() -> "2月正智检查".equals(delete.name.getText().toString()));
    // Deleting task 5 after the dialog confirm removes its row, leaving the four seeded tasks.
    AppHarness.click(delete.deleteBtn);
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(() -> AppHarness.server.find("zzTasks", 5) == null);
    assertEquals(4, AppHarness.server.rows("zzTasks").size());
  }

  @Test
  public void problemSearchKeepsTheLinesProblemsOfTheCommunity() throws Exception {
    Activity screen = open();
    ZhengzhiqualityFragmentProblemListBinding list = problems(screen);
    rows(list.recycleView, 2);
    action(list.titleBar, 1);
    ZhengzhiqualityFragmentProblemSearchBinding search = binding(screen);
    // The line picker opens once the search's lines have come.
    for (int i = 0; i < 5 && !(((BaseSupportActivity) screen).getTopFragment() instanceof SinglePickFragment); i++) {
      // Clicks at most five times and checks before each click that the picker is not on top yet,
      // so once the lines have loaded a single click opens it and the loop stops.
      AppHarness.click(search.line);
    }
    ZhengzhiqualityFragmentSinglePickBinding lines = binding(screen);
    // Picker item 1 is the chosen line; with it the search keeps one of the list's two problems.
    AppHarness.clickItem(lines.recyclerView, 1);
    AppHarness.click(search.commitBtn);
    AppHarness.until(() -> data(list.recycleView).size() == 1);
    assertEquals("岗亭无人值守", QualityPaths.<ProblemItemEntity>data(list.recycleView).get(0).getContent());
  }

  @Test
  public void problemSearchForAnotherCommunityShowsItsProblems() throws Exception {
    Activity screen = open();
    ZhengzhiqualityFragmentProblemListBinding list = problems(screen);
    rows(list.recycleView, 2);
    action(list.titleBar, 1);
    ZhengzhiqualityFragmentProblemSearchBinding search = binding(screen);
    // Community 1 replaces the task's own community; the list then shows that community's single
    // problem.
    pickCommunity(screen, search.selectCommunity, 1);
    AppHarness.click(search.commitBtn);
    AppHarness.until(() -> data(list.recycleView).size() == 1);
    assertEquals("垃圾分类不到位", QualityPaths.<ProblemItemEntity>data(list.recycleView).get(0).getContent());
  }

  @Test
  public void batchRowsAreAddedAndDeletedKeepingOne() throws Exception {
    Activity screen = open();
    ZhengzhiqualityAddNewBinding add = addForm(screen, problems(screen));
    AppHarness.layOut(add.recyclerview);
    // addForm waited for more than one adapter item while the form holds one row of data, so
    // position 1 is not a problem row; its add view appends a row, making two.
    AppHarness.click(add.recyclerview.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add));
    assertEquals(2, data(add.recyclerview).size());
    AppHarness.click(row(add, 1).findViewById(R.id.delete));
    // After row 1 is deleted only row 0 is left, and deleting it is refused with the toast checked
    // below, so one row stays.
    AppHarness.click(row(add, 0).findViewById(R.id.delete));
    assertEquals(1, data(add.recyclerview).size());
    assertEquals("至少保留一条记录", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void dispatchesOfATaskShowTheirCountsAndOneIsDeleted() throws Exception {
    Activity screen = open();
    ZhengzhiqualityTaskListBinding dispatches = dispatches(screen);
    List<TaskAssignmentItemEntity> rows = rows(dispatches.recycleView, 2);
    assertEquals("Sunrise Garden", rows.get(0).getTaskName());
    // The count and the rate arrive as ready-made text on the dispatch entry, so they are compared
    // whole.
    assertEquals("问题数：2", rows.get(0).getProblemNum());
    assertEquals("整改率：50%", rows.get(0).getCompRate());
    AppHarness.layOut(dispatches.recycleView);
    // On a dispatch row the edit view asks to delete. After the confirm the list drops to one,
    // while zzDispatches still holds two rows, so the table also holds a dispatch that this task's
    // list does not show.
    AppHarness.click(dispatches.recycleView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit));
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(() -> data(dispatches.recycleView).size() == 1);
    assertEquals(2, AppHarness.server.rows("zzDispatches").size());
  }

  @Test
  public void taskIsDispatchedToAPickedCommunity() throws Exception {
    Activity screen = open();
    ZhengzhiqualityTaskListBinding dispatches = dispatches(screen);
    rows(dispatches.recycleView, 2);
    // Child 2 of the title bar holds the action views; they appear after the list has loaded, so
    // the wait is for more than one before one is clicked.
    ViewGroup actions = (ViewGroup) dispatches.titleBar.getChildAt(2);
    AppHarness.until(() -> actions.getChildCount() > 1);
    AppHarness.click(actions.getChildAt(0));
    ZhengzhiqualityTaskAddBinding add = binding(screen);
    // Community 2 is picked, and the new dispatch is expected as the third entry, at index 2.
    pickCommunity(screen, add.community, 2);
    AppHarness.click(add.commitBtn);
    AppHarness.until(() -> data(dispatches.recycleView).size() == 3);
    assertEquals("Lakeside Villas", QualityPaths.<TaskAssignmentItemEntity>data(dispatches.recycleView).get(2).getTaskName());
  }

  @Test
  public void dispatchSearchKeepsThePickedCommunity() throws Exception {
    Activity screen = open();
    ZhengzhiqualityTaskListBinding dispatches = dispatches(screen);
    rows(dispatches.recycleView, 2);
    ViewGroup actions = (ViewGroup) dispatches.titleBar.getChildAt(2);
    AppHarness.until(() -> actions.getChildCount() > 1);
    // Action 1 opens the dispatch search; picking community 1 leaves one dispatch.
    AppHarness.click(actions.getChildAt(1));
    ZhengzhiqualitySearch2Binding search = binding(screen);
    pickCommunity(screen, search.community, 1);
    AppHarness.click(search.commitBtn);
    AppHarness.until(() -> data(dispatches.recycleView).size() == 1);
    assertEquals("Maple Court", QualityPaths.<TaskAssignmentItemEntity>data(dispatches.recycleView).get(0).getTaskName());
  }

  @Test
  public void problemListShowsTheProblemsOfTheTaskInThatCommunity() throws Exception {
    Activity screen = open();
    ZhengzhiqualityFragmentProblemListBinding list = problems(screen);
    List<ProblemItemEntity> rows = rows(list.recycleView, 2);
    assertEquals(2, rows.size());
    assertEquals("岗亭无人值守", rows.get(0).getContent());
  }

  @Test
  public void rowWithoutCheckItemIsRefusedAndADraftIsThereAgainOnReopening() throws Exception {
    Activity screen = open();
    ZhengzhiqualityFragmentProblemListBinding list = problems(screen);
    ZhengzhiqualityAddNewBinding add = addForm(screen, list);
    row(add, 0).<EditText>findViewById(R.id.input_problem).setText("消防通道堆物");
    AppHarness.click(add.save);
    assertEquals("请选择第1条数据的检查项目", ShadowToast.getTextOfLatestToast());
    // The refused save reaches no backend: zzProblems keeps its three rows.
    assertEquals(3, AppHarness.server.rows("zzProblems").size());

    // The back view is found among the shown views of the fragment on top. The dialog's right
    // button leaves with a draft, which shows up as one row in zzDrafts.
    AppHarness.click(shownAll(((Fragment) ((BaseSupportActivity) screen).getTopFragment()).requireView(), R.id.fix_toolbar_back).get(0));
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    AppHarness.until(() -> AppHarness.server.rows("zzDrafts").size() == 1);
    // Reopening the form restores the draft, so row 0 holds the typed text again.
    ZhengzhiqualityAddNewBinding reopened = addForm(screen, list);
    assertEquals("消防通道堆物", QualityPaths.<ZProblemEntity>data(reopened.recyclerview).get(0).getContent());
  }

  @Test
  public void problemsAreRecordedInABatchWithCheckItemAndHandler() throws Exception {
    Activity screen = open();
    ZhengzhiqualityFragmentProblemListBinding list = problems(screen);
    ZhengzhiqualityAddNewBinding add = addForm(screen, list);
    AppHarness.click(row(add, 0).findViewById(R.id.check_subject));
    ZhengzhiqualityFragmentSelectCheckBinding check = binding(screen);
    // pickLeaf chooses a leaf of the check tree; commit returns to the form with row 0's check
    // item set.
    pickLeaf(check.container);
    AppHarness.click(check.commitBtn);
    AppHarness.click(row(add, 0).findViewById(R.id.check_people));
    ZhengzhiqualityPeopleChooseBinding people = binding(screen);
    // People item 1 becomes row 0's handler.
    AppHarness.clickItem(people.peopleList, 1);
    row(add, 0).<EditText>findViewById(R.id.input_problem).setText("楼道扶手有灰");
    AppHarness.click(add.save);
    // The new problem gets id 4, after the three existing ones. Its standardId and dealUserId of 2
    // come from the leaf and the person that were picked.
    AppHarness.until(() -> AppHarness.server.find("zzProblems", 4) != null);
    assertEquals(2, integer(AppHarness.server.find("zzProblems", 4), "standardId", 0));
    assertEquals(2, integer(AppHarness.server.find("zzProblems", 4), "dealUserId", 0));
    // The list reloads to three entries, with the new problem first.
    AppHarness.until(() -> data(list.recycleView).size() == 3);
    assertEquals("楼道扶手有灰", QualityPaths.<ProblemItemEntity>data(list.recycleView).get(0).getContent());
  }

  @Test
  public void problemFromThePushIsCancelledFromItsDetail() throws Exception {
    // openPush's second argument is the problem whose row in zzProblems is checked below; the wait
    // is for the detail's content to load.
    ZhengzhiqualityFragmentProblemDetailBinding detail = binding(openPush(43, 1));
    AppHarness.until(() -> detail.content.getText().length() > 0);
    assertEquals("电梯厅地面有污渍", detail.content.getText().toString());
    AppHarness.click(detail.cancelProblem);
    AppHarness.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    // Cancelling moves the problem to step 4 and adds a second process log entry, at index 1, with
    // the task name checked below.
    AppHarness.until(() -> integer(AppHarness.server.find("zzProblems", 1), "step", 0) == 4);
    assertEquals("撤销", str(AppHarness.server.find("zzProblems", 1).getAsJsonArray("processLogList").get(1).getAsJsonObject(), "taskName"));
  }

  @Test
  public void phoneOnAProblemThatFailedToLoadCallsNobody() throws Exception {
    // Problem 99 has no row, so the load fails with the toast awaited here; the phone tap then
    // starts no activity.
    ZhengzhiqualityFragmentProblemDetailBinding detail = binding(openPush(43, 99));
    AppHarness.until(() -> "问题不存在".equals(ShadowToast.getTextOfLatestToast()));
    AppHarness.click(detail.phone);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void voiceInputRunsThroughTheSpeechStandIn() throws Exception {
    Activity screen = open();
    // The record permission is granted before the form opens, so a touch on stt can start
    // recording.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    ZhengzhiqualityAddNewBinding add = addForm(screen, problems(screen));
    View stt = row(add, 0).findViewById(R.id.stt);
    assertEquals(View.GONE, add.recordView.getVisibility());
    // The obtain arguments are downTime, eventTime, action, x, y and metaState. DOWN shows
    // recordView; UP hides it again, and recognition ends with the error toast.
    stt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    AppHarness.idle();
    assertEquals(View.VISIBLE, add.recordView.getVisibility());
    stt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    AppHarness.idle();
    assertEquals(View.GONE, add.recordView.getVisibility());
    assertEquals("识别错误！", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void voiceInputCancelledByTheListStopsRecording() throws Exception {
    Activity screen = open();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    ZhengzhiqualityAddNewBinding add = addForm(screen, problems(screen));
    View stt = row(add, 0).findViewById(R.id.stt);
    stt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    // CANCEL is what a parent list sends when it takes over the gesture; recordView must hide
    // without any UP.
    stt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
    AppHarness.idle();
    assertEquals(View.GONE, add.recordView.getVisibility());
  }

  @Test
  public void problemIsHandledWithAReviewerAndAQuestionType() throws Exception {
    Activity screen = openPush(43, 3);
    ZhengzhiqualityFragmentStaffHandleBinding handle = handle(screen);
    // The first select_handler picks reviewer item 1 and the second picks question type item 1,
    // whose text is then shown in that field.
    pickOnProcessPicker(screen, shownAll(handle.processContainer, R.id.select_handler).get(0), 1);
    pickOnProcessPicker(screen, shownAll(handle.processContainer, R.id.select_handler).get(1), 1);
    assertEquals("安全隐患", ((EditText) shownAll(handle.processContainer, R.id.select_handler).get(1)).getText().toString());
    AppHarness.click(handle.determineBtn);
    // Step 2 together with the stored questionType shows the handling went through with both
    // picks.
    AppHarness.until(() -> integer(AppHarness.server.find("zzProblems", 3), "step", 0) == 2);
    assertEquals("安全隐患", str(AppHarness.server.find("zzProblems", 3), "questionType"));
  }

  @Test
  public void problemIsHandedToAnOrganisationAndAnAreasPeople() throws Exception {
    Activity screen = openPush(43, 3);
    ZhengzhiqualityFragmentStaffHandleBinding handle = handle(screen);
    // Child 1 of the first group in processContainer switches the form to an organisation and area
    // people. Handler field 1 then picks organisation item 2, and field 0 starts a separate picker
    // activity.
    AppHarness.click(((ViewGroup) handle.processContainer.getChildAt(0)).getChildAt(1));
    AppHarness.click(shownAll(handle.processContainer, R.id.select_handler).get(1));
    ZhengzhiqualityFragmentServicePeopleListBinding orgs = binding(screen);
    AppHarness.clickItem(orgs.peopleList, 2);
    AppHarness.click(shownAll(handle.processContainer, R.id.select_handler).get(0));
    Activity picker = AppHarness.next();
    // Robolectric does not hand a result from one activity to another by itself, so the request is
    // taken here and the picker's result code and intent are passed back with receiveResult.
    ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
    RecyclerView tree = firstList(picker.findViewById(R.id.commit_btn).getRootView());
    // Item 0 expands the tree; layOut creates the holder for the child at position 1, whose
    // checkBox is ticked.
    AppHarness.clickItem(tree, 0);
    AppHarness.layOut(tree);
    AppHarness.click(tree.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox));
    AppHarness.click(picker.findViewById(R.id.commit_btn));
    shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    AppHarness.idle();
    AppHarness.click(handle.determineBtn);
    // The organisation name and the areaUser "11" are both written to problem 3 when determine is
    // tapped.
    AppHarness.until(() -> "工程部".equals(str(AppHarness.server.find("zzProblems", 3), "orgName")));
    assertEquals("11", str(AppHarness.server.find("zzProblems", 3), "areaUser"));
  }

  /** Opens the module from the home grid's tile, logged in. */
  private static Activity open() throws Exception {
    Activity screen = openTile(ARouterPath.Business.ZHENGZHI_QUALITY_MANAGEMENT_MODULE);
    assertTrue(screen instanceof QualityManagementActivity);
    return screen;
  }

  /** The community dispatches of the first task in progress. */
  private static ZhengzhiqualityTaskListBinding dispatches(Activity screen) throws Exception {
    ZhengzhiqualityFragmentHomeBinding home = binding(screen);
    // Item 1 of the task list opens that task's dispatches.
    AppHarness.clickItem(home.recycleView, 1);
    return binding(screen);
  }

  /** The problems of the first task in progress in its first community. */
  private static ZhengzhiqualityFragmentProblemListBinding problems(Activity screen) throws Exception {
    ZhengzhiqualityTaskListBinding dispatches = dispatches(screen);
    AppHarness.clickItem(dispatches.recycleView, 0);
    return binding(screen);
  }

  /** The batch form opened from the problem list's add action, once its rows are there. */
  private static ZhengzhiqualityAddNewBinding addForm(Activity screen, ZhengzhiqualityFragmentProblemListBinding list) throws Exception {
    // Child 2 of the title bar holds the actions, which appear only after the list loads; action 0
    // is add.
    ViewGroup actions = (ViewGroup) list.titleBar.getChildAt(2);
    AppHarness.until(() -> actions.getChildCount() > 1);
    AppHarness.click(actions.getChildAt(0));
    ZhengzhiqualityAddNewBinding add = binding(screen);
    // Waits until the adapter holds more than one item, meaning the form's rows have been built.
    AppHarness.until(() -> add.recyclerview.getAdapter().getItemCount() > 1);
    return add;
  }

  private static View row(ZhengzhiqualityAddNewBinding add, int position) {
    // Idle and layout come first, so a holder exists for a row that was just added or changed;
    // without them findViewHolderForAdapterPosition can return null.
    AppHarness.idle();
    AppHarness.layOut(add.recyclerview);
    return add.recyclerview.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The handling form of the detail on screen, once it shows. */
  private static ZhengzhiqualityFragmentStaffHandleBinding handle(Activity screen) throws Exception {
    ZhengzhiqualityFragmentProblemDetailBinding detail = binding(screen);
    AppHarness.until(() -> detail.content.getText().length() > 0);
    // deal is tapped only after the detail's content has loaded, and the handling form is returned
    // once processContainer holds its first child.
    AppHarness.click(detail.deal);
    ZhengzhiqualityFragmentStaffHandleBinding handle = binding(screen);
    AppHarness.until(() -> handle.processContainer.getChildCount() > 0);
    return handle;
  }

}
