package top.torrovio.foundation.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording indicator: a level bar that follows the voice level and a line of text below it.
 * The level is a fraction, 0 empty and 1 full; values outside are clamped.
 */
public class RecordView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float index;
    private String des = "";

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDes(String des) {
        this.des = des == null ? "" : des;
        invalidate();
    }

    public void setIndex(float index) {
        this.index = Math.max(0f, Math.min(1f, index));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), pad = w / 8, textTop = h - paint.getTextSize() * 2;
        paint.setColor(0xFF555555);
        rect.set(w / 2 - pad / 2, pad, w / 2 + pad / 2, textTop);
        canvas.drawRoundRect(rect, pad / 4, pad / 4, paint);
        paint.setColor(Color.WHITE);
        rect.top = textTop - (textTop - pad) * index;
        canvas.drawRoundRect(rect, pad / 4, pad / 4, paint);
        canvas.drawText(des, w / 2, h - paint.getTextSize() / 2, paint);
    }
}
