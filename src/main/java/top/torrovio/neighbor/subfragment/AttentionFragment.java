/*
 * Shows the follow page: the shared neighbor_container layout with FollowFragment loaded as its
 * root child, a plain BaseViewModel, and the neighbor_attention string as its title.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.databinding.NeighborContainerBinding;

/**
 * The follow page: a titled page that holds the follow list (FollowFragment) as its child.
 */
public class AttentionFragment extends BaseSupportFragment<NeighborContainerBinding, BaseViewModel> {

    /**
     * Gives the fragment an arguments Bundle that holds no keys, so getArguments() is non-null.
     */
    public static AttentionFragment newInstance() {
        Bundle args = new Bundle();
        AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_container;
    }

    @Override
    protected int getVariable() {
        return BR.AttentionFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance
        // comes back after a configuration change of this page.
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected void setupUI() {
        loadRootFragment(R.id.neighbor_container, FollowFragment.newInstance());
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.neighbor_attention);
    }
}
