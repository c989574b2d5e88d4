/*
 * Header bar that shrinks between a tall and a compact height as the page scrolls, built in code
 * as one horizontal row. The row holds a greeting tip, a title, a small triangle, a weighted
 * spacer, then scan and message buttons. Heights and the left margin are declared in dp and
 * converted to pixels once in init. mLastH holds the current height, and onMeasure forces the bar
 * to that height whatever its content needs. setH turns a scroll offset into a clamped height,
 * scales both texts between 20 and 15 sp, fades the tip and slides it left, and repositions the
 * triangle; the other methods set icons, text, click handlers and the badge.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import top.torrovio.foundation.R;
import top.torrovio.foundation.listener.AlphaPressTouchListener;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;

public class BarView extends LinearLayout {

    ImageView mScanImageView;
    BadgeImageView mMessageImageView;
    TextView mTitleTextView;
    TextView mTitleTipTextView;
    ImageView mDownImageView;

    /**
     * Given in dp until init replaces them with pixels. The text sizes are in sp, the unit
     * setTextSize(float) uses.
     */
    int mMaxH = 71;
    int mMinH = 54;
    int mLeft = 16;
    float mMaxTextSize = 20;
    float mMinTextSize = 15;

    private LinearLayout mScanLayout;
    private LinearLayout mMessageLayout;
    private int mLastH = -1;

    public BarView(Context context) {
        super(context);
        init();
    }

    public BarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is replaced by mLastH, which starts at the expanded height and is
        // then driven by setH.
        setMeasuredDimension(getMeasuredWidth(), mLastH);
    }

    private void init() {

        mMaxH = DisplayUtil.dpToPx(mMaxH);
        mMinH = DisplayUtil.dpToPx(mMinH);
        mLeft = DisplayUtil.dpToPx(mLeft);

        // The bar starts fully expanded.
        mLastH = mMaxH;

        setOrientation(HORIZONTAL);

        mTitleTipTextView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = mLeft;
        mTitleTipTextView.setLayoutParams(layoutParams);
        mTitleTipTextView.setTextSize(mMaxTextSize);
        mTitleTipTextView.setTextColor(Color.parseColor("#080808"));
        mTitleTipTextView.setText("Hello,");
        addView(mTitleTipTextView);

        mTitleTextView = new TextView(getContext());
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        mTitleTextView.setTextSize(mMaxTextSize);
        mTitleTextView.setTextColor(Color.parseColor("#080808"));
        mTitleTextView.setText("示例管理端");
        mTitleTextView.setLayoutParams(layoutParams1);
        addView(mTitleTextView);

        mDownImageView = new ImageView(getContext());
        mDownImageView.setBackgroundResource(R.drawable.foundation_gray_triangle);
        LayoutParams layoutParams2 = new LayoutParams(DisplayUtil.dpToPx(7), DisplayUtil.dpToPx(7));
        // Places the triangle just below the vertical middle of the expanded bar; setH moves it as
        // the height changes.
        layoutParams2.topMargin = mMaxH / 2 + DisplayUtil.dpToPx(2);
        layoutParams2.leftMargin = DisplayUtil.dpToPx(5);
        mDownImageView.setLayoutParams(layoutParams2);
        addView(mDownImageView);

        View view = new View(getContext());
        // Zero size with weight 1 takes up all leftover width, pushing the scan and message
        // buttons to the right edge.
        LayoutParams layoutParams3 = new LayoutParams(0, 0, 1);
        view.setLayoutParams(layoutParams3);
        addView(view);

        int imageWidth = DisplayUtil.dpToPx(22);
        int margin = DisplayUtil.dpToPx(8);
        mScanLayout = new LinearLayout(getContext());
        mScanLayout.setGravity(Gravity.CENTER);
        // A 22dp icon plus 8dp on each side gives a 38dp square touch area.
        LayoutParams layoutParams5 = new LayoutParams(imageWidth + margin * 2, imageWidth + margin * 2);
        layoutParams5.gravity = Gravity.CENTER_VERTICAL;
        mScanLayout.setLayoutParams(layoutParams5);

        mScanImageView = new ImageView(getContext());
        LayoutParams layoutParams7 = new LayoutParams(imageWidth, imageWidth);
        mScanImageView.setLayoutParams(layoutParams7);

        mScanLayout.addView(mScanImageView);

        addView(mScanLayout);

        mMessageLayout = new LinearLayout(getContext());
        mMessageLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams6 = new LayoutParams(imageWidth + margin * 2, imageWidth + margin * 2);
        layoutParams6.setMargins(0, 0, margin, 0);
        layoutParams6.gravity = Gravity.CENTER_VERTICAL;
        mMessageLayout.setLayoutParams(layoutParams6);

        mMessageImageView = new BadgeImageView(getContext());
        LayoutParams layoutParams8 = new LayoutParams(imageWidth, imageWidth);
        mMessageImageView.setLayoutParams(layoutParams8);
        mMessageLayout.addView(mMessageImageView);

        addView(mMessageLayout);

    }

    public void setMessageBadge(boolean needShow) {
        // Redraws only when the badge state actually changes.
        if (mMessageImageView.isShowBadge() != needShow) {
            mMessageImageView.setShowBadge(needShow).build();
        }
    }

    public void onScanClick(OnClickListener onClickListener) {
        mScanLayout.setOnClickListener(onClickListener);
    }

    public void onMessageClick(OnClickListener onClickListener) {
        mMessageLayout.setOnClickListener(onClickListener);
    }

    public void setImageRes(int scan, int message) {
        // Icons are applied as backgrounds, not as image sources.
        mScanImageView.setBackgroundResource(scan);
        mMessageImageView.setBackgroundResource(message);
    }

    public void setTip(String tip) {
        mTitleTipTextView.setText(tip);
    }

    /**
     * 绑定标题点击事件
     */
    public void onTitleClick(OnClickListener onClickListener) {
        // The tip and the title share the same press feedback and click listener, so either text
        // opens the same action.
        mTitleTextView.setOnTouchListener(AlphaPressTouchListener.texButton());
        mTitleTipTextView.setOnTouchListener(AlphaPressTouchListener.texButton());
        mTitleTextView.setOnClickListener(onClickListener);
        mTitleTipTextView.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题文字
     */
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * 获取标题文字
     */
    public String getTitle() {
        return mTitleTextView.getText().toString();
    }

    public void setH(int h, boolean movingUp) {

        // Converts the scroll offset into a target height. Example in dp: a 71 maximum and an
        // offset of 10 give 61.
        int moveY = mMaxH - h;
        // While moving up the height may only stay or shrink, and while moving down it may only
        // stay or grow, so a reversed offset never makes the bar jump against the scroll
        // direction.
        if (movingUp) {
            if (moveY > mLastH && mLastH != -1) {
                moveY = mLastH;
            }
        } else {
            if (moveY < mLastH && mLastH != -1) {
                moveY = mLastH;
            }
        }

        // Clamps the height to the range between mMinH and mMaxH.
        if (moveY <= mMinH) {
            moveY = mMinH;
        }

        if (moveY >= mMaxH) {
            moveY = mMaxH;
        }
        mLastH = moveY;

        // moved is the collapsed fraction. Example in dp: total 71 - 54 = 17, and height 61 gives
        // moveH 10 and moved about 0.59. That yields text size 20 - 5 × 0.59, about 17.1 sp, and
        // tip alpha about 0.41.
        float move = mMaxTextSize - mMinTextSize;
        float totalMove = mMaxH - mMinH;
        float moveH = mMaxH - moveY;
        float moved = moveH / totalMove;
        mTitleTextView.setTextSize(mMaxTextSize - move * moved);
        mTitleTipTextView.setTextSize(mMaxTextSize - move * moved);
        float alpha = 1 - moveH / totalMove;
        mTitleTipTextView.setAlpha(alpha);
        // UNSPECIFIED lets the tip report its natural width at the new text size, which sets how
        // far it slides.
        int specMode = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mTitleTipTextView.measure(specMode, specMode);
        int measuredWidth = mTitleTipTextView.getMeasuredWidth();
        LogUtil.e(mTitleTextView.getHeight() + "moveY:");
        LayoutParams layoutParams2 = (LayoutParams) mDownImageView.getLayoutParams();
        // Keeps the triangle at half the current height plus 2dp, so it follows the text as the
        // bar shrinks.
        layoutParams2.topMargin = moveY / 2 + DisplayUtil.dpToPx(2);
        mDownImageView.setLayoutParams(layoutParams2);
        // At full collapse the left margin becomes mLeft minus the tip's full width, so the tip
        // sits left of the bar's start.
        float moveX = -(moved * measuredWidth);
        moveX = moveX + mLeft;
        // Fresh params are built on each call, keeping vertical centering and applying the new
        // left margin.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = (int) moveX;
        mTitleTipTextView.setLayoutParams(layoutParams);
    }
}
