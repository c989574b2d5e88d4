package top.torrovio.foundation.listener;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import top.torrovio.base.permission.PermissionDialog;

/**
 * Explains a refused permission: a dialog leading to the app's settings when the user chose "do
 * not ask again", else a toast (PermissionDialog).
 */
public class PermissionInterceptor implements IPermissionInterceptor {

  /**
   * type: the number of the module asking (1 repair, 3 complaint, 7 quality); the explanation is
   * the same for all.
   */
  public PermissionInterceptor(int type) {
  }

  @Override
  public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                boolean never, OnPermissionCallback callback) {
    PermissionDialog.permissionDialog(deniedPermissions, activity);
    IPermissionInterceptor.super.deniedPermissions(activity, allPermissions, deniedPermissions, never, callback);
  }
}
