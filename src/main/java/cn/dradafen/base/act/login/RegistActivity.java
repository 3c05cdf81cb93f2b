/*
 * Registration screen that collects company name, phone, password, verification code, industry
 * category and agreement consent, validates them, creates the company through the API and then
 * logs in with the new credentials. The category list is fetched on the first tap and then cached.
 * PopListView reports a category choice back through mMyHandler with message code 1. The code
 * button starts a 60-second TimeCount that keeps it disabled while it runs. If consent is not
 * ticked, the first register tap only shows a toast, and the next tap proceeds with consent
 * recorded as 0.
 */
package cn.dradafen.base.act.login;

import android.app.Activity;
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
import cn.dradafen.base.act.regist.ProtocolActivity;
import cn.dradafen.base.base.BaseActivity;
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
import cn.dradafen.base.widget.dialog.PopListView;
import cn.dradafen.label.R;

import java.util.ArrayList;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_hy)
    TextView tvHy;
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
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    /**
     * Created on the first selectorCategory call and reused after that.
     */
    private PopListView ppMenuView;

    /**
     * Created in initView; destroy cancels it.
     */
    private TimeCount timeCount;
    private Company company;
    /**
     * -1 means no category has been chosen yet, and registration refuses to proceed while it stays
     * -1.
     */
    private int cid = -1;
    /**
     * Stays null until the first successful CategoryList response; once it is set, later taps open
     * the popup without a request.
     */
    private ArrayList<CategoryList> categoryLists;
    private ToolLogin toolLogin;
    /**
     * Holds 0 or 1 and is toggled by ll_check.
     */
    private int check = 0;
    /**
     * Stays empty until a register tap is made without consent; once it is set, the next tap goes
     * ahead.
     */
    private String mobile = "";

    /**
     * Opens the screen with the layout_next_in and layout_next_out transition animations.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegistActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        categoryLists = null;
        // cancel stops further ticks, and onFinish is then called directly to reset tvText;
        // onFinish checks isDestroyed itself.
        timeCount.cancel();
        timeCount.onFinish();
        timeCount = null;
        company = null;
        if (toolLogin != null) {
            toolLogin.destroy();
            toolLogin = null;
        }
        if (mMyHandler != null) {
            // Pending category messages are dropped so that none runs against the fields cleared
            // here.
            mMyHandler.removeCallbacksAndMessages(null);
            mMyHandler = null;
        }
        ppMenuView = null;
        mobile = null;
        cid = 0;
        check = 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The timer runs for 60000 ms and ticks every 1000 ms, so the label counts down in whole
        // seconds and the button is re-enabled after a minute.
        timeCount = new TimeCount(60000, 1000);
        company = new Company();
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @OnClick({R.id.ll_back, R.id.tv_hy, R.id.tv_regist, R.id.tv_text, R.id.tv_xieyi,
            R.id.tv_ys, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_hy:
                if (categoryLists == null) {
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().CategoryList()
                            .map(new HttpResultFuncAll<ArrayList<CategoryList>>()),
                            new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<CategoryList>>>() {
                                @Override
                                public void onNext(GlobalResponse<ArrayList<CategoryList>> data) {
                                    // On code 0 the first category is preselected: its name is
                                    // shown and its id goes into company and cid, and then the
                                    // popup opens.
                                    if (data.code == 0) {
                                        categoryLists = new ArrayList<>();
                                        categoryLists.addAll(data.data);
                                        String name = categoryLists.get(0).getName();
                                        if (tvHy != null) tvHy.setText(name);
                                        company.setCid(categoryLists.get(0).getId());
                                        cid = company.getCid();
                                        selectorCategory();
                                    } else {
                                        // On a failure code, the endpoint name, the server message
                                        // and the code are combined for the error dialog.
                                        String simpleName = "app/CategoryList 返回错误：" + data.message + "(" + data.code + ")";
                                        ToolDialog.dialogShow(RegistActivity.this, data.code, data.message, simpleName, 79831);
                                    }
                                }
                            }, RegistActivity.this, true, "app/CategoryList"));
                } else {
                    selectorCategory();
                }
                break;
            case R.id.tv_regist:
                // The consent flag is stored per phone under the key phone + "ischeck" before any
                // validation, using the untrimmed text, so 13800000000 gives the key
                // 13800000000ischeck.
                ToolFile.putInt(tvPhone.getText().toString() + "ischeck", check);
                // company is filled before validation, so it always holds the latest input even
                // when a check below fails.
                company.setMobile(tvPhone.getText().toString().trim());
                company.setPwd(tvPwd.getText().toString().trim());
                company.setIcode(tvCode.getText().toString().trim());
                company.setCname(tvCname.getText().toString().trim());
                // The checks run in order, and only the first failing one shows its dialog.
                if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                    ToolDialog.dialogShow(this, "手机号不能为空");
                } else if (!ToolString.getInstance().isMobileNO(tvPhone.getText().toString().trim())) {
                    ToolDialog.dialogShow(this, "手机号格式不正确");
                } else if (TextUtils.isEmpty(tvPwd.getText().toString().trim())) {
                    ToolDialog.dialogShow(this, "密码不能为空");
                } else if (TextUtils.isEmpty(tvCode.getText().toString().trim())) {
                    ToolDialog.dialogShow(this, "验证码不能为空");
                } else if (TextUtils.isEmpty(tvCname.getText().toString().trim())) {
                    ToolDialog.dialogShow(this, "公司名不能为空");
                } else if (cid == -1) {
                    ToolDialog.dialogShow(this, "请选择行业类别");
                } else {
                    if (check == 1) {
                        ToolFile.putInt(company.getMobile() + "ischeck", 1);
                        createCompany();
                    } else {
                        // With mobile empty, this tap only remembers the phone and shows the
                        // agreement toast; any later tap records consent as 0 and creates the
                        // company.
                        if (mobile.equals("")) {
                            mobile = company.getMobile();
                            ToolAlert.showRegistToast(RegistActivity.this, "您需要同意《用户协议》和《隐私政策》，以便我们给您提供更好的服务");
                        } else {
                            ToolFile.putInt(company.getMobile() + "ischeck", 0);
                            createCompany();
                        }
                    }
                }
                break;
            case R.id.tv_text:
                // A code is requested only for a phone that passes isMobileNO.
                if (ToolString.getInstance().isMobileNO(tvPhone.getText().toString().trim())) {
                    RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().GetIdentityCode(tvPhone.getText().toString().trim())
                            .map(new HttpResultFuncAll<>()),
                            new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                                @Override
                                public void onNext(GlobalResponse data) {
                                    if (data.code == 0) {
                                        // The countdown starts only after the server accepts the
                                        // request, so a failed send leaves the button clickable.
                                        timeCount.start();
                                    } else {
                                        String simpleName = "app/GetIdentityCode 返回错误：" + data.message + "(" + data.code + ")";
                                        ToolDialog.dialogShow(RegistActivity.this, data.code, data.message, simpleName, 79831);
                                    }
                                }
                            }, RegistActivity.this, true, "app/GetIdentityCode"));
                } else {
                    ToolDialog.dialogShow(this, "你输入的电话号码格式不正确");
                }
                break;
            case R.id.tv_xieyi:
                // ProtocolActivity is opened with 2 here and with 1 for tv_ys.
                ProtocolActivity.start(RegistActivity.this, 2);
                break;
            case R.id.tv_ys:
                ProtocolActivity.start(RegistActivity.this, 1);
                break;
            case R.id.ll_check:
                // This flips the value between 0 and 1: (0+1)%2 gives 1 and (1+1)%2 gives 0.
                check = (check + 1) % 2;
                // The icon follows check, so the visible box and the stored flag stay in step.
                ivCheck.setImageResource(check == 0 ? R.drawable.iconyuanweixuanzhong : R.drawable.iconxuanzhongdagou1);
                break;
        }
    }

    /**
     * Receives the category chosen in PopListView: what 1 matches the code passed when the popup
     * is built, and obj carries the CategoryList. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler mMyHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                case 1:
                    CategoryList categoryList = (CategoryList) msg.obj;
                    String name = categoryList.getName();
                    if (tvHy != null) tvHy.setText(name);
                    company.setCid(categoryList.getId());
                    cid = company.getCid();
                    break;
            }

            return false;
        }
    });
    private void selectorCategory() {
        // The soft keyboard is hidden before the popup shows; peekDecorView returns null when the
        // window has no decor view yet, and that case is skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The first call builds the popup with the cached list, mMyHandler and code 1; later calls
        // reuse it and pass company's current cid to setPos.
        if (ppMenuView == null) {
            ppMenuView = new PopListView(RegistActivity.this, categoryLists, mMyHandler, 1);
            ppMenuView.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
        } else {
            ppMenuView.setPos(company.getCid());
            ppMenuView.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sends company to CreateCompany; on code 0 it logs in with the same mobile and password, with
     * versiontype set to 5.
     */
    private void createCompany() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().CreateCompany(company)
                .map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse data) {
                        if (data.code == 0) {
                            LoginPost loginPost = new LoginPost(company.getMobile(), company.getPwd());
                            loginPost.setVersiontype(5);
                            // toolLogin is kept in a field so that destroy can release it.
                            toolLogin = new ToolLogin(RegistActivity.this, 0);
                            toolLogin.jump(loginPost, 0);
                        } else {
                            String simpleName = "app/CreateCompany 返回错误：" + data.message + "(" + data.code + ")";
                            ToolDialog.dialogShow(RegistActivity.this, data.code, data.message, simpleName, 79831);
                        }
                    }
                }, RegistActivity.this, true, "app/CreateCompany"));
    }


    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Ticks can arrive after the activity is gone, and destroy also calls onFinish
            // directly, so the view is touched only while the activity is alive.
            if (!isDestroyed()) {
                tvText.setText("获取验证码");
                tvText.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!isDestroyed()) {
                tvText.setClickable(false);
                // Integer division gives whole seconds; for example, 45000 ms left shows (45).
                tvText.setText("(" + millisUntilFinished / 1000 + ") 秒后重发");
            }
        }
    }

}
