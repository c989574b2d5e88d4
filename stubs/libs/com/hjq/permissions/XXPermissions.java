// Stand-in for XXPermissions (com.hjq.permissions): builds a runtime permission request and asks through the activity.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

  private final Context mContext;
  private final List<String> mPermissions = new ArrayList<>();
  private IPermissionInterceptor mInterceptor;

  private XXPermissions(Context context) {
    mContext = context;
  }

  /** The context must be, or wrap, the activity that asks. */
  public static XXPermissions with(Context context) {
    return new XXPermissions(context);
  }

  public static XXPermissions with(Fragment fragment) {
    return new XXPermissions(fragment.requireActivity());
  }

  public XXPermissions permission(String... permissions) {
    for (String permission : permissions) {
      if (!mPermissions.contains(permission)) {
        mPermissions.add(permission);
      }
    }
    return this;
  }

  public XXPermissions interceptor(IPermissionInterceptor interceptor) {
    mInterceptor = interceptor;
    return this;
  }

  /** Answers at once when everything is granted already; otherwise the user is asked. */
  public void request(OnPermissionCallback callback) {
    Activity activity = findActivity(mContext);
    IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
    };
    List<String> all = new ArrayList<>(mPermissions);
    if (isGranted(activity, all.toArray(new String[0]))) {
      interceptor.grantedPermissions(activity, all, all, true, callback);
    } else {
      interceptor.requestPermissions(activity, callback, all);
    }
  }

  /**
   * Each permission is checked here only with checkSelfPermission, so special permissions such as
   * the overlay or all-files-access ones read as refused; the library checks those through their
   * own system settings calls.
   */
  public static boolean isGranted(Context context, String... permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /** True when one of the permissions is refused and the system will no longer ask for it. */
  public static boolean isDoNotAskAgainPermissions(Activity activity, List<String> permissions) {
    for (String permission : permissions) {
      if (!isGranted(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isDoNotAskAgainPermissions(Activity activity, String... permissions) {
    return isDoNotAskAgainPermissions(activity, Arrays.asList(permissions));
  }

  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    throw new IllegalArgumentException("XXPermissions needs an activity context, got " + context);
  }
}
