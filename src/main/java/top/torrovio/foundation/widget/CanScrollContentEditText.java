package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line EditText that scrolls its own text inside a scrolling parent: while the text can
 * scroll, the parent is asked not to take the touch.
 */
public class CanScrollContentEditText extends AppCompatEditText {

  public CanScrollContentEditText(Context context) {
    super(context);
  }

  public CanScrollContentEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (canScrollVertically(1) || canScrollVertically(-1)) {
      getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
          && event.getAction() != MotionEvent.ACTION_CANCEL);
    }
    return super.onTouchEvent(event);
  }
}
