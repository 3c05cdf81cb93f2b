/*
 * Checks KeyboardViewDialog, a number-pad dialog shown over a Robolectric Activity. The tests
 * cover the names setShow puts on two buttons, key buttons typing into the edit field, the edit
 * fields not opening the system keyboard, and when the cancel listener runs. Each test calls
 * setTop before show, and its first argument picks which of two edit fields is in use. Closing is
 * animated, so endCloseAnimation drives the content view's animation to its end and idles the main
 * looper so the dismiss can run.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.label.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class KeyboardViewDialogTest {

    @Test
    public void twoNamesLabelTheSecondAndTheOkButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, "0", "请输入库存");
        // The first name is expected on btn_remark_2 and the second on the OK button.
        dialog.setShow("整体添加库存", "颜色添加库存");
        dialog.setTop(true, true, 3, false);
        dialog.show();
        assertEquals("整体添加库存", ((TextView) dialog.findViewById(R.id.btn_remark_2)).getText().toString());
        assertEquals("颜色添加库存", ((TextView) dialog.findViewById(R.id.btn_remark_dialog_sure)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_remark_dialog_cancer).getVisibility());
    }

    @Test
    public void keysReadWhatTheyType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, "0", "请输入数量");
        dialog.setTop(true, true, 1, false);
        dialog.show();
        String labels = "";
        // Labels are read from the buttons instead of being written out, so the field must equal
        // the labels joined in click order.
        for (int key : new int[]{R.id.tv_num11, R.id.tv_num10, R.id.tv_num12}) { // the keys type "-", "0", "."
            labels += ((TextView) dialog.findViewById(key)).getText();
            dialog.findViewById(key).performClick();
        }
        assertEquals(labels, ((TextView) dialog.findViewById(R.id.et_dialog_remark)).getText().toString());
    }

    @Test
    public void theFieldTheKeysEditDoesNotOpenTheSystemKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (boolean top : new boolean[]{true, false}) {
            KeyboardViewDialog dialog = new KeyboardViewDialog(activity, "0", "请输入数量");
            dialog.setTop(top, false, 1, false);
            dialog.show();
            // Both field choices are checked; each must refuse the system soft keyboard on focus.
            assertFalse(((EditText) dialog.findViewById(top ? R.id.et_dialog_remark : R.id.et_dialog_remark2)).getShowSoftInputOnFocus());
            // Each dialog is dismissed before the next loop pass, so only one is showing at a
            // time.
            dialog.dismiss();
        }
    }

    @Test
    public void theCancelListenerRunsOnceAndNotAfterOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, "0", "请输入数量");
        int[] runs = {0};
        // The listener counts its runs and closes the dialog with the animation itself.
        dialog.setCancerClickListener(d -> { runs[0]++; d.dismissWithAnimation(); });
        dialog.setTop(false, false, 1, false);
        dialog.show();
        dialog.findViewById(R.id.btn_require).performClick(); // no OK listener: closes with the animation
        endCloseAnimation(dialog);
        // Closing through OK must not run the cancel listener.
        assertEquals(0, runs[0]);
        // The same dialog is shown again; cancel must now run the listener exactly once.
        dialog.show();
        dialog.findViewById(R.id.btn_cancle).performClick();
        endCloseAnimation(dialog);
        assertEquals(1, runs[0]);
    }

    private static void endCloseAnimation(KeyboardViewDialog dialog) {
        Animation out = dialog.getWindow().getDecorView().findViewById(android.R.id.content).getAnimation();
        // The call at time 0 sets the start, and the call at 1000 ms is relied on to lie past the
        // end so the animation completes. Idling the looper then runs any work that was posted.
        out.getTransformation(0, new Transformation());
        out.getTransformation(1000, new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
