/*
 * Shows the detail of one finance flow record, fetched by the id passed to start. initView reads
 * that id, and doBusiness requests Finance/FeeInfo for it when an id was given. A code-0 reply
 * goes to dosource, which fills the text views and shows or hides the client, remark and image
 * rows. Code 1011 triggers a re-login whose callback repeats the request, and any other code shows
 * an error dialog. The back key and the back button both cancel a pending request before finishing
 * with the reverse transition.
 */
package cn.dradafen.base.act.finances;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.FeeInfo;
import cn.dradafen.base.modle.FeeinfoRemark;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

public class FinancesAccountFlowShowActivity extends BaseActivity {

    TextView tvCenter;
    TextView tvAname;
    TextView tvFname;
    TextView tvShop;
    TextView tvAccountType;
    TextView tvAmount;
    TextView tvBalanceamount;
    TextView tv_curramount;
    TextView tvTime;
    TextView tvRemark;
    TextView tvClientname1;
    TextView tvClientname;
    LinearLayout llClientname;
    View vClientname;

    LinearLayout ll_remark;
    ImageView iv_image;
    TextView tv_uname;


    /**
     * Self reference used as the Context inside the anonymous subscriber and for finish and
     * transition calls.
     */
    private FinancesAccountFlowShowActivity activity;
    /**
     * Holds -1 when the intent carries no id, in which case doBusiness sends no request.
     */
    private int getId;
    /**
     * Kept so the back key or back button can cancel the request's progress while it is still
     * pending.
     */
    private ProgressSubscriber<GlobalResponse<GlobalResponse<FeeInfo>>> progressSubscriber;

    /**
     * Picture URL parsed from a JSON remark; it stays null when the remark is not JSON or fails to
     * parse.
     */
    private String picurl = null;

    /**
     * Starts this screen only if it is not already on top, so repeated taps do not stack copies,
     * then sets the enter transition on the caller.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, FinancesAccountFlowShowActivity.class);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof FinancesAccountFlowShowActivity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount_flow_show;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("流水详情");
        activity = this;
        getId = getIntent().getIntExtra("id", -1);
    }

    @Override
    public void destroy() {
        super.destroy();
        getId = 0;
        picurl = null;
        progressSubscriber = null;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void resume() {

    }

    /**
     * callBack repeats the request only while this is 0, and the 1011 branch sets it to 0 just
     * before starting the re-login.
     */
    private int netType = 0;

    @Override
    public void doBusiness() {
        if (getId != -1) {
            progressSubscriber = new
                    ProgressSubscriber<>(new
                    SubscriberOnNextListener<GlobalResponse<FeeInfo>>() {
                        @Override
                        public void onNext(GlobalResponse<FeeInfo> t) {

                            // 1011 causes a silent re-login with the LoginPost saved as JSON under
                            // "loginPost". ToolLogin receives callBack, whose back runs doBusiness
                            // again.
                            if (t.code == 1011) {
                                netType = 0;
                                LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                                new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                            } else if (t.code == 0) {
                                dosource(t.data);
                            } else {
                                // The dialog text names the endpoint and includes the server
                                // message and code, for example "…Finance/FeeInfo 返回错误：msg(5)".
                                String errorMsg = api2 + "Finance/FeeInfo 返回错误：" + t.message + "(" + t.code + ")";
                                ToolDialog.dialogShow(activity, t.code, t.message, errorMsg, 79831);
                            }
                        }
                    }, activity, true, api2 + "Finance/FeeInfo");
            // The id goes into the request as a string. The response is mapped through
            // HttpResultFuncAll before ProgressSubscriber delivers it to onNext.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().
                    getApiService(api2).FeeInfo("" + getId).
                            map(new HttpResultFuncAll<>()), progressSubscriber);
        }
    }

    private void dosource(FeeInfo t) {

        tvAname.setText(t.getAname());
        tvFname.setText(t.getFname());
        tvShop.setText(t.getSname());
        tvAccountType.setText(ToolString.getInstance().getTypeName2(t.getFeetype()));
        tv_uname.setText(t.getUname());
        // Money fields come in thousandths and are divided by 1000 before formatting and comma
        // insertion; for example an amount of 1500 becomes 1.5.
        tvAmount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format((double) t.getAmount() / 1000), 3));
        tvBalanceamount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format((double) t.getBalanceamount() / 1000), 3));
        tv_curramount.setText(ToolString.getInstance().insertComma("" + ToolString.getInstance().format((double) t.getCurramount() / 1000), 3));
        tvTime.setText("" + ToolString.getInstance().geTime2(t.getOpttime()));
        // The client row and its divider appear only when a client name is present. The label
        // reads "客户" for fee type 2 and "供应商" for any other type.
        if (t.getClientname() != null) {
            llClientname.setVisibility(View.VISIBLE);
            vClientname.setVisibility(View.VISIBLE);
            tvClientname.setText(t.getClientname());
            tvClientname1.setText(t.getFeetype() == 2 ? "客户" : "供应商");
        } else {
            llClientname.setVisibility(View.GONE);
            vClientname.setVisibility(View.GONE);
        }
        // A null remark hides the remark row; otherwise the trimmed text is shown first and may be
        // replaced below.
        if(t.getRemark()==null){
            ll_remark.setVisibility(View.GONE);
        }else {
            ll_remark.setVisibility(View.VISIBLE);
            String remark = t.getRemark().trim();
            tvRemark.setText(remark);
            // A remark that is empty after trimming hides the row. A remark lacking either brace
            // keeps its raw text and leaves the image's visibility as the layout set it.
            if (remark.length() == 0) {
                ll_remark.setVisibility(View.GONE);
            } else if (remark.indexOf("{") != -1 && remark.indexOf("}") != -1) {
                // remark holds JSON with a name and an optional picture url
                ll_remark.setVisibility(View.VISIBLE);
                FeeinfoRemark feeinfoRemark = ToolGson.getInstance().jsonToBean(remark, FeeinfoRemark.class);
                // In the JSON case the raw remark text already set above is replaced by the parsed
                // name; a remark that does not parse keeps its raw text.
                tvRemark.setText(feeinfoRemark == null ? remark : feeinfoRemark.getName());
                // picurl comes only from a successful parse, so an unparsable JSON-like remark
                // leaves it null and hides the image.
                picurl = feeinfoRemark == null ? null : feeinfoRemark.getUrl();
                if (picurl != null && !picurl.equals("")) {
                    iv_image.setVisibility(View.VISIBLE);
                    // The URL gets a width=200 query appended and is loaded as a circular
                    // thumbnail.
                    ImageShowManager.getInstance().setNormalImageCircle(picurl + "?width=200",iv_image);
                } else {
                    iv_image.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels any pending request before finishing. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (progressSubscriber != null)
                progressSubscriber.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only ll_back has a case here. Clicks from iv_image also arrive through the binder but match
     * no case, so they do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (progressSubscriber != null)
                    progressSubscriber.onCancelProgress();
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Runs after a re-login triggered by code 1011 and repeats the FeeInfo request.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) {
                doBusiness();
            }
        }
    };
}
