/*
 * Shows a settings page built from a list of CompanyConfigs entries, read from the local database
 * when ToolSql finds it and otherwise fetched from the server. addview turns each entry into a
 * row: it filters by the id arrays, then inflates a text-entry, picker or toggle row by type.
 * Edits from the input dialog, toggles, returned activity results or handler messages are written
 * into the entry and sent by save. On success, save clears the selection and rebuilds every row.
 * currentPostion is the state these paths share: a tap stores the row index there, and the later
 * callback reads it to find which entry to change.
 */
package cn.dradafen.base.act.setting;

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

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.CompanyConfigs;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.modle.CustomerDefaultSave;
import cn.dradafen.base.utils.ToolDateTime;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.hd.widget.dialog.InputRemarkDialog;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 *
 * 系统设置页面
 */
public class SystemActivity extends BaseActivity {

    /**
     * Assigned by the generated view binder during bind and nulled by its unbinder, which is why
     * these fields are package-private rather than private.
     */
    ImageView llBack;
    TextView tvCenter;
    LinearLayout ll_add;

    /**
     * Set in initView and used as the Context for inflation, dialogs and requests in addview,
     * network and save, so initView must run before any data is loaded.
     */
    private SystemActivity activity;
    private MyHandler mMyHandler;
    private ToolSql toolSql = null;
    @Override
    public int bindLayout() {
        return R.layout.activity_sys;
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
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("系统设置");
        activity = this;
        toolSql = ToolSql.getInstance();
        mMyHandler = new MyHandler();
    }

    @Override
    public void resume() {

    }

