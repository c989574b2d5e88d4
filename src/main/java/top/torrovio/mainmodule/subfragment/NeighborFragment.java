/*
 * Shows the Neighbour tab, whose three buttons each open the neighbour module through ARouter.
 * They differ only in an optional "fragment" string extra that names the page to show. The layout,
 * binding variable id, view model and title are supplied through the overrides that
 * BaseSupportFragment calls.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentNeighborBinding;
import top.torrovio.mainmodule.viewmodel.NeighborViewModel;

/**
 * Neighbour tab: the entries to the neighbour module's feed, my moments and my comments.
 */
public class NeighborFragment extends BaseSupportFragment<MainmoduleFragmentNeighborBinding, NeighborViewModel> {

  /**
   * The arguments bundle stays empty, so the fragment carries no state of its own through
   * recreation.
   */
  public static NeighborFragment newInstance() {
    Bundle args = new Bundle();
    NeighborFragment fragment = new NeighborFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.mainmodule_fragment_neighbor;
  }

  @Override
  protected int getVariable() {
    return BR.neighborViewModel;
  }

  @Override
  protected NeighborViewModel getModel() {
    // The model is scoped to this fragment, so it survives configuration changes for as long as
    // the fragment lives.
    return ViewModelProviders.of(this).get(NeighborViewModel.class);
  }

  @Override
  protected void setupUI() {
    mBinding.mainmoduleNeighborEntry.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // No "fragment" extra is sent here, unlike the two buttons below.
        ARouter.getInstance().build(ARouterPath.Business.NEIGHBOR_MODULE).navigation();
      }
    });
    mBinding.mainmoduleNeighborMine.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // The target page travels under key "fragment" as the plain text "MyMomentFragment", so it
        // is matched by spelling rather than by class reference, and renaming that class would not
        // change this string.
        ARouter.getInstance().build(ARouterPath.Business.NEIGHBOR_MODULE).withString("fragment", "MyMomentFragment").navigation();
      }
    });
    mBinding.mainmoduleNeighborFollow.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // This button uses the same key as the one above, with the value "AttentionFragment".
        ARouter.getInstance().build(ARouterPath.Business.NEIGHBOR_MODULE).withString("fragment", "AttentionFragment").navigation();
      }
    });
  }

  @Override
  protected String getTitle() {
    return getString(R.string.mainmodule_neighbor);
  }
}
