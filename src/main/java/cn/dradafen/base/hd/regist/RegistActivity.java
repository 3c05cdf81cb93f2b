/*
 * Runs the company registration screen. Tapping the industry field fetches the category list once,
 * preselects its first entry, and shows it in a bottom popup whose choice comes back through
 * mMyHandler. The code button requests an SMS code and starts a 60 second countdown on the button.
 * The register button copies the form into company, validates it, records the agreement checkbox
 * state per phone, then calls cre, which creates the company and logs in with the same phone and
 * password.
 */
package cn.dradafen.base.hd.regist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.widget.popmenu.PopListView;
import cn.dradafen.base.modle.CategoryList;
import cn.dradafen.base.modle.Company;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class RegistActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_hy)
    TextView tvHy;
    /**
     * Stays null until the first successful category fetch and then serves as a cache, so later
     * taps on tvHy only reopen the popup.
     */
    private ArrayList<CategoryList> categoryLists;
    private Company company;
    @BindView(R.id.tv_cname)
    EditText tvCname;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_pwd)
    EditText tvPwd;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    private PopListView ppMenuView;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Made in initView and used by destroy, so destroy expects initView to have run.
     */
    private TimeCount timeCount;
    private ToolLogin toolLogin;
    /**
     * 行业类别ID
     */
    private int cid = -1;
    /**
     * Agreement checkbox state: 1 when ticked, 0 when not.
     */
    private int check = 0;

    /**
     * Nothing happens when the application's activityTop() is already a RegistActivity, which
     * keeps a second copy of this screen off the stack.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegistActivity.class);
        if (MyApplication.getInstance().activityTop() == null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        } else if (MyApplication.getInstance().activityTop() instanceof RegistActivity) {

        } else {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_registhd;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }


    @Override
    public void destroy() {
        super.destroy();
        categoryLists = null;
        // Cancelling stops further ticks, and calling onFinish by hand resets the button label and
        // clickability while the activity is not yet destroyed.
        timeCount.cancel();
        timeCount.onFinish();
        timeCount = null;
        company = null;
        if (toolLogin != null) {
            toolLogin.destroy();
            toolLogin = null;
        }
        ppMenuView = null;
        mobile = null;
        // Although the field starts at -1, destroy resets it to 0.
        cid = 0;
        check = 0;
    }

    /**
     * Shows the remaining seconds on tvText and keeps it unclickable until the countdown ends;
     * each callback is skipped once the activity is destroyed, so views are not touched after
     * that.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long ms) {
            if (!isDestroyed()) {
                tvText.setClickable(false);
                // Integer division truncates, so 45300 ms left shows "(45) 秒后重发".
                tvText.setText("(" + ms / 1000 + ") 秒后重发");
            }
        }

        @Override
        public void onFinish() {
            if (!isDestroyed()) {
                tvText.setText("获取验证码");
                tvText.setClickable(true);
            }
        }
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Empty until the first register attempt made without the agreement ticked; that attempt
     * stores the phone here and only shows a toast.
     */
    private String mobile="";

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight(this);

        // 60000 ms total with a tick every 1000 ms gives about 60 updates of the label.
        timeCount = new TimeCount(60000, 1000);
        company = new Company();
    }

    @OnClick({R.id.ll_back, R.id.tv_hy, R.id.tv_regist, R.id.tv_text, R.id.tv_xieyi, R.id.tv_ys, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_hy:
                if (categoryLists == null) {
                    // On a nonzero code a dialog is shown and categoryLists stays null, so the
                    // next tap retries the request.
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().CategoryList().map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<CategoryList>>>() {
                        @Override
                        public void onNext(GlobalResponse<ArrayList<CategoryList>> o) {
                            if (o.code == 0) {
                                categoryLists = new ArrayList<>();
                                categoryLists.addAll(o.data);
                                String name = categoryLists.get(0).getName();
                                if (tvHy != null) {
                                    tvHy.setText(name);
                                }
                                // The first category becomes the default choice, so cid stops
                                // being -1 as soon as the list loads, even if the user picks
                                // nothing in the popup.
                                company.setCid(categoryLists.get(0).getId());//行业类别ID
                                cid = company.getCid();
                                selectorCategory();
                            } else {
                                String dialogTips = "app/CategoryList 返回错误：" + o.message + "(" + o.code + ")";
                                ToolDialog.dialogShow(RegistActivity.this, o.code, o.message, dialogTips, 79831);
                            }
                        }
                    }, this, true, "app/CategoryList"));
                } else {
                    selectorCategory();
                }
                break;
            case R.id.tv_regist:
                // The key joins the untrimmed phone text with "ischeck", so phone "123" gives
                // "123ischeck"; the later writes use the trimmed mobile instead.
                ToolFile.putInt(tvPhone.getText().toString() + "ischeck", check);
                // Form values are copied into company before validation, so company holds the
                // latest input even when a check fails.
                company.setMobile(tvPhone.getText().toString().trim());
                company.setPwd(tvPwd.getText().toString().trim());
                company.setIcode(tvCode.getText().toString().trim());
                company.setCname(tvCname.getText().toString().trim());
                // Checks run in a fixed order and only the first failing one shows a dialog: empty
                // phone, phone format, password, code, company name, then category.
                if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    ToolDialog.dialogShow(RegistActivity.this, "手机号不能为空");
                } else if (!ToolString.getInstance().isMobileNO(tvPhone.getText().toString().trim())) {
                    ToolDialog.dialogShow(RegistActivity.this, "手机号格式不正确");
                } else if (TextUtils.isEmpty(tvPwd.getText().toString().trim())) {
                    ToolDialog.dialogShow(RegistActivity.this, "密码不能为空");
                } else if (TextUtils.isEmpty(tvCode.getText().toString().trim())) {
                    ToolDialog.dialogShow(RegistActivity.this, "验证码不能为空");
                } else if (TextUtils.isEmpty(tvCname.getText().toString().trim())) {
                    ToolDialog.dialogShow(RegistActivity.this, "公司名不能为空");
                } else if (cid == -1) {
                    ToolDialog.dialogShow(RegistActivity.this, "请选择行业类别");
                } else if (check == 1) {
                    ToolFile.putInt(company.getMobile() + "ischeck", 1);
                    cre();
                } else {
                    // Without the agreement, the first attempt only warns; any later attempt while
                    // mobile is set registers anyway and stores 0 under the phone's key.
                    if (mobile.equals("")) {
                        mobile = company.getMobile();
                        ToolAlert.showRegistToast(this, "您需要同意《用户协议》和《隐私政策》，以便我们给您提供更好的服务");
                    } else {
                        ToolFile.putInt(company.getMobile() + "ischeck", 0);
                        cre();
                    }
                }
                break;
            case R.id.tv_text:
                // Sends the trimmed phone text, as registration does, without its format check.
                // The countdown starts only when the server answers with code 0.
                RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().GetIdentityCode(tvPhone.getText().toString().trim()).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse o) {
                        if (o.code == 0) {
                            timeCount.start();
                        } else {
                            String dialogTips = "app/GetIdentityCode 返回错误：" + o.message + "(" + o.code + ")";
                            ToolDialog.dialogShow(RegistActivity.this, o.code, o.message, dialogTips, 79831);
                        }
                    }
                }, this, true, "app/GetIdentityCode"));
                break;
            case R.id.tv_xieyi:
                ProtocolActivity.start(this, 2);
                break;
            case R.id.tv_ys:
                ProtocolActivity.start(this, 1);
                break;
            case R.id.ll_check:
                // Adding one modulo two flips the state: 0 becomes 1 and 1 becomes 0, and the icon
                // is switched to match.
                check = (check + 1) % 2;
                if (check == 0) {
                    ivCheck.setImageResource(R.drawable.iconxzloginw);
                } else {
                    ivCheck.setImageResource(R.drawable.iconxzlogin);
                }
                break;
        }
    }

    @Override
    public void doBusiness() {
    }

    private void selectorCategory() {
        // peekDecorView returns null when the window has no decor view yet, in which case the
        // keyboard is not hidden.
        View view = getWindow().peekDecorView();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The popup is built once with the cached list and this activity's handler; later openings
        // reuse it and pass the current company cid to setPos before showing it again.
        if (ppMenuView == null) {
            ppMenuView = new PopListView(this, categoryLists, mMyHandler, 1);
            ppMenuView.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
        } else {
            ppMenuView.setPos(company.getCid());
            ppMenuView.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * Sends the whole company object, so it relies on the fields set by the register click.
     */
    private void cre() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().CreateCompany(company).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse o) {
                if (o.code == 0) {
                    // Logs in with the same phone and password just registered; toolLogin is kept
                    // so destroy can release it.
                    LoginPost user = new LoginPost(company.getMobile(), company.getPwd());
                    toolLogin = new ToolLogin(RegistActivity.this, 0);
                    toolLogin.jump(user, 0);
                } else {
                    String dialogTips = "app/CreateCompany 返回错误：" + o.message + "(" + o.code + ")";
                    ToolDialog.dialogShow(RegistActivity.this, o.code, o.message, dialogTips, 79831);
                }
            }
        }, this, true, "app/CreateCompany"));
    }
    /**
     * Created when the activity is constructed; it is passed to PopListView, and a message whose
     * what is 1 is read as the chosen CategoryList, updating the label, company cid and cid
     * together.
     */
    Handler mMyHandler =
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 1) {
                        CategoryList obj = (CategoryList) msg.obj;
                        String name = obj.getName();
                        if (tvHy != null) {
                            tvHy.setText(name);
                        }
                        company.setCid(obj.getId());//行业类别ID
                        cid = company.getCid();
                    }
                    // Returning false lets the Handler's own handleMessage run after this
                    // callback.
                    return false;
                }
            });
}
