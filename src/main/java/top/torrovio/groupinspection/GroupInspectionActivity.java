/*
 * An activity opened by router path that hosts one root fragment, chosen by the injected
 * "fragment" extra. With no extra it loads the home screen. The other fragment extras load either
 * the inspection screen for the "id" extra, or the upcoming screen using the numeric "type" and
 * "title".
 */
package top.torrovio.groupinspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.groupinspection.subfragment.HomeFragment;
import top.torrovio.groupinspection.subfragment.InspectionFragment;
import top.torrovio.groupinspection.subfragment.UpcomingFragment;

@Route(path = ARouterPath.Business.GROUP_INSPECTION_ACTIVITY)
public class GroupInspectionActivity extends BaseSupportActivity {

    @Autowired
    public String fragment;

    @Autowired
    public String type;

    @Autowired
    public String title;

    @Autowired(name = "id")
    public int businessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.groupinspection_main);
        // Injection fills the annotated fields from the launching extras, and it must happen
        // before those fields are read below.
        ARouter.getInstance().inject(this);
        // A root fragment is loaded only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState != null) {
            return;
        }
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
        } else {
            if (fragment.equals("InspectionFragment")) {
                loadRootFragment(R.id.container, InspectionFragment.newInstance(businessId));
            } else if (fragment.equals("UpcomingFragment")) {
                // `Integer.parseInt` throws `NumberFormatException` when "type" is null or not
                // numeric. A "fragment" value matching neither name loads no fragment.
                loadRootFragment(R.id.container, UpcomingFragment.newInstance(Integer.parseInt(type), 0, title));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the top fragment, passing null extras when no result `Intent`
        // arrives.
        Bundle bundle = data == null ? null : data.getExtras();
        getTopFragment().onFragmentResult(requestCode, resultCode, bundle);
    }
}
