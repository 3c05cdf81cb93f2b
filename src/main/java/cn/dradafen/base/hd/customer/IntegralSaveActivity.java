/*
 * Lets the user enter a change to a client's integral, with a remark, and posts it to the server.
 * The amount is not typed: tapping met_integral opens a numeric keypad dialog that writes a whole
 * number back into it. Saving builds an IntegralSave from the client id, amount and remark and
 * sends it. On success the activity returns RESULT_OK with the amount under increasingintegral to
 * the caller that started it with request code 12. A 1011 reply starts a re-login, after which the
 * same request is sent again.
 */
package cn.dradafen.base.hd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.IntegralSave;
import cn.dradafen.base.modle.LoginPost;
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
import cn.dradafen.base.utils.ToolSoft;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class IntegralSaveActivity extends BaseActivity {


    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.met_integral)
    TextView met_integral;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.ll_save)
    TextView llSave;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Rebuilt by each save and read again by the network call and its success branch.
     */
    private IntegralSave integralSave;

    @Override
    public int bindLayout() {
        return R.layout.activity_integralsavehd;
    }

    @Override
    public void destroy() {
        // Drops the activity, client id and pending request references when the screen is torn
        // down.
        super.destroy();
        activity = null;
        clientguid = null;
        integralSave = null;
    }

    /**
     * Set to this in initView and used by the key, click and network handlers; destroy clears it.
     */
    private IntegralSaveActivity activity;
    private String clientguid;

    public static void start(Activity activity, String clientguid) {
        Intent intent2 = new Intent();
        intent2.setClass(activity, IntegralSaveActivity.class);
        intent2.putExtra("clientguid", clientguid);
        // Skips the launch when the recorded top activity is already this screen; the caller
        // receives the result under request code 12.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof IntegralSaveActivity)) {
            activity.startActivityForResult(intent2, 12);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        tvCenter.setText("修改积分");

        WindowUtils.showRight(this);
        // The client id comes from the launching intent and goes into every save request.
        clientguid = getIntent().getStringExtra("clientguid");
        activity = this;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public void keyboard() {
        super.keyboard();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Only back is consumed: it hides the keyboard and closes without saving. Other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ToolSoft.getInstance().hideKeyboard(activity);
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    void integral() {
        // The keypad dialog starts from the amount already shown.
        KeyboardViewDialog dialog = new KeyboardViewDialog(activity, met_integral.getText().toString(),
                "请输入积分");

        // Touching outside closes the dialog without changing the amount, since only the OK
        // listener writes it back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.showint(met_integral);
        dialog.setTitleText("请输入积分");
        dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                // An empty entry becomes 0 and any other entry is parsed as an int, so an empty
                // entry shows 0 and 007 shows 7.
                String val = dialog.getText();
                int i = 0;
                if (val != null && !val.equals("")) {
                    i = Integer.parseInt(val);
                }
                met_integral.setText("" + i);
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
            }
        })
                .setTop(false, false, 3, false);

        dialog.show();
    }

    @OnClick({R.id.ll_back, R.id.ll_save, R.id.met_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.met_integral:
                integral();
                break;
            case R.id.ll_back:
                // Back closes without saving and sets no result, so the caller gets no RESULT_OK.
                ToolSoft.getInstance().hideKeyboard(activity);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;

            case R.id.ll_save:
                // The keyboard is hidden before saving, because a successful reply closes the
                // screen.
                ToolSoft.getInstance().hideKeyboard(activity);

                save();
                break;

        }
    }


    /**
     * 保存积分修改
     */
    private void save() {
        // Stays 0 when the amount is blank, so saving with no amount sends a change of 0 along
        // with the remark.
        long increasingintegral=0;
        integralSave = new IntegralSave();
        integralSave.setClientguid(clientguid);
        //积分
        if (!TextUtils.isEmpty(met_integral.getText().toString().trim())) {
            // A non-blank amount that isrealNumber rejects stops the save with a prompt; otherwise
            // it is parsed, so 25 sends 25.
            if (!ToolString.getInstance().isrealNumber(met_integral.getText().toString())) {
                ToolDialog.dialogShow(activity, "请输入积分");
                return;
            }
            increasingintegral =Integer.parseInt(met_integral.getText().toString());
        }

        integralSave.setRemark(etMemo.getText().toString());

        integralSave.setIncreasingintegral(increasingintegral);

        // Sends the object just built; the re-login callback resends this same object.
        IntegralSave();
    }

    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Resends only when netType is 0, the value set just before the re-login.
            if (netType == 0) {
                IntegralSave();
            }
        }
    };
    private void IntegralSave() {

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2)
                        .IntegralSave(integralSave)
                        .map(new HttpResultFuncAll<>())
                , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {

                    @Override
                    public void onNext(GlobalResponse result) {
                        if (result.code == 1011) {
                            netType = 0;
                            LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);

                            ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                            toolLogin.jump(loginPost, 0);
                        } else if (result.code == 0) {
                            // Passes the saved amount back to the caller, then closes with the
                            // reverse animation.
                            Intent intent = new Intent();
                            intent.putExtra("increasingintegral",integralSave.getIncreasingintegral());
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                        } else {
                            // Other codes show an error dialog and leave the screen open with the
                            // entered values.
                            String content = api2 + "client/IntegralSave返回错误信息 ：" + result.message
                                    + "(" + result.code + ")";
                            ToolDialog.dialogShow(activity, result.code, result.message, content, 79831);

                        }
                    }
                }
                , activity, true, api2 + "client/IntegralSave"));
    }

}
