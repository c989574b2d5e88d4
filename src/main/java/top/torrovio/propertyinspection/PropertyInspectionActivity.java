/*
 * Hosts the property-inspection module as a routed activity and picks its first fragment from
 * extras the router injects. The "fragment" extra selects the screen: empty or missing opens
 * HomeFragment, "InspectionFragment" opens it with the "id" extra, and "UpcomingFragment" opens it
 * with type, title and isFromMain. Any other value loads no fragment. Activity results are
 * forwarded to whichever fragment is on top.
 */
package top.torrovio.propertyinspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.propertyinspection.subfragment.HomeFragment;
import top.torrovio.propertyinspection.subfragment.InspectionFragment;
import top.torrovio.propertyinspection.subfragment.UpcomingFragment;

@Route(path = ARouterPath.Business.PROPERTY_INSPECTION_MODULE)
public class PropertyInspectionActivity extends BaseSupportActivity {
    @Autowired
    public String fragment;
    @Autowired(name = "id")
    public int businessId;
    @Autowired
    public String type;
    @Autowired
    public String title;
    @Autowired
    public boolean isFromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.propertyinspection_root);
        // Injection fills the @Autowired fields from the intent extras, so it must run before any
        // of them are read below.
        ARouter.getInstance().inject(this);
        // On recreation the fragment stack is restored from saved state, so loading a root
        // fragment again would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
            return;
        }
        if (fragment.equals("InspectionFragment")) {
            loadRootFragment(R.id.container, InspectionFragment.newInstance(businessId));
            return;
        }
        if (fragment.equals("UpcomingFragment")) {
            // type must hold a decimal integer string; a null or non-numeric value makes
            // Integer.parseInt throw and onCreate fails. Example: type "2" passes 2.
            loadRootFragment(R.id.container, UpcomingFragment.newInstance(Integer.parseInt(type), title, isFromMain));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is passed on as null extras rather than dereferenced, so the top fragment
        // must accept a null Bundle.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
