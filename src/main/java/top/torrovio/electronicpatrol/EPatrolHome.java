/*
 * Shows the electronic patrol home screen as a three-column grid of entries and opens a sub-screen
 * when one is tapped. setupUI creates the adapter with an empty list and wires up the grid,
 * spacing and click handling. loadData then fills that adapter from the view model's
 * homeEntityList, so setupUI must run first or mHomeAdapter is still null. getLayoutId,
 * getVariable and getModel supply the layout, the binding variable id and the view model.
 */
package top.torrovio.electronicpatrol;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.electronicpatrol.adapter.EPatrolHomeAdapter;
import top.torrovio.electronicpatrol.databinding.ElectronicpatrolHomeBinding;
import top.torrovio.electronicpatrol.decoration.EPatrolDecoration;
import top.torrovio.electronicpatrol.entity.HomeEntity;
import top.torrovio.electronicpatrol.subfragment.EPatrolHistoryFragment;
import top.torrovio.electronicpatrol.subfragment.EPatrolPlanFragment;
import top.torrovio.electronicpatrol.viewmodel.EPatrolHomeViewModel;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class EPatrolHome extends BaseSupportFragment<ElectronicpatrolHomeBinding, EPatrolHomeViewModel> {

    private EPatrolHomeAdapter mHomeAdapter;

    public static EPatrolHome newInstance() {

        Bundle args = new Bundle();
        EPatrolHome fragment = new EPatrolHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.electronicpatrol_home;
    }

    @Override
    protected int getVariable() {
        return BR.EPatrolHomeVM;
    }

    @Override
    protected EPatrolHomeViewModel getModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment rather than to its
        // activity.
        return ViewModelProviders.of(this).get(EPatrolHomeViewModel.class);
    }

    @Override
    protected void setupUI() {
        mHomeAdapter = new EPatrolHomeAdapter(new ArrayList<>());
        // Uses the same column count, 3, as the one passed to EPatrolDecoration below.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mBinding.recycleView.setLayoutManager(manager);
        mBinding.recycleView.addItemDecoration(new EPatrolDecoration(DisplayUtil.dpToPx(10), 3));
        mBinding.recycleView.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps for which isFastClick returns true are dropped, so a quick repeat does not
            // start a screen twice.
            if (!NoDoubleClickListener.isFastClick()) {
                HomeEntity entity = (HomeEntity) adapter.getItem(position);
                int id = entity.getId();
                // Id 0 opens the plan screen and id 1 opens the history screen; any other id does
                // nothing.
                switch (id) {
                    case 0:
                        start(EPatrolPlanFragment.newInstance());
                        break;
                    case 1:
                        start(EPatrolHistoryFragment.newInstance());
                        break;
                }
            }
        });

    }

    @Override
    protected void loadData() {
        // Reads the value once instead of observing it, so later changes to homeEntityList do not
        // reach the grid from here.
        mHomeAdapter.setNewData(mBaseViewModel.homeEntityList.getValue());
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.electronicpatrol_app_name);
    }
}
