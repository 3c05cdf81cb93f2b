/*
 * Provides a per-user print settings screen with eight options. Each option is a group of three
 * mutually exclusive text views, and the chosen index (0, 1 or other) is kept in a
 * UserPrintImmeSet. initView loads the saved PrintConfigList JSON from local storage under a key
 * built from the inherited phone value, and source then highlights the current choice in each
 * group. onViewClicked restyles a group and writes the new index into immset. The back button
 * saves locally and closes. The save button uploads immset first and saves and closes only when
 * the server answers code 0.
 */
package cn.dradafen.base.hd.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.modle.UserPrintImmeSet;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class PrintUserActivity extends BaseActivity {

    /**
     * Holds the whole locally stored configuration. Only its immediate-print section is edited
     * here; back writes the rest back as loaded.
     */
    private PrintConfigList printConfigList;
    /**
     * Working copy of the immediate-print section. Every tap updates it, and this object is what
     * gets uploaded and saved.
     */
    private UserPrintImmeSet immset;


    /**
     * These fields are non-private because the generated ViewBinder assigns them. They are null
     * until binding runs and again after unbind.
     */
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    TextView tvSale1;
    TextView tvSale2;
    TextView tvSale0;
    TextView tvFee1;
    TextView tvFee2;
    TextView tvFee0;
    TextView tvDa1;
    TextView tvDa2;
    TextView tvDa0;
    TextView tvSaleorder1;
    TextView tvSaleorder2;
    TextView tvSaleorder0;
    TextView tvDate1;
    TextView tvDate2;
    TextView tvDate0;
    TextView tvFa1;
    TextView tvFa2;
    TextView tvFa0;
    TextView tv_ordersticker1;
    TextView tv_ordersticker2;
    TextView tv_ordersticker0;

    TextView tv_deliversticker1;
    TextView tv_deliversticker2;
    TextView tv_deliversticker0;


    /**
     * Starts this screen unless the app's topmost activity is already this screen, so repeated
     * calls do not stack duplicates.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PrintUserActivity.class);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof PrintUserActivity))
            activity.startActivity(intent);
        // The slide transition is applied even when no new activity was started.
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_printpeizhihd;
    }

    @Override
    public void destroy() {
        super.destroy();
        printConfigList = null;
        immset = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("个人打印配置");
        WindowUtils.showRight300(this);
        // The setting is stored per user: the key is the phone value plus a fixed suffix, and back
        // writes to the same key. An empty result means nothing has been saved yet.
        String s = ToolFile.getString(phone + "PrintConfigList", "");
        if (s.equals(""))
            printConfigList = null;
        else
            printConfigList = ToolGson.getInstance().jsonToBean(s, PrintConfigList.class);

        // Also covers a stored string that parses to null, so source can always dereference
        // printConfigList.
        if (printConfigList == null)
            printConfigList = new PrintConfigList();


        source();
    }


    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Reads the current indexes and highlights one view per group. It only adds highlighting and
     * clears nothing.
     */
    private void source() {

        // When the config has no immediate-print section, a fresh one is used, and its starting
        // indexes come from UserPrintImmeSet's defaults.
        immset = printConfigList.getImmeconfig();
        if (immset == null)
            immset = new UserPrintImmeSet();

        // The code pairs view groups with settings as follows: tvSale with saleorder, tvFee with
        // custfee, tvDa with suppfee, tvSaleorder with reserveorder, tvDate with datesettle, tvFa
        // with deliverorder, and the sticker views with their like-named settings. onViewClicked
        // uses the same pairing.
        show(immset.getSaleorder(), tvSale0, tvSale1, tvSale2);
        show(immset.getCustfee(), tvFee0, tvFee1, tvFee2);
        show(immset.getSuppfee(), tvDa0, tvDa1, tvDa2);
        show(immset.getReserveorder(), tvSaleorder0, tvSaleorder1, tvSaleorder2);
        show(immset.getDatesettle(), tvDate0, tvDate1, tvDate2);
        show(immset.getDeliverorder(), tvFa0, tvFa1, tvFa2);
        show(immset.getOrdersticker(), tv_ordersticker0, tv_ordersticker1, tv_ordersticker2);
        show(immset.getDeliversticker(), tv_deliversticker0, tv_deliversticker1, tv_deliversticker2);


    }

    /**
     * Highlights the view for index select: 0 picks tv1, 1 picks tv2, and any other value,
     * including out-of-range numbers, picks tv3. For example, select 2 gives tv3 the fully rounded
     * drawable, white text and elevation 8.
     */
    private void show(int select, TextView tv1, TextView tv2, TextView tv3) {
        if (select == 0) {
            tv1.setBackgroundResource(R.drawable.shape_select_1577ffright);
            tv1.setTextColor(getResources().getColor(R.color.white));
            tv1.setElevation(8);
        } else if (select == 1) {
            tv2.setBackgroundResource(R.drawable.shape_select_1577ffleft);
            tv2.setTextColor(getResources().getColor(R.color.white));
            tv2.setElevation(8);
        } else {
            tv3.setBackgroundResource(R.drawable.shape_select_1577ff);
            tv3.setTextColor(getResources().getColor(R.color.white));
            tv3.setElevation(8);
        }
    }

    /**
     * Moves the highlight within one group. It first returns the view for old to the unselected
     * look, then highlights the view for select. With old 0 and select 2, tv1 loses its background
     * and turns grey, then tv3 is highlighted.
     */
    private void show(int select, int old, TextView tv1, TextView tv2, TextView tv3) {
        if (old == 0) {
            tv1.setBackgroundResource(0);
            tv1.setTextColor(getResources().getColor(R.color.bg909090));
            tv1.setElevation(0);
        } else if (old == 1) {
            tv2.setBackgroundResource(0);
            tv2.setTextColor(getResources().getColor(R.color.bg909090));
            tv2.setElevation(0);
        } else {
            // Unlike the other two views, the third one keeps a line background in its unselected
            // state instead of none.
            tv3.setBackgroundResource(R.drawable.bg_line_1577ff);
            tv3.setTextColor(getResources().getColor(R.color.bg909090));
            tv3.setElevation(0);
        }
        show(select, tv1, tv2, tv3);
    }

    @Override
    public void resume() {

    }

    /**
     * Saves without contacting the server. immset is put back into the config, the whole config is
     * serialized to JSON under the same per-user key that initView reads, and the screen closes.
     */
    private void back() {

        // immset is set back explicitly because it may be a fresh object that printConfigList does
        // not yet hold.
        printConfigList.setImmeconfig(immset);
        ToolFile.putString(phone + "PrintConfigList", ToolGson.getInstance().toJson(printConfigList));
        finish();
    }


    /**
     * Single click handler for every bound view, dispatched by view ID. Each option case sets
     * select to that view's index, reads the stored index as old, restyles only if the two differ,
     * then stores select.
     */
    public void onViewClicked(View view) {
        int select = 0, old = 0;
        switch (view.getId()) {
            case R.id.ll_back:

                // Leaving by the back button keeps the choices made on this screen, because back
                // saves them before finishing.
                back();

                break;
            case R.id.tv_sale1:
                select = 1;
                old = immset.getSaleorder();
                // Tapping the view that is already chosen leaves the styling unchanged; storing
                // the same value again has no effect.
                if (old != select) {
                    show(select, old, tvSale0, tvSale1, tvSale2);
                }
                immset.setSaleorder(select);
                break;
            case R.id.tv_sale2:
                select = 2;
                old = immset.getSaleorder();
                if (old != select) {
                    show(select, old, tvSale0, tvSale1, tvSale2);
                }
                immset.setSaleorder(select);
                break;
            case R.id.tv_sale0:
                select = 0;
                old = immset.getSaleorder();
                if (old != select) {
                    show(select, old, tvSale0, tvSale1, tvSale2);
                }

                immset.setSaleorder(select);
                break;
            case R.id.tv_fee1:
                select = 1;
                old = immset.getCustfee();
                if (old != select) {
                    show(select, old, tvFee0, tvFee1, tvFee2);
                }
                immset.setCustfee(select);
                break;
            case R.id.tv_fee2:
                select = 2;
                old = immset.getCustfee();
                if (old != select) {
                    show(select, old, tvFee0, tvFee1, tvFee2);
                }
                immset.setCustfee(select);
                break;
            case R.id.tv_fee0:
                select = 0;
                old = immset.getCustfee();
                if (old != select) {
                    show(select, old, tvFee0, tvFee1, tvFee2);
                }
                immset.setCustfee(select);
                break;
            case R.id.tv_da1:
                select = 1;
                old = immset.getSuppfee();
                if (old != select) {
                    show(select, old, tvDa0, tvDa1, tvDa2);
                }
                immset.setSuppfee(select);
                break;
            case R.id.tv_da2:
                select = 2;
                old = immset.getSuppfee();
                if (old != select) {
                    show(select, old, tvDa0, tvDa1, tvDa2);
                }
                immset.setSuppfee(select);
                break;
            case R.id.tv_da0:
                select = 0;
                old = immset.getSuppfee();
                if (old != select) {
                    show(select, old, tvDa0, tvDa1, tvDa2);
                }
                immset.setSuppfee(select);
                break;
            case R.id.tv_saleorder1:
                select = 1;
                old = immset.getReserveorder();
                if (old != select) {
                    show(select, old, tvSaleorder0, tvSaleorder1, tvSaleorder2);
                }
                immset.setReserveorder(select);
                break;
            case R.id.tv_saleorder2:
                select = 2;
                old = immset.getReserveorder();
                if (old != select) {
                    show(select, old, tvSaleorder0, tvSaleorder1, tvSaleorder2);
                }
                immset.setReserveorder(select);
                break;
            case R.id.tv_saleorder0:
                select = 0;
                old = immset.getReserveorder();
                if (old != select) {
                    show(select, old, tvSaleorder0, tvSaleorder1, tvSaleorder2);
                }
                immset.setReserveorder(select);
                break;
            case R.id.tv_date1:
                select = 1;
                old = immset.getDatesettle();
                if (old != select) {
                    show(select, old, tvDate0, tvDate1, tvDate2);
                }

                immset.setDatesettle(select);
                break;
            case R.id.tv_date2:
                select = 2;
                old = immset.getDatesettle();
                if (old != select) {
                    show(select, old, tvDate0, tvDate1, tvDate2);
                }

                immset.setDatesettle(select);
                break;
            case R.id.tv_date0:
                select = 0;
                old = immset.getDatesettle();
                if (old != select) {
                    show(select, old, tvDate0, tvDate1, tvDate2);
                }

                immset.setDatesettle(select);
                break;
            case R.id.tv_fa1:
                select = 1;
                old = immset.getDeliverorder();
                if (old != select) {
                    show(select, old, tvFa0, tvFa1, tvFa2);
                }
                immset.setDeliverorder(select);
                break;
            case R.id.tv_fa2:
                select = 2;
                old = immset.getDeliverorder();
                if (old != select) {
                    show(select, old, tvFa0, tvFa1, tvFa2);
                }
                immset.setDeliverorder(select);
                break;
            case R.id.tv_fa0:
                select = 0;
                old = immset.getDeliverorder();
                if (old != select) {
                    show(select, old, tvFa0, tvFa1, tvFa2);
                }
                immset.setDeliverorder(select);
                break;
            case R.id.tv_ordersticker1:
                select = 1;
                old = immset.getOrdersticker();
                if (old != select) {
                    show(select, old, tv_ordersticker0, tv_ordersticker1, tv_ordersticker2);
                }
                immset.setOrdersticker(select);
                break;
            case R.id.tv_ordersticker2:
                select = 2;
                old = immset.getOrdersticker();
                if (old != select) {
                    show(select, old, tv_ordersticker0, tv_ordersticker1, tv_ordersticker2);
                }
                immset.setOrdersticker(select);
                break;
            case R.id.tv_ordersticker0:
                select = 0;
                old = immset.getOrdersticker();
                if (old != select) {
                    show(select, old, tv_ordersticker0, tv_ordersticker1, tv_ordersticker2);
                }
                immset.setOrdersticker(select);
                break;

            case R.id.tv_deliversticker1:
                select = 1;
                old = immset.getDeliversticker();
                if (old != select) {
                    show(select, old, tv_deliversticker0, tv_deliversticker1, tv_deliversticker2);
                }
                immset.setDeliversticker(select);
                break;
            case R.id.tv_deliversticker2:
                select = 2;
                old = immset.getDeliversticker();
                if (old != select) {
                    show(select, old, tv_deliversticker0, tv_deliversticker1, tv_deliversticker2);
                }
                immset.setDeliversticker(select);
                break;
            case R.id.tv_deliversticker0:
                select = 0;
                old = immset.getDeliversticker();
                if (old != select) {
                    show(select, old, tv_deliversticker0, tv_deliversticker1, tv_deliversticker2);
                }
                immset.setDeliversticker(select);
                break;

            // Uploads the settings. The local save and the closing happen only in the success
            // branch of the response.
            case R.id.tv_saveend:
                UserPrintImmeSet();
                break;
        }
    }


    private void UserPrintImmeSet() {
        // Posts immset through the API service built from the inherited api2 base, with a progress
        // subscriber tagged by the endpoint path. Code 1011 runs ToolLogin and retries through
        // callBack, code 0 saves locally and closes, and any other code shows an error dialog.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).
                UserPrintImmeSet(immset)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    // netType is set to 0 before the login starts, so that callBack calls
                    // UserPrintImmeSet again when ToolLogin reports back.
                    netType = 0;
                    // The saved login request is read from local storage under the loginPost key
                    // and handed to ToolLogin.
                    final LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(post, 0);
                } else if (response.code == 0) {
                    // Success goes through the same local save and finish as the back button.
                    PrintUserActivity.this.back();
                } else {
                    // The dialog text joins the endpoint path, the server message and the code in
                    // parentheses, for example a message followed by "(500)".
                    String msg = api2 + "company/ImmePrintSet 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(PrintUserActivity.this, response.code, response.message, msg, 79831);
                }

            }
        }, this, false, api2 + "company/ImmePrintSet"));
    }

    /**
     * Checked by callBack; UserPrintImmeSet sets it to 0 before a login, so a completed login
     * retries the upload.
     */
    private int netType = 0;
    /**
     * Passed to ToolLogin. Its back method belongs to the CallBack interface and is unrelated to
     * the activity's own back.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                UserPrintImmeSet();
            }
        }
    };
}
