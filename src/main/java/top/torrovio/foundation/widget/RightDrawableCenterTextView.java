/*
 * When there is a right drawable, draws the whole text view shifted left by half the width that
 * the text and drawable together leave free.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text and right drawable are centred together as one group.
 */
public class RightDrawableCenterTextView extends AppCompatTextView {

  public RightDrawableCenterTextView(Context context) {
    super(context);
  }

  public RightDrawableCenterTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Index 2 is the right drawable in getCompoundDrawables' left, top, right, bottom order.
    Drawable right = getCompoundDrawables()[2];
    if (right != null) {
      float textWidth = getPaint().measureText(getText().toString());
      float contentWidth = textWidth + getCompoundDrawablePadding() + right.getBounds().width();
      // With 300 px of inner width, 100 px of text, 10 px of padding and a 40 px drawable, the
      // shift is (300 − 150) / 2 = 75. When the content fills the width (zero or less), drawing is
      // unshifted.
      float shift = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
      if (shift > 0) {
        canvas.save();
        canvas.translate(-shift, 0);
        super.onDraw(canvas);
        canvas.restore();
        return;
      }
    }
    super.onDraw(canvas);
  }
}