    /**
     * The transition is set on the calling activity right after the page is started.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SystemActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }
    /**
     * When toolSql reports complete, this first calls sql(1, null) and then closes with the
     * reverse transition; both the Back key and the back view come here.
     */
    private void back() {
        if(toolSql.isComplete()) {
            toolSql.sql(1,null);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    private void initData(boolean isSub) {
        MyApplication app = MyApplication.getInstance();
        // The local database is preferred: every CompanyConfigs row is read through the DAO and
        // shown at once, and the server is asked only when the database is missing.
        if(ToolSql.getInstance().isDBExist()) {
            dataSource = (ArrayList<CompanyConfigs>)app.getDaoSession().getCompanyConfigsDao().queryBuilder().list();
            addview();
        }
        else
            network();
    }

    /**
     * Row tags and currentPostion are indexes into this list, in the order it was loaded.
     */
    private ArrayList<CompanyConfigs> dataSource;
    private int getId = 0;
    /**
     * 查找List中 configid 的位置
     */
    private int getpos(int Id) {
        int pos = -1;
        if (null == dataSource) {
            pos = -1;
        } else {
            for (int i = 0, len = dataSource.size(); i < len; i++) {
                if (dataSource.get(i).getConfigid()==Id) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    @Override
    public void doBusiness() {
        initData(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        dataSource = null;
        // Pending messages are removed before the handler is dropped, so nothing queued is
        // delivered to the torn-down page.
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        activity = null;
        getId = 0;
        currentPostion=0;
        toolSql = null;
    }

    private void network() {
        // The list is requested through a progress subscriber. Code 0 replaces dataSource and
        // rebuilds the rows; any other code shows an error dialog carrying the endpoint, the
        // message and the code.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).CompanyConfigList_V4()
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<CompanyConfigs>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<CompanyConfigs>> result) {
                if (result.code == 0) {
                    dataSource = result.data;
                    addview();
                } else {
                    String errormsg = api2+"company/CompanyConfigList_V4 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, errormsg, 79831);
                }
            }
        }, activity, true,api2+"company/CompanyConfigList_V4"));
    }

    /**
     * Ids that get a divider row inserted before their own row; both are also in con, so they are
     * never skipped.
     */
    private int[] conadd = {12, 29};
    /**
     * Whitelist of ids: addview skips any config whose id is not listed here, so for example id 2
     * never gets a row.
     */
    private int[] con = {1, 9, 12, 13, 22, 25, 26, 29, 30, 33};
    private int[] connoshow = {2, 6, 7, 8, 18, 44};

    /**
     * Linear scan that stops at the first equal element; an empty array yields false.
     */
    private boolean in(int value, int[] vlist) {
        boolean data = false;
        for (int i = 0; i < vlist.length; i++) {
            if (value == vlist[i]) {
                data = true;
                break;
            }
        }
        return data;
    }

    /**
     * Rebuilds all rows from scratch, so calling it after each save shows updated values without
     * tracking old views. Example: an entry with id 12 and type 3 gets a divider and then a toggle
     * row, while an id outside con adds nothing. A type other than 1 to 3 adds only the divider,
     * if its id has one.
     */
    private void addview() {
        ll_add.removeAllViews();
        View view = null;
        TextView ss_tv1 = null;
        TextView ss_tv2 = null;

        // A null list, meaning nothing has been loaded yet, leaves the container empty.
        if (null != dataSource) {
            for (int i = 0, len = dataSource.size(); i < len; i++) {
                // This final copy of the index is what the toggle listener captures, since the
                // anonymous class cannot use the loop variable.
                final int ii = i;
                CompanyConfigs configs = dataSource.get(i);
                int type = configs.getType();// 1-输入；2-选择；3-开关

                int congid = configs.getConfigid();
                if (!in(congid, con)) {
                    continue;
                }

                if (in(congid, conadd)) {
                    view = LayoutInflater.from(activity).inflate(R.layout.item_sysline, null);
                    ll_add.addView(view);
                }

                switch (type) {
                    //---------------------------
                    case 1: {
                        view = LayoutInflater.from(activity).inflate(R.layout.item_sysselect, null);
                        ss_tv1 = (TextView)view.findViewById(R.id.tv_name);
                        final TextView tv_select = (TextView)view.findViewById(R.id.tv_select);
                        tv_select.setText(configs.getValue());
                        ss_tv1.setText(configs.getName());
                        // The row index travels in the tag, so the click handler finds its entry
                        // by position after the loop has finished.
                        tv_select.setTag(i);
                        tv_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This is recorded because the OK handler below reads the entry
                                // through currentPostion, not through this closure.
                                currentPostion = (int)v.getTag();
                                CompanyConfigs current = dataSource.get(currentPostion);
                                int currentId = current.getConfigid();
                                // 17、27、35 按整数处理
                                InputRemarkDialog dialog = new InputRemarkDialog(activity, current.getValue(),
                                        currentId == 17 || currentId == 27 || currentId == 35 ? 1 : 0);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setTitleText("请输入" + configs.getName());
                                dialog.setOkClickListener(new InputRemarkDialog.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(InputRemarkDialog remarkDialog) {
                                        remarkDialog.dismiss();
                                        String input = remarkDialog.getEt_dialog_remark().getText().toString();
                                        CompanyConfigs selected = dataSource.get(currentPostion);
                                        int selectedId = selected.getConfigid();
                                        // Ids 17, 27 and 35 must parse as an int after trimming.
                                        // For example, " 042 " is stored and shown as "42", while
                                        // "abc" only closes the dialog and nothing is saved. Every
                                        // other id stores the raw text.
                                        if (selectedId != 17 && selectedId != 27 && selectedId != 35) {
                                            tv_select.setText(input);
                                            selected.setValue(input);
                                        } else {
                                            int number;
                                            try {
                                                number = Integer.parseInt(input.trim());
                                            } catch (NumberFormatException e) {
                                                return;
                                            }
                                            selected.setValue("" + number);
                                            tv_select.setText("" + number);
                                        }
                                        // A successful save rebuilds the rows, so the text set
                                        // above is replaced by a fresh row showing the same value.
                                        save(dataSource.get(currentPostion));
                                    }
                                });
                                dialog.show();
                            }
                        });
                        ll_add.addView(view);
                        break;
                    }

                    //---------------------------
                    case 2:
                        // Picker rows appear only when getConfigvalue is non-null; otherwise this
                        // entry adds no row at all.
                        if (configs.getConfigvalue() != null) {
                            view = LayoutInflater.from(activity).inflate(R.layout.item_sysselect, null);
                            ss_tv1 = (TextView)view.findViewById(R.id.tv_name);
                            ss_tv2 = (TextView)view.findViewById(R.id.tv_select);
                            ss_tv2.setText(configs.getValue());
                            ss_tv1.setText(configs.getName());
                            ss_tv2.setTag(i);
                            ss_tv2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    currentPostion = (int)v.getTag();
                                    // currentPostion keeps the tapped row, so a result delivered
                                    // to onActivityResult can find which entry to update.
                                    SysytemSelectActivity.start(activity,dataSource.get(currentPostion));
                                }
                            });
                            ll_add.addView(view);
                        }
                        break;

                    //---------------------------
                    case 3: {
                        view = LayoutInflater.from(activity).inflate(R.layout.item_systog, null);
                        ss_tv1 = (TextView)view.findViewById(R.id.tv_name);
                        final ToggleButton toggle_select = (ToggleButton)view.findViewById(R.id.toggle_select);
                        ss_tv1.setText(configs.getName());
                        // The initial state is set before the listener is attached, so building
                        // the row does not trigger a save. The stored value must be non-null
                        // because it is trimmed.
                        if (configs.getValue().trim().equals("1")) {
                            toggle_select.setChecked(true);
                        } else {
                            toggle_select.setChecked(false);
                        }

                        toggle_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Checked stores "1" and unchecked stores "0"; the entry is then
                                // saved at once.
                                if (isChecked) {
                                    dataSource.get(ii).setValue("1");
                                } else {
                                    dataSource.get(ii).setValue("0");
                                }
                                save(dataSource.get(ii));
                            }
                        });

                        // Tapping anywhere on the row flips the toggle based on the stored value,
                        // which fires the listener above and saves.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (configs.getValue().trim().equals("1")) {
                                    toggle_select.setChecked(false);
                                } else {
                                    toggle_select.setChecked(true);
                                }
                            }
                        });
                        ll_add.addView(view);
                        break;
                    }


                }
            }


        }

    }

    /**
     * -1 means no row is selected. Row taps set this field, the dialog, onActivityResult and the
     * handler read it, and each successful save resets it to -1.
     */
    private int currentPostion = -1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only on RESULT_OK and only while a row is selected. Request codes 20
        // and 2 copy the "value" or "name" extra into that entry and save it.
        if(resultCode == RESULT_OK) {
            String value = "";
            switch(requestCode) {
                case 20:
                    if(currentPostion != -1) {
                        value = data.getStringExtra("value");
                        CompanyConfigs configs = dataSource.get(currentPostion);
                        configs.setValue(value);
                        save(configs);
                    }
                    break;
                case 2:
                    if(currentPostion != -1) {
                        value = data.getStringExtra("name");
                        CompanyConfigs configs = dataSource.get(currentPostion);
                        configs.setValue(value);
                        save(configs);
                    }
                    break;
                case 3:
                    if(currentPostion != -1) {
                        String clientname = data.getStringExtra("name");
                        String clientguid = data.getStringExtra("guid");
                        CompanyConfigs configs = dataSource.get(currentPostion);
                        // Clears the customer cached on ToolString. If the returned guid differs
                        // from the constant it is compared with, a JSON CustomerDefaultSave with
                        // the guid and name is stored; otherwise the value becomes empty.
                        ToolString.getInstance().customer  =null;
                        CustomerDefaultSave save = new CustomerDefaultSave();
                        save.setClientguid(clientguid);
                        if(!clientguid.equals("00000000-0000-0000-0000-000000000000")){
                            save.setClientname(clientname);
                            configs.setValue(ToolGson.getInstance().toJson(save));
                        }else{
                            configs.setValue("");
                        }
                        save(configs);
                    }
                    break;
            }
        }
    }



    class MyHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.dispatchMessage(msg);
            int ret = msg.what;
            Bundle extras = msg.getData();
            String popvalue = "";
            switch (ret) {
                case 99: // PopupWindow选择结果
                    if (null != (popvalue = extras.getString("popvalue"))) {
                            if(ToolDateTime.getInstance().getTimeDay(popvalue)>0) {
                                popvalue = ToolDateTime.getInstance().getdate();
                            }
                            CompanyConfigs configs = dataSource.get(currentPostion);
                            configs.setValue(popvalue);
                            save(configs);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Posts this single entry to the server. On code 0 it clears the selection, rebuilds the rows
     * and shows a confirmation; otherwise it shows the error dialog with the endpoint, the message
     * and the code.
     */
    private void save(final CompanyConfigs company) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).CompanyConfigSave(company).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    public void onNext(GlobalResponse result) {
                        if (result.code == 0) {
                            currentPostion = -1;
                            addview();
                            ToolDialog.dialogShow(activity,"设置成功");
                        } else {
                            String errormsg = api2+"company/CompanyConfigSave 返回错误：" + result.message + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, errormsg, 79831);
                        }
                    }
                }, activity,true,api2+"company/CompanyConfigSave"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is consumed; it closes the page only on its down action. Other keys go to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the binder's debounced click on ll_back, so the back view and the Back key both
     * end in back().
     */
    public void onViewClicked() {
        back();
    }
}
