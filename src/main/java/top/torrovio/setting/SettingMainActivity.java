package top.torrovio.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.setting.subfragment.HomeFragment;

/**
 * Settings screen: hosts the settings home, from which the profile and off-duty pages are started.
 */
@Route(path = ARouterPath.Business.SETTING_MODULE)
public class SettingMainActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mainmodule_activity_main);
    if (findFragment(HomeFragment.class) == null) {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
  }
}
