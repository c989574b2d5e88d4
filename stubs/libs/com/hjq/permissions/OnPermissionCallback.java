// Stand-in for XXPermissions (com.hjq.permissions) OnPermissionCallback: the answer to one request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

  /** The permissions now granted; all is true when every one asked for was. */
  void onGranted(List<String> permissions, boolean all);

  /** The permissions refused; never is true when the user chose not to be asked again. */
  default void onDenied(List<String> permissions, boolean never) {
  }
}
