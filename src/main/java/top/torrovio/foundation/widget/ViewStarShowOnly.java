/*
 * Draws a fixed row of five star bitmaps for display only: yellow stars for the whole part of the
 * rating and gray ones for the rest. Sizes and drawables are read from the same attributes as
 * ViewStar. It handles no touches and reports nothing; setRating only stores the value and asks
 * for a redraw.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * <pre>
 *      desc   : 0 is bad  5 is nice
 * </pre>
 */
public class ViewStarShowOnly extends View {
    public static final int MAX_STAR = 5;

    /**
     * Kept exactly as given; onDraw clamps and truncates a copy and never writes back.
     */
    float mRating;
    private int mStarWidth;
    private int yellowStar;
    private int grayStar;
    Bitmap starYellow;
    Bitmap starGray;
    int starWidth;
    int starHeight;

    int gap;
    Paint paint;
    // 默认不显示 0
    private boolean canZero = false;

    private boolean canSelected;

    public ViewStarShowOnly(Context context) {
        this(context, null);
    }

    public ViewStarShowOnly(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewStarShowOnly(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.foundation_ViewStar, defStyleAttr, 0);
        canSelected = typedArray.getBoolean(R.styleable.foundation_ViewStar_foundation_can_selected, true);
        mRating = typedArray.getFloat(R.styleable.foundation_ViewStar_foundation_star_count, MAX_STAR);
        // -1 stands for no width set, so init falls back to the yellow bitmap's own size.
        mStarWidth = typedArray.getDimensionPixelSize(R.styleable.foundation_ViewStar_foundation_star_width, -1);
        yellowStar = typedArray.getResourceId(R.styleable.foundation_ViewStar_foundation_star_yellow, R.drawable.foundation_yellow_star);
        grayStar = typedArray.getResourceId(R.styleable.foundation_ViewStar_foundation_star_gray, R.drawable.foundation_gray_star);
        typedArray.recycle();
        init();
    }

    private void init() {
        paint = new Paint();
        starYellow = BitmapFactory.decodeResource(getResources(), yellowStar);
        starGray = BitmapFactory.decodeResource(getResources(), grayStar);
        if (mStarWidth == -1) {
            starWidth = starYellow.getWidth();
            starHeight = starYellow.getHeight();
        } else {
            // A set width gives square stars of that side, with both bitmaps scaled to it.
            starWidth = mStarWidth;
            starHeight = mStarWidth;
            starYellow = Bitmap.createScaledBitmap(starYellow, starWidth, starHeight, true);
            starGray = Bitmap.createScaledBitmap(starGray, starWidth, starHeight, true);
        }
        gap = dpToPx(6);
        invalidate();
    }


    public void setRating(float rating) {
        this.mRating = rating;

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The width includes a gap after each of the five stars. An EXACTLY measure spec replaces
        // either computed size.
        int w = getPaddingLeft() + MAX_STAR * (starWidth + gap) + getPaddingRight();

        int h = getPaddingTop() + starHeight + getPaddingBottom();

        setMeasuredDimension(widthMode != MeasureSpec.EXACTLY ? w : widthSize,
                heightMode != MeasureSpec.EXACTLY ? h : heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float len = mRating;

        // Negative ratings draw five gray stars and values above 5 draw five yellow ones.
        len = len < 0 ? 0 : len > MAX_STAR ? MAX_STAR : len;

        // Truncates rather than rounding up as ViewStar does. So 3.7 shows 3 yellow and 2 gray
        // stars, and 0.5 shows no yellow star.
        int m = (int) len;

        int start = 0;
        for (int i = 0; i < m; i++) {
            canvas.drawBitmap(starYellow, start, 0, paint);
            start += (starWidth + gap);
        }

        // A full rating leaves no gray stars, so drawing ends here.
        if (len == MAX_STAR) {
            return;
        }

        for (int i = m; i < MAX_STAR; i++) {
            canvas.drawBitmap(starGray, start, 0, paint);
            start += (starWidth + gap);
        }
    }

    public int dpToPx(int dp) {
        // Adds 0.5 before Math.round: at density 2, 6 dp gives 12.5 and so 13 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round((float) dp * density + 0.5f);
    }
}
