/*
 * Entry activity of the repair service, reached through its ARouter path. On a fresh start it
 * reads the intent extras and loads one root fragment into the container: either the service
 * detail of an order id or the repair service home list. A recreated activity loads nothing.
 * Activity results are handed on to whichever fragment is on top.
 */
package top.torrovio.repairservice;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.repairservice.subfragment.ServiceDetailPage;

/**
 * The repair service: the order list, or with "fragment" = "ServiceDetailPage" (a push or a system
 * message) the detail of the order "id". Activity results go to the top fragment.
 */
@Route(path = ARouterPath.Business.REPAIR_SERVICE_MODULE)
public class RepairServiceActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.feature_main);
        Intent intent = getIntent();
        // On recreation the fragment manager restores the fragments from the saved state, so
        // loading a root again here would add a second copy.
        if (savedInstanceState != null) {
            return;
        }
        if ("ServiceDetailPage".equals(intent.getStringExtra("fragment"))) {
            // A missing id extra gives 0.
            loadRootFragment(R.id.container, ServiceDetailPage.newInstance(intent.getIntExtra("id", 0)));
        } else {
            // A missing type gives null, and a missing isFromMain gives false.
            loadRootFragment(R.id.container, RepairServiceHome.newInstance(intent.getStringExtra("type"), intent.getBooleanExtra("isFromMain", false)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is passed on as null extras rather than being dereferenced.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
