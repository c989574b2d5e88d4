package top.torrovio.foundation.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a view while it is pressed. Returns false so clicks still reach the view.
 */
public class AlphaPressTouchListener implements View.OnTouchListener {

  private final float mPressedAlpha;

  private AlphaPressTouchListener(float pressedAlpha) {
    this.mPressedAlpha = pressedAlpha;
  }

  /**
   * For text used as a button.
   */
  public static AlphaPressTouchListener texButton() {
    return new AlphaPressTouchListener(0.5f);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        v.setAlpha(mPressedAlpha);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        v.setAlpha(1f);
        break;
      default:
        break;
    }
    return false;
  }
}
