package top.torrovio.carpass;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.carpass.subfragment.CarPassDetailFragment;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * Hosts the car pass screens: the pass list, or one pass's detail when the "fragment" extra is
 * "CarPassDetailFragment" (a push or a system message, with the pass's int "id").
 */
@Route(path = ARouterPath.Business.CAR_PASS_MODULE)
public class CarPassMainActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.feature_main);
    if (savedInstanceState != null) {
      return;
    }
    if ("CarPassDetailFragment".equals(getIntent().getStringExtra("fragment"))) {
      loadRootFragment(R.id.container, CarPassDetailFragment.newInstance(getIntent().getIntExtra("id", 0)));
    } else {
      loadRootFragment(R.id.container, CarPassHomeFragment.newInstance());
    }
  }
}
