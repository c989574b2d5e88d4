/*
 * Image view that can draw a small filled circle in its top-right corner as a badge over the
 * normal image. Setters return this so they can be chained. Only setColor updates the Paint
 * immediately, and none of the setters redraw the view, so build must be called to invalidate it
 * and show the change.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import top.torrovio.foundation.utils.DisplayUtil;

public class BadgeImageView extends AppCompatImageView {

    private Paint mPaint;

    private boolean mShowBadge = false;
    private int mRadius = 0;
    private int mColor = 0;
    private int mPaddingRight = 0;
    private int mPaddingTop = 0;

    public BadgeImageView(Context context) {
        super(context);
        init();
    }

    public BadgeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Padding and radius default to 2dp, converted to pixels once at construction.
        mPaddingRight = DisplayUtil.dpToPx(2);
        mRadius = DisplayUtil.dpToPx(2);
        mPaddingTop = mPaddingRight;
        mColor = Color.RED;

        mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBadge) {
            // The circle is drawn after super.onDraw so it sits over the image. Example: width
            // 66px, radius 6 and padding 6 put the centre at (54, 12).
            canvas.drawCircle(getWidth() - mRadius - mPaddingRight, mPaddingTop + mRadius, mRadius, mPaint);
        }
    }

    public BadgeImageView setShowBadge(boolean showBadge) {
        mShowBadge = showBadge;
        return this;
    }

    public boolean isShowBadge() {
        return mShowBadge;
    }

    public BadgeImageView setRadius(int radius) {
        mRadius = radius;
        return this;
    }

    public BadgeImageView setColor(int color) {
        mColor = color;
        mPaint.setColor(mColor);
        return this;
    }

    public BadgeImageView setPaddingRight(int paddingRight) {
        mPaddingRight = paddingRight;
        return this;
    }

    public BadgeImageView setPaddingTop(int paddingTop) {
        mPaddingTop = paddingTop;
        return this;
    }

    public void build() {
        invalidate();
    }
}
