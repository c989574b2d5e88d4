/*
 * Shows a tile for every module by reusing HomeFragment's tile list and adapter helpers, so a tap
 * opens that tile's route.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleAllCateBinding;
import top.torrovio.mainmodule.viewmodel.AllCateViewModel;

/**
 * All modules as tiles; each opens its module.
 */
public class AllCateFragment extends BaseSupportFragment<MainmoduleAllCateBinding, AllCateViewModel> {

  public static AllCateFragment newInstance() {
    Bundle args = new Bundle();
    AllCateFragment fragment = new AllCateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.mainmodule_all_cate;
  }

  @Override
  protected int getVariable() {
    // It must equal the id that MainmoduleAllCateBindingImpl.setVariable accepts, or the model is
    // never stored on the binding.
    return BR.AllCateFragmentVM;
  }

  @Override
  protected AllCateViewModel getModel() {
    return ViewModelProviders.of(this).get(AllCateViewModel.class);
  }

  @Override
  protected void setupUI() {
    // tiles(PATHS.length) builds all 14 tiles with types 0 to 13, none of them TYPE_ALL, so the
    // null openAll is never run.
    mBinding.recyclerView.setAdapter(HomeFragment.adapter(HomeFragment.tiles(HomeFragment.PATHS.length), null));
  }

  @Override
  protected String getTitle() {
    return getString(R.string.mainmodule_all_cate);
  }
}
