/*
 * Opens the neighbor module through a router path and picks its first screen from values injected
 * from the launching request. A fresh start reads the fragment name and loads the matching screen
 * as root, with the post, comment, origin, image list or community fields passed on. Home is used
 * when no name is given. When the activity is rebuilt from saved state it loads nothing. Activity
 * results and keyboard-intercept checks are handed to whichever fragment is currently on top.
 */
package top.torrovio.neighbor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;
import top.torrovio.neighbor.subfragment.AttentionFragment;
import top.torrovio.neighbor.subfragment.HomeFragment;
import top.torrovio.neighbor.subfragment.HomeMomentFragment;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;
import top.torrovio.neighbor.subfragment.PublishMomentFragment;

/**
 * Other modules start this activity through this router path instead of naming the class.
 */
@Route(path = ARouterPath.Business.NEIGHBOR_MODULE)
public class NeighborMainActivity extends BaseSupportActivity {

    /**
     * The empty default is what sends a plain launch to the home screen.
     */
    @Autowired
    public String fragment = "";

    @Autowired
    public int postId;

    /**
     * Injected from the extra named page_from, not from, and defaults to 0 when absent.
     */
    @Autowired(name = "page_from")
    public int from = 0;

    @Autowired
    public int commentId;

    @Autowired
    public ArrayList<String> imageList;

    @Autowired
    public int communityId;

    @Autowired
    public String communityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the fields below are read; without it they keep their
        // defaults and every launch opens the home screen.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.neighbor_main);
        AndroidBug5497Workaround.assistActivity(this, NetWorkManager.getInstance().getStatusBarHeight());
        // A restored activity gets its fragments back from saved state, so loading a root again
        // here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        // TextUtils.isEmpty is also true for null, so a null name falls back to HomeFragment as
        // well.
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
        } else {
            // Names are matched exactly; any name not listed leaves the container without a root
            // fragment.
            if (fragment.equals("AttentionFragment")) {
                loadRootFragment(R.id.container, AttentionFragment.newInstance());
            } else if (fragment.equals("MyMomentFragment")) {
                // The name MyMomentFragment opens HomeMomentFragment.
                loadRootFragment(R.id.container, HomeMomentFragment.newInstance());
            } else if (fragment.equals("MomentDetailsFragment")) {
                loadRootFragment(R.id.container, MomentDetailsFragment.newInstance(postId));
            } else if (fragment.equals("MomentReplyFragment")) {
                loadRootFragment(R.id.container, MomentReplyFragment.newInstance(commentId, from));
            } else if (fragment.equals("PublishMomentFragment")) {
                if (null != getIntent()) {
                    // Replaces the injected list with the intent's imageList extra, which is null
                    // when that extra is missing.
                    imageList = getIntent().getStringArrayListExtra("imageList");
                }
                loadRootFragment(R.id.container, PublishMomentFragment.newInstance(imageList, communityId, communityName));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Intent's extras are passed on, or null when no Intent came back.
        getTopFragment().onFragmentResult(requestCode, resultCode, null == data ? null : data.getExtras());
    }

    @Override
    protected int getInterceptKeyBoard(MotionEvent event) {
        // Relies on the top fragment being a BaseSupportFragment, which answers for the activity.
        return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(event);
    }
}
