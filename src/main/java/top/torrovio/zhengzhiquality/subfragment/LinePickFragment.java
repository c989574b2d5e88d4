/*
 * Shows a list of SinglePickEntity items passed in through the arguments. When one is tapped, it
 * replaces itself with SelectCheckSecondFragment for that item's id. It reuses the single-pick
 * layout, adapter and binding variable, and pairs them with AssignmentViewModel.
 */
package top.torrovio.zhengzhiquality.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collections;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.zhengzhiquality.BR;
import top.torrovio.zhengzhiquality.R;
import top.torrovio.zhengzhiquality.adpater.SinglePickAdapter;
import top.torrovio.zhengzhiquality.databinding.ZhengzhiqualityFragmentSinglePickBinding;
import top.torrovio.zhengzhiquality.entity.SinglePickEntity;
import top.torrovio.zhengzhiquality.viewmodel.AssignmentViewModel;

public class LinePickFragment extends BaseSupportFragment<ZhengzhiqualityFragmentSinglePickBinding, AssignmentViewModel> {

    public static final int RESULT_CODE = 101;

    /**
     * The list is stored under "content", the key setupUI reads back.
     */
    public static LinePickFragment newInstance(ArrayList<SinglePickEntity> list) {
        LinePickFragment fragment = new LinePickFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("content", list);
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
        return R.layout.zhengzhiquality_fragment_single_pick;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.qualitymanagement_please_pick);
    }

    private SinglePickAdapter mAdapter;
    private ArrayList<SinglePickEntity> mSources;

    @Override
    protected void setupUI() {
        // Without arguments an empty list is shown.
        if (getArguments() == null) {
            mSources = new ArrayList<>();
        } else {
            mSources = getArguments().getParcelableArrayList("content");
        }

        // The adapter starts empty and is given the source list once the RecyclerView is set up.
        mAdapter = new SinglePickAdapter(Collections.emptyList());
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);
        mAdapter.setNewData(mSources);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // startWithPop removes this picker from the back stack, so going back from the next
            // screen skips it; the id passed is that of the tapped row in the adapter's current
            // data.
            startWithPop(SelectCheckSecondFragment.newInstance(mAdapter.getData().get(position).getId()));
        });
    }

}
