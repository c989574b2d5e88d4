/*
 * Hosts the quality-management screens in one container and picks the first fragment from the
 * launch extras. Route injection fills fragment, type, title and businessId, and onCreate chooses
 * the root fragment from them. Activity results are handed on to the top fragment.
 */
package top.torrovio.zhengzhiquality;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.utils.ConvertUtil;
import top.torrovio.zhengzhiquality.subfragment.ProblemAdd2Fragment;
import top.torrovio.zhengzhiquality.subfragment.ProblemDetailFragment;
import top.torrovio.zhengzhiquality.subfragment.ProblemListFragment;

@Route(path = ARouterPath.Business.ZHENGZHI_QUALITY_MANAGEMENT_MODULE)
public class QualityManagementActivity extends BaseSupportActivity {

  @Autowired
  public String fragment;
  @Autowired
  public String type;
  @Autowired
  public String title;
  /**
   * Filled from the "id" extra; without that extra it keeps its current value, which is 0 on a
   * fresh activity.
   */
  @Autowired(name = "id")
  public int businessId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.zhengzhiquality_main_activity);
    // Injection has to come before the checks below, since they read the fields it fills.
    ARouter.getInstance().inject(this);
    // The root fragment is chosen only on a fresh start, never when state is being restored.
    if (savedInstanceState != null) {
      return;
    }
    // A null or empty fragment extra opens the home screen.
    if (TextUtils.isEmpty(fragment)) {
      loadRootFragment(R.id.container, QualityManagementHome.newInstance());
    } else {
      if (fragment.equals("ProblemListFragment")) {
        // The type extra is converted to an int for the list fragment, and the first argument is
        // always 0.
        loadRootFragment(R.id.container, ProblemListFragment.newInstance(0, title, ConvertUtil.stringToInt(type)));
      } else if (fragment.equals("ProblemDetailFragment")) {
        // Uses businessId; a fragment name that matches neither branch leaves the container empty.
        loadRootFragment(R.id.container, ProblemDetailFragment.newInstance(businessId));
      }
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the result to whichever fragment is on top, with a null bundle when no Intent came
    // back.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is swallowed while the problem add page is on top
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && getTopFragment() instanceof ProblemAdd2Fragment) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
