package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;

/**
 * Home page of the rental and sales centre: its title over the app's tile grid layout. No section
 * of the centre is in the app, so the empty view takes the grid's place.
 */
public class HomeCenterFragment extends BaseSupportFragment<ViewDataBinding, BaseViewModel> {

  public static HomeCenterFragment newInstance() {
    Bundle args = new Bundle();
    HomeCenterFragment fragment = new HomeCenterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.mainmodule_fragment_home;
  }

  @Override
  protected int getVariable() {
    return BR.HomeCenterFragmentVM;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected void setupUI() {
    new StatusLayoutManager.Builder(mBinding.getRoot()).setDefaultEmptyClickViewVisible(false).build().showEmptyLayout();
  }

  @Override
  protected String getTitle() {
    return getString(R.string.rentalandsalescenter_app_name);
  }
}
