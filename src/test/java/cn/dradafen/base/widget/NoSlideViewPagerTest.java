/*
 * Checks that a newly built NoSlideViewPager neither intercepts nor consumes a touch, so swiping
 * is off until it is turned on.
 */
package cn.dradafen.base.widget;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.dradafen.base.widget.viewpager.NoSlideViewPager;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoSlideViewPagerTest {

    @Test
    public void swipingStaysOffUntilTurnedOn() {
        NoSlideViewPager pager = new NoSlideViewPager(RuntimeEnvironment.getApplication());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Both methods are expected to return false for a down event at (10,10), so the gesture is
        // not taken by the pager.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }
}
