/*
 * Drives the pad's sale and purchase screens end to end under Robolectric at a 1280×800 landscape
 * size. A typical path opens an order from the main screen, picks a member or supplier, adds goods
 * and pays, then reads the order list and the detail screen. Small helpers chain those steps, and
 * each new screen is reached from the one that started it. Results between screens are handed back
 * by hand through receiveResult, because Robolectric does not deliver them itself. Some tests
 * first set server data through the API service, blocking on each call, and the pay-state tests
 * count pending polls by reading the main looper's queue through reflection.
 */
package cn.dradafen.base.hd.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.customer.CustomerAddActivity;
import cn.dradafen.base.hd.finance.BalanceActivity;
import cn.dradafen.base.hd.importorder.InputOrderActivity;
import cn.dradafen.base.hd.setting.SettingActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.ClientInitAmountSet;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.Deposit;
import cn.dradafen.base.modle.IntegralSave;
import cn.dradafen.base.present.MyPrePays;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.label.R;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pad sales and purchases: member or supplier picked, goods added, paid, then the order list and detail; a member's points; held orders, imports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderJobsTest extends PadOrderShop {
    /** The goods grid's tile of that item number. */
    private static View tile(Activity order, String itemno) {
        // Walks every child of the goods grid and matches on the text in its tv_add_money view,
        // which holds the item number here.
        ViewGroup grid = order.findViewById(R.id.rl_goods);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Some grid children have no such view, so the lookup can be null and is skipped.
            TextView no = grid.getChildAt(i).findViewById(R.id.tv_add_money);
            if (no != null && no.getText().toString().equals(itemno)) return grid.getChildAt(i);
        }
        // Fails the test outright instead of returning null, so a missing item shows up at the
        // lookup rather than as a later NullPointerException.
        throw new AssertionError(itemno + " not in the grid");
    }

    /** Types the name into the open member/supplier box, taps the first match, then the plus of A001. */
    private static void pickAndAdd(Activity order, String who) throws Exception {
        ((TextView) order.findViewById(R.id.tv_customer)).setText(who);
        idle(10);
        // The first match row under rl_customer is the one picked, so the typed name should match
        // a single entry or be the first of its matches.
        laidOut(order.getWindow().getDecorView(), R.id.rl_customer, 0).performClick();
        idle(10);
        // The picked name is shown wrapped in corner brackets, with no spaces.
        assertEquals("「" + who + "」", text(order.getWindow().getDecorView(), R.id.tv_customer_show));
        // Tapping the tile's plus adds one piece of A001 without opening goods entry.
        tile(order, "A001").findViewById(R.id.tv_add).performClick();
        idle(30);
    }

    private Activity newSale(int id) throws Exception {
        // Defaults to the first member, so most tests start from a one-line sale of one A001.
        return newSale(id, "Ann");
    }

    private Activity newSale(int id, String who) throws Exception {
        SaleOrderPicActivity.start(main, null, id);
        Activity sale = open(main);
        // A synthetic ACTION_DOWN at (1,1) on the customer field opens the member box; a plain
        // click is not used here.
        sale.findViewById(R.id.tv_customer).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(5);
        pickAndAdd(sale, who);
        return sale;
    }

    private Activity payScreen(Activity order) throws Exception {
        order.findViewById(R.id.tv_pay).performClick();
        idle(30);
        return open(order);
    }

    /** Pays the whole order into the first account and hands the payment screen's answer back to the order. */
    private void payAll(Activity order) throws Exception {
        payAll(order, payScreen(order));
    }

    /** Pays what the open payment screen asks into the first account and hands its answer back to the order. */
    private void payAll(Activity order, Activity pay) throws Exception {
        // The first account row's ll_show is tapped, and the screen then fills in the whole amount
        // due.
        laidOut(pay.getWindow().getDecorView(), R.id.ll_add_money, 0).findViewById(R.id.ll_show).performClick();
        save(order, pay);
    }

    /** Saves the open payment screen as it stands and hands its answer back to the order. */
    private void save(Activity order, Activity pay) throws Exception {
        pay.findViewById(R.id.ll_save).performClick();
        idle(5);
        // Saving asks for confirmation in a dialog, and the latest dialog's confirm button accepts
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(30);
        assertTrue(pay.isFinishing());
        // Robolectric does not route a finished activity's result back to its caller, so the
        // order's pending start-for-result intent is answered with RESULT_OK and the pay screen's
        // result intent.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        idle(30);
    }

    /** The order-list page of a main-screen tab (3 purchases, 4 sales). */
    private View listPage(int tab, int button) throws Exception {
        main.findViewById(button).performClick();
        idle(30);
        // The tab index picks the main screen's fragment, and the list page is that fragment's
        // first child fragment, so the index follows the order the main screen adds its tabs.
        return main.getSupportFragmentManager().getFragments().get(tab).getChildFragmentManager().getFragments().get(0).getView();
    }

    /** Taps the goods' tile on the order screen and gives the goods entry screen it opens. */
    private Activity goodsEntry(Activity sale, String itemno) throws Exception {
        tile(sale, itemno).findViewById(R.id.ll_item).performClick();
        idle(30);
        return open(sale);
    }

    /** One more of each size shown in goods entry, put in the cart and handed back to the order screen. */
    private void addOneOfEach(Activity sale, Activity entry) throws Exception {
        entry.findViewById(R.id.tv_add).performClick();
        idle(5);
        entry.findViewById(R.id.tv_addcart).performClick();
        idle(10);
        // Hands back whatever result code and intent goods entry set, not a fixed RESULT_OK.
        shadowOf(sale).receiveResult(shadowOf(sale).getNextStartedActivityForResult().intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        idle(30);
    }

    private View detail(View row) throws Exception {
        // Tapping rl_item on a list row opens the detail screen from the main activity.
        row.findViewById(R.id.rl_item).performClick();
        idle(10);
        return open(main).getWindow().getDecorView();
    }

    @Test
    public void aPaidSaleIsListedWithItsTotalAndOpensWithItsLines() throws Exception {
        Activity sale = newSale(1);
        // B002 comes in two colours and two sizes, so it opens goods entry: one more of each size of the first colour.
        Activity entry = goodsEntry(sale, "B002");
        addOneOfEach(sale, entry);
        // One A001 at 20.00 plus one B002 in each of two sizes gives 2 kinds and 3 pieces; 120.00
        // − 20.00 = 100.00 over two B002 pieces puts B002 at 50.00 each.
        assertTrue(text(sale.getWindow().getDecorView(), R.id.tv_all).startsWith("2款 3件 金额：120.00"));
        payAll(sale);
        View row = laidOut(listPage(4, R.id.rb_sale), R.id.rl_view, 0);
        // The quantity and amount texts carry a leading space, which is why each separator in the
        // expected string is followed by one.
        assertEquals("Ann| 3| 120.00", text(row, R.id.tv_clientname) + "|" + text(row, R.id.tv_quantity) + "|" + text(row, R.id.tv_actamount));
        View detail = detail(row);
        assertEquals("「 Ann 」销售单|2款 3件 金额：120.00|120.00", text(detail, R.id.tv_center) + "|" + text(detail, R.id.tv_pack) + "|" + text(detail, R.id.tv_actamount));
        // Two groups, one for A001 and one for B002.
        assertEquals(2, ((ExpandableListView) detail.findViewById(R.id.lv_show)).getExpandableListAdapter().getGroupCount());
    }

    /** Ann's edit screen, showing her points, and the screen that her points menu's entry (0 修改积分, 1 积分记录) opens. */
    private Activity pointsMenu(String shown, int entry) throws Exception {
        CustomerAddActivity.start(main, ann, 1);
        Activity edit = open(main);
        // The points row is visible only while points are enabled, so the points test turns them
        // on before reaching this screen.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_integral).getVisibility());
        assertEquals(shown, text(edit.getWindow().getDecorView(), R.id.met_integral));
        edit.findViewById(R.id.met_integral).performClick();
        idle(5);
        // The points menu opens as a popup window, not a dialog, so it is found through the
        // application's latest popup.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        laidOut(menu, R.id.rl_show, entry).findViewById(R.id.rl_item).performClick();
        idle(5);
        return open(edit);
    }

    @Test
    public void pointsTurnedOnInTheSettingsAreWhatAMembersRecordsAndSalesAddUpTo() throws Exception {
        // 10 points a yuan, on the system settings screen (config 27).
        SettingActivity.start(main);
        Activity set = open(main);
        set.findViewById(R.id.ll_sys).performClick();
        Activity sys = open(set);
        ViewGroup rows = sys.findViewById(R.id.ll_add);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name); // separators have none
            // Only the row whose name reads 积分 gets its selector tapped, which opens the rate
            // dialog.
            if (name != null && "积分".contentEquals(name.getText())) rows.getChildAt(i).findViewById(R.id.tv_select).performClick();
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_remark)).setText("10");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remark_dialog_sure).performClick();
        idle(20);
        sys.findViewById(R.id.ll_back).performClick();
        idle(30);
        // A second member, with points of her own.
        ApiService api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
        IntegralSave seven = new IntegralSave();
        seven.setClientguid(bea);
        seven.setIncreasingintegral(7);
        // Blocking on the call makes the second member's 7 points land on the server before any
        // screen reads it; neither her records nor the day's totals below include them.
        api.IntegralSave(seven).toBlocking().first();
        // Ann: +50 by 修改积分, then a sale of 80.00.
        Activity change = pointsMenu("0", 0);
        change.findViewById(R.id.met_integral).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_remark2)).setText("50");
        // The dialog's confirm only stages the change, and it reaches the server when ll_save is
        // tapped next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_require).performClick();
        change.findViewById(R.id.ll_save).performClick();
        idle(30);
        assertTrue(change.isFinishing());
        Activity sale = newSale(1);
        // Three more A001 on top of the one newSale adds gives 4 pieces at 20.00 = 80.00.
        for (int i = 0; i < 3; i++) tile(sale, "A001").findViewById(R.id.tv_add).performClick();
        idle(30);
        assertTrue(text(sale.getWindow().getDecorView(), R.id.tv_all).contains("4件 金额：80.00"));
        payAll(sale);
        // 50 added by hand plus 80 earned on the 80.00 sale makes 130.
        View records = pointsMenu("130", 1).getWindow().getDecorView();
        // Records list oldest first: the hand change of 50, then the sale's 80.
        assertEquals("积分：50|积分：80", text(laidOut(records, R.id.rl_list, 0), R.id.tv_add) + "|" + text(laidOut(records, R.id.rl_list, 1), R.id.tv_add));
        // A sale of 20.00 paid with 25 points typed: the pay screen takes 20 of them (2.00), and the 18.00 left earns 18.
        Activity again = newSale(1);
        Activity pay = payScreen(again);
        // tv_allintegral shows the member's whole balance before anything is spent.
        assertEquals("130", text(pay.getWindow().getDecorView(), R.id.tv_allintegral));
        ((TextView) pay.findViewById(R.id.cet_consumptionintegral)).setText("25");
        // Of the 25 typed, only 20 are used, worth 2.00, so 130 − 20 = 110 is left.
        assertEquals("2.00|110", text(pay.getWindow().getDecorView(), R.id.tv_allintegralamount) + "|" + text(pay.getWindow().getDecorView(), R.id.tv_owingintegral));
        payAll(again, pay);
        // 110 left plus 18 earned on the 18.00 paid in money gives 128.
        pointsMenu("128", 1);
        // The day's summary: 98 earned, 20 spent.
        BalanceActivity.start(main.getSupportFragmentManager().getFragments().get(0), 1);
        View day = open(main).getWindow().getDecorView();
        // Earned that day is 80 + 18 = 98 and spent is 20, so the 50 changed by hand is not
        // counted as earned.
        assertEquals("98|20", text(day, R.id.tv_increasingintegral) + "|" + text(day, R.id.tv_consumptionintegral));
    }

    @Test
    public void thePayScreenShowsEachMembersOwnShopBalanceAndTheSaleKeepsItLessWhatItLeavesOwing() throws Exception {
        // Ann topped up 170.00 in the shop; Bea owes 30.00 there from the start.
        ApiService api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
        // The first shop returned by the server is the one both balances are set against.
        String shop = api.ShopListAll().toBlocking().first().data.get(0).getGuid();
        Deposit topUp = new Deposit();
        topUp.setClientguid(ann);
        topUp.setSguid(shop);
        // Amounts go to the API in thousandths: 170000 is shown as 170.00 and −30000 as −30.00.
        topUp.setAmount(170000);
        api.Deposit_V2(topUp).toBlocking().first();
        ClientShopList owes = new ClientShopList();
        owes.setSguid(shop);
        owes.setInitamount(-30000);
        ClientInitAmountSet opening = new ClientInitAmountSet();
        opening.setClientguid(bea);
        opening.setClienttype(1);
        // The shops list is wrapped in a new ArrayList, so the model gets a list that can be
        // changed.
        opening.setShops(new ArrayList<>(Collections.singletonList(owes)));
        api.ClientInitAmountSet(opening).toBlocking().first();
        // Ann pays her 20.00 in full; Bea pays nothing.
        String[] shown = {"170.00|170.00|170.00", "-30.00|-30.00|-50.00"};
        for (int i = 0; i < 2; i++) {
            Activity sale = newSale(1, i == 0 ? "Ann" : "Bea");
            Activity pay = payScreen(sale);
            View screen = pay.getWindow().getDecorView();
            // Only the first member's sale is paid in full before the balances are read; the
            // second is saved with nothing paid.
            if (i == 0) laidOut(screen, R.id.ll_add_money, 0).findViewById(R.id.ll_show).performClick();
            assertEquals(shown[i], text(screen, R.id.tv_owing_balance) + "|" + text(screen, R.id.tv_owing_balance_shop) + "|" + text(screen, R.id.tv_owing_shop));
            save(sale, pay);
        }
        View screen = payScreen(newSale(1, "Bea")).getWindow().getDecorView();
        // A fresh sale for the same member starts from the −50.00 the unpaid sale left.
        assertEquals("-50.00", text(screen, R.id.tv_owing_balance_shop));
    }

    @Test
    public void anOnlinePaymentShowsItsQrCodeAndStaysUnpaid() throws Exception {
        // The camera permission is granted up front, since the online-pay screens ask for it.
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
        // The member line and the 20.00 amount come from the single-A001 sale.
        assertEquals("会员：Ann|20.00", text(qr.getWindow().getDecorView(), R.id.tv_amount) + "|" + text(qr.getWindow().getDecorView(), R.id.tv_amount2));
        ImageView code = qr.findViewById(R.id.iv_ercode);
        waitFor(() -> LruImageLoader.getInstance().getimagesourceBitmap(code.getTag().toString()));
        idle(30);
        // The QR bitmap is checked to be 300 pixels wide.
        assertEquals(300, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        // With no payment made, the QR screen is still open.
        assertFalse(qr.isFinishing());
    }

    /** Ann's sale paid online, its scanner's 扫码支付 tapped: the QR screen, built, the moment its code and its picture have come. */
    private ActivityController<PayErcodeActivity> qrScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity pay = payScreen(newSale(1));
        pay.findViewById(R.id.ll_payline).performClick();
        idle(30);
        Activity line = open(pay);
        line.findViewById(R.id.tv_ercodepay).performClick();
        // The QR screen is built from the intent the scanner screen started, so the test holds a
        // controller that can drive its lifecycle.
        ActivityController<PayErcodeActivity> qr = Robolectric.buildActivity(PayErcodeActivity.class, shadowOf(line).getNextStartedActivity()).setup();
        // The member's name in tv_amount means the screen's code request has answered.
        waitFor(() -> text(qr.get().getWindow().getDecorView(), R.id.tv_amount).contains("Ann"));
        // And its picture, the clock held: what is due a second after the code has not run yet.
        ImageView code = qr.get().findViewById(R.id.iv_ercode);
        // Caps the wait at 300 rounds of 10 ms, about 3 s. The main looper's idle runs only what
        // is due now, so delayed tasks such as the next poll stay queued.
        for (int i = 0; i < 300 && !(code.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == 300); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return qr;
    }

    /** How many times a pay screen's pay-state steps (its fields of those names) wait on the main looper. */
    private static int polls(Activity screen, String... steps) throws Exception {
        // The main queue's pending messages form a linked list through the private fields
        // mMessages and next, reached here by reflection.
        Field head = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        ArrayList<Object> waiting = new ArrayList<>();
        for (String step : steps) {
            Field action = screen.getClass().getDeclaredField(step);
            action.setAccessible(true);
            // Each named field holds the runnable the screen posts for that step, and these are
            // what the queue's callbacks are matched against.
            waiting.add(action.get(screen));
        }
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int n = 0;
        // Holding the queue's lock keeps the list from changing while it is walked.
        synchronized (queue) {
            // Counts each pending message whose callback is one of the step runnables, so a result
            // of 2 means the same step is queued twice.
            for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) n += waiting.contains(m.getCallback()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theQrScreenClosedJustAfterItsCodeCameLeavesNoCodeOnTheCustomerDisplay() throws Exception {
        // The brand property and a second display set up a customer-facing display, where a
        // MyPrePays dialog would appear.
        ShadowSystemProperties.override("ro.product.brand", "SUNMI");
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        // The screen is ended right after its code and picture come, and the 30 idle steps then
        // let any late work run.
        qrScreen().pause().stop().destroy();
        idle(30);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof MyPrePays && d.isShowing());
    }

    @Test
    public void theScanScreenClosedBeforeItsCodeBoxCameOpensNoBox() throws Exception {
        // An empty result extra starts the scan screen, which is destroyed straight away, before
        // any code box can open.
        Robolectric.buildActivity(PayLine2Activity.class, new Intent().putExtra("payguid", "p1").putExtra("result", "")).setup().pause().stop().destroy();
        idle(30);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof KeyboardViewDialog);
    }

    @Test
    public void aPayStateTapWhileAPollIsOnItsWayKeepsOnePollGoing() throws Exception {
        PayErcodeActivity qr = qrScreen().get();
        // First waits for one poll to be queued, then for it to be taken off the queue.
        waitFor(() -> polls(qr, "action") == 1);
        waitFor(() -> polls(qr, "action") == 0); // the check went out, its answer not yet taken
        qr.findViewById(R.id.tv_paystate).performClick();
        int most = 0;
        // Samples the queue over 40 one-step idles and keeps the highest count. After the
        // in-flight answer and the tap, exactly one poll may be queued at any moment.
        for (int i = 0; i < 40; i++, idle(1)) most = Math.max(most, polls(qr, "action"));
        assertEquals(1, most);
    }

    @Test
    public void aPayStateTapOnTheScanScreenWhileAPollIsOnItsWayKeepsOnePollGoing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity pay = payScreen(newSale(1));
        pay.findViewById(R.id.ll_payline).performClick();
        idle(30);
        Activity line = open(pay); // the customer's code typed in: it goes to the scan screen
        // The line screen's own intent is retargeted at the scan screen with a typed customer
        // code, which is the way the scan screen is reached here.
        PayLine2Activity scan = Robolectric.buildActivity(PayLine2Activity.class, new Intent(line.getIntent()).setClass(line, PayLine2Activity.class).putExtra("result", "134567890123456789")).setup().get();
        // The scan screen has two step runnables, action and action2, and either one counts as the
        // poll.
        waitFor(() -> polls(scan, "action", "action2") == 1);
        waitFor(() -> polls(scan, "action", "action2") == 0); // a step went out, its answer not yet taken
        scan.findViewById(R.id.tv_paystate).performClick();
        int most = 0;
        for (int i = 0; i < 40; i++, idle(1)) most = Math.max(most, polls(scan, "action", "action2"));
        assertEquals(1, most);
    }

    @Test
    public void aPaidPurchaseIsSavedAtCostAndOpensAsAPurchase() throws Exception {
        InventOrderPicActivity.start(main, null, 1);
        Activity buy = open(main);
        buy.findViewById(R.id.tv_customer_show).performClick();
        idle(5);
        pickAndAdd(buy, "Mill");
        // The purchase line uses cost, 12.00 for one A001, not the sale price of 20.00. This total
        // text has two spaces before the piece count, unlike the sales screen's.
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
        // The returns row is hidden on a new purchase, so a return is entered only as a negative
        // count.
        assertEquals(View.GONE, buy.findViewById(R.id.ll_recede).getVisibility());
        buy.findViewById(R.id.tv_customer_show).performClick();
        idle(5);
        pickAndAdd(buy, "Mill");
        tile(buy, "A001").findViewById(R.id.tv_num).performClick();
        idle(5);
        Dialog keys = ShadowDialog.getLatestDialog();
        // The keys typed give a count of −1 before the confirm, so the amount is −1 × 12.00 =
        // −12.00.
        for (int key : new int[]{R.id.tv_num11, R.id.tv_num1, R.id.btn_require}) keys.findViewById(key).performClick();
        idle(30);
        // The negative line counts as zero pieces in the total while still counting as one kind.
        assertEquals("1款  0件 金额：-12.00", text(buy.getWindow().getDecorView(), R.id.tv_all));
        payAll(buy);
        View row = laidOut(listPage(3, R.id.rb_buy), R.id.rl_view, 0);
        // The list splits the quantity into bought 0 and returned 1 on two lines, and marks the
        // order as wholly returned.
        assertEquals("Mill| 采:0\n退:1|全部退货", text(row, R.id.tv_clientname) + "|" + text(row, R.id.tv_quantity) + "|" + text(row, R.id.tv_recedetype));
        assertEquals("-12.00", text(detail(row), R.id.tv_actamount));
    }

    @Test
    public void aHeldSaleShowsItsAmountInTheHeldListAndReopensWithItsLine() throws Exception {
        Activity sale = newSale(2);
        // tv_stay holds the sale instead of paying it.
        sale.findViewById(R.id.tv_stay).performClick();
        idle(30);
        last.pause().stop().destroy();
        View page = listPage(4, R.id.rb_sale);
        // The page's tv_right switches the sales list to its held orders.
        page.findViewById(R.id.tv_right).performClick();
        idle(30);
        View row = laidOut(page, R.id.rl_view, 0);
        assertEquals("Ann| 1|20.00", text(row, R.id.tv_custmer) + "|" + text(row, R.id.tv_qan) + "|" + text(row, R.id.tv_amount));
        // The held row's amount view must be visible, not just set.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_amount).getVisibility());
        row.findViewById(R.id.ll_view).performClick();
        idle(30);
        View again = open(main).getWindow().getDecorView();
        // The reopened sale shows the same one A001 line at 20.00 and the same member.
        assertEquals("1款 1件 金额：20.00|「Ann」", text(again, R.id.tv_all) + "|" + text(again, R.id.tv_customer_show));
    }

    @Test
    public void theImportScreensWeChatRowSaysNotAuthorisedAndATapAsksForWeChat() throws Exception {
        InputOrderActivity.start(main);
        Activity in = open(main);
        assertEquals(View.VISIBLE, in.findViewById(R.id.ll_wx).getVisibility());
        assertEquals("未授权", text(in.getWindow().getDecorView(), R.id.tv_wx));
        in.findViewById(R.id.tv_wx).performClick();
        // No WeChat app is installed under Robolectric, so the tap ends in this toast.
        idle(2);
        assertEquals("您还未安装微信客户端。", ShadowToast.getTextOfLatestToast());
    }

    /** Saves a receipt link on the import screen and gives that screen. */
    private Activity importReceipt() throws Exception {
        InputOrderActivity.start(main);
        Activity in = open(main);
        ((TextView) in.findViewById(R.id.met_input_order)).setText("https://shop.example/r/123");
        in.findViewById(R.id.tv_save_ivientoty).performClick();
        idle(30);
        return in;
    }

    @Test
    public void aReceiptImportIsListedAsATaskWithoutAnEmptyContentLine() throws Exception {
        Activity in = importReceipt();
        // Saving the link finishes the import screen and starts the task list.
        assertTrue(in.isFinishing());
        View task = laidOut(open(in).getWindow().getDecorView(), R.id.rl_list, 0);
        // A task with no content text hides that line rather than showing it empty.
        assertEquals(View.GONE, task.findViewById(R.id.tv_content).getVisibility());
        // The time text starts with the first two digits of a year.
        assertTrue(text(task, R.id.tv_time).startsWith("20"));
    }

    /** The import list whose load meets an expired sign-in is loaded again once the app has signed in anew. */
    @Test
    public void theImportListIsLoadedAgainAfterTheSignInThatItsLoadNeeded() throws Exception {
        Activity in = importReceipt();
        // Overwrites the stored authorization for the signed-in user name, so the list's first
        // load meets a sign-in that is no longer valid.
        ToolFile.putString(ToolFile.getString("sp_user_name") + "authorization", "expired");
        View task = laidOut(open(in).getWindow().getDecorView(), R.id.rl_list, 0);
        assertNotNull(task);
        assertTrue(text(task, R.id.tv_time).startsWith("20"));
    }

    @Test
    public void aSalesRemarkOpensAgainWithItsText() throws Exception {
        Activity sale = newSale(1);
        Activity remark = null;
        // The first pass types and saves the remark and hands it back; the second pass, with null,
        // only reopens the remark screen and stops, leaving that screen in remark.
        for (String typed : new String[]{"Deliver Friday", null}) {
            sale.findViewById(R.id.ll_remark).performClick();
            idle(5);
            remark = open(sale);
            // Breaks before typing, so the final check reads what the reopened screen loaded on
            // its own.
            if (typed == null) break;
            ((TextView) remark.findViewById(R.id.et_memo)).setText(typed);
            remark.findViewById(R.id.tv_save_ivientoty).performClick();
            idle(5);
            shadowOf(sale).receiveResult(shadowOf(sale).getNextStartedActivityForResult().intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
            last.pause().stop().destroy();
            idle(5);
        }
        assertEquals("Deliver Friday", text(remark.getWindow().getDecorView(), R.id.et_memo));
    }

    @Test
    public void aMemberNotFoundOpensTheFullMemberFormWithTheTypedName() throws Exception {
        SaleOrderPicActivity.start(main, null, 1);
        Activity sale = open(main);
        sale.findViewById(R.id.tv_customer).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(5);
        ((TextView) sale.findViewById(R.id.tv_customer)).setText("Zed");
        idle(10);
        sale.findViewById(R.id.tv_addsupplier_more).performClick(); // 更多 of the add panel
        idle(5);
        View form = open(sale).getWindow().getDecorView();
        // The full form is titled 新增会员 and carries the typed name over into its name field.
        assertEquals("新增会员|Zed", text(form, R.id.tv_center) + "|" + text(form, R.id.met_customer_name));
    }

    @Test
    public void aPriceTypedOnTheSecondColoursRowIsThatRowsPrice() throws Exception {
        Activity sale = newSale(1);
        Activity entry = goodsEntry(sale, "B002");
        // Blue in the colour strip, then 45 as the price of its first size, then one more of each Blue size.
        ((AdapterView<?>) entry.findViewById(R.id.gv_pro)).performItemClick(null, 1, 1);
        idle(5);
        // Row 0 of the expandable list is the first size of the colour now shown.
        laidOut(entry.getWindow().getDecorView(), R.id.explv_in, 0).findViewById(R.id.tv_price).performClick();
        idle(5);
        Dialog keys = ShadowDialog.getLatestDialog();
        ((TextView) keys.findViewById(R.id.et_dialog_remark)).setText("45");
        keys.findViewById(R.id.btn_remark_dialog_sure).performClick();
        idle(5);
        addOneOfEach(sale, entry);
        // 20.00 for A001 plus 45.00 for the retyped size plus 50.00 for the other size gives
        // 115.00.
        assertTrue(text(sale.getWindow().getDecorView(), R.id.tv_all).startsWith("2款 3件 金额：115.00"));
    }

    @Test
    public void aPointTypedInPriceEntryOnARowIsTakenAsNoWholeCount() throws Exception {
        Activity sale = newSale(1);
        Activity entry = goodsEntry(sale, "B002");
        // Switches goods entry to price input before the quantity field is tapped.
        entry.findViewById(R.id.ll_price).performClick();
        idle(1);
        laidOut(entry.getWindow().getDecorView(), R.id.explv_in, 0).findViewById(R.id.tv_quantity).performClick();
        // These two ids are the point and five keys of the screen's own keypad.
        for (int key : new int[]{R.id.tv_num12, R.id.tv_num5}) { // ".", "5"
            entry.findViewById(key).performClick();
            idle(1);
        }
        // The screen stays open after the point and the digit are typed.
        assertFalse(entry.isFinishing());
    }
}
