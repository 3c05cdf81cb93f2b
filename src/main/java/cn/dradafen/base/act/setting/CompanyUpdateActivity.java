/*
 * Runs the company account settings screen: initView fills the name, username and phone text from
 * ToolFile storage keyed by the inherited phone, and onViewClicked dispatches the clicks forwarded
 * by the view binder. Back finishes the screen, the WeChat row sends a SendAuth request, the
 * password row opens ChangePwdActivity, and the cache row confirms, then clears the image cache
 * and stored pictures. Account cancellation runs in order: exitClicked confirms, GetCompanySmsCode
 * requests a verification code, show collects it, and exitphone submits it. Both network calls go
 * through RetrofitManager against the inherited api2 base address.
 */
package cn.dradafen.base.act.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.imgloader.LruImageLoader;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.SystemManager;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.hd.widget.dialog.InputiCodeDialog;
import cn.dradafen.label.R;
import cn.dradafen.label.wxapi.Constants;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class CompanyUpdateActivity extends BaseActivity {

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_com;
    }

    /**
     * Package-private so that CompanyUpdateActivity$$ViewBinder can assign these fields; its
     * unbinder sets them back to null.
     */
    TextView tvCenter, tv_name, tv_username;
    Toolbar toolbar;
    TextView tv_phone;

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * overridePendingTransition is called right after startActivity, which is when it applies the
     * enter and exit animation pair to this launch.
     */
    public static void start(Activity activity, String name) {
        Intent intent = new Intent(activity, CompanyUpdateActivity.class);
        intent.putExtra("cname", name);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Stored values are keyed by the phone text plus a suffix, so a phone of 13800000000 reads
        // the key "13800000000cname" for the name and "13800000000uname" for the username.
        tv_name.setText(ToolFile.getString(phone + "cname"));
        tvCenter.setText("公司信息");
        tv_phone.setText(phone + "");
        tv_username.setText(ToolFile.getString(phone + "uname"));
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    public void onViewClicked(View view) {
        // The cases match the five ids that the view binder wires to this method; any other id
        // falls through with no action.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_wx:
                wx();
                break;
            case R.id.ll_pwd:
                ChangePwdActivity.start(this);
                break;
            case R.id.exit:
                //退出
                exitClicked();
                break;
            case R.id.tv_memory:
                // Confirming first clears the in-memory LRU image cache through onLowMemory and
                // then deletes the saved picture files; cancelling only dismisses.
                DialogShowCancle asd = new DialogShowCancle(this);
                asd.setCanceledOnTouchOutside(true);
                asd.setTitleText("是否清除缓存?")
                        .setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(DialogShowCancle customDialog) {
                                customDialog.dismiss();

                            }
                        }).setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle customDialog) {
                        customDialog.dismiss();
                        LruImageLoader.getInstance().onLowMemory();
                        ToolFile.deleteallPic();
                    }

                });
                asd.show();
                break;

        }
    }

    private void wx() {
        // The check stops the method before a request is built, so without WeChat the user sees
        // only a toast.
        if (!Constants.wx_api.isWXAppInstalled()) {
            ToolAlert.showShortToast("您还未安装微信会员端。");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for authorization to read the user's profile; this
        // method does not wait for a reply.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Constants.wx_api.sendReq(req);
    }


    /**
     * This confirmation is the first step of cancellation; only the confirm button moves on to
     * requesting a code.
     */
    public void exitClicked() {
        DialogShowCancle customDialog = new DialogShowCancle(this);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setTitleText("确定注销公司账号?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle customDialog) {
                        customDialog.dismiss();
                        GetCompanySmsCode();
                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle customDialog) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Requests a verification code for cancelling the company account. Reply codes 0 and 15 both
     * open the code input dialog, and any other code shows an error dialog.
     */
    void GetCompanySmsCode() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .CanceliCode()
                .map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 0) {
                            show();
                        } else if (response.code == 15) {
                            show();
                        } else {
                            // The detail text joins the endpoint, message and code; for example,
                            // code 3 with message "x" yields api2 + "company/CanceliCode 返回错误信息
                            // ：x(3)".
                            String ss = api2 + "company/CanceliCode 返回错误信息 ：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(CompanyUpdateActivity.this, response.code, response.message, ss, 79831);
                        }
                    }

                }, this, true, api2 + "company/CanceliCode"));
    }


    void show() {
        // The prompt embeds the inherited phone so the user can see which number the code was sent
        // to.
        String asdd = "提醒：您的公司信息将在注销15天内彻底删除。验证码已发送到手机号:\n" + phone + ",请注意查收";
        InputiCodeDialog customDialog = new InputiCodeDialog(this);
        customDialog.setTitleText(asdd);
        // Touching outside cannot close this dialog, so typed input is lost only through the
        // cancel button.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOkClickListener(new InputiCodeDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputiCodeDialog customDialog) {
                String ss = customDialog.getText();
                // Null, empty or blank input shows a prompt and leaves the dialog open, because
                // dismiss is reached only after a non-blank entry.
                if (ss == null || ss.trim().equals("")) {
                    ToolDialog.dialig(CompanyUpdateActivity.this, "请输入验证码");
                    return;
                }
                customDialog.dismiss();

                // The text is passed as typed, with any surrounding spaces, because only the
                // emptiness check trims it.
                exitphone(ss);
            }
        }).setCancleClickListener(new InputiCodeDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(InputiCodeDialog customDialog) {
                customDialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Reply code 0 exits through SystemManager with 0; any other code shows the error dialog.
     */
    void exitphone(String ss) {
        // Submits the code to the cancellation endpoint; the request goes out only after the input
        // dialog has been dismissed with a non-blank code.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                .UserCancel(ss)
                .map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse response) {
                        if (response.code == 0) {
                            SystemManager.getInstance().exit(CompanyUpdateActivity.this, 0);
                        } else {
                            String msg = api2 + "LoginService/UserCancel 返回错误：" + response.message + "(" + response.code + ")";
                            ToolDialog.dialogShow(CompanyUpdateActivity.this, response.code, response.message, msg, 79831);
                        }
                    }

                }, this, true, api2 + "LoginService/UserCancel"));
    }

}
