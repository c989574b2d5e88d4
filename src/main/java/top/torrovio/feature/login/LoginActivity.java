/*
 * Sets the app theme before setContentView so the layout is inflated with it, then, on a fresh
 * start only, chooses the root fragment for R.id.container from the intent. Results of activities
 * started from here are handed to the fragment on top of the stack.
 */
package top.torrovio.feature.login;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.login.fragment.CompanyChooseFragment;
import top.torrovio.feature.login.fragment.LoginFragment;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * Login host. The "fragment" extra "LoginFragment" opens the login form for the stored company;
 * without it the company list comes first.
 */
@Route(path = ARouterPath.LOGIN_MODULE_LOGIN_ACTIVITY)
public class LoginActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.feature_main);
    // After a restore the fragment stack comes back with the activity, so loading a root fragment
    // again would add a second one.
    if (savedInstanceState != null) {
      return;
    }
    if ("LoginFragment".equals(getIntent().getStringExtra("fragment"))) {
      loadRootFragment(R.id.container, LoginFragment.newInstance());
    } else {
      loadRootFragment(R.id.container, CompanyChooseFragment.newInstance());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // data is null when the finished activity sets no result Intent, in which case the fragment
    // gets a null Bundle.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
