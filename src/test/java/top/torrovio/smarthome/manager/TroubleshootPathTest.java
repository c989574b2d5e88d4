/*
 * Opens the troubleshoot route after starting the harness, the SDK and a logged-in account, and
 * checks that the community screen opens. It then polls until that screen's list holds data. The
 * first page has 10 rows, and after layout the first row's name reads "Ceiling leak  Processing".
 */
package top.torrovio.smarthome.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.torrovio.feature.community.CommunityMainActivity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * The home grid's troubleshoot tile: the community screen opens on the list of the company's
 * difficult repairs, first page of the backend's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleshootPathTest {

  @Test
  public void troubleshootListsTheCompanysRows() throws Exception {
    AppHarness.start();
    AppHarness.initSdk();
    AppHarness.loggedIn();
    ARouterNavigator.navigationTo(ARouterPath.Business.TROUBLE_SHOOT);
    Activity screen = AppHarness.next();
    assertTrue(screen instanceof CommunityMainActivity);
    // The RecyclerView and its adapter may be absent until the first answer arrives, so each is
    // null-checked while polling.
    AppHarness.until(() -> {
      RecyclerView shown = screen.findViewById(R.id.recycler_view);
      return shown != null && shown.getAdapter() != null && ((BaseQuickAdapter<?, ?>) shown.getAdapter()).getData().size() > 0;
    });
    RecyclerView list = screen.findViewById(R.id.recycler_view);
    assertEquals(10, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    // The list must be laid out before findViewHolderForAdapterPosition can return a holder for
    // row 0.
    AppHarness.layOut(list);
    TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feature_item_name);
    assertEquals("Ceiling leak  Processing", first.getText().toString());
  }
}
