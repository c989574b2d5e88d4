package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.qualitymanagement.QualityManagementActivity;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentHomeBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemAddBinding;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentProblemListBinding;
import top.torrovio.qualitymanagement.entity.AssignmentItemEntity;

/**
 * The quality management tile: tasks, their problems and the problems' handling, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityPathTest {

  @Test
  public void taskListShowsTheCompanysTasksPageByPage() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    List<AssignmentItemEntity> rows = rows(home.recycleView, 10);
    assertEquals("阳光花园自查", rows.get(0).getTaskName());
    assertEquals("问题数：4", rows.get(2).getProblemNum());
    assertEquals("整改率：25%", rows.get(2).getCompRate());
  }

  @Test
  public void problemWithoutCommunityIsRefusedByTheScreen() throws Exception {
    Activity screen = open();
    QualitymanagementFragmentHomeBinding home = binding(screen);
    AppHarness.clickItem(home.recycleView, 2);
    QualitymanagementFragmentProblemListBinding list = binding(screen);
    AppHarness.until(() -> ((ViewGroup) list.titleBar.getChildAt(2)).getChildCount() == 2);
    AppHarness.click(((ViewGroup) list.titleBar.getChildAt(2)).getChildAt(0));
    QualitymanagementFragmentProblemAddBinding add = binding(screen);
    add.inputProblem.setText("地面有水渍");
    AppHarness.click(add.commitBtn);
    assertEquals(screen.getString(R.string.foundation_select_community_first), ShadowToast.getTextOfLatestToast());
    assertEquals(4, AppHarness.server.rows("qmProblems").size());
  }

  /** Opens the module from the home grid's tile, logged in. */
  private static Activity open() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    ARouterNavigator.navigationTo(ARouterPath.Business.QUALITY_MANAGEMENT_MODULE);
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof QualityManagementActivity);
    return screen;
  }

  /** The binding of the screen's top page. */
  @SuppressWarnings("unchecked")
  private static <T> T binding(Activity screen) throws Exception {
    AppHarness.idle();
    Field field = BaseSupportFragment.class.getDeclaredField("mBinding");
    field.setAccessible(true);
    return (T) field.get(((BaseSupportActivity) screen).getTopFragment());
  }

  /** The list's rows once at least count have arrived. */
  @SuppressWarnings("unchecked")
  private static <T> List<T> rows(RecyclerView list, int count) throws InterruptedException {
    AppHarness.until(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= count);
    return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
  }
}
