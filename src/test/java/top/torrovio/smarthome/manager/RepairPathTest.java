package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.mainmodule.MainActivity;

/**
 * The repair service's jobs from the home grid's tile, and the process pickers of the handle forms.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairPathTest {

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
