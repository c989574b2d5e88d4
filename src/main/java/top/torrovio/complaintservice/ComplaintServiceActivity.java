/*
 * Entry activity for the complaint service pages, opened through a router path. It reads its
 * launch extras into the annotated fields and picks the first page from them. With no fragment
 * name it shows the service home built from the type and isFromMain values; with
 * "ComplaintDetailPage" it opens the detail page for the given id.
 */
package top.torrovio.complaintservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.complaintservice.subfragment.ComplaintDetailPage;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;

@Route(path = ARouterPath.Business.COMPLAINT_SERVICE_ACTIVITY)
public class ComplaintServiceActivity extends BaseSupportActivity {

  @Autowired(name = "type")
  public String blockType;

  @Autowired(name = "isFromMain")
  public boolean isFromMain;

  @Autowired(name = "fragment")
  public String fragment;

  @Autowired(name = "id")
  public int businessId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.complaintservice_root);
    // Injection fills the four annotated fields from the intent extras, so it has to run before
    // the fragment choice below reads them.
    ARouter.getInstance().inject(this);
    // The pages hold input forms, so the keyboard resize workaround is applied for all of them.
    AndroidBug5497Workaround.assistActivity(this, NetWorkManager.getInstance().getStatusBarHeight());
    if (TextUtils.isEmpty(fragment)) {
      // On recreation the fragment is restored from saved state, so loading it again would stack a
      // second copy.
      if (savedInstanceState == null) {
        loadRootFragment(R.id.container, ServiceHome.newInstance(blockType, isFromMain));
      }
    } else {
      // Any other non-empty fragment value loads no root fragment.
      if (fragment.equals("ComplaintDetailPage")) {
        if (savedInstanceState == null) {
          loadRootFragment(R.id.container, ComplaintDetailPage.newInstance(businessId));
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results from activities started for a result go to whichever fragment is on top, with the
    // extras bundle, or null when no intent came back.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }

}
