/*
 * Shows the my-moments page: the shared container layout with MyMomentFragment loaded as its root
 * child, and the neighbor_my_moment string as its title. A result that reaches this page goes
 * through its own base handling first and is then handed to that child.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.databinding.NeighborContainerBinding;

/**
 * The my-moments page: a titled page that holds MyMomentFragment as its child. The child opens a
 * moment's details on this page's stack, so the details' answer arrives here and is handed on to
 * it.
 */
public class HomeMomentFragment extends BaseSupportFragment<NeighborContainerBinding, BaseViewModel> {

    /**
     * Gives the fragment an arguments Bundle that holds no keys, so getArguments() is non-null.
     */
    public static HomeMomentFragment newInstance() {
        Bundle args = new Bundle();
        HomeMomentFragment fragment = new HomeMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_container;
    }

    @Override
    protected int getVariable() {
        return BR.HomeMomentFragmentVM;
    }

    @Override
    protected BaseViewModel getModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected void setupUI() {
        loadRootFragment(R.id.neighbor_container, MyMomentFragment.newInstance());
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The child is looked up by container id on each call rather than kept in a field, so it
        // is whichever fragment holds the container now. A null or any other kind of fragment
        // fails the instanceof test, and the result goes no further.
        Fragment child = getChildFragmentManager().findFragmentById(R.id.neighbor_container);
        if (child instanceof MyMomentFragment) {
            ((MyMomentFragment) child).onFragmentResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.neighbor_my_moment);
    }
}
