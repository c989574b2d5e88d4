/*
 * Shows a list of pick rows passed in as arguments and, when a row is tapped, replaces itself with
 * the second check-selection page for that row's id. The rows arrive as a parcelable list under
 * the key content and are handed straight to the adapter.
 */
package top.torrovio.qualitymanagement.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collections;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.qualitymanagement.BR;
import top.torrovio.qualitymanagement.R;
import top.torrovio.qualitymanagement.adpater.SinglePickAdapter;
import top.torrovio.qualitymanagement.databinding.QualitymanagementFragmentSinglePickBinding;
import top.torrovio.qualitymanagement.entity.SinglePickEntity;
import top.torrovio.qualitymanagement.viewmodel.AssignmentViewModel;

/**
 * @Description: 单选页面
 */
public class LinePickFragment extends BaseSupportFragment<QualitymanagementFragmentSinglePickBinding, AssignmentViewModel> {
    public static final int RESULT_CODE = 101;
    private ArrayList<SinglePickEntity> mSources;
    private SinglePickAdapter mAdapter;

    public static LinePickFragment newInstance(ArrayList<SinglePickEntity> sources) {
        LinePickFragment fragment = new LinePickFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("content", sources);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.singlePickVM;
    }

    @Override
    protected AssignmentViewModel getModel() {
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.qualitymanagement_fragment_single_pick;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.qualitymanagement_please_pick);
    }

    @Override
    protected void setupUI() {
        // Without arguments the page shows an empty list instead of failing.
        if (getArguments() == null) {
            mSources = new ArrayList<>();
        } else {
            mSources = getArguments().getParcelableArrayList("content");
        }
        // The adapter starts empty and gets the rows through setNewData once the recycler view
        // holds it.
        mAdapter = new SinglePickAdapter(Collections.emptyList());
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter.setNewData(mSources);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // startWithPop opens the next page and removes this one, so going back skips this
            // list; the id comes from the adapter's current data at the tapped position.
            startWithPop(SelectCheckSecondFragment.newInstance(mAdapter.getData().get(position).getId()));
        });
    }

}
