/*
 * Shows one amount row per shop for a customer and, in one mode, lets the user edit and save each
 * shop's opening amount; in the other mode it lists each shop's balance read-only. A start
 * overload packs the extras, initView reads them and picks the mode and visible sections,
 * doBusiness fills clientShopLists from the local Shop table when none were passed, and creatview
 * inflates the rows. Amounts are held as integer thousandths in clientShopLists and as decimal
 * values in the parallel amount array, which must keep the same length and order as the list.
 * Saving either returns the totals to the caller as a result or posts them to the server.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.ClientInitAmountSet;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.Shop;
import cn.dradafen.base.modle.ShopDao;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class CustomerBalanceActivity extends BaseActivity {

    TextView tvBdate;//生效日期
    EditText etMemo;
    LinearLayout llShow;

    View ll_remark;
    LinearLayout ll_save;
    TextView tvCenter;
    LinearLayout ll_add_money;

    private String api2;
    private String guid;
    private int clienttype = 1;
    /**
     * amount[i] mirrors clientShopLists.get(i) in decimal units, so an initamount of 2500 is held
     * as 2.5. creatview rebuilds it and the local save path sums it.
     */
    private double[] amount;
    private ArrayList<ClientShopList> clientShopLists;
    private ShopDao shopDao;
    private int getId = 1;//1期初余额，2余额
    /**
     * callBack checks this before resubmitting, and the shown code only ever sets it to 0.
     */
    private int netType=0;


    /**
     * Does nothing, not even the transition, when MyApplication reports that the top activity is
     * already a CustomerBalanceActivity, so repeated taps cannot stack two copies. id selects the
     * mode that initView reads back: 1 for editing opening amounts, 2 for read-only balances.
     */
    public static void start(Activity activity, int id, int clienttype, ArrayList<ClientShopList> clientShopLists, String guid) {
        final Intent intent = new Intent(activity, CustomerBalanceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("clienttype", clienttype);
        intent.putExtra("clientShopLists", clientShopLists);
        intent.putExtra("guid", guid);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof CustomerBalanceActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    public static void start(Fragment fragment, int id, int clienttype, ArrayList<ClientShopList> clientShopLists, String guid) {
        Activity activity = fragment.getActivity();
        final Intent intent = new Intent(activity, CustomerBalanceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("clienttype", clienttype);
        intent.putExtra("clientShopLists", clientShopLists);
        intent.putExtra("guid", guid);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof CustomerBalanceActivity)) {
            fragment.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    /**
     * Works like the first overload but starts for a result. The caller gets RESULT_OK from either
     * save path in onViewClicked or from the server success branch.
     */
    public static void start(Activity activity, int id, int clienttype, ArrayList<ClientShopList> clientShopLists, String guid,int requestCode) {
        final Intent intent = new Intent(activity, CustomerBalanceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("clienttype", clienttype);
        intent.putExtra("clientShopLists", clientShopLists);
        intent.putExtra("guid", guid);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof CustomerBalanceActivity)) {
            activity.startActivityForResult(intent,requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    /**
     * Starts through the fragment so the result is delivered to it, while the transition is
     * applied on its host activity.
     */
    public static void start(Fragment fragment, int id, int clienttype, ArrayList<ClientShopList> clientShopLists, String guid,int requestCode) {
        Activity activity = fragment.getActivity();
        final Intent intent = new Intent(activity, CustomerBalanceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("clienttype", clienttype);
        intent.putExtra("clientShopLists", clientShopLists);
        intent.putExtra("guid", guid);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof CustomerBalanceActivity)) {
            fragment.startActivityForResult(intent,requestCode);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    private MyHandler mMyHandler;

    @Override
    public int bindLayout() {
        return R.layout.act_customer_balancehd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);
        getId = getIntent().getIntExtra("id", 1);
        guid = getIntent().getStringExtra("guid");
        clienttype = getIntent().getIntExtra("clienttype", 1);
        clientShopLists = (ArrayList<ClientShopList>) getIntent().getSerializableExtra("clientShopLists");
        if (getId == 1) {
            tvCenter.setText("期初调整");
            // guid must be non-null here. When it equals the constant compared, the remark and
            // date rows are hidden and no handler is created. Otherwise the remark row shows and
            // the date starts at ToolDateTime's getdate() value.
            boolean isguid = guid.equals("00000000-0000-0000-0000-000000000000");
            if (!isguid) {
                mMyHandler = new MyHandler();
                tvBdate.setText(ToolDateTime.getInstance().getdate());
            }
            ll_remark.setVisibility(isguid ? View.GONE : View.VISIBLE);
            llShow.setVisibility(!isguid ? View.VISIBLE : View.GONE);
        } else if (getId == 2) {
            tvCenter.setText("余额");
            ll_remark.setVisibility(View.GONE);
            llShow.setVisibility(View.GONE);
            // Mode 2 also hides ll_save, and creatview attaches no edit listener in this mode, so
            // the rows are display-only.
            ll_save.setVisibility(View.GONE);
        }
        api2 = MyApplication.getInstance().getAPI2();
        tvBdate.setOnTouchListener(l);
    }

    @Override
    public void doBusiness() {
        // An absent or empty list is replaced by every Shop row in the local database. Each entry
        // gets only its guid and name copied.
        if (clientShopLists == null || clientShopLists.size() == 0) {
            try {
                if (shopDao == null) {
                    shopDao = MyApplication.getInstance().getDaoSession().getShopDao();
                }
                ArrayList<Shop> dataReslt = (ArrayList<Shop>) shopDao.queryBuilder()
                        .list();
                clientShopLists = new ArrayList<>();
                for (int i = 0; i < dataReslt.size(); i++) {
                    Shop shop = dataReslt.get(i);
                    ClientShopList cslists = new ClientShopList();
                    cslists.setSguid(shop.getGuid());
                    cslists.setSname(shop.getName());
                    clientShopLists.add(cslists);
                }
                creatview();
            } catch (Exception e) {
                // A failure here goes to ToolSql and creatview is skipped, so no rows appear and
                // amount is not allocated.
                ToolSql.getInstance().down(0, this, e);
            }
        } else {
            creatview();
        }
    }


    /**
     * Appends rows to ll_add_money without removing existing children and reallocates amount to
     * the list size, so it must run only once per screen to avoid duplicate rows.
     */
    private void creatview() {
        int count = clientShopLists.size();
        amount = new double[count];
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each row's listeners keep their own index.
            final int isfianal = i;
            View view = LayoutInflater.from(this).inflate(R.layout.item_sysedittexthd, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            final TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
            tv_name.setText(clientShopLists.get(i).getSname());

            if (getId == 1) {
                // Stored values are in thousandths, so an initamount of 2500 is displayed as
                // format(2.5).
                tv_select.setText("" + ToolString.getInstance().format(clientShopLists.get(i).getInitamount() / 1000.0));
                tv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //调整金额
                        KeyboardViewDialog keyboardViewDialog = new KeyboardViewDialog(CustomerBalanceActivity.this, tv_select.getText().toString(), "请输入金额");
                        keyboardViewDialog.setCanceledOnTouchOutside(true);
                        keyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog curDialog) {
                                curDialog.dismiss();
                                String getstr = curDialog.getText();
                                tv_select.setText(getstr);
                                // showNum updates amount[isfianal] and returns it, so the array
                                // and the list entry below change together. An empty entry keeps
                                // the previous amount.
                                double money = showNum(tv_select.getText().toString().trim(), isfianal);
                                // Converts back to thousandths. 12.5 becomes 12500, rounded to the
                                // nearest whole thousandth.
                                clientShopLists.get(isfianal).setInitamount((int) Math.round(money * 1000));
                            }
                        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog curDialog) {
                                curDialog.dismiss();
                            }
                        }).setTop(false, false, 1, false);
                        keyboardViewDialog.show();

                    }
                });
            } else {
                tv_select.setText(
                        "" + ToolString.getInstance().format(clientShopLists.get(i).getBalance() / 1000.0));
            }

            // Seeds amount from initamount in either mode, so 2500 becomes 2.5.
            amount[i] = clientShopLists.get(i).getInitamount() / 1000.0;
            ll_add_money.addView(view);
        }
    }


    /**
     * Parses number into amount[index] and returns that slot. Text that fails isrealNumber stores
     * 0.0, so "abc" gives 0.0. An empty string leaves the old value, so clearing the field does
     * not reset the amount.
     */
    private double showNum(String number, int index) {
        if (!TextUtils.isEmpty(number)) {
            double doubleNumber = 0;
            if (ToolString.getInstance().isrealNumber(number)) {
                doubleNumber = ToolString.getInstance().format(ToolString.getInstance().number(number)).doubleValue();
            }
            amount[index] = doubleNumber;
        }
        return amount[index];
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        if (mMyHandler != null) {
            // Dropping queued messages stops a late date-picker message from reaching MyHandler
            // after the screen is torn down.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        amount = null;
        guid = null;
        api2 = null;
        clienttype = 0;
        getId = 0;
        clientShopLists =null;
        shopDao =null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without calling setResult, so a caller that started this screen for a
        // result gets RESULT_CANCELED and none of the edits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void resume() {

    }

    public void onViewClicked(View view) {
        ToolSoft.getInstance().hideKeyboard(this);
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_save2) {//保存
            // With no guid or shop list there is nothing to save, so the tap is ignored.
            if (guid == null || clientShopLists == null) {
                return;
            }
            // In this case the amounts never reach the server. They are summed (rows of 1.5 and
            // 2.0 give 3.5) and the sum is returned as both balance and initamount, with each
            // shop's balance copied from its edited initamount.
            if (guid.equals("00000000-0000-0000-0000-000000000000")) {
                double initamount = 0;
                for (double anAmount : amount) {
                    initamount += anAmount;
                }
                for (ClientShopList clientShopList : clientShopLists) {
                    clientShopList.setBalance(clientShopList.getInitamount());
                }
                Intent intent = new Intent();
                intent.putExtra("balance", initamount);
                intent.putExtra("initamount", initamount);
                intent.putExtra("clientShopLists", clientShopLists);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ClientInitAmountSet();
            }
        } else if (id == R.id.tv_bdate) {
            //日期
            TimePickerHelp.showDatePicker(this, tvBdate, mMyHandler, 99, x, y);
        }
    }

    /**
     * Handed to ToolLogin when the server asks for a re-login. If back() runs while netType is 0,
     * the same save request is rebuilt from the current screen.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if(netType==0){
                //重载
                ClientInitAmountSet();
            }
        }
    };
    /**
     * Builds the request from live view state at call time, so a retry after re-login picks up any
     * edits made in between. Shop amounts travel as the integer thousandths already held in
     * clientShopLists.
     */
    private void ClientInitAmountSet() {
        ClientInitAmountSet amountSet = new ClientInitAmountSet();
        amountSet.setClienttype(clienttype);
        amountSet.setClientguid(guid);
        amountSet.setShops(clientShopLists);
        amountSet.setRemark(etMemo.getText().toString());
        amountSet.setFeedate(tvBdate.getText().toString());
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .ClientInitAmountSet(amountSet).map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse s) {
                        // Code 1011 starts a re-login with credentials restored from the stored
                        // loginPost JSON. Code 0 returns RESULT_OK with an empty intent. Any other
                        // code shows the server message in a dialog and keeps the screen open for
                        // another try.
                        if (s.code == 1011) {
                            netType=0;
                            //重新登陆
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost,0);
                        } else if (s.code == 0) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            CustomerBalanceActivity.this.finish();
                        } else {
                            String outString = api2 + "Client/LevelList 返回错误信息 ：" + s.message + "(" + s.code + ")";
                            ToolDialog.dialogShow(CustomerBalanceActivity.this, s.code, s.message, outString, 79831);
                        }
                    }
                }, this, true, api2 + "Client/LevelList"));
    }


    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {
                return;
            }
            // The base dispatch runs first, then a what of 99 copies popvalue into tvBdate. A
            // bundle without popvalue leaves the date unchanged.
            super.dispatchMessage(msg);
            if (msg.what == 99) {
                Bundle data = msg.getData();
                if (data.getString("popvalue") != null) {
                    String popvalue = data.getString("popvalue");
                    tvBdate.setText(popvalue);
                }
            }
        }
    }


}
