/*
 * Shows a form to create, copy or edit a customer or supplier record and saves it to the server.
 * The start overloads pass a GUID, a type id and an optional record. initView picks one of three
 * modes from the GUID, and doBusiness then fills customerInfo: it fetches the default level for a
 * new record, uses the passed record for the fixed all-zero GUID, and otherwise loads the record
 * by GUID. save copies the form into customerInfo before each ClientSave request. Plain save
 * returns the saved record to the caller, while save-and-add clears the form for the next entry
 * and sets refresh so that going back still reports RESULT_OK. The three progress subscribers are
 * kept in fields so that back and other clicks can cancel requests still running.
 */
package cn.dradafen.base.act.cus;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ClientShopList;
import cn.dradafen.base.modle.Customer;
import cn.dradafen.base.modle.Level;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class CustomerAddActivity extends BaseActivity {
    /**
     * Copied into the blank record that doBusiness builds for a new customer; destroy resets it.
     */
    private String cguid;
    /**
     * save leaves the record's tel unchanged when the tel box holds exactly this value.
     */
    private String zoneCode = null;
    /**
     * Client type. It is sent with the ClientInfo and GetDefaultLevel requests, stored as
     * clienttype on save, and picks the title text: 1 gives one title, any other value the other.
     * It defaults to 1 when the extra is missing.
     */
    private int id = 1;
    TextView tvCenter;
    TextView tv_save;
    EditText metCustomerName;
    EditText metCustomerPhone;
    TextView tvCustomerType;
    EditText metCustomerRebate;
    EditText metCustomerLinkman;
    EditText met_customer_linkmanmobile;
    EditText metCustomerTel;
    TextView tvCustomerProvince;
    EditText metCustomerRow;
    EditText etMemo;
    ScrollView scrollView;
    LinearLayout ll_root;
    LinearLayout ll_bottom;
    TextView ll_saveadd;
    TextView ll_save;
    TextView tvUptime;
    LinearLayout llUptime;
    RelativeLayout ll_balance;
    LinearLayout ll_supplier_no;
    RelativeLayout ll_rebate;
    TextView met_balance;
    /**
     * The record the form edits. It stays null until doBusiness creates it or a server or intent
     * record arrives, and onViewClicked ignores every click but back until then.
     */
    private Customer customerInfo;
    private CustomerAddActivity activity;
    /**
     * From the "customer" extra. Null means a new record, the all-zero GUID means a record passed
     * in the "cus" extra, and any other value means an existing record to load.
     */
    private String customerGuid;
    private MyHandler mMyHandler = null;
    /**
     * Kept in fields only so that onKeyDown and onViewClicked can cancel a request still in
     * flight.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<Customer>>> subscriberCustomer;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<ArrayList<ClientShopList>>>> progressSubscriberClienshopList = null;
    private ProgressSubscriber<GlobalResponse<GlobalResponse<cn.dradafen.base.modle.Level>>> subscriberLevel = null;

    /**
     * Starts the screen without asking for a result, so the caller never learns whether a save
     * happened.
     */
    public static void start(Activity context, String customerGuid, int id) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerAddActivity.class);
        intent.putExtra("customer", customerGuid);
        intent.putExtra("id", id);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.layout_next_out, R.anim.layout_next_out);
    }
    /**
     * This overload and the next one differ only in parameter order; both put the same extras and
     * wait for a result under requestCode.
     */
    public static void start(Activity context, String customerGuid, int id, Customer cus, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerAddActivity.class);
        intent.putExtra("customer", customerGuid);
        intent.putExtra("cus", cus);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.layout_next_out, R.anim.layout_next_out);
    }
    public static void start(Activity context, String customerGuid,Customer cus, int id, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerAddActivity.class);
        intent.putExtra("customer", customerGuid);
        intent.putExtra("cus", cus);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.layout_next_out, R.anim.layout_next_out);
    }

    /**
     * Delegates with a null record, so the "cus" extra is present but null.
     */
    public static void start(Fragment context, String customerGuid, int id, int requestCode) {
        start(context,customerGuid,null,id,requestCode);
    }
    /**
     * Starts through the fragment so that the result comes back to the fragment's
     * onActivityResult; the transition still has to be set on the host activity.
     */
    public static void start(Fragment context, String customerGuid,Customer cus, int id, int requestCode) {
        Activity activity = context.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, CustomerAddActivity.class);
        intent.putExtra("customer", customerGuid);
        intent.putExtra("cus", cus);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_out, R.anim.layout_next_out);
    }
    public static void start(Fragment context, String customerGuid,int id, Customer cus, int requestCode) {
        Activity activity = context.getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, CustomerAddActivity.class);
        intent.putExtra("customer", customerGuid);
        intent.putExtra("cus", cus);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_out, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_customeradd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        customerInfo = null;
        levels = null;
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        cguid = null;
        zoneCode = null;
        customerInfo = null;
        customerGuid = null;
        id = 1;
        levels = null;
        activity = null;
        subscriberCustomer = null;
        progressSubscriberClienshopList = null;
        subscriberLevel = null;
    }

    @Override
    public void keyboard() {
        super.keyboard();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Kept in a field because the anonymous listeners and callbacks below pass it as their
        // context.
        activity = this;
        Intent it = getIntent();
        customerGuid = it.getStringExtra("customer");
        mMyHandler = new MyHandler();
        // Hidden by default; only edit mode shows it, as the copy button handled by the tv_save
        // case of onViewClicked.
        tv_save.setVisibility(View.GONE);
        id = it.getIntExtra("id", 1);
        // Not focusable, so the balance view can only be clicked, never typed into.
        met_balance.setFocusable(false);
        // The rebate row is shown only when the application's apptype flag is true.
        ll_rebate.setVisibility(MyApplication.getInstance().apptype ? View.VISIBLE : View.GONE);
        if (customerGuid == null) {
            tvCenter.setText(id == 1 ? "新增会员" : "新增供应商");
            ll_balance.setVisibility(View.GONE);
        } else {
            if (customerGuid.equals("00000000-0000-0000-0000-000000000000")) {
                // In this mode the record comes from the intent rather than the server. Hiding
                // ll_saveadd leaves only plain save, which returns the record to the caller.
                customerInfo = (Customer) it.getSerializableExtra("cus");
                tvCenter.setText(id == 1 ? "新增会员" : "新增供应商");
                ll_balance.setVisibility(View.GONE);
                ll_saveadd.setVisibility(View.GONE);
                date(customerInfo);
            } else {
                // Edit mode shows the balance and the update time and turns tv_save into a
                // copy-to-clipboard button; save-and-add is hidden.
                tv_save.setVisibility(View.VISIBLE);
                tv_save.setText("复制");
                ll_balance.setVisibility(View.VISIBLE);
                ll_saveadd.setVisibility(View.GONE);
                llUptime.setVisibility(View.VISIBLE);
                tvCenter.setText(id == 1 ? "编辑会员" : "编辑供应商");
            }
        }
        // Hides the keyboard when the user presses or drags on the scroll view. Returning false
        // lets the scroll view still handle the touch and scroll.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    ToolSoft.getInstance().hideKeyboard(activity);
                }
                return false;
            }
        });
    }

    /**
     * Fills the form from a record; a null record changes nothing. A null phone, contact, contact
     * mobile, tel, address or remark leaves the box's current text in place, while the name,
     * balance and rebate are always written.
     */
    private void date(Customer customerInfo1) {
        if (customerInfo1 != null) {
            //电话
            if (customerInfo1.getMobile() != null) {
                metCustomerPhone.setText(customerInfo1.getMobile());
            }
            //姓名
            metCustomerName.setText(customerInfo1.getName());
            // The stored balance is divided by 1000 before formatting, so a balance of 12500 is
            // shown as the formatted form of 12.5. The cast to double keeps the fraction that
            // integer division would drop.
            met_balance.setText(ToolString.getInstance().formatString((double) customerInfo1.getBalance() / 1000));
            // 联系人
            if (customerInfo1.getContract() != null) {
                metCustomerLinkman.setText(customerInfo1.getContract());
            }
            //联系人电话
            if (customerInfo1.getContractmobile() != null) {
                met_customer_linkmanmobile.setText(customerInfo1.getContractmobile());
            }
            // 电话
            if (customerInfo1.getTel() != null) {
                metCustomerTel.setText(customerInfo1.getTel());
            }
            // 地址
            if (customerInfo1.getAddress() != null) {
                metCustomerRow.setText(customerInfo1.getAddress());
            }
            // 备注信息
            if (customerInfo1.getRemark() != null) {
                etMemo.setText(customerInfo1.getRemark());
            }
            // 地区
            if (!TextUtils.isEmpty(customerInfo.getAreanamefull())) {
                tvCustomerProvince.setText(customerInfo.getAreanamefull());
            } else {
                tvCustomerProvince.setText("");
            }
            // The level name is shown only when lguid differs from the all-zero GUID; otherwise
            // tvCustomerType keeps its current text.
            if(!customerInfo1.getLguid().equals("00000000-0000-0000-0000-000000000000")) {
                tvCustomerType.setText(customerInfo1.getLname());
            }
            // The int rebate is turned into text by concatenation, so 85 shows as "85".
            metCustomerRebate.setText(customerInfo1.getRebate() + "");
            // Lasttime is shown when present; a null or empty lasttime falls back to updatetime.
            if (customerInfo.getLasttime() == null || customerInfo.getLasttime().equals("") || customerInfo.getLasttime().length() == 0) {
                tvUptime.setText(ToolString.getInstance().geTime(customerInfo.getUpdatetime()));
            } else {
                tvUptime.setText(ToolString.getInstance().geTime(customerInfo.getLasttime()));
            }
        }
    }

    @Override
    public void doBusiness() {
        if (customerGuid == null) {
            getCustomerLevel();
            customerInfo = new Customer();
            customerInfo.setCguid(cguid);
            customerInfo.setBalance(0l);
            customerInfo.setClienttype(id);
        } else {
            if (customerGuid.equals("00000000-0000-0000-0000-000000000000")) {
                getCustomerLevel();
            } else {
                subscriberCustomer = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
                    @Override
                    public void onNext(GlobalResponse<Customer> customerDataResponse) {
                        // Code 0 means success; any other code shows a dialog whose text names the
                        // endpoint and includes the server message and code.
                        if (customerDataResponse.code == 0) {
                            customerInfo = customerDataResponse.data;
                            date(customerInfo);
                        } else {
                            String message = api2 + "Client/ClientInfo" + " 返回错误信息 ：" + customerDataResponse.message + "(" + customerDataResponse.code + ")";
                            ToolDialog.dialogShow(activity, customerDataResponse.code, customerDataResponse.message, message, 79831);
                        }
                    }
                }, activity, false, api2 + "Client/ClientInfo");
                // HttpResultFuncAll is mapped onto the response before subscribing, and the
                // subscriber's onNext receives the inner response.
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .ClientInfo(customerGuid, id + "")
                        .map(new HttpResultFuncAll<>()), subscriberCustomer);
            }
        }
    }

    /**
     * Last default level received; setempty applies it again when it clears the form after
     * save-and-add.
     */
    private Level levels;

    /**
     * Fetches the default level for the client type id; on success setlevel writes its name to the
     * form and its guid into customerInfo.
     */
    private void getCustomerLevel() {
        subscriberLevel = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<cn.dradafen.base.modle.Level>>() {
            @Override
            public void onNext(GlobalResponse<Level> levels1) {
                if (levels1.code == 0) {
                    levels = levels1.data;
                    setlevel(levels);
                } else {
                    String message = api2 + "Client/GetDefaultLevel" + " 返回错误信息 ：" + levels1.message + "(" + levels1.code + ")";
                    ToolDialog.dialogShow(activity, levels1.code, levels1.message, message, 79831);
                }
            }
        }, activity, false, api2 + "client/ClientShopList");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .GetDefaultLevel(id + "")
                .map(new HttpResultFuncAll<>()), subscriberLevel);
    }

    /**
     * A null level clears the type text and stores the all-zero GUID as lguid, so customerInfo
     * never keeps a level guid from an earlier record.
     */
    private void setlevel(Level customerLevels1) {
        if (customerLevels1 != null) {
            tvCustomerType.setText(customerLevels1.getName());
            customerInfo.setLguid(customerLevels1.getGuid());
        } else {
            tvCustomerType.setText("");
            customerInfo.setLguid("00000000-0000-0000-0000-000000000000");
        }
    }

    /**
     * Set to true only after a save-and-add succeeds; leaving by back then returns RESULT_OK, so
     * the caller sees that records changed.
     */
    private boolean refresh = false;

    @Override
    public void resume() {
    }


    /**
     * Returns true for back and passes other keys to the default handling. Back cancels any
     * request still showing progress before the screen closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (subscriberCustomer != null) {
                subscriberCustomer.onCancelProgress();
            }
            if (subscriberLevel != null) {
                subscriberLevel.onCancelProgress();
            }
            if (progressSubscriberClienshopList != null) {
                progressSubscriberClienshopList.onCancelProgress();
            }
            if (refresh) {
                // The result intent is empty; the caller learns only that a save happened, not
                // which records.
                setResult(Activity.RESULT_OK, new Intent());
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
     * Clears focus from every EditText; met_balance and tvCustomerProvince are not included.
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

    /**
     * Until the record has loaded only back does anything, so no click cancels the load. Every
     * other bound click first cancels in-flight requests, hides the keyboard and clears focus.
     * Clicks on the type, province and balance views then fall through to default and do nothing
     * more.
     */
    public void onViewClicked(View view) {
        if (customerInfo == null && view.getId() != R.id.ll_back) {
            return;
        }
        if (subscriberCustomer != null) {
            subscriberCustomer.onCancelProgress();
        }
        if (subscriberLevel != null) {
            subscriberLevel.onCancelProgress();
        }
        if (progressSubscriberClienshopList != null) {
            progressSubscriberClienshopList.onCancelProgress();
        }
        // The keyboard is hidden and focus cleared before the click is handled, so no text box
        // still has focus when the form is read or reset.
        ToolSoft.getInstance().hideKeyboard(activity);
        clearfouce();
        switch (view.getId()) {
            case R.id.ll_back: {
                if (refresh) {
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    finish();
                    overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }

            }
            break;
            case R.id.ll_save: {
                 // save copies the form into customerInfo before the name check, so the record
                 // holds the typed values even when the check stops the save.
                 save();
                if (TextUtils.isEmpty(metCustomerName.getText().toString())) {
                    ToolDialog.dialogShow(activity, "你输入名称不能为空");
                } else {
                    // clienttype is set again because setempty and the loaded record may not carry
                    // id.
                    customerInfo.setClienttype(id);
                    DialogShowCancle dialogShow = new DialogShowCancle(activity);
                    dialogShow.setCanceledOnTouchOutside(true);
                    dialogShow.setTitleText("确定保存?")
                            .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle show) {
                                    show.dismiss();
                                    // A rebate of 0 is replaced by 100 just before sending.
                                    if (customerInfo.getRebate() == 0) {
                                        customerInfo.setRebate(100);
                                    }
                                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                                                    .ClientSave(customerInfo).map(new HttpResultFuncAll<>())
                                            , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
                                                        @Override
                                                        public void onNext(GlobalResponse<Customer> customerGlobalResponse) {
                                                            if (customerGlobalResponse.code == 0) {
                                                                // ToolSql is fetched lazily on the first successful
                                                                // save; sql(1, null) runs only when isComplete
                                                                // reports true.
                                                                if (toolSql == null) {
                                                                    toolSql = ToolSql.getInstance();
                                                                }
                                                                if (toolSql.isComplete()) {
                                                                    toolSql.sql(1, null);
                                                                }
                                                                // Plain save hands the saved record back under
                                                                // "customer" and closes, unlike save-and-add below.
                                                                Intent intent = new Intent();
                                                                intent.putExtra("customer", customerGlobalResponse.data);
                                                                setResult(Activity.RESULT_OK, intent);
                                                                finish();
                                                                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                                            } else {
                                                                String message = api2 + "client/ClientSave" + " 返回错误信息 ：" + customerGlobalResponse.message + "(" + customerGlobalResponse.code + ")";
                                                                ToolDialog.dialogShow(activity, customerGlobalResponse.code, customerGlobalResponse.message, message, 79831);
                                                            }
                                                        }
                                                    }, activity, true, api2 + "client/ClientSave"));
                                }
                            })
                            .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle show) {
                                    show.dismiss();
                                }
                            }).show();
                }
            }
            break;
            // Same confirm-and-save flow as ll_save, but on success the screen stays open, refresh
            // is set and the form is reset for the next record.
            case R.id.ll_saveadd: {
                save();
                if (TextUtils.isEmpty(metCustomerName.getText().toString())) {
                    ToolDialog.dialogShow(activity, "你输入名称不能为空");
                } else {
                    customerInfo.setClienttype(id);
                    DialogShowCancle dialogShow = new DialogShowCancle(activity);
                    dialogShow.setCanceledOnTouchOutside(true);
                    dialogShow.setTitleText("确定保存?")
                            .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle show) {
                                    show.dismiss();
                                    if (customerInfo.getRebate() == 0) {
                                        customerInfo.setRebate(100);
                                    }
                                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                                                    .ClientSave(customerInfo).map(new HttpResultFuncAll<>())
                                            , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<Customer>>() {
                                                        @Override
                                                        public void onNext(GlobalResponse<Customer> customerGlobalResponse) {
                                                            if (customerGlobalResponse.code == 0) {
                                                                if (toolSql == null) {
                                                                    toolSql = ToolSql.getInstance();
                                                                }
                                                                if (toolSql.isComplete()) {
                                                                    toolSql.sql(1, null);
                                                                }
                                                                refresh = true;
                                                                setempty();
                                                            } else {
                                                                String message = api2 + "Client/ClientSave" + " 返回错误信息 ：" + customerGlobalResponse.message + "(" + customerGlobalResponse.code + ")";
                                                                ToolDialog.dialogShow(activity, customerGlobalResponse.code, customerGlobalResponse.message, message, 79831);
                                                            }
                                                        }
                                                    }, activity, true, api2 + "Client/ClientSave"));
                                }
                            })
                            .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShowCancle show) {
                                    show.dismiss();
                                }
                            }).show();
                }
            }
            break;
            case R.id.tv_save: {
                // Copies values from customerInfo, not from the text boxes, so edits not yet saved
                // are left out. Each missing value becomes "", so the four labelled lines are
                // always present.
                String province = customerInfo.getAreanamefull();
                if (TextUtils.isEmpty(province)) {
                    province = "";
                }
                String row = customerInfo.getAddress();
                if (TextUtils.isEmpty(row)) {
                    row = "";
                }
                String name = customerInfo.getName();
                if (TextUtils.isEmpty(name)) {
                    name = "";
                }
                String phone = customerInfo.getMobile();
                if (TextUtils.isEmpty(phone)) {
                    phone = "";
                }
                String data = "姓名：" + name + "\n 电话：" + phone + "\n 地区：" + province + "\n 地址：" + row;
                ToolString.getInstance().CopyToClipboard(activity, data);
                DialogShow show = new DialogShow(activity);
                show.setCanceledOnTouchOutside(true);
                show.setTitleText(data);
                show.setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShow show) {
                        show.dismiss();
                    }
                });
                show.show();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Records which call a permission grant should replay: 2 runs call() for the contact mobile
     * and 3 runs call2() for the mobile. It is set just before the call is tried.
     */
    private int permissiontype = 0;

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * The pending call runs only if every requested permission was granted. An empty result array,
     * from an interrupted request, places no call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {//CALL_PHONE
            // Stays -1 only if every entry in grantResults is PERMISSION_GRANTED.
            int index = -1;
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                // first permission that was not granted
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    index = i;
                    break;
                }
            }
            // When any permission was denied, no call is placed.
            if (index != -1) {
                String permission = permissions[index];
            } else {
                switch (permissiontype) {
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
     * Handles what == 2 messages whose obj is an Integer: 10 dials the contact mobile and 11 dials
     * the mobile.
     */
    private class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message message) {
            if (message == null) {
                return;
            }
            // super.dispatchMessage runs first, so a callback or handleMessage still runs before
            // the switch below.
            super.dispatchMessage(message);
            switch (message.what) {
                case 2:
                    // The cast fails unless obj is an Integer, so a sender with what 2 must box
                    // the number.
                    int id = (Integer) message.obj;
                    switch (id) {
                        case 10:
                            // An empty number returns before permissiontype is set, so a later
                            // permission grant places no call.
                            if (TextUtils.isEmpty(customerInfo.getContractmobile())) {
                                return;
                            }
                            permissiontype = 2;
                            call();
                            break;
                        case 11:
                            if (TextUtils.isEmpty(customerInfo.getMobile())) {
                                return;
                            }
                            permissiontype = 3;
                            call2();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Dials the record's mobile when CALL_PHONE is granted; otherwise it only requests the
     * permission, and a grant reported under request code 123 replays the call through
     * permissiontype.
     */
    private void call2() {
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(activity, customerInfo.getMobile());
        } else {
            String[] permission = new String[]{Manifest.permission.CALL_PHONE};
            PermissionMUtil.requestMPermission(activity, permission);
        }
    }

    /**
     * Same as call2 but dials the contact mobile.
     */
    private void call() {
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CALL_PHONE)) {
            ToolString.getInstance().call2(activity, customerInfo.getContractmobile());
        } else {
            String[] permission = new String[]{Manifest.permission.CALL_PHONE};
            PermissionMUtil.requestMPermission(activity, permission);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled; it carries the chosen area as
        // space-separated text and its code.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    String area=data.getStringExtra("area");
                    String code=data.getStringExtra("areacode");
                    // The last space-separated part becomes areaname, and the whole text becomes
                    // areanamefull. For example, "P C D" gives areaname "D" and areanamefull "P C
                    // D".
                    String[] areax=area.split(" ");
                    if(areax!=null&&areax.length!=0){
                        customerInfo.setAreaname(areax[areax.length-1]);
                    }
                    customerInfo.setAreanamefull(area);
                    customerInfo.setAreacode(code);
                    tvCustomerProvince.setText(area);
                    break;
            }
        }
    }
    /**
     * Starts a fresh record with clienttype id, balance 0 and rebate 100, and issues a new level
     * request. setlevel(levels) applies the previously fetched level at once, and the reply to the
     * new request overwrites it when it arrives. The name box is cleared last.
     */
    private void setempty() {
        customerInfo=new Customer();
        customerInfo.setClienttype(id);
        customerInfo.setBalance(0l);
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
        setlevel(levels);
    }
    /**
     * Copies the form into customerInfo. An empty optional field is stored as "" rather than null,
     * and postcode is always "".
     */
    private void save(){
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
            // Rebate 0 or above 100 becomes 100, and an empty box also gives 100. For example,
            // "150" gives 100 and "85" stays 85.
            int rebate = Integer.parseInt(metCustomerRebate.getText().toString());
            if (rebate == 0 || rebate > 100) {
                rebate = 100;
            }
            customerInfo.setRebate(rebate);
        } else {
            customerInfo.setRebate(100);
        }
        if (!TextUtils.isEmpty(metCustomerTel.getText().toString())) {
            // Text equal to zoneCode leaves the record's earlier tel unchanged instead of storing
            // that text.
            if(!metCustomerTel.getText().toString().equals(zoneCode)) {
                customerInfo.setTel(metCustomerTel.getText().toString());
            }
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
        customerInfo.setPostcode("");
    }
    /**
     * Created lazily by the save callbacks on their first success.
     */
    private ToolSql toolSql=null;

}
