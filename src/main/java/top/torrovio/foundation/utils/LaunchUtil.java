/*
 * Starts the system dialer with the number filled in, without placing the call; the new-task flag
 * lets a non-activity context, such as the application context, start it.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LaunchUtil {

  private LaunchUtil() {
  }

  /**
   * Opens the dialer with the number filled in.
   */
  public static void openPhone(Context context, String phone) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
