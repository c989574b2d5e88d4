/*
 * Both conversions use the system display density and add 0.5 before truncating, so positive
 * results round to the nearest value; at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
 */
package top.torrovio.foundation.utils;

import android.content.res.Resources;

/**
 * dp/px conversion with the system display density.
 */
public class DisplayUtil {

  private DisplayUtil() {
  }

  public static int dpToPx(float dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }

  public static int pxToDp(int px) {
    return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }
}
