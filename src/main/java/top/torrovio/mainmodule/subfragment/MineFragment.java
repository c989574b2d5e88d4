/*
 * Fills the Mine tab with the current user's name and company from the account service, and wires
 * two buttons: one starts ChangePwdFragment through baseStartFragment, the other opens the
 * settings module by ARouter path. The layout, binding variable id, view model and title are
 * handed to BaseSupportFragment through the overrides. Both click handlers use
 * NoDoubleClickListener and override only onNoDoubleClick.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.login.fragment.ChangePwdFragment;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBinding;
import top.torrovio.mainmodule.viewmodel.MineViewModel;

/**
 * Mine tab: the signed-in user's name and company, change password, settings.
 */
public class MineFragment extends BaseSupportFragment<MainmoduleFragmentMineBinding, MineViewModel> {

  /**
   * The bundle is empty, but setting it means getArguments() returns a bundle rather than null.
   */
  public static MineFragment newInstance() {
    Bundle args = new Bundle();
    MineFragment fragment = new MineFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.mainmodule_fragment_mine;
  }

  @Override
  protected int getVariable() {
    // This id comes from the main module's BR class, not from top.torrovio.message.BR, so it is a
    // separate constant from the message module's MineFragmentVM.
    return BR.MineFragmentVM;
  }

  @Override
  protected MineViewModel getModel() {
    // ViewModelProviders.of(this) scopes the model to this fragment, so the same MineViewModel
    // instance is returned across configuration changes while the fragment lives.
    return ViewModelProviders.of(this).get(MineViewModel.class);
  }

  @Override
  protected void setupUI() {
    // The account service may return no user; the name view is then left untouched, while the
    // company name below is set with no such check.
    UserInfoEntity user = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
    if (user != null) {
      mBinding.mainmoduleName.setText(user.getName());
    }
    mBinding.mainmoduleCompany.setText(ServiceFactory.getInstance().getAccountService().getCompanyName());
    // ChangePwdFragment finishes its activity once the password changed, closing the main screen
    // behind the login screen it opens.
    mBinding.mainmoduleChangePwd.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        baseStartFragment(ChangePwdFragment.newInstance());
      }
    });
    mBinding.mainmoduleSetting.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // Navigation goes by route path, so this module needs no compile-time reference to the
        // settings module's classes.
        ARouter.getInstance().build(ARouterPath.Business.SETTING_MODULE).navigation();
      }
    });
  }

  @Override
  protected String getTitle() {
    return getString(R.string.mainmodule_mine);
  }
}
