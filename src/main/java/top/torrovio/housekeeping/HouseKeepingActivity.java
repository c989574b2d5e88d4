/*
 * Routed activity that hosts one root fragment chosen by the "fragment" extra: KeepingDetailPage
 * with the "id" value, KeepingListPage with 1, the "type" value and true, or HouseKeepingHome for
 * any other value. Activity results are forwarded to the top fragment as a fragment result
 * carrying the intent's extras.
 */
package top.torrovio.housekeeping;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.housekeeping.subfragment.KeepingDetailPage;
import top.torrovio.housekeeping.subfragment.KeepingListPage;

@Route(path = ARouterPath.Business.HOUSE_KEEPING_ACTIVITY)
public class HouseKeepingActivity extends BaseSupportActivity {

  @Autowired(name = "type")
  public String type;

  @Autowired(name = "id")
  public int businessId;

  @Autowired(name = "fragment")
  public String fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.housekeeping_root);
    // Injection must run before the fields are read; until then fragment and type are null and
    // businessId is 0.
    ARouter.getInstance().inject(this);
    if ("KeepingDetailPage".equals(fragment)) {
      // Each branch first checks for an existing fragment, so a recreated activity that restored
      // its fragments does not load a second root.
      if (findFragment(KeepingDetailPage.class) == null) {
        loadRootFragment(R.id.container, KeepingDetailPage.newInstance(businessId));
      }
      return;
    }
    if ("KeepingListPage".equals(fragment)) {
      if (findFragment(KeepingListPage.class) == null) {
        loadRootFragment(R.id.container, KeepingListPage.newInstance(1, type, true));
      }
      return;
    }
    if (findFragment(HouseKeepingHome.class) == null) {
      loadRootFragment(R.id.container, HouseKeepingHome.newInstance());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null intent becomes a null bundle, which the receiving fragment has to handle.
    getTopFragment()
        .onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
