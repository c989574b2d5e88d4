/*
 * Reports whether the active network is connected; a missing connectivity service or no active
 * network counts as offline.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

  private NetworkUtil() {
  }

  public static boolean isNetWorkable(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
