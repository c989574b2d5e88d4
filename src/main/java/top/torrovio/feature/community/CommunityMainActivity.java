/*
 * Hosts the community pickers and screens in one container and chooses the root fragment from the
 * injected fragment extra. ARouter fills the public fields from the Intent in onCreate before any
 * of them is read, and each branch then passes the fields it needs to a fragment's newInstance.
 * Results from launched activities are forwarded to whichever fragment is on top, which handles
 * them in its own onFragmentResult.
 */
package top.torrovio.feature.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.QueryEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.feature.community.fragment.SearchFragment;
import top.torrovio.feature.community.fragment.SelectAreaFragment;
import top.torrovio.feature.community.fragment.SelectHouseFragment;
import top.torrovio.feature.community.fragment.SelectOwnerFragment;
import top.torrovio.feature.community.fragment.SelectPartFragment;
import top.torrovio.feature.community.fragment.TemplatePage;
import top.torrovio.feature.community.fragment.TroubleShootDetailsFragment;
import top.torrovio.feature.community.fragment.TroubleshootFragment;
import top.torrovio.feature.community.fragment.ZhengzhiQualityCommunityFragment;
import top.torrovio.foundation.arouterconfig.ARouterPath;

/**
 * Opened by ARouter at this path; the generated injector assigns the public fields below directly,
 * so they have to stay non-private.
 */
@Route(path = ARouterPath.COMMUNITY_ACTIVITY)
public class CommunityMainActivity extends BaseSupportActivity {

    public boolean mAllCommunity = false;
    public boolean modify;
    public String fragment;

    public int communityId;
    public int isHardbound = 0;
    public int currentId = 0;

    /**
     * The injector does not set this field; onCreate reads it from the "queryEntities" extra, and
     * only for the search screen.
     */
    public ArrayList<QueryEntity> queryEntities;
    public boolean parentChoose;
    public int houseId;
    public String idPath;
    public int businessId;
    public String type;
    public String title;

    public int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        // This must run before the dispatch below, because every branch reads fields that only
        // hold the extras once injection is done.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.feature_main);

        // A root fragment is loaded only on first creation; when the activity is recreated from
        // saved state, the method returns here instead of adding another root.
        if (savedInstanceState != null) {
            return;
        }

        // A null or empty name gives the community list, and a name that matches no branch leaves
        // the container empty.
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, CommunityFragment.newInstance(mAllCommunity, true, modify));
        } else if (fragment.equals("ZhengzhiQualityCommunityChoose")) {
            loadRootFragment(R.id.container, ZhengzhiQualityCommunityFragment.newInstance(mAllCommunity, true, modify));
        } else if (fragment.equals("SelectAreaFragment")) {
            loadRootFragment(R.id.container, SelectAreaFragment.newInstance(communityId, currentId, true));
        } else if (fragment.equals("SearchFragment")) {
            final Intent intent = getIntent();
            if (intent != null) {
                this.queryEntities = (ArrayList<QueryEntity>) intent.getSerializableExtra("queryEntities");
            }
            loadRootFragment(R.id.container, SearchFragment.newInstance(this.queryEntities, this.mType));
        } else if (fragment.equals("SelectHouseFragment")) {
            loadRootFragment(R.id.container, SelectHouseFragment.newInstance(this.communityId, this.idPath, true));
        } else if ("SelectOwnerFragment".equals(fragment)) {
            loadRootFragment(R.id.container, SelectOwnerFragment.newInstance(houseId));
        } else if (fragment.equals("SelectPartFragment")) {
            // finish is true here, so on commit the part picker ends this activity with its own
            // result instead of returning to a parent fragment.
            loadRootFragment(R.id.container, SelectPartFragment.newInstance(mType, true, isHardbound, parentChoose));
        } else if ("TemplatePage".equals(fragment)) {
            loadRootFragment(R.id.container, TemplatePage.newInstance(mType));
        } else if ("TroubleshootFragment".equals(fragment)) {
            loadRootFragment(R.id.container, TroubleshootFragment.newInstance(type, title));
        } else if ("TroubleShootDetailsFragment".equals(fragment)) {
            loadRootFragment(R.id.container, TroubleShootDetailsFragment.newInstance(businessId));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to the topmost fragment, with the Intent reduced to its extras
        // bundle, or null when no Intent came back.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

}
