/*
 * Hosts MessageFragment in R.id.container and passes along the launching intent's "page" extra,
 * which is 0 when the extra is absent.
 */
package top.torrovio.message;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * Messages screen: the notice and system tabs; extra "page" 1 opens on the system tab.
 */
@Route(path = ARouterPath.Business.MESSAGE_MODULE_MAIN_ACTIVITY)
public class MainActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mainmodule_activity_main);
    // After recreation the fragment manager restores MessageFragment by itself, so a new one is
    // loaded only when none is found, which avoids stacking a second copy.
    if (findFragment(MessageFragment.class) == null) {
      loadRootFragment(R.id.container, MessageFragment.newInstance(getIntent().getIntExtra("page", 0)));
    }
  }
}
