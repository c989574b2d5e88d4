/*
 * Hosts the quality-management screens in one container and picks the first screen from launch
 * extras that ARouter injects: no fragment name gives QualityManagementHome, while
 * "ProblemListFragment" and "ProblemDetailFragment" open those screens directly. Activity results
 * are passed on to whichever fragment is on top.
 */
package top.torrovio.qualitymanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.utils.ConvertUtil;
import top.torrovio.qualitymanagement.subfragment.ProblemDetailFragment;
import top.torrovio.qualitymanagement.subfragment.ProblemListFragment;

@Route(path = ARouterPath.Business.QUALITY_MANAGEMENT_MODULE)
public class QualityManagementActivity extends BaseSupportActivity {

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

        setContentView(R.layout.qualitymanagement_main_activity);

        // Injection must come before the checks below, which read the injected fields.
        ARouter.getInstance().inject(this);

        // On recreation the saved state is non-null and no new root fragment is loaded.
        if (savedInstanceState != null) {
            return;
        }

        if (TextUtils.isEmpty(fragment)) {

            loadRootFragment(R.id.container, QualityManagementHome.newInstance());

        } else if (fragment.equals("ProblemListFragment")) {

            // type arrives as a string and is turned into an int by ConvertUtil.stringToInt; a
            // fragment name matching no branch loads nothing.
            loadRootFragment(R.id.container, ProblemListFragment.newInstance(0, title, ConvertUtil.stringToInt(type)));

        } else if (fragment.equals("ProblemDetailFragment")) {

            loadRootFragment(R.id.container, ProblemDetailFragment.newInstance(businessId));

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Without result data the top fragment receives null extras.
        getTopFragment().onFragmentResult(requestCode, resultCode, null == data ? null : data.getExtras());
    }
}
