package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording indicator: a dark rounded square with level bars and a line of text under them.
 * setIndex takes the sound level from 0 (silent) to 1 (loudest); it lights that share of the bars.
 */
public class RecordView extends View {

    private static final int BARS = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private String mDes = "";
    private float mIndex;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDes(String des) {
        mDes = des == null ? "" : des;
        invalidate();
    }

    public void setIndex(float index) {
        mIndex = Math.max(0, Math.min(1, index));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        mPaint.setColor(0x99000000);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, 8 * density, 8 * density, mPaint);

        // Bars grow from left to right in the upper part; the lit ones are white, the rest grey.
        float barArea = h * 0.55f;
        float gap = w / (BARS * 2 + 1);
        int lit = Math.round(mIndex * BARS);
        for (int i = 0; i < BARS; i++) {
            float left = gap * (i * 2 + 1);
            float barH = barArea * (i + 1) / BARS;
            mRect.set(left, h * 0.65f - barH, left + gap, h * 0.65f);
            mPaint.setColor(i < lit ? Color.WHITE : Color.GRAY);
            canvas.drawRect(mRect, mPaint);
        }

        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mDes, w / 2, h * 0.88f, mPaint);
    }
}
