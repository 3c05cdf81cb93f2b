/*
 * Shows company configuration entries as generated rows and lets the user edit them. doBusiness
 * loads the entries from the local database when it exists, and otherwise from
 * CompanyConfigList_V4; addview then inflates one row per entry according to its type. Each edit
 * path writes the new value into the entry at currentPostion and calls save. The paths are an
 * input dialog, a toggle, a date picker answering through MyHandler, and a child activity
 * answering through onActivityResult. A successful save resets currentPostion and rebuilds every
 * row, while a 1011 response starts a re-login whose callBack retries the load or the save, as
 * chosen by netType.
 */
package cn.dradafen.base.hd.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.TimeSelectActivity;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.base.modle.CompanyConfigs;
import cn.dradafen.base.modle.CustomerDefaultSave;
import cn.dradafen.base.modle.DateTimeLogin;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.LoginPost;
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
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class SystemActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    private SystemActivity activity;

    /**
     * Row views store their index into this list as a tag, and every edit handler looks the entry
     * up by that index.
     */
    private ArrayList<CompanyConfigs> dataSource;
    private int getId = 0;
    private MyHandler mMyHandler;
    /**
     * Config ids for which addview inserts an extra item_syslinehd view just before the entry's
     * own row.
     */
    private int[] conadd = {12, 15, 19, 23, 28,34};
    /**
     * Config ids that addview skips entirely, so these entries get no row at all.
     */
    private int[] connoshow = {2, 6, 7, 8, 18,16,44};
    /**
     * Index of the entry being edited. A row click sets it, and it is read when a dialog, a picker
     * message or an activity result arrives; -1 means no entry, and onActivityResult ignores
     * results while it holds -1.
     */
    private int currentPostion = -1;
    private ToolSql toolSql = null;
    /**
     * Chooses what callBack retries after a re-login: 0 reloads the list and 1 resends the last
     * save.
     */
    private int netType = 0;
    /**
     * Last entry passed to save, kept so that callBack can resend it after a re-login.
     */
    private CompanyConfigs companyConfigList;

    /**
     * 包含此Activity的切换动画跳转
     */
    public static void start(Activity context) {
        // The activity is started unless MyApplication reports that a SystemActivity is already on
        // top, so tapping twice does not stack two copies; the transition below is applied in
        // either case.
        Intent intent = new Intent(context, SystemActivity.class);
        if (null != MyApplication.getInstance().activityTop()) {
            if (!(MyApplication.getInstance().activityTop() instanceof SystemActivity))
                context.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
        context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }

    @Override
    public int setMenuResId() {
        return 0;
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_syshd;
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    @Override
    public void destroy() {
        super.destroy();

        dataSource = null;
        if (mMyHandler != null) {
            // Pending messages are removed so that a late date-picker message cannot reach the
            // handler after dataSource has been set to null.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        activity = null;
        getId = 0;
        currentPostion = 0;
        toolSql = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        tvCenter.setText("系统设置");
        activity = this;
        // The ToolSql instance is kept for back(), which checks isComplete before leaving the
        // page.
        toolSql = ToolSql.getInstance();
        mMyHandler = new MyHandler();
    }

    /**
     * 结束当前页面并播放返回动画
     */
    private void back() {
        // When ToolSql reports isComplete, sql(1, null) runs before the page finishes; otherwise
        // the page only closes.
        if (toolSql.isComplete())
            toolSql.sql(1, null);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * 初始化, 判断本地数据库是否存在，存在则读取本地配置，否则从网络获取
     */

    private void initData(boolean b) {
        MyApplication myApplication=MyApplication.getInstance();
        // A local database takes priority: every stored CompanyConfigs row is read through the DAO
        // and shown without any network call.
        if (ToolSql.getInstance().isDBExist()) {
            dataSource = (ArrayList<CompanyConfigs>) myApplication.getDaoSession().getCompanyConfigsDao().queryBuilder().list();
            addview();
        } else {
            network();
        }

    }


    /**
     * Linear scan that returns the index of the first entry with the given config id, or -1 when
     * the list is null or no entry matches.
     */
    private int getpos(int configid) {
        if (dataSource == null)
            return -1;
        for (int i = 0, size = dataSource.size(); i < size; i++) {
            if (dataSource.get(i).getConfigid() == configid)
                return i;
        }
        return -1;
    }

    private void network() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).CompanyConfigList_V4()
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<CompanyConfigs>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<CompanyConfigs>> o) {
                        // Code 1011 starts a re-login from the stored loginPost JSON; setting
                        // netType to 0 makes callBack call network again once the login completes.
                        if (o.code == 1011) {
                            netType = 0;
                            LoginPost loginPost= ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin tooLogin = new ToolLogin(null, 2, callBack);
                            tooLogin.jump(loginPost, 0);
                        } else if (o.code == 0) {
                            // On code 0 the server list replaces dataSource wholesale and the rows
                            // are rebuilt from it.
                            dataSource = o.data;
                            addview();
                        } else {
                            // Any other code shows an error dialog that carries the request path,
                            // the server message and the code.
                            String msg = api2 + "company/CompanyConfigList_V4 返回错误：" +  o.message + "(" +  o.code + ")";
                            ToolDialog.dialogShow(activity,  o.code,  o.message, msg, 79831);
                        }
                    }
                }, activity, true,api2 + "company/CompanyConfigList_V4"));

    }

    /**
     * Linear membership test; an empty array always yields false.
     */
    private boolean in(int temp, int[] array) {
        for (int i : array) {
            if (i == temp) {
                return true;
            }
        }
        return false;
    }

    private void addview() {
        // All rows are removed first, so each call rebuilds the whole screen from dataSource; save
        // relies on this to refresh after a change.
        ll_add.removeAllViews();
        if (dataSource != null) {
            for (int i = 0, size = dataSource.size(); i < size; i++) {

                final CompanyConfigs companyConfigs = dataSource.get(i);
                int typeId = companyConfigs.getType();
                int id = companyConfigs.getConfigid();
                // Hidden ids are tested before the extra-row check, so a hidden id never gets an
                // extra row either.
                if (in(id, connoshow))
                    continue;
                if (in(id, conadd)) {
                    View view2 = LayoutInflater.from(activity).inflate(R.layout.item_syslinehd, null);
                    ll_add.addView(view2);
                }
                // The entry's type selects the row: 1 opens a text dialog, 2 a selection, 3 a
                // toggle, and 4 a row built per config id. Any other type gets no row, apart from
                // an extra row added through conadd.
                switch (typeId) {
                    case 1://input
                        View view0 = LayoutInflater.from(activity).inflate(R.layout.item_sysselecthd, null);
                        TextView name0 = (TextView) view0.findViewById(R.id.tv_name);
                        TextView tv_select0 = (TextView) view0.findViewById(R.id.tv_select);
                        tv_select0.setText(companyConfigs.getValue());
                        name0.setText(companyConfigs.getName());
                        // The list index is stored as a tag so the click handler can set
                        // currentPostion and find the entry again.
                        tv_select0.setTag(i);
                        tv_select0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                currentPostion = (Integer) v.getTag();
                                final CompanyConfigs configs = dataSource.get(currentPostion);
                                int id = configs.getConfigid();
                                // For ids 17, 27 and 35 the dialog is created with mode 1 instead
                                // of 0, and the OK handler below accepts only a whole number for
                                // these ids.
                                final InputRemarkDialog inputDialog = new InputRemarkDialog(activity, configs.getValue(), (id == 17) || (id == 27) || (id == 35) ? 1 : 0);
                                inputDialog.setCanceledOnTouchOutside(true);
                                inputDialog.setTitleText("请输入" + companyConfigs.getName());
                                inputDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(InputRemarkDialog dialog) {
                                        dialog.dismiss();
                                        String price = dialog.getEt_dialog_remark().getText().toString();
                                        CompanyConfigs com = dataSource.get(currentPostion);
                                        int id = com.getConfigid();
                                        // Example: the input " 42 " is trimmed, parsed to 42 and
                                        // saved as "42". The input "4.5" throws
                                        // NumberFormatException and the handler returns after the
                                        // dialog is already dismissed, so nothing is saved and the
                                        // row keeps its old text.
                                        if ((id == 17) || (id == 27) || (id == 35)) {
                                            int temp;
                                            try {
                                                temp = Integer.parseInt(price.trim());
                                            } catch (NumberFormatException e) {
                                                return;
                                            }
                                            com.setValue(temp + "");
                                            tv_select0.setText(temp + "");
                                        } else {
                                            tv_select0.setText(price);
                                            com.setValue(price);
                                        }
                                        // The changed entry is sent to the server; on success save
                                        // rebuilds every row from dataSource.
                                        save(dataSource.get(currentPostion));
                                    }
                                });
                                inputDialog.show();
                            }
                        });

                        ll_add.addView(view0);
                        break;
                    case 2://select
                        // A selection row is built only when getConfigvalue is non-null; otherwise
                        // the entry gets no row.
                        if (companyConfigs.getConfigvalue() != null) {
                            View view1 = LayoutInflater.from(activity).inflate(R.layout.item_sysselecthd, null);
                            TextView name1 = (TextView) view1.findViewById(R.id.tv_name);
                            TextView tv_select1 = (TextView) view1.findViewById(R.id.tv_select);
                            tv_select1.setText(companyConfigs.getValue());
                            name1.setText(companyConfigs.getName());
                            tv_select1.setTag(i);
                            ImageView iv_next = (ImageView) view1.findViewById(R.id.iv_next);
                            // Id 22 is shown read-only: its arrow is hidden and it gets no click
                            // listener.
                            if (companyConfigs.getConfigid() == 22) {
                                iv_next.setVisibility(View.GONE);
                            } else {
                                tv_select1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // currentPostion records which entry a later result from
                                        // the select screen belongs to.
                                        currentPostion = (Integer) v.getTag();
                                        SysytemSelectActivity.start(SystemActivity.this, dataSource.get(currentPostion));
                                    }
                                });
                            }
                            ll_add.addView(view1);
                        }
                        break;
                    case 3://toggole
                        View view2 = LayoutInflater.from(activity).inflate(R.layout.item_systoghd, null);
                        TextView name2 = (TextView) view2.findViewById(R.id.tv_name);
                        final ToggleButton tb_select2 = (ToggleButton) view2.findViewById(R.id.toggle_select);
                        name2.setText(companyConfigs.getName());
                        // A trimmed value of "1" starts the toggle checked; any other value, such
                        // as "0", starts it unchecked.
                        if (companyConfigs.getValue().trim().equals("1")) {
                            tb_select2.setChecked(true);
                        } else
                            tb_select2.setChecked(false);
                        final int pos = i;
                        // The listener is attached only after the initial setChecked, so building
                        // the row does not itself trigger a save.
                        tb_select2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Every toggle change writes "1" or "0" into the entry and saves
                                // it at once.
                                if (isChecked) {
                                    dataSource.get(pos).setValue("1");
                                } else {
                                    dataSource.get(pos).setValue("0");
                                }
                                save(dataSource.get(pos));
                            }

                        });
                        view2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap anywhere on the row sets the toggle to the opposite of the
                                // stored value; that fires the checked-change listener above,
                                // which saves.
                                boolean is = companyConfigs.getValue().trim().equals("1");
                                tb_select2.setChecked(!is);
                            }
                        });
                        ll_add.addView(view2);
                        break;
                    case 4://text
                        // Type 4 rows are built per config id; an id not listed here gets no row.
                        switch (id) {
                            case 15:
                                View view4 = LayoutInflater.from(activity).inflate(R.layout.item_sysselecthd, null);
                                TextView name4 = (TextView) view4.findViewById(R.id.tv_name);
                                TextView tv_select4 = (TextView) view4.findViewById(R.id.tv_select);
                                // The day count is shown with the 天 suffix appended; the stored
                                // value itself keeps only the number.
                                tv_select4.setText(companyConfigs.getValue() + "天");
                                name4.setText(companyConfigs.getName());
                                tv_select4.setTag(i);
                                tv_select4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        currentPostion = (Integer) v.getTag();
                                        // This dialog also uses mode 1, but no parsing follows:
                                        // the trimmed text is stored exactly as entered.
                                        final InputRemarkDialog inputDialog = new InputRemarkDialog(activity, dataSource.get(currentPostion).getValue(), 1);
                                        inputDialog.setCanceledOnTouchOutside(true);
                                        inputDialog.setTitleText("请输入" + companyConfigs.getName());
                                        inputDialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                                            @Override
                                            public void onClick(InputRemarkDialog dialog) {

                                                dialog.dismiss();
                                                String price = dialog.getEt_dialog_remark().getText().toString().trim();
                                                ((TextView) v).setText(price);
                                                // Until a successful save rebuilds the rows, the row
                                                // shows the raw input without the 天 suffix.
                                                dataSource.get(currentPostion).setValue(price);
                                                save(dataSource.get(currentPostion));
                                            }
                                        });
                                        inputDialog.show();
                                    }
                                });
                                ll_add.addView(view4);
                                break;
                            case 34:
                                View view34 = LayoutInflater.from(activity).inflate(R.layout.item_sysselecthd, null);
                                TextView name34 = (TextView) view34.findViewById(R.id.tv_name);
                                TextView tv_select34 = (TextView) view34.findViewById(R.id.tv_select);
                                String strvalue34 = companyConfigs.getValue();
                                // Null value and name are shown as empty text instead of failing.
                                tv_select34.setText(strvalue34 == null ? "" : strvalue34);
                                name34.setText(companyConfigs.getName() == null ? "" : companyConfigs.getName());
                                tv_select34.setTag(i);
                                tv_select34.setOnTouchListener(l);
                                tv_select34.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        currentPostion = (Integer) v.getTag();
                                        // Opens a date picker bound to this TextView and hands it
                                        // mMyHandler with what 99; MyHandler then saves the picked
                                        // value into the entry at currentPostion.
                                        TimePickerHelp.showDatePicker(SystemActivity.this, (TextView) v, mMyHandler, 99, x, y);
                                    }
                                });
                                ll_add.addView(view34);
                                break;
                            case 16://常用商品
                                View view20 = LayoutInflater.from(activity).inflate(R.layout.item_sysselecthd, null);
                                TextView name20 = (TextView) view20.findViewById(R.id.tv_name);
                                TextView tv_select20 = (TextView) view20.findViewById(R.id.tv_select);
                                String strvalue20 = companyConfigs.getValue();
                                // An empty value, or the literal 清空, shows blank text; any other
                                // value is parsed as GoodDefaultSave JSON, and its name is shown,
                                // or blank if the name is missing.
                                if (strvalue20 == null || strvalue20.equals("") || strvalue20.equals("清空")) {
                                    strvalue20 ="";
                                } else {
                                    GoodDefaultSave goodDefaultSave = ToolGson.getInstance().jsonToBean(strvalue20, GoodDefaultSave.class);
                                    strvalue20 = goodDefaultSave == null ? "" : (goodDefaultSave.getName() == null ? "" : goodDefaultSave.getName());
                                }
                                tv_select20.setText(strvalue20);
                                name20.setText(companyConfigs.getName() == null ? "" : companyConfigs.getName());
                                ll_add.addView(view20);

                                break;
                            case 20:
                                View view203 = LayoutInflater.from(activity).inflate(R.layout.item_sysselecthd, null);
                                TextView name203 = (TextView) view203.findViewById(R.id.tv_name);
                                TextView tv_select203 = (TextView) view203.findViewById(R.id.tv_select);
                                String strvalue203 = companyConfigs.getValue();
                                // An empty or "{}" value shows blank text, and a new serialized
                                // DateTimeLogin becomes the starting value passed to
                                // TimeSelectActivity. Any other value is parsed and shown as
                                // begin~end; for example, btime 08:00 and etime 18:00 show
                                // "08:00~18:00".
                                if (strvalue203 == null || strvalue203.equals("") || strvalue203.equals("{}")) {
                                    DateTimeLogin d = new DateTimeLogin();
                                    strvalue203 = ToolGson.getInstance().toJson(d);
                                    tv_select203.setText("");
                                } else {
                                    DateTimeLogin d = ToolGson.getInstance().jsonToBean(strvalue203, DateTimeLogin.class);
                                    tv_select203.setText(d.getBtime() + "~" + d.getEtime());
                                }
                                name203.setText(companyConfigs.getName() == null ? "" : companyConfigs.getName());

                                tv_select203.setTag(i);
                                // The JSON is copied into a final local so the click listener can
                                // pass it to the time selection screen.
                                final String pop = strvalue203;
                                tv_select203.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   currentPostion = (Integer) v.getTag();
                                                   // Request code 20 matches the case in
                                                   // onActivityResult that stores the returned "value"
                                                   // string.
                                                   TimeSelectActivity.start(SystemActivity.this, pop, 20);
                                               }
                                           }
                                );
                                ll_add.addView(view203);
                                break;
                        }

                        break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are applied. Each case edits the entry at currentPostion and
        // saves it, and a result arriving while currentPostion is -1 is dropped.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 20:
                    if (currentPostion == -1)
                        break;
                    String json = intent.getStringExtra("value");
                    // 替换掉原先的项
                    CompanyConfigs value = dataSource.get(currentPostion);
                    value.setValue(json);
                    save(value);
                    break;
                case 3:
                    // 获取用户选择结果
                    if (currentPostion == -1)
                        break;
                    String name = intent.getStringExtra("name");
                    String guid = intent.getStringExtra("guid");
                    CompanyConfigs com = dataSource.get(currentPostion);
                    // Config id 4 clears the cached customer in ToolString; every other id clears
                    // the cached supplier.
                    if (com.getConfigid() == 4)
                        ToolString.getInstance().customer = null;
                    else
                        ToolString.getInstance().supplier = null;
                    // The guid is always set. The name and the JSON value are stored only when the
                    // guid differs from the constant below; otherwise the entry's value is cleared
                    // to an empty string.
                    CustomerDefaultSave customerDefaultSave=new CustomerDefaultSave();
                    customerDefaultSave.setClientguid(guid);
                    if (!guid.equals("00000000-0000-0000-0000-000000000000")) {
                        customerDefaultSave.setClientname(name);
                        com.setValue(ToolGson.getInstance().toJson(customerDefaultSave));
                    } else
                        com.setValue("");
                    save(com);
                    break;
                case 2:
                    // 获取用户选择结果
                    if (currentPostion == -1)
                        break;
                    String singleName = intent.getStringExtra("name");
                    CompanyConfigs companyConfigs = dataSource.get(currentPostion);
                    // For request code 2, the returned name is stored as the entry's plain value,
                    // with no JSON wrapping.
                    companyConfigs.setValue(singleName);
                    save(companyConfigs);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        // Only Back is consumed; other keys go on to the default handling. Back runs back() on
        // key-down only.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached through the debounced click listener that the generated binder attaches to ll_back.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        back();
    }

    class MyHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // A null message is ignored before any dispatching happens.
            if (msg == null)
                return;
            // The normal Handler dispatch runs first, then the what-99 handling below.
            super.dispatchMessage(msg);
            int what = msg.what;
            Bundle bundle;
            switch (what) {
                case 99:
                    bundle = msg.getData();
                    // Only a non-null popvalue is applied; otherwise the entry is left unchanged.
                    if (bundle.getString("popvalue") != null) {
                        String name = bundle.getString("popvalue");
                        // When ToolDateTime.getTimeDay returns a value above zero for the picked
                        // date, the value is replaced by ToolDateTime.getdate() before it is
                        // saved.
                        if (ToolDateTime.getInstance().getTimeDay(name) > 0) {
                            name = ToolDateTime.getInstance().getdate();
                        }
                        CompanyConfigs commodityName = dataSource.get(currentPostion);
                        commodityName.setValue(name);
                        save(commodityName);
                    }
                    break;
            }
        }
    }

    private void save(CompanyConfigs companyConfigList) {
        // The entry is remembered before the request, so a re-login triggered by the response can
        // resend the same entry.
        this.companyConfigList=companyConfigList;
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).CompanyConfigSave(companyConfigList)
                        .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse o) {
                        // Code 1011 starts a re-login with netType 1, so callBack resends
                        // companyConfigList afterwards.
                        if (o.code == 1011) {
                            netType=1;
                            LoginPost loginPost= ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            ToolLogin tooLogin = new ToolLogin(null, 2, callBack);
                            tooLogin.jump(loginPost, 0);
                        } else if (o.code == 0) {
                            // Success clears the edit position, rebuilds all rows from the updated
                            // dataSource and then shows a confirmation.
                            currentPostion = -1;
                            addview();
                            ToolDialog.dialogShow(activity, "设置成功");
                        } else {
                            // Any other code shows an error dialog with the request path, the
                            // server message and the code; the local value stays changed in
                            // dataSource.
                            String msg = api2+"company/CompanyConfigSave 返回错误：" + o.message + "(" +  o.code + ")";
                            ToolDialog.dialogShow(activity, o.code, o.message, msg, 79831);
                        }
                    }
                }, activity, true,api2 + "company/CompanyConfigSave"));
    }

    /**
     * ToolLogin invokes this after a re-login. netType chooses between reloading the list and
     * resending the last save, and any other netType value does nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType){
                case 0:
                    network();
                    break;
                case 1://重新登录后重试保存
                    save(companyConfigList);
                    break;
            }
        }
    };
}
