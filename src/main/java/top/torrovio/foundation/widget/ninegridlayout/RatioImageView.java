/*
 * ImageView that, when a ratio is set, derives its height from the measured width, and can paint a
 * small rounded badge with the text GIF in the bottom-right corner. While pressed, it darkens its
 * drawable with a gray multiply filter unless setIsNeedBackground(false) was called. Changes from
 * setRatio or setGIF take effect on the next measure or draw.
 */
package top.torrovio.foundation.widget.ninegridlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 按宽高比测量高度的ImageView，可在右下角显示GIF标记
 */
public class RatioImageView extends AppCompatImageView {
    /**
     * Width divided by height; 0 leaves the height spec untouched.
     */
    private float mRatio = 0f;
    private Paint mPathPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private Rect mTextRect = new Rect();
    private Path mPath = new Path();
    private String mTag = "GIF";

    private int mRadius = DisplayUtil.dpToPx(5);
    /**
     * Radii per corner as x,y pairs starting top-left, so only the badge's top-left corner is
     * rounded.
     */
    private float radiusArray[] = {mRadius, mRadius, 0, 0, 0, 0, 0, 0};

    private boolean mIsGIF = false;
    private boolean mIsNeedBackground = true;

    /**
     * Text bounds of mTag, measured once on the first GIF draw and reused after that.
     */
    private int mDescriptionW, mDescriptionH;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Read from the XML ratio attribute, defaulting to 0, which means no ratio.
        mRatio = styledAttributes.getFloat(R.styleable.RatioImageView_ratio, 0);
        styledAttributes.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 通过代码设置需要显示的比例
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        if (mRatio != 0)
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (size / mRatio), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsGIF) {
            mPathPaint.setColor(Color.parseColor("#CC779BC8"));
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextSize(DisplayUtil.dpToPx(12));


            if (mDescriptionW <= 0) {
                mTextPaint.getTextBounds(mTag, 0, mTag.length(), mTextRect);
                mDescriptionW = mTextRect.width();
                mDescriptionH = mTextRect.height();
            }
            int pathHeight = DisplayUtil.dpToPx(20);
            int pathWidth = DisplayUtil.dpToPx(30);

            mPath.reset();
            // Badge box of pathWidth by pathHeight, anchored to the view's bottom-right edge.
            mPath.addRoundRect(getWidth() - pathWidth, getHeight() - pathHeight, getWidth(), getHeight(), radiusArray, Path.Direction.CW);
            canvas.drawPath(mPath, mPathPaint);
            // x centres the text bounds horizontally; y is the baseline, placed so the bounds sit
            // centred vertically, e.g. a 60 px box with 30 px tall text puts the baseline at
            // top+45.
            canvas.drawText(mTag, getWidth() - pathWidth + (pathWidth - mDescriptionW) / 2
                    , getHeight() - pathHeight + mDescriptionH + (pathHeight - mDescriptionH) / 2, mTextPaint);


        }
    }

    public void setGIF(boolean GIF) {
        mIsGIF = GIF;
    }

    public void setIsNeedBackground(boolean isNeedBackground) {
        mIsNeedBackground = isNeedBackground;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (mIsNeedBackground) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    Drawable drawable = getDrawable();
                    if (drawable != null) {
                        // mutate() keeps the filter from reaching other drawables that share this
                        // one's state.
                        drawable.mutate().setColorFilter(Color.GRAY,
                                PorterDuff.Mode.MULTIPLY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Drawable drawable2 = getDrawable();
                    if (drawable2 != null) {
                        drawable2.mutate().clearColorFilter();
                    }
                    break;
            }
        }

        // Always delegated, so normal press and click handling still runs.
        return super.onTouchEvent(event);
    }
}
