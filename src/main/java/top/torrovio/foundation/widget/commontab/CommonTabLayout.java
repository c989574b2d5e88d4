/*
 * Shows a horizontal row of equally wide text tabs built from a list of entries, colours the
 * current tab's text and draws a short bar under it. setTabData rebuilds the tabs and resets the
 * choice to the first one. A click either reports a reselect or moves the choice, restyles, and
 * reports unselect of the old tab then select of the new one.
 */
package top.torrovio.foundation.widget.commontab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * A row of equal-width text tabs with an underline under the selected one. The first tab starts
 * selected.
 */
public class CommonTabLayout extends LinearLayout {

  private final List<TextView> mTabs = new ArrayList<>();
  private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private OnTabSelectListener mListener;
  private int mCurrentTab;

  public CommonTabLayout(Context context) {
    this(context, null);
  }

  public CommonTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    // LinearLayout skips onDraw by default; without this the indicator bar is never drawn.
    setWillNotDraw(false);
    mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.mainColor));
  }

  public void setTabData(List<? extends CustomTabEntity> tabData) {
    removeAllViews();
    mTabs.clear();
    mCurrentTab = 0;
    if (tabData == null) {
      return;
    }
    for (int i = 0; i < tabData.size(); i++) {
      // Copied into a final local so each click lambda keeps its own index.
      final int position = i;
      TextView tab = new TextView(getContext());
      tab.setGravity(Gravity.CENTER);
      tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
      tab.setText(tabData.get(i).getOutName());
      tab.setOnClickListener(v -> onTabClick(position));
      // Zero width with weight 1 splits the row evenly, e.g. three tabs in 900 px get 300 px each.
      addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
      mTabs.add(tab);
    }
    updateTabStyles();
  }

  public void setOnTabSelectListener(OnTabSelectListener listener) {
    this.mListener = listener;
  }

  public int getCurrentTab() {
    return mCurrentTab;
  }

  private void onTabClick(int position) {
    // Clicking the current tab changes nothing and only reports a reselect.
    if (position == mCurrentTab) {
      if (mListener != null) {
        mListener.onTabReselect(position);
      }
      return;
    }
    int old = mCurrentTab;
    mCurrentTab = position;
    // Styles are updated before the listener runs, so getCurrentTab already returns the new index
    // inside the callbacks.
    updateTabStyles();
    if (mListener != null) {
      mListener.onTabUnSelect(old);
      mListener.onTabSelect(position);
    }
  }

  private void updateTabStyles() {
    int selected = ContextCompat.getColor(getContext(), R.color.mainColor);
    int normal = ContextCompat.getColor(getContext(), R.color.foundation_color_282828);
    for (int i = 0; i < mTabs.size(); i++) {
      mTabs.get(i).setTextColor(i == mCurrentTab ? selected : normal);
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Also covers an empty tab list, where index 0 has no tab.
    if (mCurrentTab >= mTabs.size()) {
      return;
    }
    View tab = mTabs.get(mCurrentTab);
    int width = DisplayUtil.dpToPx(20);
    // Centres the bar on the tab's laid-out position: a tab from 100 to 300 px with a 60 px bar
    // gives left = 100 + (200 - 60) / 2 = 170.
    float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
    canvas.drawRect(left, getHeight() - DisplayUtil.dpToPx(2), left + width, getHeight(), mIndicatorPaint);
  }
}
