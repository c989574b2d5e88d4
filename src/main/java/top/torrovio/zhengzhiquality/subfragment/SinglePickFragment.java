/*
 * Shows a list of SinglePickEntity items passed through newInstance and returns the tapped one as
 * a fragment result with RESULT_CODE before going back. newInstance stores the list as parcelables
 * under "content", and setupUI reads it back, falling back to an empty list when no arguments were
 * set.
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

public class SinglePickFragment extends BaseSupportFragment<ZhengzhiqualityFragmentSinglePickBinding, AssignmentViewModel> {

  private ArrayList<SinglePickEntity> mSources;
  private SinglePickAdapter mAdapter;
  /**
   * Result code sent with the picked entity, so a receiver can tell this result apart from others.
   */
  public static final int RESULT_CODE = 101;

  public static SinglePickFragment newInstance(ArrayList<SinglePickEntity> sources) {
    SinglePickFragment fragment = new SinglePickFragment();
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
    return R.layout.zhengzhiquality_fragment_single_pick;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.qualitymanagement_please_pick);
  }

  @Override
  protected void setupUI() {
    if (getArguments() == null) {
      mSources = new ArrayList<>();
    } else {
      mSources = getArguments().getParcelableArrayList("content");
    }
    // The adapter starts with an empty list and is filled with the sources right after.
    mAdapter = new SinglePickAdapter(Collections.emptyList());
    mBinding.recyclerView.setAdapter(mAdapter);
    mBinding.recyclerView.setHasFixedSize(true);
    mAdapter.setNewData(mSources);
    mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
      // getItem reads the adapter data at the tapped position, which here is the sources list set
      // above.
      SinglePickEntity entity = mAdapter.getItem(i);
      Bundle bundle = new Bundle();
      bundle.putParcelable("entity", entity);
      setFragmentResult(RESULT_CODE, bundle);
      _mActivity.onBackPressedSupport();
    });
  }
}
