/*
 * Wraps ViewPager so that swiping can be switched off at runtime by mIsCanScroll. When it is off,
 * both touch handling and interception report false, so pages stay put and touches fall through to
 * child views. When it is on, touches go to ViewPager, and any exception it throws is swallowed
 * and treated as not handled.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可控制是否左右滑动的 Viewpager
 */
public class CustomViewPager extends ViewPager {
  /**
   * 为了控制viewPager是否可以滚动
   */
  public boolean mIsCanScroll = true;

  public CustomViewPager(Context context) {
    super(context);
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setmIsCanScroll(boolean mIsCanScroll) {
    this.mIsCanScroll = mIsCanScroll;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Returning false while disabled means the pager neither consumes a swipe nor starts a drag.
    if (mIsCanScroll) {
      try {
        return super.onTouchEvent(ev);
      } catch (Exception e) {
        return false;
      }
    }
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Not intercepting lets children such as lists receive every touch while paging is disabled.
    if (mIsCanScroll) {
      try {
        return super.onInterceptTouchEvent(ev);
      } catch (Exception e) {
        return false;
      }
    }
    return false;
  }
}
