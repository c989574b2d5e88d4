package top.torrovio.electronicpatrol;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * Hosts the patrol screens from their home page, and hands activity results (the community picker's,
 * the code scan's) to the screen on top.
 */
@Route(path = ARouterPath.Business.ELECTRONIC_PATROL_MODULE)
public class EPatrolMainActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.feature_main);
    if (savedInstanceState != null) {
      return;
    }
    loadRootFragment(R.id.container, EPatrolHome.newInstance());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
