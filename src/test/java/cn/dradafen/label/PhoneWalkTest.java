/*
 * Walks the app from the consent dialog through login, every tile of the main screen and chosen
 * screens one level further, and ends with the last tile, which leads back to the login screen.
 * Each touch goes through touch(), which first asserts that faults() finds nothing in the window.
 * It then uses hit() to confirm that a tap at the control's middle lands in it, and only then
 * dispatches a down and an up event there. faults() walks the view tree with check(), while hit()
 * models touch dispatch by trying children from the last to the first. next() takes the intent
 * that the host has just started, so it must come after the touch that starts a screen.
 */
package cn.dradafen.label;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.utils.ToolFile;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's screens on a 360 by 740 dp phone, reached by touch from the first start: each control
 * that a screen shows has a size, lies on the screen, shows a word or picture, and takes the touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {
    /**
     * Used both to register and to type into the login phone field, so the two must match.
     */
    private static final String MOBILE = "13900000360";

    @After
    public void stop() {
        // JUnit runs this after the test even when the test has failed.
        AppServer.stop();
    }

    /** What is wrong with the controls under root, one line each: 0 px, off the screen, no word or picture, covered. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        // top is the window's root, so the bounds and hit tests always measure against the whole
        // window, while faults are reported only for views under root.
        check(root.getRootView(), root, false, faults);
        return faults;
    }

    private static void check(View top, View v, boolean scrolled, List<String> faults) {
        // Returning here also skips the whole subtree, so children of a hidden or fully
        // transparent parent are never checked.
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) return;
        // Only views that take touches are judged; all other views are just walked through.
        if (v.isClickable() || v instanceof EditText) {
            String name = name(v);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int w = v.getWidth(), h = v.getHeight();
            // The else-if chain reports at most one fault per control, the first that applies. For
            // example, a 0x48 px button is reported only for its size.
            if (w == 0 || h == 0) {
                faults.add(name + " is " + w + "x" + h + " px");
            } else if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + w > top.getWidth() || at[1] + h > top.getHeight())) {
                faults.add(name + " is off the screen at " + at[0] + "," + at[1] + " " + w + "x" + h);
            } else if (!shows(v)) {
                faults.add(name + " shows no word or picture");
            } else if (!scrolled && !within(hit(top, at[0] + w / 2, at[1] + h / 2), v)) {
                faults.add(name + " is covered by " + name(hit(top, at[0] + w / 2, at[1] + h / 2)));
            }
        }
        if (v instanceof ViewGroup) {
            // Once any ancestor scrolls, every view below it counts as scrolled.
            boolean scrolls = scrolled || v instanceof ScrollView || v instanceof HorizontalScrollView || v instanceof NestedScrollView
                    || v instanceof RecyclerView || v instanceof AbsListView || v instanceof ViewPager;
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) check(top, g.getChildAt(i), scrolls, faults);
        }
    }

    /** Whether v or a view in it shows a word, a hint or a picture. */
    private static boolean shows(View v) {
        // A background is enough except on an empty TextView that is not an EditText. So a blank
        // text button with only a coloured background falls through to the TextView branch and
        // fails.
        if (v.getBackground() != null && !(v instanceof TextView && !(v instanceof EditText) && ((TextView) v).length() == 0)) return true;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // && binds tighter than ||, so the hint counts only when it is non-null and non-empty.
            // An EditText counts even when it is empty.
            if (t.length() > 0 || t instanceof EditText || t.getHint() != null && t.getHint().length() > 0) return true;
            for (Drawable d : t.getCompoundDrawables()) if (d != null) return true;
            return false;
        }
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // A child counts only if it is visible and laid out with a non-zero size. Nested
                // groups are searched through recursion.
                if (c.getVisibility() == View.VISIBLE && c.getWidth() > 0 && c.getHeight() > 0 && shows(c)) return true;
            }
            return false;
        }
        // Plain or custom views are taken to show something.
        return true;
    }

    /** The view that a touch at x, y reaches: the last drawn that takes touches. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Both sides are window coordinates, and the right and bottom edges are exclusive.
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The last child by index is tried first, as it lies on top of earlier siblings.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View h = hit(g.getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        // A view that does not take touches gives null, so the search falls back to earlier
        // siblings and then to the parent. For example, a plain TextView lying over a button does
        // not hide that button.
        return v.isClickable() || v instanceof EditText ? v : null;
    }

    private static boolean within(View v, View target) {
        // The walk climbs until a parent that is not a View. A null v gives false, which check()
        // reports as covered by "nothing".
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == target) return true;
        }
        return false;
    }

    private static String name(View v) {
        if (v == null) return "nothing";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        return v.getClass().getSimpleName() + " " + id;
    }

    /** Checks the screen under root, then touches control at its middle as a finger would. */
    private static void touch(String screen, View control) throws InterruptedException {
        View root = control.getRootView();
        // Comparing with an empty list makes a failed assertion print every fault at once.
        assertEquals(screen, new ArrayList<String>(), faults(root));
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        // This is needed above all for controls inside scrollers, which check() does not test for
        // being covered.
        assertTrue(screen + ": " + name(control) + " is not reached", within(hit(root, (int) x, (int) y), control));
        // BaseActivity drops a touch that comes within 400 ms of the last one, as a double tap.
        Thread.sleep(400);
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 50 ms later. x and y are the
        // exact middle, so a width of 101 gives 50.5.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Sending the events to the root takes them down the normal dispatch path that hit()
        // models.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        idle(3);
    }

    /** The screen that host started, built and run to its first layout. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity host) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen is taken
        // only once.
        Intent in = waitFor(() -> shadowOf(host).getNextStartedActivity());
        // The class is read from the intent's component, and the intent is passed on so its extras
        // reach the new screen. setup() runs the screen through creation up to resume and
        // visibility.
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(in.getComponent().getClassName()), in).setup().get();
        idle(20);
        return a;
    }

    @Test
    public void fromTheFirstStartEveryControlCanBeTouched() throws Exception {
        StandIn.register(StandIn.start(), MOBILE, "secret1", null);
        ToolFile.putInt("isfirst", 0);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The consent dialog is the latest one the launcher showed during its setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        touch("consent", consent.findViewById(R.id.tv_agree));
        Activity login = next(launcher);
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        touch("login", login.findViewById(R.id.tv_login));
        Activity main = next(login);
        RecyclerView tiles = main.findViewById(R.id.rl_show);
        // Every tile but the last is visited. Child index i matches item i only while the list
        // shows all its items from the first, unscrolled.
        for (int i = 0; i < tiles.getAdapter().getItemCount() - 1; i++) {
            touch("main", tiles.getChildAt(i));
            // The tile's screen is not finished, so main stays in place for the next tile.
            Activity screen = next(main);
            assertEquals(screen.getLocalClassName(), new ArrayList<String>(), faults(screen.getWindow().getDecorView()));
            // A third touch: goods add, the customers' add and sale order, the supplier's purchase order, the system settings.
            for (int[] step : new int[][]{{0, R.id.iv_add}, {1, R.id.rl_add}, {1, R.id.rl_addorder}, {2, R.id.rl_addorder}, {6, R.id.ll_sys}}) {
                if (step[0] != i) continue;
                touch(screen.getLocalClassName(), screen.findViewById(step[1]));
                Activity third = next(screen);
                assertEquals(third.getLocalClassName(), new ArrayList<String>(), faults(third.getWindow().getDecorView()));
            }
        }
        touch("main", tiles.getChildAt(tiles.getAdapter().getItemCount() - 1));
        Activity signedOut = next(main);
        // The classes are compared, not the instances, so this is a new login screen of the same
        // class.
        assertEquals(login.getClass(), signedOut.getClass());
        assertEquals("login", new ArrayList<String>(), faults(signedOut.getWindow().getDecorView()));
    }
}
