/*
 * Settings home screen. setupUI wires every row through click(), which wraps each action in a
 * NoDoubleClickListener. onSupportVisible re-reads notification permission and cache size each
 * time the page becomes visible, so changes made in system settings or by clearing the cache
 * appear on return. Cache size comes from a recursive walk of the cache directory, and clearing
 * deletes its contents. Logout calls the server with the push registration id and clears local
 * state only after the call succeeds.
 */
package top.torrovio.setting.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProviders;

import cn.jpush.android.api.JPushInterface;

import java.io.File;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.push.PushManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DialogUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingHomeBinding;
import top.torrovio.setting.viewmodel.HomeViewModel;
import top.torrovio.smarthome.manager.BuildConfig;

/**
 * Settings home: push status, profile, off-duty records, cache, the app's server, privacy, about
 * and logout.
 */
public class HomeFragment extends BaseSupportFragment<SettingHomeBinding, HomeViewModel> {

  /**
   * No arguments are read; the bundle is empty.
   */
  public static HomeFragment newInstance() {
    Bundle args = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_home;
  }

  @Override
  protected int getVariable() {
    return BR.HomeFragmentVM;
  }

  @Override
  protected HomeViewModel getModel() {
    return ViewModelProviders.of(this).get(HomeViewModel.class);
  }

  @Override
  protected String getTitle() {
    return getString(R.string.setting_name);
  }

  @Override
  protected void setupUI() {
    // Opens the system notification settings for this app's package; onSupportVisible picks up any
    // change on return.
    mBinding.pushStatus.setOnClickListener(click(() -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName()))));
    mBinding.settingPersonInfo.setOnClickListener(click(() -> start(PersonInfoFragment.newInstance())));
    // Opens the off-duty list for the signed-in user, passing the user id and the cached name.
    mBinding.settingAccount.setOnClickListener(click(() -> start(OffdutyListFragment.newInstance(
        ServiceFactory.getInstance().getAccountService().getUserId(),
        ServiceFactory.getInstance().getAccountService().getUserInfoEntity().getName()))));
    mBinding.settingPersonCache.setOnClickListener(click(() -> {
      // Deletes the cache contents, then recomputes the size shown on the row.
      delete(mContext.getCacheDir());
      showCache();
      ToastUtil.show(getString(R.string.setting_cache_cleared));
    }));
    // Lets the user pick the server address through a dialog.
    mBinding.changeServer.setOnClickListener(click(() -> DialogUtils.showBaseUrlConfig(mContext)));
    mBinding.settingPrivacy.setOnClickListener(click(() -> ARouterNavigator.navigationWebContainer(NetWorkManager.getInstance().getPrivacy(), null)));
    // Shows the app version from BuildConfig on the about row.
    mBinding.settingAbout.setRightString(BuildConfig.VERSION_NAME);
    mBinding.settingLogout.setOnClickListener(click(() -> DialogUtils.showDialog(mContext, getString(R.string.setting_logout), new MyDialog.OnClickBottomListener() {
      @Override
      public void onRightClick() {
        // Sends the push registration id so the server can end this device's registration.
        enqueue(getApi(LoginApi.class).logout(JPushInterface.getRegistrationID(mContext)), new NetWorkDelegate.BaseEnqueueCall<Void>() {
          @Override
          public void onSuccess(ResponseBean<Void> bean) {
            // Navigation to login starts before account and push state are cleared and the
            // activity finishes.
            ARouterNavigator.navigationToLogin();
            ServiceFactory.getInstance().getAccountService().logout();
            PushManager.getInstance().logout();
            _mActivity.finish();
          }

          @Override
          public void onFailure(Throwable e, ResponseBean<Void> bean) {
            // On failure nothing local is cleared; the user stays signed in.
            ToastUtil.show(bean.getMsg());
          }
        });
      }

      @Override
      public void onLeftClick() {
      }
    })));
  }

  @Override
  protected void loadData() {
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Notifications may have been switched in the system settings meanwhile.
    boolean enabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    // Both the label and the reminder are recomputed on every visit instead of being cached.
    mBinding.pushStatus.setRightString(getString(enabled ? R.string.setting_push_on : R.string.setting_push_off));
    // The reminder view is shown only while notifications are off.
    mBinding.needRemind.setVisibility(enabled ? View.GONE : View.VISIBLE);
    showCache();
  }

  private void showCache() {
    // Integer division rounds down: 1500 bytes shows "1KB" and anything under 1024 bytes shows
    // "0KB".
    mBinding.settingPersonCache.setRightString(size(mContext.getCacheDir()) / 1024 + "KB");
  }

  /**
   * listFiles returns null for a plain file, which then contributes its own length; a directory
   * sums its children, and an empty one gives 0.
   */
  private static long size(File file) {
    File[] children = file.listFiles();
    if (children == null) {
      return file.length();
    }
    long size = 0;
    for (File child : children) {
      size += size(child);
    }
    return size;
  }

  /**
   * Children are emptied before they are deleted so that directory deletion can succeed; dir
   * itself is kept, and failed deletions are ignored.
   */
  private static void delete(File dir) {
    File[] children = dir.listFiles();
    if (children != null) {
      for (File child : children) {
        delete(child);
        child.delete();
      }
    }
  }

  /**
   * Shared wrapper so that every row ignores rapid repeated taps the same way.
   */
  private static NoDoubleClickListener click(Runnable action) {
    return new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        action.run();
      }
    };
  }
}
