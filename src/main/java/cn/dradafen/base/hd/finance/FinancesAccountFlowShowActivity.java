/*
 * Shows one account flow record: start launches the screen with a record id, initView reads it,
 * and doBusiness fetches the record from the FeeInfo endpoint under a progress subscriber. A
 * success code fills the views through dosource, code 1011 starts a re-login whose callback reruns
 * doBusiness, and any other code opens an error dialog. The remark may carry JSON holding a name
 * and a picture URL; when a URL is found, tapping the thumbnail opens a full-size viewer. The back
 * key and the back button share one exit path that cancels the progress and plays the reverse
 * transition.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class FinancesAccountFlowShowActivity extends BaseActivity {

    private FinancesAccountFlowShowActivity activity;
    private int getId;

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_financesaccount_flow_showhd;
    }

    /**
     * Starts only when the top activity is not already this screen, so repeated taps do not stack
     * copies; otherwise the call does nothing and no transition plays.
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
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        tvCenter.setText("流水详情");
        activity = this;
        // -1 when the extra is absent, which doBusiness treats as no record and makes no request.
        getId = getIntent().getIntExtra("id", -1);
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        if (getId != -1) {
            // Kept in a field so the back paths can cancel its progress while the request is
            // pending.
            progressSubscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<FeeInfo>>() {
                @Override
                public void onNext(GlobalResponse<FeeInfo> feeInfoGlobalResponse) {
                    if (feeInfoGlobalResponse.code == 1011) {
                        // Reset to 0 so that when callBack.back runs after login, its check passes
                        // and doBusiness is run again.
                        netType = 0;
                        // The saved login details are read back as JSON under the "loginPost" key.
                        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                    } else if (feeInfoGlobalResponse.code == 0) {
                        dosource(feeInfoGlobalResponse.data);
                    } else {
                        // Joins endpoint path, server message and code in parentheses as the
                        // dialog's detail text.
                        String errorString = api2 + "Finance/FeeInfo 返回错误：" + feeInfoGlobalResponse.message + "(" + feeInfoGlobalResponse.code + ")";
                        ToolDialog.dialogShow(activity, feeInfoGlobalResponse.code, feeInfoGlobalResponse.message, errorString, 79831);
                    }
                }
            }, activity,  true, api2 + "Finance/FeeInfo");
            // The id goes out as a string; HttpResultFuncAll maps the response before the
            // subscriber's onNext sees it.
            RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                    .FeeInfo(getId + "").map(new HttpResultFuncAll<>()), progressSubscriber);
        }
    }


    private ProgressSubscriber<GlobalResponse<GlobalResponse<FeeInfo>>> progressSubscriber;


    /**
     * Set only from remark JSON that carries a URL; read later by the image click.
     */
    private String picurl = null;
    private int netType = 0;
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            if (netType == 0) doBusiness();
        }
    };

    /**
     * Copies the record into the views; client and remark rows are shown or hidden depending on
     * whether those values exist.
     */
    private void dosource(FeeInfo feeInfo) {
        tvAname.setText(feeInfo.getAname());
        tvFname.setText(feeInfo.getFname());
        tvShop.setText(feeInfo.getSname());
        tvAccountType.setText(ToolString.getInstance().getTypeName2(feeInfo.getFeetype()));
        tv_uname.setText(feeInfo.getUname());
        // Amounts arrive in thousandths: 12345 becomes 12.345 before ToolString formats it and
        // inserts commas.
        tvAmount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format((double) feeInfo.getAmount() / 1000) + "", 3));
        tvBalanceamount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format((double) feeInfo.getBalanceamount() / 1000) + "", 3));
        tv_curramount.setText(ToolString.getInstance().insertComma(ToolString.getInstance().format((double) feeInfo.getCurramount() / 1000) + "", 3));
        tvTime.setText(ToolString.getInstance().geTime2(feeInfo.getOpttime()) + "");
        if (feeInfo.getClientname() != null) {
            llClientname.setVisibility(View.VISIBLE);
            vClientname.setVisibility(View.VISIBLE);
            tvClientname.setText(feeInfo.getClientname());
            // Fee type 2 gets the member label; any other type gets the supplier label.
            tvClientname1.setText((feeInfo.getFeetype() == 2 ? "会员" : "供应商"));
        } else {
            llClientname.setVisibility(View.GONE);
            vClientname.setVisibility(View.GONE);
        }
        if (feeInfo.getRemark() == null) {
            ll_remark.setVisibility(View.GONE);
        } else {
            // Shown first, then hidden again below if the trimmed text is empty.
            ll_remark.setVisibility(View.VISIBLE);
            String s = feeInfo.getRemark().trim();
            tvRemark.setText(s);
            if (s.length() == 0) {
                ll_remark.setVisibility(View.GONE);
            } else if (s.indexOf("{") != -1 && s.indexOf("}") != -1) {
                // 备注为 JSON 时，取其中的名称和图片地址
                ll_remark.setVisibility(View.VISIBLE);
                FeeinfoRemark feeinfoRemark = null;
                try {
                    // A parse failure is caught and turned into null, so the raw remark is shown
                    // instead.
                    feeinfoRemark = ToolGson.getInstance().jsonToBean(s, FeeinfoRemark.class);
                } catch (Exception e) {
                    feeinfoRemark = null;
                }
                tvRemark.setText(feeinfoRemark == null ? s : feeinfoRemark.getName());
                picurl = feeinfoRemark == null ? null : feeinfoRemark.getUrl();
                if (picurl != null && !picurl.equals("")) {
                    iv_image.setVisibility(View.VISIBLE);
                    // The thumbnail URL gets a width=200 query added, while the click handler
                    // opens picurl without it.
                    ImageShowManager.getInstance().setNormalImageCircle((picurl + "?width=200"), iv_image);
                } else {
                    iv_image.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the record id, picture URL and subscriber so nothing from this record is kept
        // after destroy.
        getId = 0;
        picurl = null;
        progressSubscriber = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Cancels the pending request's progress before finishing, matching the back button
            // path.
            if (progressSubscriber != null) progressSubscriber.onCancelProgress();
            activity.finish();
            activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            // Returning true consumes the back press so the default handling does not also run.
            return true;
        }
        // Other keys go to default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These fields are filled by the generated binder and nulled again when it unbinds.
     */
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_aname)
    TextView tvAname;
    @BindView(R.id.tv_fname)
    TextView tvFname;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balanceamount)
    TextView tvBalanceamount;
    @BindView(R.id.tv_curramount)
    TextView tv_curramount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_clientname1)
    TextView tvClientname1;
    @BindView(R.id.tv_clientname)
    TextView tvClientname;
    @BindView(R.id.ll_clientname)
    LinearLayout llClientname;
    @BindView(R.id.v_clientname)
    View vClientname;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_uname)
    TextView tv_uname;

    /**
     * Routes both bound views by id; the back case mirrors the back-key handling in onKeyDown.
     */
    @OnClick({R.id.ll_back, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (progressSubscriber != null) progressSubscriber.onCancelProgress();
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                break;
            case R.id.iv_image:
                // A blank or missing URL opens nothing, so the tap is ignored.
                if (picurl != null && !picurl.trim().equals(""))
                    GoodsPicMaxActivity.start(activity, picurl, null);
                break;
        }
    }
}
