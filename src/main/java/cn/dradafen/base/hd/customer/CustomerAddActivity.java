/*
 * Runs the screen that creates, views or edits one member or supplier record, chosen by the guid
 * and id extras. initView reads the extras, permission flags and the stored cguid, then shapes the
 * layout. doBusiness then either builds a blank Customer and loads the default level and shop
 * list, or fetches the existing record and loads that record's shops once it arrives. Each network
 * reply follows one pattern: code 0 applies the data; code 1011 stores in netType which call to
 * retry and starts a re-login that carries callBack; any other code shows an error dialog. The
 * save buttons copy the form into customerInfo through save() before sending it, and selections
 * from the popup menu arrive through MyHandler.
 */
package cn.dradafen.base.hd.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.InventOrderPicActivity;
import cn.dradafen.base.hd.order.SaleOrderPicActivity;
import cn.dradafen.base.hd.report.BuyReportActivity;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.hd.widget.popmenu.PopMenuViewGridview;
import cn.dradafen.base.modle.BatchDelete;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.GvDate;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.present.MyPresentationCusinfo;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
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
import java.util.List;

/**
 * 添加顾客
 */
public class CustomerAddActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.met_customer_name)
    EditText metCustomerName;
    @BindView(R.id.met_customer_phone)
    EditText metCustomerPhone;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    /**
     * metCustomerRebate is a TextView, not an EditText. Its value is entered through the numeric
     * keypad dialog opened by onRebateClick.
     */
    @BindView(R.id.met_customer_rebate)
    TextView metCustomerRebate;
    @BindView(R.id.met_customer_linkman)
    EditText metCustomerLinkman;
    @BindView(R.id.met_customer_linkmanmobile)
    EditText met_customer_linkmanmobile;
    @BindView(R.id.met_customer_tel)
    EditText metCustomerTel;
    @BindView(R.id.tv_customer_province)
    TextView tvCustomerProvince;
    @BindView(R.id.met_customer_row)
    EditText metCustomerRow;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.ll_customer_add_more)
    LinearLayout llCustomerAddMore;
    @BindView(R.id.ll_customer_more)
    LinearLayout llCustomerMore;
    @BindView(R.id.ll_balance)
    RelativeLayout ll_balance;
    /**
     * met_balance and met_integral act as buttons. A click opens the balance screen or the points
     * menu, and initView makes met_balance non-focusable.
     */
    @BindView(R.id.met_balance)
    TextView met_balance;
    @BindView(R.id.met_integral)
    TextView met_integral;
    @BindView(R.id.ll_integral)
    RelativeLayout ll_integral;
    /**
     * The two save buttons differ in their follow-up. ll_saveadd saves through ClientSave and
     * clears the form for another entry; ll_save saves through ClientSave4 and returns the saved
     * record to the caller.
     */
    @BindView(R.id.ll_saveadd)
    TextView ll_saveadd;
    @BindView(R.id.ll_save)
    TextView ll_save;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_uptime)
    TextView tvUptime;
    @BindView(R.id.ll_uptime)
    LinearLayout llUptime;
    @BindView(R.id.ll_supplier_no)
    LinearLayout ll_supplier_no;
    @BindView(R.id.ll_birthday)
    LinearLayout ll_birthday;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    /**
     * Holds this activity. It is set in initView and cleared in destroy, and it is used as the
     * Context or Activity for dialogs, requests and screen starts.
     */
    private CustomerAddActivity activity;

    /*销售开单权限*/
    private boolean sellorder_save;
    /*编辑供应商*/
    private boolean supply_edit;
    /*编辑会员*/
    private boolean customer_edit;
    /*进货开单权限*/
    private boolean buyorder_save;
    /*是否停用供应商*/
    private boolean supply_stop;
    /*是否停用会员*/
    private boolean customer_stop;
    /*会员收款*/
    private boolean customer_fee;
    /*供应商付款*/
    private boolean supply_fee;
    /*供应商对账单*/
    private boolean supply_account;
    /*会员对账单*/
    private boolean customer_account;
    /*进货统计*/
    private boolean report_buy;
    /*销售统计*/
    private boolean report_sell;


    /**
     * Read from local storage under a key made of phone followed by the text cguid. It is copied
     * into each blank Customer built by doBusiness and setempty.
     */
    private String cguid;
    /**
     * Only ever set to null in this class. save() writes the tel field only when its text differs
     * from this value.
     */
    private String zoneCode = null;

    /**
     * Opens the screen with the guid under "customer" and the type under "id". The start is
     * skipped while a CustomerAddActivity is already on top, so a repeated tap cannot stack two
     * copies.
     */
    public static void start(Activity activity, String guid, int id) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomerAddActivity.class);
        intent.putExtra("customer", guid);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop()==null||!(MyApplication.getInstance().activityTop() instanceof CustomerAddActivity)){
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_out, R.anim.layout_next_out);
        }
    }

    /**
     * Delegates with a null Customer, so the opened screen receives a null "cus" extra.
     */
    public static void start(Fragment fragment, String guid, int id, int requestcode) {
        start(fragment, guid, id, null, requestcode);
    }

    /**
     * Works like the plain start, but also passes a Customer under "cus" and waits for a result
     * under requestcode. initView reads that Customer only when the guid is the all-zero value.
     */
    public static void start(Activity activity, String guid, int id, Customer customer, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomerAddActivity.class);
        intent.putExtra("customer", guid);
        intent.putExtra("cus", customer);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop()==null||!(MyApplication.getInstance().activityTop() instanceof CustomerAddActivity)){
            activity.startActivityForResult(intent, requestcode);
            activity.overridePendingTransition(R.anim.layout_next_out, R.anim.layout_next_out);
        }
    }

    /**
     * Because the fragment starts the activity, the result is delivered to the fragment's
     * onActivityResult, while the transition is applied on the host activity. getActivity must
     * return non-null, so this only works while the fragment is attached.
     */
    public static void start(Fragment fragment, String guid, int id, Customer customer, int requestcode) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, CustomerAddActivity.class);
        intent.putExtra("customer", guid);
        intent.putExtra("cus", customer);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop()==null||!(MyApplication.getInstance().activityTop() instanceof CustomerAddActivity)){
            fragment.startActivityForResult(intent, requestcode);
            activity.overridePendingTransition(R.anim.layout_next_out, R.anim.layout_next_out);
        }
    }

    /**
     * Opens a numeric keypad seeded with the current rebate text. On OK, the entered integer is
     * clamped to the range 1 to 100, shown in the field, and written to customerInfo when that
     * object exists.
     */
    @OnClick({R.id.met_customer_rebate})
    void onRebateClick() {
        final KeyboardViewDialog mKeyboardViewDialog = new KeyboardViewDialog(
                activity,  metCustomerRebate.getText().toString(),
                "请输入折扣");
        mKeyboardViewDialog.setCanceledOnTouchOutside(true);
        mKeyboardViewDialog.showint(metCustomerRebate);
        mKeyboardViewDialog.setTitleText("请输入折扣");
        mKeyboardViewDialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String costprice = dialog.getText();
                int cost = 0;
                if (costprice != null && !costprice.equals(""))
                    cost = Integer.parseInt(costprice);
                // For example, 150 becomes 100, 85 stays 85, and an empty entry leaves cost at 0,
                // which the lower bound raises to 1.
                if (cost >= 100) {
                    cost = 100;
                } else if (cost < 1) {
                    cost = 1;
                }
                metCustomerRebate.setText(cost + "");
                // When customerInfo is still null the value is only displayed. save() later
                // reparses the field text in any case.
                if (customerInfo != null)
                    customerInfo.setRebate(cost);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        }).setTop(false, false, 3, false);
        mKeyboardViewDialog.show();
    }


    /**
     * Resets most of the screen's state to its initial values, drops references to the activity,
     * the subscribers and the menu, and dismisses the second-display presentation if one was
     * created.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.customerInfo = null;
        this.levels = null;
        if (mMyHandler != null) {
            // Passing null removes every queued callback and message, so a menu choice queued just
            // before destroy is not handled afterwards.
            mMyHandler.removeCallbacksAndMessages(null);
            this.mMyHandler = null;
        }
        this.cguid = null;
        this.zoneCode = null;
        this.customerInfo = null;
        this.customerGuid = null;
        this.index = 1;
        this.levels = null;
        this.sellorder_save = false;
        this.supply_edit = false;
        this.customer_edit = false;
        this.buyorder_save = false;
        this.supply_stop = false;
        this.customer_stop = false;
        this.customer_fee = false;
        this.supply_fee = false;
        this.customer_account = false;
        this.supply_account = false;
        this.report_buy = false;
        this.report_sell = false;
        activity = null;

        subscriberCustomer = null;
        progressSubscriberClienshopList = null;
        subscriberLevel = null;
        ppMenuView2=null;
        clientShopLists=null;
        // mPresentation is created only by showPresentatio, so it may be null here.
        if (mPresentation!=null){
            mPresentation.dismiss();

        }

    }


    @Override
    public void keyboard() {
        super.keyboard();

    }

    //客户信息
    private Customer customerInfo;
    //等级
    private Level levels;
    //客户guid
    private String customerGuid;
    //1会员 2供应商
    private int index = 1;
    // 副屏展示
    MyPresentationCusinfo mPresentation;

    /**
     * Reads the extras and permissions, then chooses one of three layouts. With no guid, it shows
     * the add title and hides the points and balance rows. With the all-zero guid, it takes the
     * Customer from the "cus" extra and fills the form. With any other guid, it shows the copy
     * button, the balance and the update time for editing.
     */
    @Override
    public void initView(View view, Bundle bundle) {
        WindowUtils.showRight(this);
        activity = this;
        Intent intent = getIntent();
        customerGuid = intent.getStringExtra("customer");
        // The handler must exist before any menu is shown, because showOrder passes it to the
        // popup.
        mMyHandler = new MyHandler();
        // tv_save starts hidden and becomes visible only as the copy button for an existing
        // record.
        tv_save.setVisibility(View.GONE);
        // Defaults to 0 when absent. initView treats any value other than 1 as a supplier, but
        // MyHandler acts only on exactly 1 or 2, so 0 matches neither of its branches.
        index = intent.getIntExtra("id", 0);
        supply_edit = permisstionsUtils.getPermissions("supply_edit");
        customer_edit = permisstionsUtils.getPermissions("customer_edit");
        sellorder_save = permisstionsUtils.getPermissions("sellorder_save");
        buyorder_save = permisstionsUtils.getPermissions("buyorder_save");
        supply_stop = permisstionsUtils.getPermissions("supply_stop");
        customer_stop = permisstionsUtils.getPermissions("customer_stop");
        customer_fee = permisstionsUtils.getPermissions("customer_fee");
        supply_fee = permisstionsUtils.getPermissions("supply_fee");
        report_buy = permisstionsUtils.getPermissions("report_buy");
        report_sell = permisstionsUtils.getPermissions("report_sell");
        supply_account = permisstionsUtils.getPermissions("supply_account");
        customer_account = permisstionsUtils.getPermissions("customer_account");
        cguid = ToolFile.getString(phone + "cguid");

        // met_balance cannot take focus, so a tap on it only fires its click.
        met_balance.setFocusable(false);
        if (customerGuid == null) {
            if (index == 1) {
                tvCenter.setText("新增会员");
            } else {
                tvCenter.setText("新增供应商");
            }
            ll_integral.setVisibility(View.GONE);
            ll_balance.setVisibility(View.GONE);
        } else if (customerGuid.equals("00000000-0000-0000-0000-000000000000")) {
            // This branch needs a Customer in the "cus" extra, because getClienttype is called on
            // it at once.
            customerInfo = (Customer) intent.getSerializableExtra("cus");
            if (customerInfo.getClienttype() == 1) {
                tvCenter.setText("新增会员");
            } else {
                tvCenter.setText("新增供应商");
            }
            ll_integral.setVisibility(View.GONE);
            ll_balance.setVisibility(View.GONE);
            ll_saveadd.setVisibility(View.GONE);
            // date fills the form from this object. The matching branch of doBusiness then loads
            // only the level and the shops, not the record.
            date(customerInfo);
        } else {
            tv_save.setVisibility(View.VISIBLE);
            tv_save.setText("复制");
            ll_balance.setVisibility(View.VISIBLE);
            ll_saveadd.setVisibility(View.GONE);
            llUptime.setVisibility(View.VISIBLE);

            if (index == 1) {
                // The integral setting is parsed as an integer. A value of 0 hides the points row,
                // and any other value shows it.
                int integralget=Integer.parseInt(ToolString.getInstance().getIntegralget());
                ll_integral.setVisibility(integralget==0 ? View.GONE : View.VISIBLE);
                tvCenter.setText("编辑会员");
                ll_birthday.setVisibility(View.VISIBLE);
            } else {
                ll_integral.setVisibility(View.GONE);
                tvCenter.setText("编辑供应商");
            }
        }
        // This check runs after the branches above, so a missing edit permission replaces any add
        // or edit title. For example, a supplier screen without supply_edit shows the view title
        // even when adding.
        if (index == 1) {
            if (!customer_edit) {
                tvCenter.setText("查看会员");
            }
        } else {
            if (!supply_edit) {
                tvCenter.setText("查看供应商");
            }
        }
        // Returning false lets the ScrollView keep handling the touch. The listener only hides the
        // soft keyboard on down and move events.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        // 手指按下或滑动时收起键盘
                        ToolSoft.getInstance().hideKeyboard(activity);
                        break;
                }
                return false;
            }
        });
    }

    // 副屏展示信息
    public void showPresentatio(Context context) {
        // Shows the customer on a second display only when the device brand property matches a
        // fixed value and exactly two displays exist, using the display at index 1. In every other
        // case nothing is shown and mPresentation is left as it was.
        DisplayManager mDisplayManager = (DisplayManager) context.getSystemService(DISPLAY_SERVICE);
        Display[] presentationDisplays = mDisplayManager.getDisplays();
        Log.e("--------DISPLAY_SERVICE", presentationDisplays.length + "=====");
        String brand = SystemProperties.get("ro.product.brand");
        if (brand != null && brand.equals("SUNMI")) {
            if (presentationDisplays.length == 2) {
                mPresentation = new MyPresentationCusinfo(context, presentationDisplays[1]);
                mPresentation.setCustomerInfo(customerInfo);
                mPresentation.show();
            }
        }
    }

    /**
     * Copies the record into the form. Balance is stored in thousandths and shown divided by 1000,
     * so a stored 12500 is passed to formatString as 12.5. The optional text fields are set only
     * when non-null, so otherwise they keep their current text.
     */
    private void date(Customer customerInfo) {
        if (customerInfo != null) {
            if (customerInfo.getMobile() != null) {
                metCustomerPhone.setText(customerInfo.getMobile());
            }
            metCustomerName.setText(customerInfo.getName());
            met_balance.setText(ToolString.getInstance().formatString((double) customerInfo.getBalance()/1000));
            if (customerInfo.getContract() != null) {
                metCustomerLinkman.setText(customerInfo.getContract());
            }
            if (customerInfo.getContractmobile() != null) {
                met_customer_linkmanmobile.setText(customerInfo.getContractmobile());
            }
            if (customerInfo.getTel() != null) {
                metCustomerTel.setText(customerInfo.getTel());
            }
            if (customerInfo.getAddress() != null) {
                metCustomerRow.setText(customerInfo.getAddress());
            }
            if (customerInfo.getRemark() != null) {
                etMemo.setText(customerInfo.getRemark());
            }
            // This reads this.customerInfo rather than the parameter. Both refer to the same
            // object in every call made in this class.
            if (!TextUtils.isEmpty(this.customerInfo.getAreanamefull())) {
                tvCustomerProvince.setText(this.customerInfo.getAreanamefull());
            } else {
                tvCustomerProvince.setText("");
            }

            // The level name is shown only when lguid differs from the all-zero guid. getLguid
            // must not return null here.
            if (!customerInfo.getLguid().equals("00000000-0000-0000-0000-000000000000")) {
                tvCustomerType.setText(customerInfo.getLname());
            }
            metCustomerRebate.setText(customerInfo.getRebate() + "");
            met_integral.setText(customerInfo.getIntegral() + "");

            // Shows lasttime when it is non-empty; otherwise it falls back to updatetime. Both are
            // formatted by geTime3.
            if (!(this.customerInfo.getLasttime() == null || this.customerInfo.getLasttime().equals("")) && this.customerInfo.getLasttime().length() != 0) {
                tvUptime.setText(ToolString.getInstance().geTime3(this.customerInfo.getLasttime()));
            }else{
                tvUptime.setText(ToolString.getInstance().geTime3(this.customerInfo.getUpdatetime()));
            }
        }

    }


    /**
     * Runs the first loads, using the same guid cases as initView. With no guid, it also builds a
     * blank Customer holding the stored cguid, a balance of 0 and the type from index. setlevel
     * later writes the default level's lguid into that object.
     */
    @Override
    public void doBusiness() {
        if (customerGuid == null) {
            getCustomerLevel();
            customerInfo = new Customer();
            customerInfo.setCguid(cguid);
            customerInfo.setBalance(0);
            customerInfo.setClienttype(index);
            // Shops are requested with the all-zero guid when there is no saved record. For an
            // existing record, ClientInfo requests them with the record's own guid after the
            // record arrives.
            getClientShops("00000000-0000-0000-0000-000000000000");
        } else if (customerGuid.equals("00000000-0000-0000-0000-000000000000")) {
            getCustomerLevel();
            getClientShops("00000000-0000-0000-0000-000000000000");
        } else {
            ClientInfo();
        }
    }

    //客户详情
    private ProgressSubscriber<GlobalResponse<GlobalResponse<Customer>>> subscriberCustomer;

    /**
     * Fetches the record by customerGuid and type. On success it replaces customerInfo, fills the
     * form, and then loads that record's shops. The subscriber is kept in a field so that back and
     * clicks can cancel it.
     */
    private void ClientInfo() {
        subscriberCustomer = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
            @Override
            public void onNext(GlobalResponse<Customer> customer) {
                if (customer.code == 1011) {
                    // netType 0 makes callBack rerun ClientInfo when it is invoked after the
                    // re-login.
                    netType = 0;
                    String loginInfo = ToolFile.getString("loginPost");
                    final LoginPost loginPost = ToolGson.getInstance().jsonToBean(loginInfo, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (customer.code == 0) {
                    customerInfo = customer.data;
                    date(customerInfo);
                    getClientShops(customerInfo.getGuid());
                }else{
                    String stringBuffer = api2 + "Client/ClientInfo" + " 返回错误信息 ：" + customer.message + "("+customer.code+")";
                    ToolDialog.dialogShow(activity, customer.code,customer.message,stringBuffer, 79831);
                }
            }
        }, activity, false, api2 +"Client/ClientInfo");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                getApiService(api2).ClientInfo(customerGuid, index + "").map(new HttpResultFuncAll<Customer>()), subscriberCustomer);
    }

    // 重新登录后要重试的接口 0：ClientInfo 1：getClientShops 2：getCustomerLevel 3：ClientSave 4：ClientSave4 5：BatchDelete_V1 6：GetDefaultLevel
    private int netType = 0;
    /**
     * Passed to ToolLogin on every 1011 reply. back() reruns the request that last set netType, so
     * only the most recent failed call is retried. For example, a 1011 from ClientSave sets 3, and
     * ClientSave then resends the current customerInfo.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    ClientInfo();
                    break;
                case 1:
                    // Reuses the guid stored in the field by the last getClientShops call.
                    getClientShops(getClientShops);
                    break;
                case 2:
                    getCustomerLevel();
                    break;
                case 3:
                    ClientSave();
                    break;
                case 4:
                    ClientSave4();
                    break;
                case 5:
                    BatchDelete_V1();
                    break;
                case 6:
                    GetDefaultLevel();
                    break;
            }
        }
    };


    /**
     * Created in initView and cleared in destroy. It receives selections from the popup menu.
     */
    private MyHandler mMyHandler = null;
    //客户店铺列表
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<ClientShopList>>>> progressSubscriberClienshopList = null;
    /**
     * Holds the last guid passed to getClientShops, so the re-login retry repeats the same
     * request.
     */
    String getClientShops = null;


    /**
     * Handles popup selections. Messages with what 2 carry the chosen item id in obj, and that id
     * selects the action. super.dispatchMessage runs before the switch. Actions that open records
     * read customerInfo, so a selection is expected only after the record exists.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {

            } else {
                super.dispatchMessage(msg);
                switch (msg.what) {
                    case 2:
                        // obj is unboxed to int, so the sender must post an Integer.
                        int data = (int) msg.obj;
                        switch (data) {
                            // 对账单
                            case 5:
                                // Opens the statement only with the right permission:
                                // customer_account when index is 1, supply_account when index is
                                // 2. Any other index does nothing.
                                if (index == 1) {
                                    if (customer_account) {
                                        ClientFeeInfoListActivity.start(activity, customerInfo.getName(), customerInfo.getGuid(), 1);
                                    } else {
                                        ToolDialog.dialogShow(activity, "没有权限");
                                    }
                                } else if (index == 2) {
                                    if (supply_account) {
                                        ClientFeeInfoListActivity.start(activity, customerInfo.getName(), customerInfo.getGuid(), 2);
                                    } else {
                                        ToolDialog.dialogShow(activity, "没有权限");
                                    }
                                }
                                break;
                            // 积分记录
                            case 13:
                                IntegralListActivity.start(activity, customerInfo.getGuid());
                                break;
                            // 修改积分
                            case 12:
                                IntegralSaveActivity.start(activity, customerInfo.getGuid());
                                break;
                            // 统计
                            case 6:
                                if (index == 1) {
                                    if (report_sell) {
                                        BuyReportActivity.start(activity, customerInfo.getName(), customerInfo.getGuid(), 1);
                                    } else {
                                        ToolDialog.dialogShow(activity, "没有权限");
                                    }

                                } else if (index == 2) {
                                    if (report_buy) {
                                        BuyReportActivity.start(activity, customerInfo.getName(), customerInfo.getGuid(), 2);
                                    } else {
                                        ToolDialog.dialogShow(activity, "没有权限");
                                    }
                                }
                                break;
                            case 8:
                                BatchDelete_V1();
                                break;
                            // For a member with sellorder_save, this opens SaleOrderPicActivity;
                            // for a supplier with buyorder_save, it opens InventOrderPicActivity.
                            // Each path first writes an empty string to the phone-prefixed XS or
                            // RK file and then closes this screen.
                            case 3:
                                if (index == 1) {
                                    if (sellorder_save) {
                                        ToolFile.writeFile(phone + "XS", "");
                                        SaleOrderPicActivity.start(activity, 2, customerInfo);
                                        activity.finish();
                                    } else {
                                        ToolDialog.dialogShow(activity, "没有权限");
                                    }

                                } else if (index == 2) {
                                    if (buyorder_save) {
                                        ToolFile.writeFile(phone + "RK", "");
                                        InventOrderPicActivity.start(activity, 1, customerInfo);
                                        activity.finish();
                                    } else {
                                        ToolDialog.dialogShow(activity, "没有权限");
                                    }
                                }
                                break;
                            case 10:
                                // Item 10 dials the contact mobile and item 11 the main mobile.
                                // permissiontype records which one was chosen, so
                                // onRequestPermissionsResult can resume the right call after the
                                // permission prompt.
                                if (!TextUtils.isEmpty(customerInfo.getContractmobile())) {
                                    permissiontype = 2;
                                    call();
                                }
                                break;
                            case 11:
                                if (!TextUtils.isEmpty(customerInfo.getMobile())) {
                                    permissiontype = 3;
                                    call2();
                                }
                                break;

                        }
                        break;
                }
            }
        }
    }


    /**
     * Filled by each successful shop-list load and passed to CustomerBalanceActivity. For a record
     * with no guid, the balance screen's result replaces it.
     */
    private ArrayList<ClientShopList> clientShopLists = null;

    /**
     * Loads the shop list for guid and the current type. guid is stored first so that a re-login
     * retry repeats the same request. On success, only clientShopLists changes.
     */
    private void getClientShops(String guid) {
        getClientShops = guid;
        progressSubscriberClienshopList = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ClientShopList>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<ClientShopList>> arrayListGlobalResponse) {
                if (arrayListGlobalResponse.code == 1011) {
                    netType = 1;
                    String loginInfo = ToolFile.getString("loginPost");
                    final LoginPost loginPost = ToolGson.getInstance().jsonToBean(loginInfo, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (arrayListGlobalResponse.code == 0) {
                    clientShopLists = arrayListGlobalResponse.data;
                }else{
                    String stringBuffer = api2 + "client/ClientShopList" + " 返回错误信息 ：" + arrayListGlobalResponse.message + "("+arrayListGlobalResponse.code+")";
                    ToolDialog.dialogShow(activity, arrayListGlobalResponse.code,arrayListGlobalResponse.message,stringBuffer, 79831);
                }
            }
        }, activity, false, api2+"client/ClientShopList");

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                        getApiService(api2).ClientShopList(guid, index)
                        .map(new HttpResultFuncAll<ArrayList<ClientShopList>>())
                , progressSubscriberClienshopList);
    }

    //客户默认等级
    private ProgressSubscriber<GlobalResponse<GlobalResponse<Level>>> subscriberLevel;

    /**
     * Loads the default level for the current type. On success it stores the level in levels and
     * applies it through setlevel, which writes into customerInfo.
     */
    private void getCustomerLevel() {
        subscriberLevel = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Level>>() {
            @Override
            public void onNext(GlobalResponse<Level> level) {
                if (level.code == 1011) {
                    netType = 2;
                    String loginInfo = ToolFile.getString("loginPost");
                    final LoginPost loginPost = ToolGson.getInstance().jsonToBean(loginInfo, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (level.code == 0) {
                    levels = level.data;
                    setlevel(levels);
                } else {
                    String stringBuffer = api2 + "Client/GetDefaultLevel" + " 返回错误信息 ：" + level.message + "("+level.code+")";
                    ToolDialog.dialogShow(activity, level.code, level.message,stringBuffer, 79831);
                }
            }
        }, activity, false, api2+"Client/GetDefaultLevel");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                getApiService(api2).GetDefaultLevel(index + "").map(new HttpResultFuncAll<Level>()), subscriberLevel);
    }

    /**
     * A null level clears the label and sets lguid to the all-zero guid. Otherwise the label shows
     * the level's name and lguid takes the level's guid. customerInfo must already exist.
     */
    private void setlevel(Level level) {
        if (level != null) {
            tvCustomerType.setText(level.getName());
            customerInfo.setLguid(level.getGuid());
        } else {
            tvCustomerType.setText("");
            customerInfo.setLguid("00000000-0000-0000-0000-000000000000");
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_customeraddhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void finish() {
        super.finish();
        Log.e("------finish-", "======finish=");
    }

    /**
     * Set after a successful ClientSave. When true, leaving through back returns RESULT_OK to the
     * caller.
     */
    private boolean refresh = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("------addcus-", keyCode + "=======" + event.getKeyCode());
        // Only a back press is consumed here: it cancels pending loads and closes the page, adding
        // RESULT_OK when refresh is set. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 按下返回键时取消请求并关闭页面
            if (subscriberCustomer != null)
                subscriberCustomer.onCancelProgress();
            if (subscriberLevel != null)
                subscriberLevel.onCancelProgress();
            if (progressSubscriberClienshopList != null)
                progressSubscriberClienshopList.onCancelProgress();
            if (refresh) {
                setResult(RESULT_OK, new Intent());
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            } else {
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Save-and-add path. It sends customerInfo, and on success it runs toolSql.sql(1, null) only
     * when isComplete reports true, sets refresh, and resets the form with setempty. The screen
     * stays open.
     */
    private void ClientSave() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                getApiService(api2).ClientSave(customerInfo).map(new HttpResultFuncAll<Customer>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
            @Override
            public void onNext(GlobalResponse<Customer> customer) {
                if (customer.code == 1011) {
                    netType = 3;
                    String loginInfo = ToolFile.getString("loginPost");
                    final LoginPost loginPost = ToolGson.getInstance().jsonToBean(loginInfo, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (customer.code == 0) {
                    if (toolSql == null) {
                        toolSql = ToolSql.getInstance();
                    }
                    //表示同步完毕
                    if (toolSql.isComplete()) {
                        toolSql.sql(1, null);
                    }
                    refresh = true;
                    setempty();
                }else{
                    String stringBuffer = api2 + "Client/ClientSave" + " 返回错误信息 ：" + customer.message + "("+customer.code+")";
                    ToolDialog.dialogShow(activity, customer.code,customer.message,stringBuffer, 79831);
                }
            }
        }, activity, true, api2+"Client/ClientSave"));
    }


    /**
     * Save-and-close path. It sends the same request, but on success it returns the server's
     * Customer under "customer" with RESULT_OK and finishes. It does not set refresh, because this
     * path already sets RESULT_OK itself.
     */
    private void ClientSave4() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                getApiService(api2).ClientSave(customerInfo).map(new HttpResultFuncAll<Customer>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
            @Override
            public void onNext(GlobalResponse<Customer> customer) {
                if (customer.code == 1011) {
                    netType = 4;
                    String loginInfo = ToolFile.getString("loginPost");
                    final LoginPost loginPost = ToolGson.getInstance().jsonToBean(loginInfo, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (customer.code == 0) {
                    if (toolSql == null) {
                        toolSql = ToolSql.getInstance();
                    }
                    //表示同步完毕
                    if (toolSql.isComplete()) {
                        toolSql.sql(1, null);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("customer", customer.data);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }else{
                    String stringBuffer = api2 + "client/ClientSave" + " 返回错误信息 ：" + customer.message + "("+customer.code+")";
                    ToolDialog.dialogShow(activity, customer.code,customer.message, stringBuffer, 79831);
                }
            }
        }, activity, true,api2+"client/ClientSave"));
    }


    private ToolSql toolSql = null;

    /**
     * Removes focus from the form fields after a click, so no field keeps the cursor.
     */
    private void clearfouce() {
        metCustomerName.clearFocus();
        metCustomerPhone.clearFocus();
        metCustomerRebate.clearFocus();
        met_customer_linkmanmobile.clearFocus();
        metCustomerLinkman.clearFocus();
        metCustomerTel.clearFocus();
        metCustomerRow.clearFocus();
        etMemo.clearFocus();
    }

    @OnClick({R.id.ll_back, R.id.tv_customer_type, R.id.tv_customer_province, R.id.tv_save, R.id.ll_save, R.id.ll_saveadd, R.id.met_balance, R.id.met_integral, R.id.ll_customer_more, R.id.tv_birthday})
    public void onViewClicked(View view) {
        // Until the record has loaded only back does anything, so no click cancels the load.
        if (customerInfo == null && view.getId() != R.id.ll_back)
            return;
        // Past the guard, every click cancels the three tracked loads. For a record with no guid,
        // customerInfo exists from doBusiness onward, so tapping the type while the default level
        // is still loading stops that load.
        if (subscriberCustomer != null)
            subscriberCustomer.onCancelProgress();
        if (subscriberLevel != null)
            subscriberLevel.onCancelProgress();
        if (progressSubscriberClienshopList != null)
            progressSubscriberClienshopList.onCancelProgress();
        ToolSoft.getInstance().hideKeyboard(activity);
        clearfouce();
        switch (view.getId()) {
            case R.id.ll_back:
                if (refresh) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }
                break;
            case R.id.ll_saveadd:
                // save() copies the form into customerInfo before the name check, so the object is
                // updated even when the empty-name dialog stops the save.
                save();
                if (TextUtils.isEmpty(metCustomerName.getText().toString())) {
                    ToolDialog.dialogShow(activity, "你输入名称不能为空");
                } else {
                    customerInfo.setClienttype(index);
                    DialogShowCancle mDialog = new DialogShowCancle(activity);
                    mDialog.setCanceledOnTouchOutside(true);
                    mDialog.setTitleText("确定保存?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            // A stored rebate of 0 is replaced with 100 just before sending.
                            if (customerInfo.getRebate() == 0) {
                                customerInfo.setRebate(100);
                            }
                            ClientSave();
                        }
                    }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
            case R.id.ll_save:
                save();
                if (TextUtils.isEmpty(metCustomerName.getText().toString())) {
                    ToolDialog.dialogShow(activity, "你输入名称不能为空");
                } else {
                    customerInfo.setClienttype(index);
                    DialogShowCancle mDialog2 = new DialogShowCancle(activity);
                    mDialog2.setCanceledOnTouchOutside(true);
                    mDialog2.setTitleText("确定保存?").setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                            if (customerInfo.getRebate() == 0) {
                                customerInfo.setRebate(100);
                            }
                            ClientSave4();
                        }
                    }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.ll_customer_more:
                // Reveals the extra fields and hides the expand button. Nothing in this class
                // hides the fields again.
                llCustomerAddMore.setVisibility(View.VISIBLE);
                llCustomerMore.setVisibility(View.GONE);
                break;
            case R.id.met_integral:
                if (customerInfo != null) {
                    // Opens the points menu, whose selections reach MyHandler.
                    showOrder();
                }
                break;
            case R.id.met_balance:
                // Passes the shop list and a guid, using the all-zero guid when the screen was
                // opened without one. The case-6 branch of onActivityResult reads balance,
                // initamount and clientShopLists back.
                CustomerBalanceActivity.start(activity, 2, index, clientShopLists, (customerGuid == null ? "00000000-0000-0000-0000-000000000000" : customerInfo.getGuid()));
                break;
            // Builds a four-line text of name, phone, area and address, using empty strings for
            // missing parts. It copies the text to the clipboard and shows the same text in a
            // dialog.
            case R.id.tv_save:
                //复制
                String area = customerInfo.getAreanamefull();
                if (TextUtils.isEmpty(area)) {
                    area = "";
                }

                String address = customerInfo.getAddress();
                if (TextUtils.isEmpty(address)) {
                    address = "";
                }
                String Cnttl = customerInfo.getName();
                if (TextUtils.isEmpty(Cnttl)) {
                    Cnttl = "";
                }
                String mobile = customerInfo.getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    mobile = "";
                }

                String copyCnttl = "姓名：" + Cnttl + "\n 电话：" + mobile + "\n 地区：" + area + "\n 地址：" + address;

                ToolString.getInstance().CopyToClipboard(activity, copyCnttl);
                DialogShow mDialog = new DialogShow(activity);
                mDialog.setCanceledOnTouchOutside(true);

                mDialog.setTitleText("" + copyCnttl);
                mDialog.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShow dialog) {
                        dialog.dismiss();
                    }
                });
                mDialog.show();
                break;
            case R.id.tv_customer_type:
                // Opens the category picker with the current lguid. The case-5 branch of
                // onActivityResult applies a returned Level extra.
                CustomerCategoryActivity.start(this, index, customerInfo.getLguid());
                break;
            case R.id.tv_birthday:
                BirthdayListActivity.start(activity, customerInfo.getGuid());
                break;
        }
    }


    /**
     * Records which call to resume after the CALL_PHONE prompt: 2 for the contact mobile, 3 for
     * the main mobile. Any other value resumes nothing.
     */
    private int permissiontype = 0;

    /**
     * Only request code 123 is handled. When every permission in the result is granted, the call
     * chosen by permissiontype runs again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int unpermissionIndex = -1;
        if (requestCode == 123) {
            // Stops at the first denied permission. An empty result, from an interrupted request,
            // dials nothing.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    unpermissionIndex = i;
                    break;
                }
            }
            if (unpermissionIndex != -1) {//申请的有权限未授权的
                String unpermission = permissions[unpermissionIndex];
            } else {
                //所有权限都授权
                switch (permissiontype) {
                    case 1:
                        break;
                    case 2:
                        call();
                        break;
                    case 3:
                        call2();
                        break;
                }
            }
        }
    }

    /**
     * Dials the main mobile when CALL_PHONE is already granted; otherwise it requests the
     * permission, after which onRequestPermissionsResult can resume the call.
     */
    private void call2() {
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(activity, customerInfo.getMobile());
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CALL_PHONE});
        }
    }

    /**
     * Works like call2 but dials the contact mobile.
     */
    private void call() {
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(activity, customerInfo.getContractmobile());
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CALL_PHONE});
        }
    }

    private PopMenuViewGridview ppMenuView2 = null;

    /**
     * Builds a two-item grid menu, with 12 to edit points and 13 for the points history. It passes
     * 2, the message type MyHandler handles, and anchors the menu at the bottom of the points row.
     */
    private void showOrder() {
        ArrayList<GvDate> dataMenu = new ArrayList<>();
        dataMenu.add(new GvDate(12, "修改积分", "iconxgtb"));
        dataMenu.add(new GvDate(13, "积分记录", "icongdlb"));

        ppMenuView2 = new PopMenuViewGridview(activity, dataMenu, mMyHandler, 2);
        // 显示窗口
        ppMenuView2.showAtLocation(ll_integral, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Deletes this one record through the batch endpoint, using a one-guid list and the current
     * type. On success it returns RESULT_OK and closes the screen.
     */
    private void BatchDelete_V1() {
        BatchDelete mBatchDelete = new BatchDelete();
        List<String> users = new ArrayList<>();
        users.add(customerInfo.getGuid());
        mBatchDelete.setClienttype(index);
        mBatchDelete.setClients(users);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                getApiService(api2).BatchDelete_V1(mBatchDelete).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse object) {
                if (object.code == 1011) {
                    netType = 5;
                    String loginInfo = ToolFile.getString("loginPost");
                    final LoginPost loginPost = ToolGson.getInstance().jsonToBean(loginInfo, LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (object.code == 0) {
                    Intent intents = new Intent();
                    activity.setResult(RESULT_OK, intents);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }else{
                    String stringBuffer = api2 + "Client/BatchDelete_V1" + " 返回错误信息 ：" + object.message + "("+object.code+")";
                    ToolDialog.dialogShow(activity, object.code, object.message, stringBuffer, 79831);
                }
            }
        }, activity, true, api2+"Client/BatchDelete_V1"));
    }


    /**
     * Ignores any result other than RESULT_OK. Request 12 adds the returned point increase to the
     * stored total, so 200 plus 50 shows 250. Request 5 applies the chosen level. Request 6 takes
     * a balance in whole units and stores it in thousandths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12:
                    // A missing extra adds 0.
                    long count = data.getLongExtra("increasingintegral", 0);
                    customerInfo.setIntegral(customerInfo.getIntegral() + count);
                    met_integral.setText(customerInfo.getIntegral() + "");
                    break;
                case 5:
                    Level level = (Level) data.getSerializableExtra("level");
                    setlevel(level);
                    // Refreshes levels without applying it, so the level just chosen stays on
                    // screen.
                    GetDefaultLevel();
                    break;
                case 6:
                    // The current values, in whole units, serve as defaults, so a missing extra
                    // keeps the old balance. For example, a stored 12500 becomes 12.5.
                    double balance2 = customerInfo.getBalance() / 1000.0;
                    double initamount2 =customerInfo.getInitamount() / 1000.0;
                    balance2 = data.getDoubleExtra("balance", balance2);
                    initamount2 = data.getDoubleExtra("initamount", initamount2);
                    met_balance.setText(ToolString.getInstance().format(balance2).toString());
                    // Converts back to stored thousandths, rounded to the nearest. For example,
                    // 12.5 becomes 12500, and 0.1239 becomes 124.
                    customerInfo.setBalance((int) Math.round(balance2 * 1000));
                    // A record with no guid keeps the shops returned by the balance screen on
                    // customerInfo, so they are sent with the save. A saved record reloads its
                    // shops from the server instead.
                    if (customerGuid == null) {
                        clientShopLists = (ArrayList<ClientShopList>) data.getSerializableExtra("clientShopLists");
                        customerInfo.setShops(clientShopLists);
                    } else {
                        getClientShops(customerInfo.getGuid());
                    }
                    break;
            }
        }
    }

    /**
     * Sends the same request as getCustomerLevel, but only stores the result in levels. It does
     * not touch the form or customerInfo, and it is not kept for cancellation.
     */
    private void GetDefaultLevel() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                        getApiService(api2).GetDefaultLevel(index + "").map(new HttpResultFuncAll<Level>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Level>>() {
                    @Override
                    public void onNext(GlobalResponse<Level> level) {
                        if (level.code == 1011) {
                            netType = 6;
                            String loginInfo = ToolFile.getString("loginPost");
                            final LoginPost loginPost = ToolGson.getInstance().jsonToBean(loginInfo, LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (level.code == 0) {
                            levels = level.data;
                        }else{
                            String stringBuffer = api2 + "Client/GetDefaultLevel" + "返回错误信息 ：" + level.message + "("+level.code+")";
                            ToolDialog.dialogShow(activity, level.code, level.message,stringBuffer,79831);
                        }
                    }
                }, activity, false, api2+"Client/GetDefaultLevel"));
    }

    /**
     * Replaces customerInfo with a blank record for the next entry and clears the form. The rebate
     * resets to 100 and the balance to the default text.
     */
    private void setempty() {
        customerInfo = new Customer();
        customerInfo.setCguid(cguid);
        customerInfo.setClienttype(index);
        customerInfo.setBalance(0);
        // The new level request runs while the fields are being cleared. The setlevel at the end
        // applies whatever levels already holds, and the reply applies the fresh level when it
        // arrives.
        getCustomerLevel();
        customerInfo.setRebate(100);
        metCustomerRebate.setText("100");
        metCustomerRebate.clearFocus();
        met_balance.setText(ToolString.getInstance().doudefalt());
        met_balance.clearFocus();
        metCustomerPhone.setText("");
        metCustomerPhone.clearFocus();
        metCustomerLinkman.setText("");
        metCustomerLinkman.clearFocus();

        met_customer_linkmanmobile.setText("");
        met_customer_linkmanmobile.clearFocus();
        metCustomerTel.setText("");
        metCustomerTel.clearFocus();
        tvCustomerProvince.setText("");
        tvCustomerProvince.clearFocus();
        metCustomerRow.setText("");
        metCustomerRow.clearFocus();
        etMemo.setText("");
        etMemo.clearFocus();
        metCustomerName.setText("");
        // Gives the new customerInfo the lguid of the level held before the reset, or the all-zero
        // guid if there is none.
        setlevel(levels);
    }


    /**
     * Copies the form into customerInfo, which must not be null. Empty optional fields become
     * empty strings. The rebate text is parsed as an integer, and 0 or anything above 100 becomes
     * 100: 150 becomes 100, 85 stays 85, and empty text also gives 100.
     */
    private void save() {
        customerInfo.setName(metCustomerName.getText().toString());
        customerInfo.setMobile(metCustomerPhone.getText().toString());

        if (!TextUtils.isEmpty(metCustomerLinkman.getText().toString())) {
            customerInfo.setContract(metCustomerLinkman.getText().toString());
        } else {
            customerInfo.setContract("");
        }

        if (!TextUtils.isEmpty(met_customer_linkmanmobile.getText().toString())) {
            customerInfo.setContractmobile(met_customer_linkmanmobile.getText().toString());
        } else {
            customerInfo.setContractmobile("");
        }

        if (!TextUtils.isEmpty(metCustomerRebate.getText().toString())) {
            int w = Integer.parseInt(metCustomerRebate.getText().toString());
            if (w == 0 || w > 100) {
                w = 100;
            }
            customerInfo.setRebate(w);
        } else {
            customerInfo.setRebate(100);
        }
        if (!TextUtils.isEmpty(metCustomerTel.getText().toString())) {
            // Since zoneCode is null here, any non-empty text is written to tel.
            if (!metCustomerTel.getText().toString().equals(zoneCode))
                customerInfo.setTel(metCustomerTel.getText().toString());
        } else {
            customerInfo.setTel("");
        }
        if (!TextUtils.isEmpty(metCustomerRow.getText().toString())) {
            customerInfo.setAddress(metCustomerRow.getText().toString());
        } else {
            customerInfo.setAddress("");
        }
        if (!TextUtils.isEmpty(etMemo.getText().toString())) {
            customerInfo.setRemark(etMemo.getText().toString());
        } else {
            customerInfo.setRemark("");
        }
        // Postcode is set to an empty string on every save.
        customerInfo.setPostcode("");
    }
}
