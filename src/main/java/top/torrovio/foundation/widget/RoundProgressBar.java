/*
 * Draws a grey ring, a green arc over it for the clamped progress, and the percentage centred
 * inside. One Paint and one RectF are reused, with style and colour set before each shape.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * A ring that fills clockwise with the progress (0 to 100) and shows the percentage in its middle.
 */
public class RoundProgressBar extends View {

  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mOval = new RectF();
  private int mProgress;

  public RoundProgressBar(Context context) {
    this(context, null);
  }

  public RoundProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setProgress(int progress) {
    // Values outside 0–100 are clamped, so 150 shows 100%; postInvalidate lets callers on any
    // thread request a redraw.
    mProgress = Math.max(0, Math.min(100, progress));
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float stroke = DisplayUtil.dpToPx(4);
    // The stroke is centred on the circle, so insetting by the full width leaves half a stroke of
    // margin inside the view.
    float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(stroke);
    mPaint.setColor(Color.LTGRAY);
    canvas.drawCircle(cx, cy, radius, mPaint);
    mPaint.setColor(Color.rgb(0x00, 0x8B, 0x58));
    mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    // −90° starts at twelve o'clock; 25% sweeps 90° clockwise.
    canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setTextSize(DisplayUtil.dpToPx(14));
    mPaint.setTextAlign(Paint.Align.CENTER);
    mPaint.setColor(Color.DKGRAY);
    // ascent is negative, so subtracting half of descent + ascent moves the baseline down and
    // centres the text vertically.
    canvas.drawText(mProgress + "%", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
  }
}
