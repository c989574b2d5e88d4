package top.torrovio.foundation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Reports the soft keyboard opening and closing by watching the visible height of the
 * activity's window.
 */
public class SoftKeyBoardListener {

  private SoftKeyBoardListener() {
  }

  public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
    final View rootView = activity.getWindow().getDecorView();
    final int[] lastVisibleHeight = {0};
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      Rect r = new Rect();
      rootView.getWindowVisibleDisplayFrame(r);
      int visibleHeight = r.height();
      if (lastVisibleHeight[0] == 0) {
        lastVisibleHeight[0] = visibleHeight;
        return;
      }
      if (lastVisibleHeight[0] == visibleHeight) {
        return;
      }
      // A change of more than 200 px is taken as the keyboard, smaller ones as bars.
      if (lastVisibleHeight[0] - visibleHeight > 200) {
        listener.keyBoardShow(lastVisibleHeight[0] - visibleHeight);
        lastVisibleHeight[0] = visibleHeight;
      } else if (visibleHeight - lastVisibleHeight[0] > 200) {
        listener.keyBoardHide(visibleHeight - lastVisibleHeight[0]);
        lastVisibleHeight[0] = visibleHeight;
      }
    });
  }

  /**
   * Clears the views InputMethodManager keeps, so a closed screen is not held by it.
   */
  public static void fixInputMethodManagerLeak(Context context) {
    if (context == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    }
    for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
      try {
        Field field = InputMethodManager.class.getDeclaredField(name);
        field.setAccessible(true);
        Object view = field.get(imm);
        if (view instanceof View && ((View) view).getContext() == context) {
          field.set(imm, null);
        }
      } catch (Throwable ignored) {
        // field absent on this Android version
      }
    }
  }

  public interface OnSoftKeyBoardChangeListener {
    void keyBoardShow(int height);

    void keyBoardHide(int height);
  }
}
