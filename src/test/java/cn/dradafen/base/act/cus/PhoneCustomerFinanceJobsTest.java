package cn.dradafen.base.act.cus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import cn.dradafen.base.StandIn;
import cn.dradafen.base.act.finances.FinancesAccountFlowActivity;
import cn.dradafen.base.act.login.LoginActivity;
import cn.dradafen.base.act.main.CustomerActivity;
import cn.dradafen.base.act.main.MainActivity;
import cn.dradafen.base.modle.AccountList;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.FeeForCustomerPost;
import cn.dradafen.base.retrofit.ApiService;
import cn.dradafen.label.R;
import server.AppServer;

import static cn.dradafen.base.StandIn.idle;
import static cn.dradafen.base.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The phone's customer and account screens, signed in through the login screen of a new company. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCustomerFinanceJobsTest {
    private static final String MOBILE = "13900000072";
    private MainActivity main;
    private ApiService api;

    @Before
    public void signIn() throws Exception {
        api = StandIn.start();
        StandIn.register(api, MOBILE, "secret1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        // open returns a plain Activity; the login screen is expected to go on to the main screen,
        // or this cast fails.
        main = (MainActivity) open(login);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** Builds the screen that host started and lets the server's replies arrive. */
    private static Activity open(Activity host) throws Exception {
        // Polls until host has started an activity, failing after 300 rounds. The class is read
        // from the intent's component name, so one helper serves every screen.
        Intent in = waitFor(() -> shadowOf(host).getNextStartedActivity());
        Activity a = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup().get();
        // 30 rounds of 50 ms of looper clock, each followed by a 10 ms sleep, give the screen's
        // requests time to be answered before the test reads it.
        idle(30);
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aCustomerAddedOnThePhoneIsKeptAndListed() throws Exception {
        CustomerAddActivity.start(main, null, 1);
        Activity add = open(main);
        ((TextView) add.findViewById(R.id.met_customer_name)).setText("Ann");
        add.findViewById(R.id.ll_save).performClick();
        // Saving shows a dialog first. The test waits until it is showing, confirms it, and then
        // waits for the add screen to finish before opening the list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(add::isFinishing);
        CustomerActivity.start(main, 1);
        Activity list = open(main);
        RecyclerView rows = list.findViewById(R.id.rl_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Rows exist only after layout, so without measure and layout getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("Ann", text(rows.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aPaymentToASupplierIsAnOutgoInTheAccountFlowTotals() throws Exception {
        Customer bob = new Customer();
        bob.setName("Bob Supply");
        bob.setClienttype(2);
        bob = api.ClientSave(bob).toBlocking().first().data;
        // Takes the first account of the first group that AccountListAll returns.
        AccountList.AccountsBean cash = api.AccountListAll(false, false).toBlocking().first().data.get(0).getAccounts().get(0);
        FeeForCustomerPost.Feeinfo info = new FeeForCustomerPost.Feeinfo();
        info.setAguid(cash.getGuid());
        info.setAname(cash.getName());
        // The fee line and the payment both carry 20000, which the flow screen is expected to show
        // as 20.00.
        info.setAmount(20000);
        FeeForCustomerPost payment = new FeeForCustomerPost();
        payment.setClientguid(bob.getGuid());
        payment.setClienttype(2);
        payment.setAmount(20000);
        payment.setFeeinfoes(Collections.singletonList(info));
        api.ClientFee_V2(payment).toBlocking().first();
        FinancesAccountFlowActivity.start(main, cash.getName(), cash.getGuid());
        Activity flow = open(main);
        // With only this payment on the account: incoming is 0.00, outgoing is 20.00, and the
        // balance is in minus out, 0.00 − 20.00 = −20.00. The list holds that one payment.
        assertEquals("0.00", text(flow.getWindow().getDecorView(), R.id.tv_in_amount));
        assertEquals("20.00", text(flow.getWindow().getDecorView(), R.id.tv_out_amount));
        assertEquals("-20.00", text(flow.getWindow().getDecorView(), R.id.tv_amount));
        assertEquals(1, ((RecyclerView) flow.findViewById(R.id.rl_list)).getAdapter().getItemCount());
    }
}
