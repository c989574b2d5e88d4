/*
 * Hosts the inspection screens and picks the root fragment from the extras injected into its
 * public fields. It also forwards activity results to whichever fragment is on top.
 */
package top.torrovio.undertakeinspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.undertakeinspection.subfragment.HomeFragment;
import top.torrovio.undertakeinspection.subfragment.InspectionFragment;
import top.torrovio.undertakeinspection.subfragment.UpcomingFragment;

@Route(path = ARouterPath.Business.UNDERTAKE_INSPECTION_ACTIVITY)
public class UndertakeInspectionActivity extends BaseSupportActivity {

  /**
   * These fields are public because the injector assigns them directly; each is null, or keeps its
   * old value, when its extra is missing.
   */
  public String fragment;

  public int businessId;

  public String type;

  public String title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme is applied before setContentView so the layout is inflated with it.
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.undertakeinspection_main);

    // Injection has to run before the fields are read below, or they would still hold their
    // defaults.
    ARouter.getInstance().inject(this);

    // On recreation the existing fragments are restored, so loading a root again would stack a
    // second copy.
    if (savedInstanceState != null) {
      return;
    }

    // With no "fragment" extra the home screen loads. The names "InspectionFragment" and
    // "UpcomingFragment" load their screens, and any other value leaves the container empty.
    if (TextUtils.isEmpty(fragment)) {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
      return;
    }

    if (fragment.equals("InspectionFragment")) {
      loadRootFragment(R.id.container, InspectionFragment.newInstance(businessId));
      return;
    }

    if (fragment.equals("UpcomingFragment")) {
      // Here type must be a decimal integer string, or parseInt throws NumberFormatException.
      loadRootFragment(R.id.container, UpcomingFragment.newInstance(Integer.parseInt(type), 0, title));
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Extras are unwrapped first, and null is passed on when the result came with no Intent.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }

}
