package top.torrovio.foundation.widget;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

  private StatusBarUtil() {
  }

  /**
   * dark true: dark status-bar icons and text (for a light background); false: light ones.
   */
  public static void setStatusTextColor(boolean dark, Activity activity) {
    View decor = activity.getWindow().getDecorView();
    int flags = decor.getSystemUiVisibility();
    if (dark) {
      flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    } else {
      flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
    decor.setSystemUiVisibility(flags);
  }
}
