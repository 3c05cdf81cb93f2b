/*
 * Drives the pad's customer, supplier, receipt, top-up, account and day-settlement screens against
 * AppServer after a pad sign-in. Each screen is opened through its start() on main or on another
 * screen, then built by open() from the intent that host recorded. Dialogs are answered through
 * answer(), and list rows are read after row() forces a layout. Set-up data is written straight
 * through api, and results are checked both on screen and by reading the server back. Money
 * crosses the API in thousandths of the shown amount, so 50.00 on screen is 50000.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.hd.finance.BalanceActivity;
import cn.dradafen.base.hd.finance.FinancesAccountAddActivity;
import cn.dradafen.base.hd.finance.FinancesAccountFlowActivity;
import cn.dradafen.base.hd.finance.FinancesAccountInitActivity;
import cn.dradafen.base.hd.main.MainActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.modle.AccountInfo;
import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.modle.ClientInitAmountSet;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.DateSummaryInfo;
import cn.dradafen.base.modle.FeeForCustomerPost;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.modle.ShopInfo;
import cn.dradafen.base.modle.UsersBean;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pad's customer, supplier and money screens, opened from their start() after signing in on the pad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CustomerFinanceJobsTest {
    private static final String MOBILE = "13900000071";
    private MainActivity main;
    private ApiService api;

    @Before
    public void signIn() throws Exception {
        api = StandIn.start();
        StandIn.register(api, MOBILE, "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_hd)).setChecked(true);
        // With cb_hd checked, the phone LoginActivity leads to the pad MainActivity, which the
        // cast on the next line relies on.
        login.findViewById(R.id.tv_login).performClick();
        main = (MainActivity) open(login);
        // Later calls use the service RetrofitManager gives for MyApplication's getAPI2(), not the
        // one StandIn.start returned.
        api = RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2());
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    /** Builds the screen that host started last and lets the server's replies arrive. */
    private static Activity open(Activity host) throws Exception {
        // Waits until host has recorded a start, then builds whatever class the intent names, so a
        // test need not know the screen's type.
        Intent in = waitFor(() -> shadowOf(host).getNextStartedActivity());
        Activity a = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup().get();
        // Gives the screen's first server calls time to answer before the test reads it.
        idle(30);
        return a;
    }

    /** Types into the number pad that the tap opened and presses OK; or, for a confirm dialog, confirms it. */
    private static void answer(String number) throws Exception {
        // The dialog appears only after the click is handled, so this waits until the latest one
        // is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        if (number != null) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_remark2)).setText(number);
        // With a number the pad's OK button, btn_require, is pressed; with none it is a plain
        // confirm dialog and btn_dialog_confirm is pressed.
        ShadowDialog.getLatestDialog().findViewById(number != null ? R.id.btn_require : R.id.btn_dialog_confirm).performClick();
        idle(5);
    }

    /** The index-th row of the list id in screen, laid out. */
    private static View row(View screen, int id, int index) {
        ViewGroup list = screen.findViewById(id);
        // Measuring and laying out at the 1280x800 size set in @Config makes a RecyclerView create
        // its row views; before that getChildAt finds none.
        list.measure(0, 0);
        list.layout(0, 0, 1280, 800);
        // Null when fewer than index + 1 rows were laid out.
        return list.getChildAt(index);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A member kept on the server, who owes the given thousandths from the start in the user's shop. */
    private Customer customerOwing(long debt) {
        Customer ann = new Customer();
        ann.setName("Ann");
        ann.setClienttype(1);
        ann.setLguid("00000000-0000-0000-0000-000000000000");
        Customer saved = api.ClientSave(ann).toBlocking().first().data;
        ClientShopList shop = new ClientShopList();
        // The opening amount is set for the first shop the server lists.
        shop.setSguid(api.ShopListAll().toBlocking().first().data.get(0).getGuid());
        // Stored negative: customerOwing(50000) sets -50000, which the statement later shows as
        // -50.00 before any receipt.
        shop.setInitamount((int) -debt);
        ClientInitAmountSet opening = new ClientInitAmountSet();
        opening.setClientguid(saved.getGuid());
        opening.setClienttype(1);
        opening.setShops(new ArrayList<>(Collections.singletonList(shop)));
        // The opening amount needs the saved guid, so it is set by a second call after the
        // customer exists.
        api.ClientInitAmountSet(opening).toBlocking().first();
        return saved;
    }

    private AccountList.AccountsBean cash() {
        // First account of the first account group; the tests treat it as the account labelled 现金
        // on screen.
        return api.AccountListAll(false, false).toBlocking().first().data.get(0).getAccounts().get(0);
    }

    @Test
    public void aCustomerAndASupplierAddedOnThePadAreKeptAndListed() throws Exception {
        // Index 0 is unused so names[type] lines up with type 1 for the customer and 2 for the
        // supplier.
        String[] names = {"", "Ann", "Bob Supply"};
        for (int type = 1; type <= 2; type++) {
            CustomerAddActivity.start(main, null, type);
            Activity add = open(main);
            ((TextView) add.findViewById(R.id.met_customer_name)).setText(names[type]);
            add.findViewById(R.id.ll_save).performClick();
            // Saving asks for confirmation before the add screen finishes.
            answer(null);
            assertTrue(add.isFinishing());
            CustomerSupplierActivity.start(main, 2, type);
            View list = open(main).getWindow().getDecorView();
            // The list loads from the server asynchronously, so its adapter is polled until it has
            // a row.
            waitFor(() -> ((RecyclerView) list.findViewById(R.id.rl_view)).getAdapter().getItemCount() > 0);
            assertEquals(names[type], text(row(list, R.id.rl_view, 0), R.id.tv_name));
        }
    }

    @Test
    public void aMemberSavedWithSaveAndAddIsReportedBackAsAChange() throws Exception {
        CustomerAddActivity.start(main, null, 1);
        Activity add = open(main);
        ((TextView) add.findViewById(R.id.met_customer_name)).setText("Ann");
        add.findViewById(R.id.ll_saveadd).performClick();
        answer(null);
        // Save-and-add keeps the screen open and clears the name once the save is done, so an
        // empty name marks completion.
        waitFor(() -> text(add.getWindow().getDecorView(), R.id.met_customer_name).isEmpty());
        add.findViewById(R.id.ll_back).performClick();
        idle(3); // lets the click guard open again
        // RESULT_OK tells the caller a member was added, even though the screen was left with the
        // back button.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void aMembersLevelIsNamedInTheListAndOnHerEditScreen() throws Exception {
        Level gold = new Level();
        gold.setName("Gold");
        gold.setClienttype(1);
        api.LevelSave_V1(gold).toBlocking().first();
        Customer ann = new Customer();
        ann.setName("Ann");
        ann.setClienttype(1);
        // The level saved above is taken as the first type-1 level listed, so Ann gets Gold's
        // guid.
        ann.setLguid(api.LevelList("1").toBlocking().first().data.get(0).getGuid());
        String guid = api.ClientSave(ann).toBlocking().first().data.getGuid();
        // Switches main to the customer tab, whose list is the fragment at index 2.
        main.findViewById(R.id.rb_cus).performClick();
        View list = main.getSupportFragmentManager().getFragments().get(2).getView();
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rl_view)).getAdapter().getItemCount() > 0);
        assertEquals("Gold", text(row(list, R.id.rl_view, 0), R.id.tv_levelname));
        CustomerAddActivity.start(main, guid, 1);
        assertEquals("Gold", text(open(main).getWindow().getDecorView(), R.id.tv_customer_type));
    }

    /** A member's push settings screen, started as the customer list starts it. */
    private Activity pushScreen(Customer member) throws Exception {
        main.findViewById(R.id.rb_cus).performClick();
        idle(20);
        // The start goes through the customer list fragment, but its intent is recorded on main,
        // where open reads it.
        PushConfigActivity.start(main.getSupportFragmentManager().getFragments().get(2), member.getGuid(), member.getName());
        return open(main);
    }

    @Test
    public void bindingAMemberShowsTheQrCodeOfTheMember() throws Exception {
        Customer ann = customerOwing(0);
        Activity push = pushScreen(ann);
        // A member with no binding is offered 绑定 on this button.
        assertEquals("绑定", text(push.getWindow().getDecorView(), R.id.tv_ubing));
        push.findViewById(R.id.tv_ubing).performClick();
        ImageView shown = open(push).findViewById(R.id.iv_share);
        // The QR image's tag is its source, which ends with content= and the member's guid.
        assertTrue(waitFor(() -> shown.getTag()).toString().endsWith("content=" + ann.getGuid()));
        // Waits until the image loader holds the bitmap for that source, then idles so it is set
        // on the view, drawn 300 pixels wide.
        waitFor(() -> LruImageLoader.getInstance().getimagesourceBitmap(shown.getTag().toString()));
        idle(5);
        assertEquals(300, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anOpeningDebtSetOnThePadIsTheCustomersBalance() throws Exception {
        String guid = customerOwing(0).getGuid();
        CustomerBalanceActivity.start(main, 1, 1, null, guid);
        Activity opening = open(main);
        // tv_select on the first shop row opens the number pad for that shop's opening amount.
        row(opening.getWindow().getDecorView(), R.id.ll_add_money, 0).findViewById(R.id.tv_select).performClick();
        answer("-50");
        opening.findViewById(R.id.tv_save2).performClick();
        waitFor(opening::isFinishing);
        CustomerAddActivity.start(main, guid, 1);
        Activity edit = open(main);
        // The -50 typed comes back as -50.00 on the edit screen and again, per shop, on the screen
        // that met_balance opens.
        assertEquals("-50.00", text(edit.getWindow().getDecorView(), R.id.met_balance));
        edit.findViewById(R.id.met_balance).performClick();
        View byShop = open(edit).getWindow().getDecorView();
        assertEquals("-50.00", text(row(byShop, R.id.ll_add_money, 0), R.id.tv_select));
    }

    @Test
    public void aCustomersReceiptClearsWhatSheOwesAndShowsInTheAccountFlow() throws Exception {
        Customer ann = customerOwing(50000);
        FeeForCustomerActivity.start(main, 1, ann.getGuid(), "Ann", 0);
        Activity fee = open(main);
        // A debt of 50000 thousandths is due as 50.00.
        assertEquals("50.00", text(fee.getWindow().getDecorView(), R.id.tv_actamount));
        fee.findViewById(R.id.tv_payamount).performClick();
        Activity pay = open(fee);
        // The pay screen nests lists: the first row of the outer rl_list holds an inner rl_list
        // whose first row is the cash account.
        View account = row(row(pay.getWindow().getDecorView(), R.id.rl_list, 0), R.id.rl_list, 0);
        assertEquals("现金", text(account, R.id.tv_add_money));
        account.findViewById(R.id.ll_show).performClick();
        idle(5);
        pay.findViewById(R.id.ll_save).performClick();
        // Robolectric does not link activities built separately, so pay's result is handed to fee
        // by hand, with the intent pay was started with.
        shadowOf(fee).receiveResult(pay.getIntent(), Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        idle(5);
        fee.findViewById(R.id.ll_save).performClick();
        waitFor(fee::isFinishing);
        // All 50.00 was received, so the balance returns to 0.
        assertEquals(0, api.ClientInfo(ann.getGuid(), "1").toBlocking().first().data.getBalance());
        FinancesAccountFlowActivity.start(main, "现金", cash().getGuid());
        View flow = open(main).getWindow().getDecorView();
        // The flow shows 50.00 in and 50.00 in total, from a single entry.
        assertEquals("50.00", text(flow, R.id.tv_in_amount));
        assertEquals("50.00", text(flow, R.id.tv_amount));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) flow.findViewById(R.id.rl_list)).getAdapter()).getData().size());
    }

    @Test
    public void aReceiptOfAllThatIsOwedClearsADebtOf2_01() throws Exception {
        // 2010 thousandths is 2.01; receiving all that is owed must bring the balance to exactly
        // 0.
        Customer ann = customerOwing(2010);
        FeeForCustomerActivity.start(main, 1, ann.getGuid(), "Ann", 0);
        Activity fee = open(main);
        fee.findViewById(R.id.tv_payamount).performClick();
        Activity pay = open(fee);
        row(row(pay.getWindow().getDecorView(), R.id.rl_list, 0), R.id.rl_list, 0).findViewById(R.id.ll_show).performClick();
        idle(5);
        pay.findViewById(R.id.ll_save).performClick();
        shadowOf(fee).receiveResult(pay.getIntent(), Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        idle(5);
        fee.findViewById(R.id.ll_save).performClick();
        waitFor(fee::isFinishing);
        assertEquals(0, api.ClientInfo(ann.getGuid(), "1").toBlocking().first().data.getBalance());
    }

    /** The shipper picked on a receipt is shown and offered again on the next receipt. */
    @Test
    public void aShipperPickedForAReceiptIsShownAndOfferedAgain() throws Exception {
        Customer ann = customerOwing(50000);
        FeeForCustomerActivity.start(main, 1, ann.getGuid(), "Ann", 0);
        Activity fee = open(main);
        // This click starts a picker for a result; the test answers it directly with a user named
        // Bob instead of building the picker.
        fee.findViewById(R.id.tv_shippermobile).performClick();
        UsersBean bob = new UsersBean();
        bob.setName("Bob");
        bob.setMobile("13900000079");
        shadowOf(fee).receiveResult(shadowOf(fee).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("user", bob));
        assertEquals("Bob", text(fee.getWindow().getDecorView(), R.id.tv_shippermobile));
        // A second receipt screen built from the same intent also shows Bob, so the choice
        // outlives the first screen.
        Activity next = Robolectric.buildActivity(FeeForCustomerActivity.class, fee.getIntent()).setup().get();
        assertEquals("Bob", text(next.getWindow().getDecorView(), R.id.tv_shippermobile));
    }

    @Test
    public void theStatementListsAReceiptAndWhatIsStillOwed() throws Exception {
        Customer ann = customerOwing(50000);
        FeeForCustomerPost receipt = new FeeForCustomerPost();
        receipt.setClientguid(ann.getGuid());
        receipt.setClienttype(1);
        // A receipt of 20000 into cash is posted straight through the API, leaving 30000 of the
        // 50000 owed.
        receipt.setFeeinfoes(Collections.singletonList(new FeeForCustomerPost.Feeinfo()));
        receipt.getFeeinfoes().get(0).setAguid(cash().getGuid());
        receipt.getFeeinfoes().get(0).setAmount(20000);
        api.ClientFee_V2(receipt).toBlocking().first();
        ClientFeeInfoListActivity.start(main, "Ann", ann.getGuid(), 1);
        Activity list = open(main);
        View statement = list.getWindow().getDecorView();
        assertEquals("20.00", text(statement, R.id.tv_in_amount));
        assertEquals("当前欠款", text(statement, R.id.tv_amount1));
        // 50.00 owed less 20.00 received leaves 30.00 still owed.
        assertEquals("30.00", text(statement, R.id.tv_amountbalance));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) statement.findViewById(R.id.lv_list)).getAdapter()).getData().size());
        row(statement, R.id.lv_list, 0).findViewById(R.id.ll_root).performClick();
        View detail = open(list).getWindow().getDecorView();
        assertEquals("会员回款", text(detail, R.id.tv_fname));
        assertEquals("20.00", text(detail, R.id.tv_amount));
        // The detail shows the balance before the receipt, -50.00, and after it, -30.00.
        assertEquals("-50.00", text(detail, R.id.tv_curramount));
        assertEquals("-30.00", text(detail, R.id.tv_balanceamount));
        assertEquals("现金", text(row(detail, R.id.rl_show, 0), R.id.tv_name));
    }

    @Test
    public void aTopUpWithAGiftRaisesTheMembersBalanceAndTheAccountItWentTo() throws Exception {
        Customer ann = customerOwing(0);
        DepositActivity.start(main, 1, ann.getGuid(), "Ann", 0);
        Activity deposit = open(main);
        deposit.findViewById(R.id.met_amount).performClick();
        // 100 is paid in and 20 is given as a gift.
        answer("100");
        deposit.findViewById(R.id.met_smallamount).performClick();
        answer("20");
        deposit.findViewById(R.id.ll_save).performClick();
        // Saving is asynchronous, so the balance is polled until it leaves 0.
        waitFor(() -> api.ClientInfo(ann.getGuid(), "1").toBlocking().first().data.getBalance() != 0);
        assertEquals(120000, api.ClientInfo(ann.getGuid(), "1").toBlocking().first().data.getBalance());
        // The member's balance counts the gift, (100 + 20) × 1000 = 120000, while cash only got
        // the 100 paid in, 100000.
        assertEquals(100000, cash().getBalanceamount());
    }

    @Test
    public void aTopUpOf2_01IsKeptToTheCent() throws Exception {
        Customer ann = customerOwing(0);
        DepositActivity.start(main, 1, ann.getGuid(), "Ann", 0);
        Activity deposit = open(main);
        deposit.findViewById(R.id.met_amount).performClick();
        answer("2.01");
        deposit.findViewById(R.id.ll_save).performClick();
        waitFor(() -> api.ClientInfo(ann.getGuid(), "1").toBlocking().first().data.getBalance() != 0);
        // The 2.01 typed is kept exactly as 2010 thousandths.
        assertEquals(2010, api.ClientInfo(ann.getGuid(), "1").toBlocking().first().data.getBalance());
    }

    @Test
    public void pushSettingsOfAMemberWhoHadNoneAreSavedUnderHer() throws Exception {
        Customer ann = customerOwing(0);
        Activity push = pushScreen(ann);
        // Turns on order pushes for a member who had no settings yet.
        push.findViewById(R.id.ll_pushorder).performClick();
        idle(3); // lets the click guard open again
        push.findViewById(R.id.tv_save_pay).performClick();
        waitFor(push::isFinishing);
        // The settings are read back from the server under her guid.
        assertTrue(api.PushConfigGet(ann.getGuid()).toBlocking().first().data.pushorder);
    }

    @Test
    public void anAccountsOpeningAmountIsInItsBalanceAndItsFlowTotals() throws Exception {
        // The init screen takes the account's id, not its guid.
        FinancesAccountInitActivity.start(main, cash().getId());
        Activity init = open(main);
        init.findViewById(R.id.met_initamount).performClick();
        answer("100");
        init.findViewById(R.id.ll_save).performClick();
        // Saving asks for confirmation before the screen finishes.
        answer(null);
        waitFor(init::isFinishing);
        // The 100 typed becomes 100000 thousandths in the balance and 100.00 as the opening amount
        // in the flow.
        assertEquals(100000, cash().getBalanceamount());
        FinancesAccountFlowActivity.start(main, "现金", cash().getGuid());
        View flow = open(main).getWindow().getDecorView();
        assertEquals("100.00", text(flow, R.id.tv_init_amount));
    }

    @Test
    public void anOpeningAmountWithCentsIsKeptToTheThousandth() throws Exception {
        FinancesAccountInitActivity.start(main, cash().getId());
        Activity init = open(main);
        init.findViewById(R.id.met_initamount).performClick();
        answer("8.12");
        init.findViewById(R.id.ll_save).performClick();
        answer(null);
        waitFor(init::isFinishing);
        // 8.12 is kept as 8120 thousandths.
        assertEquals(8120, cash().getBalanceamount());
    }

    @Test
    public void theDaysSettlementKeepsTheDifferenceAndPettyCashTyped() throws Exception {
        // The day settlement is started from main's first fragment.
        BalanceActivity.start(main.getSupportFragmentManager().getFragments().get(0), 1);
        Activity day = open(main);
        day.findViewById(R.id.met_diffamount).performClick();
        answer("8.12");
        day.findViewById(R.id.met_pettyamount).performClick();
        answer("16.13");
        day.findViewById(R.id.ll_save).performClick();
        answer(null);
        // Polls the settlement list; orElse(null) gives waitFor nothing while the list is still
        // empty.
        String guid = waitFor(() -> api.DateSettleList(null, null, null, "1", "20").toBlocking().first().data.stream().findFirst().orElse(null)).getGuid();
        DateSummaryInfo kept = api.DateSummaryInfo(guid).toBlocking().first().data;
        // Both amounts are compared as one string, 8120|16130, so a failure shows them together.
        assertEquals(8120 + "|" + 16130, kept.getDiffamount() + "|" + kept.getPettyamount());
    }

    @Test
    public void anAccountMovedToTheUsersShopIsListedUnderItsName() throws Exception {
        // Saving with the user's shop guid renames that shop West; the entry with no guid is
        // created as the new shop East.
        String west = api.ShopListAll().toBlocking().first().data.get(0).getGuid();
        for (String[] s : new String[][]{{west, "West"}, {null, "East"}}) {
            Shop shop = new Shop();
            shop.setGuid(s[0]);
            shop.setName(s[1]);
            ShopInfo info = new ShopInfo();
            info.setShop(shop);
            api.ShopSave(info).toBlocking().first();
        }
        // The app's local shop table is cut down to its first shop, renamed West, so the app sees
        // the user in West.
        ShopDao kept = MyApplication.getInstance().getDaoSession().getShopDao();
        Shop mine = kept.queryBuilder().list().get(0);
        mine.setName("West"); // as the next sync keeps it
        kept.deleteAll();
        kept.insert(mine);
        AccountInfo till = new AccountInfo();
        till.setGuid("00000000-0000-0000-0000-000000000000");
        till.setName("Till");
        till.setAccounttype(1);
        for (Shop s : api.ShopListAll().toBlocking().first().data) if ("East".equals(s.getName())) till.setSguid(s.getGuid());
        till.setSname("East");
        api.AccountSave(till).toBlocking().first();
        // Till was saved under East on the server; the edit screen, opened by the account's id,
        // moves it.
        FinancesAccountAddActivity.start(main, tillShop().getAccounts().get(0).getId(), 1);
        Activity edit = open(main);
        edit.findViewById(R.id.tv_shop).performClick();
        Activity shops = open(edit);
        // Picks the first shop the picker lists, which the final check expects to be West.
        row(shops.getWindow().getDecorView(), R.id.rl_list, 0).findViewById(R.id.rl_item).performClick();
        // Handed back by hand, as the two screens are built apart.
        shadowOf(edit).receiveResult(shops.getIntent(), Activity.RESULT_OK, shadowOf(shops).getResultIntent());
        edit.findViewById(R.id.ll_save).performClick();
        answer(null);
        waitFor(edit::isFinishing);
        // After the move, Till is grouped under West's guid and name.
        assertEquals(west + "|West", tillShop().getGuid() + "|" + tillShop().getName());
    }

    /** The shop group of the server's account list that holds the account named Till. */
    private AccountList tillShop() {
        for (AccountList shop : api.AccountListAll(false, true).toBlocking().first().data) {
            for (AccountList.AccountsBean a : shop.getAccounts()) if ("Till".equals(a.getName())) return shop;
        }
        // Null when no shop group holds an account named Till.
        return null;
    }
}
