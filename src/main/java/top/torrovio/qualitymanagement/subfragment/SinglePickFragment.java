/*
 * Shows a list of pick entries given to newInstance and returns the one the user taps. The list
 * travels as a parcelable list under "content". setupUI reads it back and hands it to the adapter.
 * A tap sends that item under "entity" with RESULT_CODE and closes the page.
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

public class SinglePickFragment extends BaseSupportFragment<QualitymanagementFragmentSinglePickBinding, AssignmentViewModel> {

    /**
     * The caller matches this result code to know that the bundle holds the picked entry under
     * "entity".
     */
    public static final int RESULT_CODE = 101;

    private SinglePickAdapter mAdapter;
    private ArrayList<SinglePickEntity> mSources;

    public static SinglePickFragment newInstance(ArrayList<SinglePickEntity> source) {
        SinglePickFragment fragment = new SinglePickFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("content", source);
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
        // Without arguments the list is empty. With arguments it is whatever is stored under
        // "content".
        if (getArguments() == null) {
            mSources = new ArrayList<>();
        } else {
            mSources = getArguments().getParcelableArrayList("content");
        }

        // The adapter starts with an empty list that is replaced at once with the sources below,
        // so the page shows its data without waiting for loadData.
        mAdapter = new SinglePickAdapter(Collections.emptyList());
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setHasFixedSize(true);

        mAdapter.setNewData(mSources);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the entry at the tapped position from the adapter, whose data was set from
            // mSources.
            SinglePickEntity data = mAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("entity", data);
            setFragmentResult(RESULT_CODE, bundle);
            _mActivity.onBackPressedSupport();
        });
    }
}
