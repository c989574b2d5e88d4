// Stand-in for XXPermissions (com.hjq.permissions) IPermissionInterceptor: hooks around a request; each default carries on as normal.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * An implementation may show something before or after each step; it carries on by calling the
 * interface's own method (IPermissionInterceptor.super...).
 */
public interface IPermissionInterceptor {

  /** Asks the user for the permissions not yet granted. */
  default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> allPermissions) {
    PermissionFragment.request(activity, allPermissions, this, callback);
  }

  default void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                  boolean all, OnPermissionCallback callback) {
    callback.onGranted(grantedPermissions, all);
  }

  default void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                 boolean never, OnPermissionCallback callback) {
    callback.onDenied(deniedPermissions, never);
  }
}
