/*
 * Decides the first screen after launch. onCreate sets the layout and a version name, then reads
 * the stored "isfirst" flag. When the flag is 0 it shows a consent dialog; otherwise it waits 500
 * ms and routes to a login screen. Agreeing in the dialog stores 1 and routes to login, while
 * cancelling stores 0 and closes the screen. Routing uses the saved user name and a per-user "hb"
 * value to pick one of two login activities, then finishes this activity.
 */
package cn.dradafen.label;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemProperties;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.dradafen.base.act.regist.ProtocolActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.utils.InstallUtil;
import cn.dradafen.base.utils.ToolFile;

public class LauncherActivity extends Activity{

    /**
     * Consent dialog built in startdialog; both button listeners dismiss it through this field
     * before they close the screen or route on.
     */
    private AlertDialog dialog;

    /**
     * Opens this screen and finishes the calling activity, so the caller is not left on the back
     * stack beneath it.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity,LauncherActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    private void upLogin() {
        // The Handler uses the looper of the calling thread, which is the main thread in onCreate,
        // so nextLogin runs on the UI thread about 500 ms later.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                nextLogin();
            }
        }, 500);
    }

    /**
     * Chooses the login screen from stored values. With an empty saved user name, hb stays 0.
     * Otherwise it reads the int stored under the name plus "hb": user "abc" reads key "abchb",
     * with default 0.
     */
    private void nextLogin(){
        String userName = ToolFile.getString("sp_user_name");
        // Writing 1 on every route means the consent dialog is not shown again on later launches.
        ToolFile.putInt("isfirst", 1);
        InstallUtil.getInstance().isPad2(this);
        int hb = 0;
        if(!userName.equals("")){
            hb = ToolFile.getInt(userName + "hb",0);
        }
        // A zero value, whether unset or because no user is saved, goes to the login in the base
        // act package; any other value goes to the hd regist login.
        if(hb == 0){
            cn.dradafen.base.act.login.LoginActivity.start(this);
        }else{
            cn.dradafen.base.hd.regist.LoginActivity.start(this);
        }
        // Finishing after the start call leaves only the login screen on the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        MyApplication.getInstance().setVersionName("1.0.26");
        // An "isfirst" of 0, which is also the default when the key was never written, shows the
        // consent dialog; any other value goes straight to the delayed routing.
        if (ToolFile.getInt("isfirst", 0) == 0){
            startdialog();
        }else{
            upLogin();
        }
    }

    private void startdialog() {
        dialog = new AlertDialog.Builder(this).create();
        // The custom layout is set on the window after show(), so it replaces the content the
        // AlertDialog installs when it is first shown.
        dialog.show();
        // Because the dialog is not cancelable, back presses and outside taps are ignored, and
        // only the two buttons close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();

        if (window != null) {
            // The brand check is case-sensitive, so only the exact value "SUNMI" selects the
            // alternate layout.
            String brand = SystemProperties.get("ro.product.brand");
            if(brand != null &&  brand.equals("SUNMI")){
                //商米设备使用专用的弹框布局
                window.setContentView(R.layout.dialog_intimatehd);
            }else{
                window.setContentView(R.layout.dialog_intimate);
            }
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // This plain assignment clears every other window flag and keeps only dim-behind,
            // which dimAmount then applies at half strength.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            // Both dialog layouts must define tv_1, tv_cancel and tv_agree, because the listeners
            // below are attached without null checks.
            TextView tv_1 = window.findViewById(R.id.tv_1);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_agree = window.findViewById(R.id.tv_agree);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel leaves the flag at 0 and closes this screen, so the dialog appears
                    // again on the next launch.
                    ToolFile.putInt("isfirst", 0);
                    dialog.dismiss();
                    finish();
                }
            });
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Agree stores 1 before routing, and nextLogin writes the same value again.
                    ToolFile.putInt("isfirst", 1);
                    nextLogin();
                }
            });
            String str = "感谢您选择示例APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，可通过人工客服4000000000与我们联系。您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";
            tv_1.setText(str);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(str);
            // Both spans share this styling: the colour comes from R.color.textFA952E and no
            // underline is drawn.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens ProtocolActivity with 1; the second span passes 2.
                    ProtocolActivity.start(LauncherActivity.this,1);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.textFA952E));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ProtocolActivity.start(LauncherActivity.this,2);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.textFA952E));
                    ds.setUnderlineText(false);
                }
            };
            // Both spans use fixed character offsets into str, each six characters long: [61, 67)
            // opens type 1 and [68, 74) opens type 2. Any edit to the text before these positions
            // shifts which characters become links.
            builder.setSpan(clickableSpan, 61, 61 + 6, 0);
            builder.setSpan(clickableSpan2, 68, 68 + 6, 0);
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
            // links would not respond.
            tv_1.setMovementMethod(LinkMovementMethod.getInstance());
            // This replaces the plain text set above with the spanned copy, so only this version
            // is shown.
            tv_1.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载页面
     */
    private int bindLayout() {
        return R.layout.activity_launcher;
    }
}
