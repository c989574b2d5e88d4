/*
 * Draws a row of five star bitmaps, yellow for the rating and gray for the rest. When selection is
 * enabled, the user sets the rating by touching or dragging. Attributes give the first rating, the
 * star size and the two drawables. The touch handler stores a fractional rating from the finger's
 * x position. onDraw rounds it to whole stars, writes the whole number back to mRating and reports
 * it to the callback.
 */
package top.torrovio.foundation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

/**
 * <pre>
 *      desc   : 0 is bad  5 is nice
 * </pre>
 */
public class ViewStar extends View {
    public static final int MAX_STAR = 5;

    /**
     * Holds a fraction between draws, from setRating or touches, and a whole number after each
     * onDraw.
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
    /**
     * Alpha used for gray stars only. setGrayStar changes it, and onDraw resets the paint to 255
     * afterwards so yellow stars stay opaque.
     */
    private int grayAlpha = 255;
    // 默认不显示 0
    private boolean canZero = false;

    private boolean canSelected;

    private Callback mCallback;

    public ViewStar(Context context) {
        this(context, null);
    }

    public ViewStar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewStar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.foundation_ViewStar, defStyleAttr, 0);
        canSelected = typedArray.getBoolean(R.styleable.foundation_ViewStar_foundation_can_selected, true);
        mRating = typedArray.getFloat(R.styleable.foundation_ViewStar_foundation_star_count, MAX_STAR);
        // -1 marks that no width was given, in which case init keeps the yellow bitmap's own size
        // for both stars.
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
            // A given width turns both stars into square bitmaps of that side, scaled from the
            // decoded drawables.
            starWidth = mStarWidth;
            starHeight = mStarWidth;
            starYellow = Bitmap.createScaledBitmap(starYellow, starWidth, starHeight, true);
            starGray = Bitmap.createScaledBitmap(starGray, starWidth, starHeight, true);
        }
        gap = dpToPx(6);
        invalidate();
    }

    public void setRating(float rating) {
        mRating = rating;
        invalidate();
    }

    public ViewStar canZeroStar(boolean canZero) {
        this.canZero = canZero;
        return this;
    }

    public void setGrayStar(int grayStar, int alpha) {
        this.starGray = BitmapFactory.decodeResource(getResources(), grayStar);
        // The replacement is scaled only when a width was set, matching how init treats the first
        // gray bitmap.
        if (mStarWidth != -1) {
            this.starGray = Bitmap.createScaledBitmap(this.starGray, starWidth, starHeight, true);
        }
        this.grayAlpha = alpha;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The wanted width counts a gap after every star, the last included. With 40 px stars, a
        // 13 px gap and no padding it is 5 * 53 = 265 px. An EXACTLY spec overrides either size.
        int w = getPaddingLeft() + MAX_STAR * (starWidth + gap) + getPaddingRight();

        int h = getPaddingTop() + starHeight + getPaddingBottom();

        setMeasuredDimension(widthMode != MeasureSpec.EXACTLY ? w : widthSize,
                heightMode != MeasureSpec.EXACTLY ? h : heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float len = mRating;

        // Clamps the rating to the range 0 to 5 before counting stars.
        len = len < 0 ? 0 : len > MAX_STAR ? MAX_STAR : len;
        // Below 0.2 draws none, 0.2 up to under 1 draws one, and anything else rounds up to whole
        // stars. So 0.5 gives 1, 2.3 gives 3, 4.6 gives 5 and a whole number stays as it is.
        int m = len >= 0.2 && len < 1 ? 1 : len >= 1 ? (int) Math.ceil(len) : 0;

        // Unless canZeroStar(true) was called, a count of 0 becomes 1, so at least one yellow star
        // shows.
        m = canZero ? m : m == 0 ? 1 : m;
        // Writing the whole count back means getRating and later draws see the rounded value, not
        // the touched fraction.
        mRating = m;
        int start = 0;
        for (int i = 0; i < m; i++) {
            canvas.drawBitmap(starYellow, start, 0, paint);
            start += (starWidth + gap);
        }

        // When the clamped rating is exactly 5 there are no gray stars to draw, so the callback
        // fires and drawing stops here.
        if (len == MAX_STAR) {
            if (null != mCallback) {
                mCallback.star(mRating);
            }
            return;
        }

        paint.setAlpha(grayAlpha);
        for (int i = m; i < MAX_STAR; i++) {
            canvas.drawBitmap(starGray, start, 0, paint);
            start += (starWidth + gap);
        }
        paint.setAlpha(255);

        // The callback runs on every draw, not only after touches, so setRating and plain redraws
        // also trigger it.
        if (null != mCallback) {
            mCallback.star(mRating);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int code = event.getAction();
        switch (code) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (canSelected) {
                    // Divides x by one star step, matching how stars are laid out from x 0. With
                    // 40 px stars and a 13 px gap, x = 120 gives about 2.26, which onDraw shows as
                    // 3 stars.
                    mRating = event.getX() / (starWidth + gap);
                    invalidate();
                }

                break;
        }
        // Returning true for every action keeps the later moves of the gesture coming to this
        // view, even when selection is off.
        return true;
    }

    public int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adds 0.5 before rounding: at density 2, 6 dp becomes 12.5 and rounds to 13 px.
        return Math.round((float) dp * density + 0.5f);
    }

    /**
     * Truncates. After a draw mRating is already whole, but a fraction set since the last draw is
     * cut down, e.g. 2.6 gives 2.
     */
    public int getRating() {
        return (int) mRating;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void star(float count);
    }
}
