/*
 * Draws a row of text tabs with a rounded indicator bar that slides beneath them. The strip is
 * either driven by a ViewPager through setViewPager or used on its own through setTabs and a tab
 * click listener. Each tab is an inflated view holding a tv_content label and an iv_msg badge,
 * added to an inner horizontal container. mCurrentPosition is a fractional tab index, updated by
 * scrolling or by a 200ms animation, which onDraw turns into the bar's x position; mLastPosition
 * records the selected tab, so labels are recoloured and the listener fires once per change.
 * Settings that addTextTab reads, such as defaultPosition and the layout weight, must be set
 * before the tabs are built.
 */
package top.torrovio.foundation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.ResourceUtil;

/**
 * 顶部切换
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private Context mContext;
    private LinearLayout mTabsContainer;

    private Paint mIndicatorPaint, mUnderLinePaint;
    private ViewPager mViewPager = null;
    private int defaultPosition = 0;
    /**
     * The selected tab index used by onTabClickListener, compared against whole tab positions.
     */
    private float mLastPosition = 0;
    private boolean mSmoothScroll = false;

    /**
     * The sizes below are in dp until initView converts them to pixels.
     */
    private int mIndicatorHeight = 2;
    private int mUnderLineWidth = 21;
    /**
     * Fractional tab index of the indicator, for example 1.5 while it sits halfway between tab 1
     * and tab 2.
     */
    private float mCurrentPosition = 0;
    /**
     * Subtracted only from the bar's left edge, so it widens the bar leftward by this amount.
     */
    private float mImageOffset = 4;//图片位移

    private boolean mAutoHideBadge = true;
    private int mSelectTabTextColor = ResourceUtil.getColor(R.color.mainColor);
    private int mUnSelectTabTextColor = 0xff282828;
    private int mIndicatorColor = ResourceUtil.getColor(R.color.mainColor);
    /**
     * Corner radius of the indicator bar, used for both the x and y radius.
     */
    private int mUnderIndicatorRound = 2;

    private int mUnderLineHeight = 2;
    private int mUnderLineColor = 0xffEFEFEF;
    private int mUnderShadowColor = 0xffEFEFEF;
    private int mUnderRadius = 5;
    private int mUnderDx = 0;//偏方向x
    private int mUnderDy = 2;//偏方向y
    private onTabClickListener mOnTabClickListener;
    /**
     * Passed to TextView.setTextSize without a unit, so it is read as sp.
     */
    private int mTabTextSize = 14;

    /**
     * 控件高
     */
    private int SCREEN_HEIGHT = 0;
    /**
     * 控件宽
     */
    private int SCREEN_WIDTH = 0;
    /**
     * Width of the first tab, cached at the first draw where it is positive and used as the step
     * between tab positions.
     */
    private int mTabWidth = 0;

    /**
     * Tab MatchParent TabWrap Tab居中
     */
    private int mLayoutWeight = 1;
    /**
     * Turning this off stops the bar from being drawn in onDraw.
     */
    private boolean mDrawLine = true;

    public PagerSlidingTabStrip(Context context) {
        super(context);
        initView(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.setWillNotDraw(false);
        this.mContext = context;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each default is converted from dp to whole pixels, for example 21dp at density 3 becomes
        // 63px; the cast truncates any fraction.
        mUnderLineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mUnderLineWidth, dm);
        mImageOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mImageOffset, dm);
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mIndicatorHeight, dm);
        mUnderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mUnderRadius, dm);
        mUnderDx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mUnderDx, dm);
        mUnderDy = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mUnderDy, dm);
        mUnderIndicatorRound = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mUnderIndicatorRound, dm);
        mUnderLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.mUnderLineHeight, dm);
        setOrientation(LinearLayout.VERTICAL);
        //mTabsContainer
        mTabsContainer = new LinearLayout(mContext);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.addView(mTabsContainer);
        // mDrawLine still holds its initializer value here, so the paints are always built.
        if (mDrawLine) {
            mIndicatorPaint = new Paint();
            mIndicatorPaint.setColor(mIndicatorColor);
            mIndicatorPaint.setAntiAlias(true);
            mIndicatorPaint.setStyle(Paint.Style.FILL);

            mUnderLinePaint = new Paint();
            mUnderLinePaint.setColor(mUnderLineColor);
            mUnderLinePaint.setShadowLayer(mUnderRadius, mUnderDx, mUnderDy, mUnderShadowColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view's size is captured once, at the first draw where a cached value is still zero.
        if (SCREEN_HEIGHT == 0 || SCREEN_WIDTH == 0) {
            SCREEN_HEIGHT = getHeight();
            SCREEN_WIDTH = getWidth();
        }
        if (mTabWidth <= 0 && mTabsContainer.getChildAt(0) != null) {
            mTabWidth = mTabsContainer.getChildAt(0).getWidth();
        }

        // canvas.drawRoundRect(), 最后一第二个参数类似于Oval,指在横向X轴和纵向Y轴多大能包裹圆角
        if (mDrawLine) {
            // Example: with a 200px tab, a 42px bar, an 8px offset and position 1.5, left = 100 -
            // 8 - 21 + 300 = 371 and right = 100 + 300 + 21 = 421. Vertically the bar is
            // mIndicatorHeight tall and ends mUnderLineHeight above the bottom. It lines up with
            // each tab when every tab is as wide as the first, as with layout weight 1.
            canvas.drawRoundRect(mTabWidth / 2 - mImageOffset - mUnderLineWidth / 2 + mTabWidth * mCurrentPosition,
                    SCREEN_HEIGHT - mIndicatorHeight - mUnderLineHeight,
                    mTabWidth / 2 + mTabWidth * mCurrentPosition + mUnderLineWidth / 2,
                    SCREEN_HEIGHT - mUnderLineHeight, mUnderIndicatorRound, mUnderIndicatorRound, mIndicatorPaint);
        }
    }

    /**
     * The pager is stored before the adapter check. Tabs are then rebuilt from the adapter's page
     * titles, and a missing adapter or a null title throws IllegalStateException.
     */
    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        int count = mViewPager.getAdapter().getCount();
        this.mTabsContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            CharSequence title = mViewPager.getAdapter().getPageTitle(i);
            if (title == null) {
                throw new IllegalStateException("ViewPager does not Override getPageTitle().");
            } else {
                addTextTab(i, title.toString());
            }
        }
        // Scrolling feeds move(position, offset), so the bar follows the pager's scroll; a page
        // selection goes through onTabClickListener to recolour the labels and notify the
        // listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                move(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                onTabClickListener(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only addTextTab reads this, so set it before setTabs or setViewPager for the right label to
     * start selected.
     */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    /**
     * This should match the tab that starts selected, because onTabClickListener recolours from
     * this index and skips a repeat of it.
     */
    public void setLastPosition(float lastPosition) {
        this.mLastPosition = lastPosition;
    }

    @SuppressWarnings("unused")
    public int getCurrentPosition() {
        return (int) mCurrentPosition;
    }

    public void setTabs(String[] titles) {
        this.setTabs(titles, null);
    }

    /**
     * The old tabs are removed before the titles are checked, so null or empty titles leave the
     * strip empty and then throw. A null listener keeps the one already set.
     */
    public void setTabs(String[] titles, onTabClickListener onTabClickListener) {
        mTabsContainer.removeAllViews();
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("titles is null.");
        }
        if (onTabClickListener != null) {
            this.mOnTabClickListener = onTabClickListener;
        }
        for (int i = 0; i < titles.length; i++) {
            addTextTab(i, titles[i]);
        }
    }

    /**
     * With auto-hide on, a badge requested for tab 0 is hidden instead of shown.
     */
    public void addBadge(int position) {
        if (mAutoHideBadge && position == 0) {
            setBadge(position, false);
        } else {
            setBadge(position, true);
        }
    }

    public void hideBadge(int position) {
        setBadge(position, false);
    }

    public void hideAllBadge() {
        int childCount = mTabsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            setBadge(i, false);
        }
    }

    /**
     * Positions outside the tab range are ignored, because getChildAt returns null for them.
     * INVISIBLE rather than GONE keeps the tab's layout unchanged when the badge hides.
     */
    private void setBadge(int position, boolean show) {
        View view = mTabsContainer.getChildAt(position);
        if (view == null) {
            return;
        }
        if (show) {
            view.findViewById(R.id.iv_msg).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.iv_msg).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called from onPageScrolled: position 2 with offset 0.25 places the bar a quarter of the way
     * from tab 2 to tab 3. positionOffsetPixels is not used.
     */
    private void move(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position + positionOffset;
        invalidate();
    }

    public void move(final int nowPosition, boolean smoothScroll) {
        // Without smooth scrolling or without a pager there are no scroll callbacks, so the
        // indicator is animated here over 200ms; otherwise onPageScrolled moves the indicator.
        if (!smoothScroll || mViewPager == null) {
            // The animation starts from wherever the bar is now, so a tap during an animation
            // continues from the current fractional position.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(mCurrentPosition, nowPosition);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mCurrentPosition = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            valueAnimator.start();
        }
        // When the page changes, the pager's onPageSelected callback recolours the tabs and
        // notifies the listener.
        if (mViewPager != null) {
            this.mViewPager.setCurrentItem(nowPosition, smoothScroll);
        }
    }

    /**
     * Labels are recoloured from the tab the bar currently sits on, then the bar moves. Without a
     * pager the selection callback runs here directly; with one, the page change triggers it.
     */
    public void moveToPosition(int nowPosition) {
        changeTabTextStatus(nowPosition, (int) mCurrentPosition, mAutoHideBadge);
        move(nowPosition, mSmoothScroll);
        if (mViewPager == null) {
            onTabClickListener(nowPosition);
        }
    }

    /**
     * Tapping a tab moves the bar; without a pager the tap itself triggers the selection callback,
     * and with one the pager's page change does.
     */
    public void addTextTab(final int position, String title) {
        View customView = View.inflate(getContext(), R.layout.foundation_sliding_tab_layout, null);
        customView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                move(position, mSmoothScroll);
                if (mViewPager == null) {
                    onTabClickListener(position);
                }
            }
        });
        // Layout weight 1 gives every tab an equal share of the width; any other value sizes each
        // tab to its text.
        if (mLayoutWeight == 1) {
            customView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        } else {
            customView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        TextView textView = customView.findViewById(R.id.tv_content);
        textView.setGravity(Gravity.CENTER);
        // Only the tab at defaultPosition starts in the selected colour.
        if (position == defaultPosition) {
            textView.setTextColor(mSelectTabTextColor);
        } else {
            textView.setTextColor(mUnSelectTabTextColor);
        }
        textView.setText(title);
        textView.setTextSize(mTabTextSize);
        textView.setSingleLine();
        mTabsContainer.addView(customView);
    }

    public void onTabClickListener(int nowPosition) {
        // Runs only when the position differs from the last selected one, so a repeated selection
        // neither recolours nor notifies; afterwards mLastPosition holds the new index.
        if (mLastPosition != nowPosition) {
            changeTabTextStatus(nowPosition, (int) mLastPosition, mAutoHideBadge);
            if (null != mOnTabClickListener) {
                mOnTabClickListener.onTabClick(nowPosition);
            }
            mLastPosition = nowPosition;
        }
    }

    /**
     * Both positions must be existing tabs, since their child views are used without null checks.
     * When autoHideBadge is set, the badge of the newly selected tab is hidden.
     */
    private void changeTabTextStatus(int nowPosition, int oldPosition, boolean autoHideBadge) {
        View newView = mTabsContainer.getChildAt(nowPosition);
        View oldView = mTabsContainer.getChildAt(oldPosition);
        TextView nowTxt = newView.findViewById(R.id.tv_content);
        if (autoHideBadge) {
            View msg = newView.findViewById(R.id.iv_msg);
            if (msg != null) {
                newView.findViewById(R.id.iv_msg).setVisibility(View.INVISIBLE);
            }
        }
        TextView oldTxt = oldView.findViewById(R.id.tv_content);
        nowTxt.setTextColor(mSelectTabTextColor);
        oldTxt.setTextColor(mUnSelectTabTextColor);
    }

    public onTabClickListener getOnTabClickListener() {
        return mOnTabClickListener;
    }

    public void setOnTabClickListener(onTabClickListener mOnTabClickListener) {
        this.mOnTabClickListener = mOnTabClickListener;
    }

    public boolean isSmoothScroll() {
        return mSmoothScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.mSmoothScroll = smoothScroll;
    }

    public boolean isAutoHideBadge() {
        return mAutoHideBadge;
    }

    public void setAutoHideBadge(boolean autoHideBadge) {
        this.mAutoHideBadge = autoHideBadge;
    }

    public int getLayoutWeight() {
        return mLayoutWeight;
    }

    public void setLayoutWeight(int mLayoutWeight) {
        this.mLayoutWeight = mLayoutWeight;
    }

    public LinearLayout getTabsContainer() {
        return mTabsContainer;
    }

    public boolean isDrawLine() {
        return mDrawLine;
    }

    public void setDrawLine(boolean drawLine) {
        this.mDrawLine = drawLine;
    }

    /**
     * Callback fired once for each change of the selected tab, with the new index.
     */
    public interface onTabClickListener {
        /**
         * 切换时触发
         * @param position 点击的位置
         */
        void onTabClick(int position);
    }
}
