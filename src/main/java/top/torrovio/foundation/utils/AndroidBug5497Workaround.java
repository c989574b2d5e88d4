/*
 * Watches each layout pass of the activity's content view and sets its height to the visible
 * window area while the keyboard is up, and back to MATCH_PARENT when it is not.
 */
package top.torrovio.foundation.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * With a full-screen (translucent status bar) window adjustResize does not shrink the content
 * when the keyboard opens. This sets the content's height to the visible part of the window.
 */
public class AndroidBug5497Workaround {

  private final View mChildOfContent;
  private final FrameLayout.LayoutParams mLayoutParams;
  private final int mStatusBarHeight;
  private int mUsableHeightPrevious;

  private AndroidBug5497Workaround(Activity activity, int statusBarHeight) {
    // Needs setContentView to have run first, or getChildAt(0) is null and this throws.
    FrameLayout content = activity.findViewById(android.R.id.content);
    mChildOfContent = content.getChildAt(0);
    mStatusBarHeight = statusBarHeight;
    mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
  }

  public static void assistActivity(Activity activity, int statusBarHeight) {
    new AndroidBug5497Workaround(activity, statusBarHeight);
  }

  private void possiblyResizeChildOfContent() {
    Rect r = new Rect();
    mChildOfContent.getWindowVisibleDisplayFrame(r);
    // Example: frame top 0, bottom 1100, status bar 60, root 2000: usable height is 1160, the gap
    // of 840 exceeds 500, so the height becomes 1160.
    int usableHeight = r.bottom - r.top + mStatusBarHeight;
    // requestLayout below triggers another global layout, and this check stops that from looping.
    if (usableHeight == mUsableHeightPrevious) {
      return;
    }
    int fullHeight = mChildOfContent.getRootView().getHeight();
    if (fullHeight - usableHeight > fullHeight / 4) {
      mLayoutParams.height = usableHeight;
    } else {
      mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
    }
    mChildOfContent.requestLayout();
    mUsableHeightPrevious = usableHeight;
  }
}
