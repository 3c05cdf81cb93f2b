/*
 * A screen where the user picks which data groups (customer, supplier, product, fee, dict) to
 * clear and then confirms with an SMS code. Each row tap flips a boolean flag and swaps its check
 * icon. Save first asks the server for a company SMS code. On success, show opens a dialog that
 * displays the returned text and collects the code. A non-blank code goes to dataInit, which sends
 * all five flags with the code; on success it reinitialises ToolString, posts an RxList event and
 * finishes. A failure in either request opens an error dialog with the endpoint, message and code.
 */
package cn.dradafen.base.act.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.bus.RxList;
import cn.dradafen.base.modle.DataInit;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.hd.widget.dialog.InputiCodeDialog;
import cn.dradafen.label.R;

import org.greenrobot.eventbus.EventBus;

public class DataInitActivity extends BaseActivity {

    ///////////////////////////////////////////////////////////////////////////
    // View
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_clearcustomer)
    ImageView ivClearcustomer;
    @BindView(R.id.iv_clearsupplier)
    ImageView ivClearsupplier;
    @BindView(R.id.iv_clearproduct)
    ImageView ivClearproduct;
    @BindView(R.id.iv_clearfee)
    ImageView ivClearfee;
    @BindView(R.id.iv_cleardict)
    ImageView ivClearDict;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;

    /**
     * Each flag starts false, is flipped only by tapping its row, and is read only when dataInit
     * builds the request body.
     */
    private boolean cleardict = false;
    private boolean clearcustomer = false;
    private boolean clearsupplier = false;
    private boolean clearproduct = false;
    private boolean clearfee = false;
    private int type=1;

    ///////////////////////////////////////////////////////////////////////////
    // ini
    ///////////////////////////////////////////////////////////////////////////

    public static void start(Activity cxt) {
        // overridePendingTransition is called right after startActivity so the custom enter and
        // exit animations apply to this transition.
        Intent intent = new Intent(cxt, DataInitActivity.class);
        cxt.startActivity(intent);
        cxt.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the selection flags and api2 are reset on this
        // instance.
        super.destroy();
        cleardict = false;
        clearcustomer = false;
        clearsupplier = false;
        clearproduct = false;
        clearfee = false;
        api2 = null;
        type = 0;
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
    public int bindLayout() {
        return R.layout.activity_init;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("数据初始化");
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // event
    ///////////////////////////////////////////////////////////////////////////

    @OnClick({R.id.tv_select_date, R.id.ll_back, R.id.lliv_clearcustomer, R.id.lliv_clearsupplier, R.id.lliv_clearproduct, R.id.lliv_clearfee, R.id.lliv_cleardict, R.id.ll_save})
    public void onViewClicked(View view) {
        // Ids with no case here, such as tv_select_date, pass through the switch with no effect.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Toggle pattern shared by the five rows: flip the flag, then show the checked or
            // unchecked icon; two taps leave the flag false again.
            case R.id.lliv_clearcustomer:
                clearcustomer = !clearcustomer;
                if (clearcustomer) {
                    ivClearcustomer.setImageResource(R.drawable.iconxuanzhongdagou1);
                } else {
                    ivClearcustomer.setImageResource(R.drawable.iconyuanweixuanzhong);
                }
                break;
            case R.id.lliv_clearsupplier:
                clearsupplier = !clearsupplier;
                if (clearsupplier) {
                    ivClearsupplier.setImageResource(R.drawable.iconxuanzhongdagou1);
                } else {
                    ivClearsupplier.setImageResource(R.drawable.iconyuanweixuanzhong);
                }
                break;
            case R.id.lliv_clearproduct:
                clearproduct = !clearproduct;
                if (clearproduct) {
                    ivClearproduct.setImageResource(R.drawable.iconxuanzhongdagou1);
                } else {
                    ivClearproduct.setImageResource(R.drawable.iconyuanweixuanzhong);
                }
                break;
            case R.id.lliv_clearfee:
                clearfee = !clearfee;
                if (clearfee) {
                    ivClearfee.setImageResource(R.drawable.iconxuanzhongdagou1);
                } else {
                    ivClearfee.setImageResource(R.drawable.iconyuanweixuanzhong);
                }
                break;
            case R.id.lliv_cleardict:
                cleardict = !cleardict;
                if (cleardict) {
                    ivClearDict.setImageResource(R.drawable.iconxuanzhongdagou1);
                } else {
                    ivClearDict.setImageResource(R.drawable.iconyuanweixuanzhong);
                }
                break;
            // Save does not send the selection yet; it only requests the SMS code, and the flags
            // are read later when the entered code reaches dataInit.
            case R.id.ll_save:
                RetrofitManager.getInstance().toSubscribe(
                        RetrofitManager.getInstance().<GlobalResponse<String>>getApiService(api2).GetCompanySmsCode()
                                .map(new HttpResultFuncAll<GlobalResponse<String>>())
                        , new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<String>>() {
                            @Override
                            public void onNext(GlobalResponse<String> data) {
                                // Code 0 means success, and data.data becomes the text shown in
                                // the code prompt; any other code opens an error dialog built from
                                // the endpoint, message and code.
                                if (data.code == 0) {
                                    show(data.data, 1);
                                } else {
                                    String errMsg = api2 + "company/GetCompanySmsCode 返回错误信息 ：" + data.message + "(" + data.code +")";
                                    // The same trailing number 79831 is passed to ToolDialog on
                                    // both request failures.
                                    ToolDialog.dialogShow(DataInitActivity.this, data.code, data.message, errMsg, 79831);
                                }

                            }
                        }, DataInitActivity.this,true, api2 + "company/GetCompanySmsCode"));
                break;
        }
    }

    /**
     * Builds the request from the flags as they stand when the code is submitted, plus the code
     * the user typed.
     */
    private void dataInit(String smscode) {
        DataInit json = new DataInit();
        json.setClearcustomer(clearcustomer);
        json.setClearfee(clearfee);
        json.setClearproduct(clearproduct);
        json.setClearsupplier(clearsupplier);
        json.setCleardict(cleardict);
        json.setCode(smscode);

        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().<GlobalResponse>getApiService(api2).DataInit(json)
                        .map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse data) {

                        // On code 0, ToolString is reinitialised and an RxList(1, true, 1) event
                        // is posted through EventBus before the screen finishes, so subscribers
                        // receive it while this activity is closing.
                        if (data.code == 0) {
                            ToolString.getInstance().init();
                            EventBus.getDefault().post(new RxList(1, true, 1));
                            finish();
                        } else {
                            // A non-zero code leaves the screen open with the flags unchanged, so
                            // the user can retry from the save button.
                            String errMsg = api2 + "order/DataInit 返回错误信息 ：" + data.message + "(" + data.code +")";
                            ToolDialog.dialogShow(DataInitActivity.this, data.code, data.message, errMsg, 79831);
                        }


                    }
                }, DataInitActivity.this, true, api2 + "company/DataInit"));
    }

    /**
     * The type argument is stored on the instance; the rest of the method builds and shows the
     * code prompt.
     */
    private void show(String data,int type) {
        this.type = type;
        // The server-returned text is placed between fixed prompt text, so the dialog shows
        // whatever the code request put in data.data.
        String trim = "验证码已发送到公司注册手机:\n" + data + ",请注意查收";
        InputiCodeDialog inputiCodeDialog = new InputiCodeDialog(DataInitActivity.this);
        inputiCodeDialog.setTitleText(trim);
        // Touching outside the dialog does not close it, so its two buttons are the intended way
        // to leave it.
        inputiCodeDialog.setCanceledOnTouchOutside(false);
        inputiCodeDialog.setOkClickListener(new InputiCodeDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputiCodeDialog dialog) {
                String text = dialog.getText();
                // Blank or whitespace-only input keeps the dialog open and shows a prompt; for
                // example "  " trims to "" and is rejected. Accepted text is passed on untrimmed,
                // so " 1234 " is sent with its spaces.
                if (text != null && !text.trim().equals("")) {
                    dialog.dismiss();
                    dataInit(text);
                } else {
                    ToolDialog.dialig(DataInitActivity.this, "请输入验证码");
                }
            }
        }).setCancleClickListener(new InputiCodeDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputiCodeDialog dialog) {
                // Cancelling only closes the dialog: no request is sent, and the chosen flags stay
                // as they were.
                dialog.dismiss();
            }
        }).show();
    }
}
