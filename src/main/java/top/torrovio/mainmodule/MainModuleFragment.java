/*
 * Keeps the three main tabs as child fragments tagged tab0 to tab2 in one container and switches
 * between them with show and hide, never replace. setupUI either reuses the tabs the child manager
 * restored or adds new ones with only the first visible. It then fills the bottom bar and sends
 * its clicks to showTab. mTabs is assigned in setupUI and read by showTab and onFragmentResult, so
 * both need setupUI to have run first. Activity results that reach this fragment are passed on to
 * the home tab.
 */
package top.torrovio.mainmodule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBinding;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;

/**
 * Root of the main screen: the three tabs are child fragments in one container, one shown at a
 * time. A tab opens a full screen through baseStartFragment, on this fragment's stack.
 */
public class MainModuleFragment extends BaseSupportFragment<MainmoduleFragmentBinding, MainModuleViewModel> {

  /**
   * Index i holds the fragment tagged "tab" plus i; the order home, neighbour, mine matches the
   * bar's labels.
   */
  private Fragment[] mTabs;

  public static MainModuleFragment newInstance() {
    Bundle args = new Bundle();
    MainModuleFragment fragment = new MainModuleFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.mainmodule_fragment;
  }

  @Override
  protected int getVariable() {
    return BR.mainModuleViewModel;
  }

  @Override
  protected MainModuleViewModel getModel() {
    return ViewModelProviders.of(this).get(MainModuleViewModel.class);
  }

  @Override
  protected void setupUI() {
    // A restored "tab0" means the child fragments survived state restoration, and adding new ones
    // would stack duplicates in the container.
    Fragment restoredHome = getChildFragmentManager().findFragmentByTag("tab0");
    if (restoredHome != null) {
      // tab1 and tab2 are looked up by tag on the assumption that they were restored along with
      // tab0.
      mTabs = new Fragment[]{restoredHome, getChildFragmentManager().findFragmentByTag("tab1"),
          getChildFragmentManager().findFragmentByTag("tab2")};
      // The bar below is rebuilt with the first item selected, so the first tab is shown.
      showTab(0);
    } else {
      mTabs = new Fragment[]{HomeFragment.newInstance(), NeighborFragment.newInstance(), MineFragment.newInstance()};
      // All three are added in a single transaction with tab1 and tab2 hidden, so only home is
      // visible after the commit.
      getChildFragmentManager().beginTransaction()
          .add(R.id.mainmodule_container, mTabs[0], "tab0")
          .add(R.id.mainmodule_container, mTabs[1], "tab1").hide(mTabs[1])
          .add(R.id.mainmodule_container, mTabs[2], "tab2").hide(mTabs[2])
          .commit();
    }
    // Every item uses the same two drawables; each array needs one entry per label.
    int[] selected = new int[]{R.drawable.mainmodule_tab_selected, R.drawable.mainmodule_tab_selected, R.drawable.mainmodule_tab_selected};
    int[] normal = new int[]{R.drawable.mainmodule_tab_normal, R.drawable.mainmodule_tab_normal, R.drawable.mainmodule_tab_normal};
    mBinding.mainmoduleNavigation.addItems(new String[]{getString(R.string.mainmodule_home),
        getString(R.string.mainmodule_neighbor), getString(R.string.mainmodule_mine)}, selected, normal);
    // The listener receives the clicked item's index, which serves directly as the tab index.
    mBinding.mainmoduleNavigation.setmBottomNavigationClickListener(this::showTab);
  }

  /** Activity results reach the main screen's root; the home tab asked for them. */
  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    ((HomeFragment) mTabs[0]).onFragmentResult(requestCode, resultCode, data);
  }

  /**
   * Shows the tab at index and hides the rest; an index outside 0 to 2 hides all three.
   */
  private void showTab(int index) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    for (int i = 0; i < mTabs.length; i++) {
      if (i == index) {
        transaction.show(mTabs[i]);
      } else {
        transaction.hide(mTabs[i]);
      }
    }
    // commitAllowingStateLoss lets a switch go through after state is saved, but that switch can
    // then be lost on restore.
    transaction.commitAllowingStateLoss();
  }
}
