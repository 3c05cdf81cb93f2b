package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dradafen.base.hd.importorder.InputOrderActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.label.R;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pad sales and purchases: member or supplier picked, goods added, paid, then the order list and detail; held orders, imports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderJobsTest extends PadOrderShop {
    /** The goods grid's tile of that item number. */
    private static View tile(Activity order, String itemno) {
        ViewGroup grid = order.findViewById(R.id.rl_goods);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView no = grid.getChildAt(i).findViewById(R.id.tv_add_money);
            if (no != null && no.getText().toString().equals(itemno)) return grid.getChildAt(i);
        }
        throw new AssertionError(itemno + " not in the grid");
    }

    /** Types the name into the open member/supplier box, taps the first match, then the plus of A001. */
    private static void pickAndAdd(Activity order, String who) throws Exception {
        ((TextView) order.findViewById(R.id.tv_customer)).setText(who);
        idle(10);
        laidOut(order.getWindow().getDecorView(), R.id.rl_customer, 0).performClick();
        idle(10);
        assertEquals("「" + who + "」", text(order.getWindow().getDecorView(), R.id.tv_customer_show));
        tile(order, "A001").findViewById(R.id.tv_add).performClick();
        idle(30);
    }

    private Activity newSale(int id) throws Exception {
        SaleOrderPicActivity.start(main, null, id);
        Activity sale = open(main);
        sale.findViewById(R.id.tv_customer).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(5);
        pickAndAdd(sale, "Ann");
        return sale;
    }

    /** Pays the whole order into the first account and hands the payment screen's answer back to the order. */
    private void payAll(Activity order) throws Exception {
        order.findViewById(R.id.tv_pay).performClick();
        idle(30);
        Activity pay = open(order);
        laidOut(pay.getWindow().getDecorView(), R.id.ll_add_money, 0).findViewById(R.id.ll_show).performClick();
        pay.findViewById(R.id.ll_save).performClick();
        idle(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(30);
        assertTrue(pay.isFinishing());
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        idle(30);
    }

    /** The order-list page of a main-screen tab (3 purchases, 4 sales). */
    private View listPage(int tab, int button) throws Exception {
        main.findViewById(button).performClick();
        idle(30);
        return main.getSupportFragmentManager().getFragments().get(tab).getChildFragmentManager().getFragments().get(0).getView();
    }

    private View detail(View row) throws Exception {
        row.findViewById(R.id.rl_item).performClick();
        idle(10);
        return open(main).getWindow().getDecorView();
    }

    @Test
    public void aPaidSaleIsListedWithItsTotalAndOpensWithItsLines() throws Exception {
        Activity sale = newSale(1);
        // B002 comes in two colours and two sizes, so it opens goods entry: one more of each size of the first colour.
        tile(sale, "B002").findViewById(R.id.ll_item).performClick();
        idle(30);
        Activity entry = open(sale);
        entry.findViewById(R.id.tv_add).performClick();
        idle(5);
        entry.findViewById(R.id.tv_addcart).performClick();
        idle(10);
        shadowOf(sale).receiveResult(shadowOf(sale).getNextStartedActivityForResult().intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        idle(30);
        assertTrue(text(sale.getWindow().getDecorView(), R.id.tv_all).startsWith("2款 3件 金额：120.00"));
        payAll(sale);
        View row = laidOut(listPage(4, R.id.rb_sale), R.id.rl_view, 0);
        assertEquals("Ann| 3| 120.00", text(row, R.id.tv_clientname) + "|" + text(row, R.id.tv_quantity) + "|" + text(row, R.id.tv_actamount));
        View detail = detail(row);
        assertEquals("「 Ann 」销售单|2款 3件 金额：120.00|120.00", text(detail, R.id.tv_center) + "|" + text(detail, R.id.tv_pack) + "|" + text(detail, R.id.tv_actamount));
        assertEquals(2, ((ExpandableListView) detail.findViewById(R.id.lv_show)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void anOnlinePaymentShowsItsQrCodeAndStaysUnpaid() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity sale = newSale(1);
        sale.findViewById(R.id.tv_pay).performClick();
        idle(30);
        Activity pay = open(sale);
        pay.findViewById(R.id.ll_payline).performClick(); // 线上支付
        idle(30);
        Activity line = open(pay);
        line.findViewById(R.id.tv_ercodepay).performClick(); // 扫码支付
        Activity qr = open(line);
        assertEquals("会员：Ann|20.00", text(qr.getWindow().getDecorView(), R.id.tv_amount) + "|" + text(qr.getWindow().getDecorView(), R.id.tv_amount2));
        ImageView code = qr.findViewById(R.id.iv_ercode);
        waitFor(() -> LruImageLoader.getInstance().getimagesourceBitmap(code.getTag().toString()));
        idle(30);
        assertEquals(300, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        assertFalse(qr.isFinishing());
    }

    @Test
    public void aPaidPurchaseIsSavedAtCostAndOpensAsAPurchase() throws Exception {
        InventOrderPicActivity.start(main, null, 1);
        Activity buy = open(main);
        buy.findViewById(R.id.tv_customer_show).performClick();
        idle(5);
        pickAndAdd(buy, "Mill");
        assertEquals("1款  1件 金额：12.00", text(buy.getWindow().getDecorView(), R.id.tv_all));
        payAll(buy);
        View row = laidOut(listPage(3, R.id.rb_buy), R.id.rl_view, 0);
        assertEquals("Mill| 1", text(row, R.id.tv_clientname) + "|" + text(row, R.id.tv_quantity));
        View detail = detail(row);
        assertEquals("「 Mill 」采购单|12.00", text(detail, R.id.tv_center) + "|" + text(detail, R.id.tv_actamount));
    }

    @Test
    public void aPurchaseReturnTypedAsANegativeCountIsListedAsReturned() throws Exception {
        InventOrderPicActivity.start(main, null, 1);
        Activity buy = open(main);
        assertEquals(View.GONE, buy.findViewById(R.id.ll_recede).getVisibility());
        buy.findViewById(R.id.tv_customer_show).performClick();
        idle(5);
        pickAndAdd(buy, "Mill");
        tile(buy, "A001").findViewById(R.id.tv_num).performClick();
        idle(5);
        Dialog keys = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.tv_num11, R.id.tv_num1, R.id.btn_require}) keys.findViewById(key).performClick();
        idle(30);
        assertEquals("1款  0件 金额：-12.00", text(buy.getWindow().getDecorView(), R.id.tv_all));
        payAll(buy);
        View row = laidOut(listPage(3, R.id.rb_buy), R.id.rl_view, 0);
        assertEquals("Mill| 采:0\n退:1|全部退货", text(row, R.id.tv_clientname) + "|" + text(row, R.id.tv_quantity) + "|" + text(row, R.id.tv_recedetype));
        assertEquals("-12.00", text(detail(row), R.id.tv_actamount));
    }

    @Test
    public void aHeldSaleShowsItsAmountInTheHeldListAndReopensWithItsLine() throws Exception {
        Activity sale = newSale(2);
        sale.findViewById(R.id.tv_stay).performClick();
        idle(30);
        last.pause().stop().destroy();
        View page = listPage(4, R.id.rb_sale);
        page.findViewById(R.id.tv_right).performClick();
        idle(30);
        View row = laidOut(page, R.id.rl_view, 0);
        assertEquals("Ann| 1|20.00", text(row, R.id.tv_custmer) + "|" + text(row, R.id.tv_qan) + "|" + text(row, R.id.tv_amount));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_amount).getVisibility());
        row.findViewById(R.id.ll_view).performClick();
        idle(30);
        View again = open(main).getWindow().getDecorView();
        assertEquals("1款 1件 金额：20.00|「Ann」", text(again, R.id.tv_all) + "|" + text(again, R.id.tv_customer_show));
    }

    @Test
    public void theImportScreensWeChatRowSaysNotAuthorisedAndATapAsksForWeChat() throws Exception {
        InputOrderActivity.start(main);
        Activity in = open(main);
        assertEquals(View.VISIBLE, in.findViewById(R.id.ll_wx).getVisibility());
        assertEquals("未授权", text(in.getWindow().getDecorView(), R.id.tv_wx));
        in.findViewById(R.id.tv_wx).performClick();
        idle(2);
        assertEquals("您还未安装微信客户端。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReceiptImportIsListedAsATaskWithoutAnEmptyContentLine() throws Exception {
        InputOrderActivity.start(main);
        Activity in = open(main);
        ((TextView) in.findViewById(R.id.met_input_order)).setText("https://shop.example/r/123");
        in.findViewById(R.id.tv_save_ivientoty).performClick();
        idle(30);
        assertTrue(in.isFinishing());
        View task = laidOut(open(in).getWindow().getDecorView(), R.id.rl_list, 0);
        assertEquals(View.GONE, task.findViewById(R.id.tv_content).getVisibility());
        assertTrue(text(task, R.id.tv_time).startsWith("20"));
    }
}
