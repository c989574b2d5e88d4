package top.torrovio.mainmodule;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * Main screen after login. Hosts MainModuleFragment, whose tabs are home, neighbour and mine.
 */
@Route(path = ARouterPath.MAIN_MODULE_MAIN_ACTIVITY)
public class MainActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.mainmodule_activity_main);
    if (findFragment(MainModuleFragment.class) == null) {
      loadRootFragment(R.id.container, MainModuleFragment.newInstance());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null Intent reaches the top fragment as null extras.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
