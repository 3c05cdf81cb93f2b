/*
 * Exercises three app dialogs over a started Activity. DialogShowCancle must route its confirm,
 * cancel and close-image clicks each to its own listener, and DialogShow must close itself when no
 * listener is set. KeyViewDialog's own number keys are found by tag and must hand the edited text
 * to its OK listener. DialogShowListShop shows one CheckBox per shop and hands the list, with
 * updated select flags, to its confirm listener.
 */
package cn.dradafen.base.widget.dialog;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.dradafen.base.modle.Shop;
import cn.dradafen.label.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetDialogsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own freshly started
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachButtonReachesItsOwnListenerAndWithoutOneCloses() {
        final StringBuilder got = new StringBuilder();
        // The setters return the dialog, so the calls chain. The second text is expected on the
        // confirm button, and setshow(true) shows the dialog.
        DialogShowCancle dialog = new DialogShowCancle(activity).setTitleText("退出?", "挂单", "退出")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    public void onClick(DialogShowCancle d) { got.append("confirm,"); }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    public void onClick(DialogShowCancle d) { got.append("cancel,"); }
                }).setmCancerImageClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    public void onClick(DialogShowCancle d) { got.append("close"); }
                }).setshow(true);
        Button confirm = dialog.findViewById(R.id.btn_dialog_confirm);
        assertEquals("挂单", confirm.getText().toString());
        confirm.performClick();
        dialog.findViewById(R.id.btn_dialog_cancle).performClick();
        dialog.findViewById(R.id.iv_remark_dialog_cancer).performClick();
        // The order in the record matches the click order, so each button reached only its own
        // listener.
        assertEquals("confirm,cancel,close", got.toString());

        DialogShow plain = new DialogShow(activity).setTitleText("保存失败");
        plain.show();
        plain.findViewById(R.id.btn_dialog_confirm).performClick();
        // With no listener set, confirm dismisses the dialog.
        assertFalse(plain.isShowing());
    }

    @Test
    public void keyViewDialogReplacesThenEditsItsNumber() {
        final String[] ok = new String[1];
        KeyViewDialog dialog = new KeyViewDialog(activity, "5").setmOkClickListener(new KeyViewDialog.OnCustomDialogClickListener() {
            public void onClick(KeyViewDialog d, String text) { ok[0] = text; }
        }).setIsdecimal(2);
        // The keys are looked up by tag inside the parent of the value view.
        ViewGroup root = (ViewGroup) dialog.findViewById(R.id.tv_keyview_value).getParent();
        for (String key : new String[]{"1", "2", ".", "3", "del"}) {
            root.findViewWithTag(key).performClick();
        }
        dialog.findViewById(R.id.btn_keyview_ok).performClick();
        // The expected 12 shows that the first key replaced the starting 5 instead of appending to
        // it.
        assertEquals("12", ok[0]);
    }

    @Test
    public void untickedShopIsMarkedSelectAndConfirmHandsOverTheList() {
        ArrayList<Shop> shops = new ArrayList<>();
        shops.add(new Shop());
        shops.add(new Shop());
        final List<List<Shop>> got = new ArrayList<>();
        DialogShowListShop dialog = new DialogShowListShop(activity);
        dialog.setArrayList(shops);
        dialog.setConfirmClickListener(new DialogShowListShop.OnCustomDialogClickListener() {
            public void onClick(DialogShowListShop d, List<Shop> list) { got.add(list); }
        });
        LinearLayout list = dialog.findViewById(R.id.ll_list);
        // Boxes start ticked. Clicking the second one unticks it, and confirm is expected to mark
        // exactly that shop as select while the still-ticked first is not.
        CheckBox second = (CheckBox) list.getChildAt(1);
        assertTrue(second.isChecked());
        second.performClick();
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        assertFalse(got.get(0).get(0).isSelect());
        assertTrue(got.get(0).get(1).isSelect());
    }
}
