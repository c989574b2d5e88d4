package top.torrovio.feature.process;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.repairservice.subfragment.ProcessAreaPage;

/**
 * The pickers of the process forms, opened for a result with the extras "fragment", "entity" (the
 * list to pick from) and "type" (the form field, handed back with the pick): AuditUserListPage
 * answers 1213 with an AuditListBean, ProcessAreaPage 1214 with a TreeNode and RepairKindList 1215
 * with a RepairKindListBean, each under "entity".
 */
@Route(path = ARouterPath.Feature.PROCESS_ACTIVITY)
public class ProcessActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.feature_main);

        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String fragment = args.getString("fragment");
        if (savedInstanceState != null) {
            return;
        }
        if ("AuditUserListPage".equals(fragment)) {
            loadRootFragment(R.id.container, AuditUserListPage.newInstance(new AuditUserListPage(), args));
        } else if ("ProcessAreaPage".equals(fragment)) {
            // The complaint form names its current type "sctid"; the tree page preselects "srid".
            if (args.containsKey("sctid")) {
                args.putString("srid", args.getString("sctid"));
            }
            TreePage page = new TreePage();
            page.setArguments(args);
            loadRootFragment(R.id.container, page);
        } else if ("RepairKindList".equals(fragment)) {
            loadRootFragment(R.id.container, AuditUserListPage.newInstance(new RepairKindList(), args));
        }
    }

    /** The repair tree picker, its pick (a fragment result at the root) handed to the caller as 1214. */
    public static class TreePage extends ProcessAreaPage {

        @Override
        public void setFragmentResult(int resultCode, Bundle bundle) {
            _mActivity.setResult(1214, new Intent().putExtras(bundle));
        }
    }
}
