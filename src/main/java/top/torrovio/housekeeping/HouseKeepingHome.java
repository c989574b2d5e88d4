/*
 * Shows the house keeping entry screen with two taps, and each tap pushes a KeepingListPage onto
 * this fragment's stack. Neither entry passes a service type, and both ask for the orders filtered
 * by the community id that KeepingListPage reads from its page model. The page model is a plain
 * BaseViewModel bound under the HouseKeepingHomeVM variable.
 */
package top.torrovio.housekeeping;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housekeeping.databinding.HousekeepingHomeBinding;
import top.torrovio.housekeeping.subfragment.KeepingListPage;

/**
 * The house keeping home: entries to the pending (status 1) and the finished (status 2) orders of
 * the current community.
 */
public class HouseKeepingHome extends BaseSupportFragment<HousekeepingHomeBinding, BaseViewModel> {

    public static HouseKeepingHome newInstance() {
        return new HouseKeepingHome();
    }

    @Override
    protected void setupUI() {
        mBinding.keepingTodo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A null type stands for all service types; true makes
                // KeepingListPage.getDataSource add the community id to the request.
                start(KeepingListPage.newInstance(1, null, true));
            }
        });
        mBinding.keepingDone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                start(KeepingListPage.newInstance(2, null, true));
            }
        });
    }

    @Override
    protected BaseViewModel getModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, so a later call from the
        // same fragment returns the same instance.
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    protected int getVariable() {
        return BR.HouseKeepingHomeVM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_home;
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.housekeeping_title);
    }
}
