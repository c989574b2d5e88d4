/*
 * Hides or shows the soft keyboard for an activity through InputMethodManager.
 */
package top.torrovio.foundation.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil {

  private InputMethodUtil() {
  }

  public static void hideKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    // With no focused view, the decor view still supplies a window token, so hiding works even
    // when nothing has focus.
    if (view == null) {
      view = activity.getWindow().getDecorView();
    }
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public static void showKeyboard(Activity activity) {
    View view = activity.getCurrentFocus();
    // showSoftInput needs the view that will receive the input, so with no focus nothing is
    // requested.
    if (view == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }
}
