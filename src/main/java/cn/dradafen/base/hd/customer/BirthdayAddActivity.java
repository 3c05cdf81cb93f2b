/*
 * Shows a form for adding a new birthday record for a client or editing an existing one, and sends
 * it to the server's client/BirthdaySave endpoint. Each start method opens the form for a result,
 * with an id extra of 0 for add or 1 for edit; initView reads that extra and fills birthdaySave
 * and the title, name and date views. On save, onViewClicked checks the name and date, copies them
 * into birthdaySave and calls BirthdaySave. Its response either finishes with RESULT_OK, logs in
 * again and retries through callBack, or shows an error dialog.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.BirthdaySave;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.TimePickerHelp;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

/**
 * 生日
 */
public class BirthdayAddActivity extends BaseActivity {
    /**
     * Assigned by the view binder from met_name, cet_date and tv_center, and set back to null when
     * it unbinds.
     */
    EditText met_name;
    TextView cet_date;
    TextView tvCenter;

    /**
     * Client id taken from the launching intent; only a new record gets it copied in.
     */
    private String clientguid;
    /**
     * Record that gets sent: the one passed in for an edit, or a fresh one for an add;
     * onViewClicked writes the name and birthday into it just before the request.
     */
    private BirthdaySave birthdaySave;
    /**
     * Picks what callBack repeats after a login; this screen only ever uses 0, the save.
     */
    private int netType = 0;

    /**
     * Opens the form in add mode (id 0) for a result on request code 1, which the list screen's
     * onActivityResult checks. Nothing starts when MyApplication reports a BirthdayAddActivity
     * already on top, so repeated taps don't stack two forms.
     */
    public static void start(Activity context, String clientguid) {
        Intent intent = new Intent(context, BirthdayAddActivity.class);
        intent.putExtra("clientguid", clientguid);
        intent.putExtra("id", 0);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BirthdayAddActivity)) {
            context.startActivityForResult(intent, 1);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);//右入
        }
    }

    /**
     * Edit mode (id 1) with the record to edit; initView reads it back with getSerializableExtra.
     */
    public static void start(Activity context, String clientguid, BirthdaySave birthYearBean) {
        Intent intent = new Intent(context, BirthdayAddActivity.class);
        intent.putExtra("clientguid", clientguid);
        intent.putExtra("birthdaySave", birthYearBean);
        intent.putExtra("id", 1);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof BirthdayAddActivity)) {
            context.startActivityForResult(intent, 1);
            context.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);//右入
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        clientguid = null;
        birthdaySave = null;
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
    public void resume() {
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        clientguid = getIntent().getStringExtra("clientguid");
        //1为修改，0为新增
        int id = getIntent().getIntExtra("id", 0);
        WindowUtils.showRight300(this);
        if (id == 1) {
            // Edit mode needs the birthdaySave extra, which only the three-argument start
            // supplies.
            birthdaySave = (BirthdaySave) getIntent().getSerializableExtra("birthdaySave");
            tvCenter.setText("修改生日");
            met_name.setText(birthdaySave.getName());
            // The stored birthday is shown as geTime3 formats it, and on save the shown text, not
            // the original string, is written back.
            cet_date.setText(ToolString.getInstance().geTime3(birthdaySave.getBirthday()));
        } else {
            birthdaySave = new BirthdaySave();
            tvCenter.setText("新增生日");
            // The logged-in user's cguid sits under a key built from the saved user name plus
            // "cguid"; for example, user name "u1" reads key "u1cguid".
            String loginCguid = ToolFile.getString(ToolFile.getString("sp_user_name") + "cguid");
            birthdaySave.setCguid(loginCguid);
            birthdaySave.setClientguid(clientguid);
            // New records start at 2000-01-01 in both the model and the field, so the date field
            // is never empty at first.
            birthdaySave.setBirthday("2000-01-01");
            cet_date.setText("2000-01-01");
        }
        cet_date.setOnTouchListener(l);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_birthday_addhd;
    }

    @Override
    public void doBusiness() {
    }

    /**
     * Handles every click the view binder routes here; the keyboard is hidden first, before any
     * branch runs.
     */
    public void onViewClicked(View view) {
        ToolSoft.getInstance().hideKeyboard(this);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);//左出
                break;
            case R.id.cet_date:
                TimePickerHelp.showDatePicker(this, cet_date, x, y);
                break;
            case R.id.ll_save:
                String name = met_name.getText().toString();
                // A name of only spaces counts as empty, but the untrimmed name is what gets
                // saved.
                if (name.trim().length() == 0) {
                    ToolDialog.dialogShow(this, "你输入名称不能为空");
                    return;
                }
                String date = cet_date.getText().toString();
                // Only an exactly empty date is rejected; unlike the name, it is not trimmed.
                if (date.equals("")) {
                    ToolDialog.dialogShow(this, "你输入生日不能为空");
                    return;
                }
                // Values reach birthdaySave only after both checks pass, so a rejected save leaves
                // the record unchanged.
                birthdaySave.setBirthday(cet_date.getText().toString());
                birthdaySave.setName(name);
                BirthdaySave();
                break;
        }
    }

    /**
     * Posts birthdaySave to the BirthdaySave call of the api2 service; onNext branches on the
     * response code.
     */
    private void BirthdaySave() {
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .BirthdaySave(birthdaySave)
                        .map(new HttpResultFuncAll<GlobalResponse>())
                , new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse dBaseResponse) {
                        // Code 1011 starts a new login with the saved LoginPost; netType 0 makes
                        // callBack, handed to ToolLogin, send this same save again when back()
                        // runs.
                        if (dBaseResponse.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                            new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                        } else if (dBaseResponse.code == 0) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);//左出
                        } else {
                            // Any other code opens an error dialog naming the endpoint, message
                            // and code; for example, message "err" with code 5 gives
                            // "…client/BirthdaySave ：err(5)".
                            String click = api2 + "client/BirthdaySave ：" + dBaseResponse.message + "(" + dBaseResponse.code + ")";
                            ToolDialog.dialogShow(BirthdayAddActivity.this, dBaseResponse.code, dBaseResponse.message, click, 79831);
                        }
                    }
                }, BirthdayAddActivity.this, true, api2 + "client/BirthdaySave")
        );
    }

    /**
     * Retry hook for ToolLogin; netType picks the request to repeat, and only case 0 exists here.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    BirthdaySave();
                    break;
            }
        }
    };
}
