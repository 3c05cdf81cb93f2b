package cn.dradafen.base.act.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.util.concurrent.TimeUnit;

import cn.dradafen.base.PairedPrinter;

import cn.dradafen.base.act.main.CustomerActivity;
import cn.dradafen.base.act.print.PrintErcodeActivity;
import cn.dradafen.base.act.print.PrintSetActivity;
import cn.dradafen.base.act.print.PrintSettingActivity;
import cn.dradafen.base.act.search.BuySearchActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.Printconfigstring;
import cn.dradafen.base.modle.PrintconnectBean;
import cn.dradafen.base.modle.UserPrintImmeSet;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.label.R;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone sales and purchases: a member or supplier, one goods line, saved, then found in the order list and its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends PhoneOrderShop {
    /** A new member Ann, and a sale for her opened from the members screen, with one A100 on it. */
    private SaleOrderActivity saleWithOneLine() throws Exception {
        Customer ann = client("Ann", 1);
        CustomerActivity customers = open(main, CustomerActivity.class, () -> CustomerActivity.start(main, 1));
        SaleOrderActivity sale = open(customers, SaleOrderActivity.class, () -> SaleOrderActivity.start(customers, 1, ann));
        addOne(sale, "Ann", "A100");
        return sale;
    }

    /** Once the order shows its member, searches the item number, opens the first hit and adds one of it. */
    private static void addOne(Activity order, String who, String itemno) throws Exception {
        waitFor(() -> text(order.getWindow().getDecorView(), R.id.tv_customer_show).contains(who));
        EditText search = order.findViewById(R.id.cet_add_goods);
        search.setText(itemno);
        RecyclerView found = order.findViewById(R.id.lvis_goods);
        waitFor(() -> ToolSql.getInstance().isComplete());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getAdapter().getItemCount() > 1);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 1000);
        found.getChildAt(0).performClick();
        AddGoodsActivity add = open(order, AddGoodsActivity.class, () -> { });
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.tv_add).performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.ll_requst_blue).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** On the payment screen, puts the whole amount on the first account and confirms. */
    private static InInventoryPayActivity payAll(Activity order) throws Exception {
        InInventoryPayActivity pay = open(order, InInventoryPayActivity.class, () -> order.findViewById(R.id.tv_save_pay).performClick());
        waitFor(() -> ((ViewGroup) pay.findViewById(R.id.ll_add_money)).getChildAt(0)).findViewById(R.id.ll_show).performClick();
        pay.findViewById(R.id.ll_save).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> pay.isFinishing());
        return pay;
    }

    /** The first row of the order list of that type (1 sales, 2 purchases). */
    private View firstListed(int type) throws Exception {
        BuyActivity list = open(main, BuyActivity.class, () -> BuyActivity.start(main, type));
        RecyclerView rows = list.findViewById(R.id.rl_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows.getChildAt(0);
    }

    private static View detail(View row) throws Exception {
        Activity list = (Activity) row.getContext();
        row.findViewById(R.id.rl_item).performClick();
        InInventoryBuyActivity detail = open(list, InInventoryBuyActivity.class, () -> { });
        View v = detail.getWindow().getDecorView();
        return waitFor(() -> text(v, R.id.tv_id).isEmpty() ? null : v);
    }

    @Test
    public void aPaidSaleIsListedWithItsTotalAndOpensWithTheLine() throws Exception {
        payAll(saleWithOneLine());
        View row = firstListed(1);
        assertEquals("Ann|合计: 1|¥20.00", text(row, R.id.tv_clientname) + "|" + text(row, R.id.tv_quantity) + "|" + text(row, R.id.tv_actamount));
        View detail = detail(row);
        assertEquals("「Ann」销售单|20.00|20.00|0.00", text(detail, R.id.tv_center) + "|" + text(detail, R.id.tv_actamount) + "|"
                + text(detail, R.id.tv_payamount) + "|" + text(detail, R.id.tv_owing));
    }

    /** Sets sales to print at once and opens the printer list, which loads the saved printers for the print to use. */
    private void salesPrintAtOnce() throws Exception {
        UserPrintImmeSet now = new UserPrintImmeSet();
        now.setSaleorder(1);
        api.UserPrintImmeSet(now).toBlocking().first();
        PrintSettingActivity printers = open(main, PrintSettingActivity.class, () -> PrintSettingActivity.start(main));
        waitFor(() -> ((RecyclerView) printers.findViewById(R.id.rl_print)).getAdapter().getItemCount() > 0);
    }

    /** With sales set to print at once, the paid sale's receipt (Print_V5/OrderPrint) reaches the paired printer. */
    @Test
    public void aPaidSalesReceiptReachesThePairedPrinter() throws Exception {
        PipedInputStream sink = PairedPrinter.pair(api, "00:11:22:33:44:72");
        salesPrintAtOnce();
        SaleOrderActivity sale = saleWithOneLine();
        InInventoryPayActivity pay = payAll(sale);
        shadowOf(sale).receiveResult(shadowOf(sale).getNextStartedActivityForResult().intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        String orderno = api.OrderInfo_V1(shadowOf(pay).getResultIntent().getStringExtra("orderid"), 1).toBlocking().first().data.getOrderno();
        String receipt = PairedPrinter.received(sink, "合计");
        assertTrue(receipt, receipt.startsWith("单号: " + orderno + "\r\n客户: Ann\r\n") && receipt.endsWith("合计: 20.00\r\n"));
    }

    /** A paid sale for Ann, handed back to its screen to go on (print at once, then close). */
    private SaleOrderActivity paidSale() throws Exception {
        SaleOrderActivity sale = saleWithOneLine();
        InInventoryPayActivity pay = payAll(sale);
        shadowOf(sale).receiveResult(shadowOf(sale).getNextStartedActivityForResult().intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        return sale;
    }

    /** A network printer at the address "usb" (the USB printer) with the given command set. */
    private static DefaultprinterBean usbPrinter(int printercmd) {
        DefaultprinterBean saved = new DefaultprinterBean();
        saved.setPrinterinfo(new DefaultprinterBean.PrinterinfoBean(1, "USB printer"));
        saved.setPrintconnect(new PrintconnectBean());
        saved.getPrintconnect().setConnecttype(1);
        saved.getPrintconnect().setIpaddress("usb");
        saved.setPrinterset(new Printconfigstring());
        saved.getPrinterset().setPrintercmd(printercmd);
        return saved;
    }

    /** A receipt for the USB printer (address "usb") ends its print either way: unplugged, the sale asks to check the device and
     * closes from that message; plugged in, it closes once the receipt went out. */
    @Test
    public void aSalesReceiptForTheUsbPrinterEndsItsPrintPluggedInOrNot() throws Exception {
        api.Printconfigsave(usbPrinter(2)).toBlocking().first();
        salesPrintAtOnce();
        SaleOrderActivity unplugged = paidSale();
        Dialog check = waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogShow && d.isShowing()).findFirst().orElse(null));
        assertEquals("请检查usb设备", text(check.getWindow().getDecorView(), R.id.tv_dialog_title));
        check.findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> unplugged.isFinishing());
        UsbInterface port = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        port.setEndpoints(new Parcelable[]{new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "printer", 0, 0);
        config.setInterfaces(new Parcelable[]{port});
        shadowOf((UsbManager) main.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(new UsbDevice.Builder("/dev/bus/usb/001/002",
                1, 1, 0, 0, 0, null, null, "1.0", new UsbConfiguration[]{config}, null, false, false, false, false, false).build(new IUsbSerialReader.Default()), true);
        SaleOrderActivity plugged = paidSale();
        waitFor(() -> plugged.isFinishing());
    }

    /** The receipt's other settings opened with the shop alone (no settings handed over) open on empty settings. */
    @Test
    public void theReceiptsOtherSettingsOpenedWithTheShopAloneStartEmpty() throws Exception {
        PrintErcodeActivity other = open(main, PrintErcodeActivity.class, () -> PrintErcodeActivity.start(main, "shop"));
        assertEquals("0", text(other.getWindow().getDecorView(), R.id.tv_num));
    }

    /** 设置 on a label printer at a network address (paper 2, command 5) looks for it, then saves it and prints its test page, which
     * for the unplugged USB printer asks to check the device. */
    @Test
    public void theSettingOfANetworkLabelPrinterEndsInItsTestPrint() throws Exception {
        DefaultprinterBean saved = usbPrinter(5);
        saved.getPrinterset().setPrintpaper(2);
        int id = api.Printconfigsave(saved).toBlocking().first().data;
        PrintSetActivity set = open(main, PrintSetActivity.class, () -> PrintSetActivity.start(main, id));
        // The saved printer must have come back from the server: tapped before, 设置 works on the screen's blank printer.
        waitFor(() -> text(set.getWindow().getDecorView(), R.id.tv_connettype).equals("网络-usb") && set.findViewById(R.id.tv_save).isShown());
        set.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Dialog check = waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogShow && d.isShowing()).findFirst().orElse(null));
        set.stopUDPSocket();
        assertEquals("请检查usb设备", text(check.getWindow().getDecorView(), R.id.tv_dialog_title));
    }

    /** A scanned code that comes back to a printer screen made anew while the scanner was in front (so without its connection dialog) is dropped. */
    @Test
    public void aScanBackOnAPrinterScreenMadeAnewIsDropped() throws Exception {
        PrintSetActivity set = open(main, PrintSetActivity.class, () -> PrintSetActivity.start(main, -1));
        set.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("no", "C001"));
        assertFalse(set.isFinishing());
    }

    @Test
    public void aSaleCancelledFromItsDetailIsListedAndOpensAsCancelled() throws Exception {
        payAll(saleWithOneLine());
        View detail = detail(firstListed(1));
        detail.findViewById(R.id.tv_right_btn).performClick();
        ShadowLooper.idleMainLooper();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) menu.findViewById(R.id.rl_show)).getChildAt(1).findViewById(R.id.rl_item).performClick(); // 撤销
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> ShadowToast.showedToast("撤销成功。"));
        // The sales list, searched for cancelled sales.
        BuyActivity list = open(main, BuyActivity.class, () -> BuyActivity.start(main, 1));
        idle(30); // the list's first load lands before the search's, which would otherwise race it
        BuySearchActivity search = open(list, BuySearchActivity.class, () -> list.findViewById(R.id.iv_search).performClick());
        search.findViewById(R.id.tv_ordertypecancle).performClick();
        ShadowLooper.idleMainLooper();
        search.findViewById(R.id.ll_save).performClick();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.rl_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        View row = rows.getChildAt(0);
        assertEquals("Ann|" + View.VISIBLE, text(row, R.id.tv_clientname) + "|" + row.findViewById(R.id.tv_over).getVisibility());
        assertEquals("「Ann」销售单(撤销）", text(detail(row), R.id.tv_center));
    }

    @Test
    public void theNextSalesPayScreenOpensWithNoAmountPaidAndNoPointsBox() throws Exception {
        payAll(saleWithOneLine());
        SaleOrderActivity next = saleWithOneLine();
        InInventoryPayActivity pay = open(next, InInventoryPayActivity.class, () -> next.findViewById(R.id.tv_save_pay).performClick());
        View cash = waitFor(() -> ((ViewGroup) pay.findViewById(R.id.ll_add_money)).getChildAt(0));
        assertEquals("0.00", text(cash, R.id.cet_add_money));
        assertFalse(pay.findViewById(R.id.cet_consumptionintegral).isShown()); // the phone keeps no points
    }

    @Test
    public void aSaleOnCreditOwesItsWholeTotal() throws Exception {
        SaleOrderActivity sale = saleWithOneLine();
        sale.findViewById(R.id.tv_save_owing).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定欠款开单?", text(sure.getWindow().getDecorView(), R.id.tv_dialog_title));
        sure.findViewById(R.id.btn_dialog_confirm).performClick();
        View detail = detail(firstListed(1));
        assertEquals("20.00|0.00|20.00", text(detail, R.id.tv_actamount) + "|" + text(detail, R.id.tv_payamount) + "|" + text(detail, R.id.tv_owing));
    }

    @Test
    public void aPaidPurchaseIsListedAtCostAndOpensAsAPurchase() throws Exception {
        Customer mill = client("Mill", 2);
        CustomerActivity suppliers = open(main, CustomerActivity.class, () -> CustomerActivity.start(main, 2));
        BuyOrderActivity buy = open(suppliers, BuyOrderActivity.class, () -> BuyOrderActivity.start(suppliers, 1, mill));
        addOne(buy, "Mill", "A100");
        payAll(buy);
        View row = firstListed(2);
        assertEquals("Mill|合计: 1|¥12.00", text(row, R.id.tv_clientname) + "|" + text(row, R.id.tv_quantity) + "|" + text(row, R.id.tv_actamount));
        View detail = detail(row);
        assertEquals("「Mill」采购单|12.00", text(detail, R.id.tv_center) + "|" + text(detail, R.id.tv_actamount));
    }

    /** 重新开单 from the sale's menu starts an empty order on the same screen. */
    @Test
    public void aSaleRestartedFromItsMenuStaysOpenAndEmpty() throws Exception {
        SaleOrderActivity sale = saleWithOneLine();
        sale.findViewById(R.id.tv_right_btn).performClick();
        idle(6);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) menu.findViewById(R.id.rl_show)).getChildAt(1).findViewById(R.id.rl_item).performClick(); // 重新开单
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle(10);
        assertFalse(sale.isFinishing());
        assertEquals("「输入会员」", text(sale.getWindow().getDecorView(), R.id.tv_customer_show));
    }

    /** A goods added from the purchase's quick-add form keeps the cost typed: 8.03 is 8030 thousandths. */
    @Test
    public void aGoodsAddedFromAPurchaseKeepsItsCost() throws Exception {
        Customer mill = client("Mill", 2);
        CustomerActivity suppliers = open(main, CustomerActivity.class, () -> CustomerActivity.start(main, 2));
        BuyOrderActivity buy = open(suppliers, BuyOrderActivity.class, () -> BuyOrderActivity.start(suppliers, 1, mill));
        waitFor(() -> text(buy.getWindow().getDecorView(), R.id.tv_customer_show).contains("Mill"));
        waitFor(() -> ToolSql.getInstance().isComplete());
        ((EditText) buy.findViewById(R.id.cet_add_goods)).setText("B200");
        waitFor(() -> text(buy.getWindow().getDecorView(), R.id.met_product_name).equals("B200")); // the quick-add form, as nothing matches
        ((EditText) buy.findViewById(R.id.met_product_costprice)).setText("8.03");
        buy.findViewById(R.id.ll_addgoods).performClick();
        GoodsinfoDao goods = MyApplication.getInstance().getDaoSession().getGoodsinfoDao();
        Goodsinfo added = waitFor(() -> goods.queryBuilder().where(GoodsinfoDao.Properties.itemno.eq("B200")).unique());
        assertEquals(8030, added.getCprice());
    }

    /** The pay screen's rebate button steps down by 5 and, below 1, goes back to the order's own rebate. */
    @Test
    public void theRebateButtonGoesBackToTheOrdersRebateAfterItsLowestStep() throws Exception {
        SaleOrderActivity sale = saleWithOneLine();
        InInventoryPayActivity pay = open(sale, InInventoryPayActivity.class, () -> sale.findViewById(R.id.tv_save_pay).performClick());
        waitFor(() -> ((ViewGroup) pay.findViewById(R.id.ll_add_money)).getChildAt(0));
        for (int i = 0; i < 20; i++) {
            pay.findViewById(R.id.tv_rabate_onclick).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals("100", text(pay.getWindow().getDecorView(), R.id.tv_rabate));
    }
}
