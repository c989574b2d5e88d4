/*
 * Checks that a CustomViewPager with scrolling turned off by setmIsCanScroll(false) neither
 * intercepts nor consumes a touch-down, leaving the touch to its children.
 */
package top.torrovio.foundation.widget;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewPagerTest {

    @Test
    public void lockedPagerLeavesTouchesToItsChildren() {
        CustomViewPager pager = new CustomViewPager(RuntimeEnvironment.getApplication());
        pager.setmIsCanScroll(false);
        long now = SystemClock.uptimeMillis();
        // A down event is where a pager would start claiming a swipe, so both handlers are asked
        // about it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }
}
