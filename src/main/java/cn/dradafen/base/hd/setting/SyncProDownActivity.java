/*
 * Shows one downstream sync link and lets the user pick which goods parts to take, then agree to
 * or refuse a pending request, save the choice of an agreed link, or delete the link. initView
 * wires every button to onClickView and paints the default part flags. doBusiness calls info,
 * which loads the link by id, replaces proSync and sets which buttons show from applystate.
 * Toggles only edit proSync. save, refuse and delete go through submit, which closes the screen
 * with RESULT_OK on success. A 1011 reply goes to relogin, which records netType so that callBack
 * repeats the same call.
 */
package cn.dradafen.base.hd.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProSync;
import cn.dradafen.base.modle.SyncProInfo;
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
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;

import rx.Observable;

/**
 * One downstream link (an upstream company that sends us its goods): choose which parts to take,
 * then agree or refuse a pending request (applystate 1), save the choice of an agreed link
 * (applystate 3), or delete the link.
 */
public class SyncProDownActivity extends BaseActivity {
    private SyncProDownActivity activity;
    /**
     * Comes from the list screen and selects which link SyncProInfo loads; it is 0 when the extra
     * is absent.
     */
    private int id = 0;
    /**
     * Copied from the loaded record, with 1 for a pending request and 3 for an agreed link; it
     * sets the button labels and decides whether save agrees or stores settings.
     */
    private int applystate = 0;
    /**
     * Holds the part flags the user toggles and the other side's guid that refuse and delete send;
     * it starts as an empty ProSync so showparts can paint before the load ends.
     */
    private ProSync proSync = new ProSync();
    /**
     * Records which call was answered with 1011 so that callBack can repeat it.
     */
    private int netType = 0;
    private TextView tvName, tvPhone, llSave, llRefuse;
    private TextView tvColor, tvSize, tvProperty, tvCprice, tvTprice, tvCode, tvImage;

    /**
     * Repeats after a re-login: 0 info, 1 save, 2 refuse, 3 delete.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Values other than 0, 1 and 2 fall through to delete; submit passes 3 for it.
            if (netType == 0) {
                info();
            } else if (netType == 1) {
                save();
            } else if (netType == 2) {
                submit(RetrofitManager.getInstance().getApiService(api2).SyncProRefuse(proSync.getOtherguid()), 2, "company/SyncProRefuse");
            } else {
                submit(RetrofitManager.getInstance().getApiService(api2).SyncProDelete(proSync.getOtherguid(), 1), 3, "company/SyncProDelete");
            }
        }
    };

    /**
     * Takes the list screen so the result comes back under request code 1; the top-activity check
     * stops a duplicate screen from being stacked.
     */
    public static void start(SyncProListActivity activity, int id) {
        Intent intent = new Intent(activity, SyncProDownActivity.class);
        intent.putExtra("id", id);
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof SyncProDownActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_syncprodownhd;
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {
    }

    @Override
    public void initView(View v, Bundle state) {
        activity = this;
        id = getIntent().getIntExtra("id", 0);
        ((TextView) v.findViewById(R.id.tv_center)).setText("关联下游");
        tvName = v.findViewById(R.id.tv_name);
        tvPhone = v.findViewById(R.id.tv_phone);
        llSave = v.findViewById(R.id.ll_save);
        llRefuse = v.findViewById(R.id.ll_refuse);
        tvColor = v.findViewById(R.id.tv_color);
        tvSize = v.findViewById(R.id.tv_size);
        tvProperty = v.findViewById(R.id.tv_property);
        tvCprice = v.findViewById(R.id.tv_cprice);
        tvTprice = v.findViewById(R.id.tv_tprice);
        tvCode = v.findViewById(R.id.tv_code);
        tvImage = v.findViewById(R.id.tv_image);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickView(view);
            }
        };
        // Every clickable view shares one listener that forwards to onClickView, so a new button
        // needs both an id here and a case there.
        int[] ids = {R.id.ll_back, R.id.ll_save, R.id.ll_refuse, R.id.ll_del, R.id.tv_color, R.id.tv_size,
                R.id.tv_property, R.id.tv_cprice, R.id.tv_tprice, R.id.tv_code, R.id.tv_image};
        for (int i : ids) {
            v.findViewById(i).setOnClickListener(click);
        }
        // Paints the default flags of the empty ProSync until info replaces it.
        showparts();
    }

    @Override
    public void doBusiness() {
        info();
    }

    private void info() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SyncProInfo(id).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<SyncProInfo>>() {
            @Override
            public void onNext(GlobalResponse<SyncProInfo> response) {
                if (response.code == 1011) {
                    relogin(0);
                } else if (response.code == 0) {
                    SyncProInfo data = response.data;
                    // SyncProInfo is assignable to ProSync, so the loaded record itself becomes
                    // the selection that the toggles edit and that save sends.
                    proSync = data;
                    showparts();
                    applystate = data.getApplystate();
                    tvName.setText(data.getOthername());
                    tvPhone.setText(data.getOthermobile());
                    // With applystate 1 the save button reads 同意 and refuse shows; with 3 it reads
                    // 保存设置 and refuse hides. Any other state, for example 2, hides both buttons,
                    // leaving only back and delete.
                    llSave.setText(applystate == 3 ? "保存设置" : "同意");
                    llSave.setVisibility(applystate == 1 || applystate == 3 ? View.VISIBLE : View.GONE);
                    llRefuse.setVisibility(applystate == 1 ? View.VISIBLE : View.GONE);
                } else {
                    String msg = api2 + " company/SyncProInfo 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                }
            }
        }, activity, true, api2 + " company/SyncProInfo"));
    }

    private void showparts() {
        part(tvColor, proSync.isColor());
        part(tvSize, proSync.isSize());
        part(tvProperty, proSync.isProperty());
        part(tvCprice, proSync.isCprice());
        part(tvTprice, proSync.isTprice());
        part(tvCode, proSync.isCode());
        part(tvImage, proSync.isImage());
    }

    /**
     * selectHd and unselectHd style the view to show whether the part is taken.
     */
    private void part(TextView tv, boolean selected) {
        if (selected) {
            ToolString.getInstance().selectHd(tv);
        } else {
            ToolString.getInstance().unselectHd(tv);
        }
    }

    private void onClickView(View view) {
        // Toggle cases only flip a flag on proSync and nothing is sent until save; showparts below
        // repaints all seven part views after every click, including back and the submit buttons.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                save();
                break;
            case R.id.ll_refuse:
                submit(RetrofitManager.getInstance().getApiService(api2).SyncProRefuse(proSync.getOtherguid()), 2, "company/SyncProRefuse");
                break;
            case R.id.ll_del:
                submit(RetrofitManager.getInstance().getApiService(api2).SyncProDelete(proSync.getOtherguid(), 1), 3, "company/SyncProDelete");
                break;
            case R.id.tv_color:
                proSync.setColor(!proSync.isColor());
                break;
            case R.id.tv_size:
                proSync.setSize(!proSync.isSize());
                break;
            case R.id.tv_property:
                proSync.setProperty(!proSync.isProperty());
                break;
            case R.id.tv_cprice:
                proSync.setCprice(!proSync.isCprice());
                break;
            case R.id.tv_tprice:
                proSync.setTprice(!proSync.isTprice());
                break;
            case R.id.tv_code:
                proSync.setCode(!proSync.isCode());
                break;
            case R.id.tv_image:
                proSync.setImage(!proSync.isImage());
                break;
        }
        showparts();
    }

    /**
     * A pending request is agreed with the chosen parts; an agreed link saves them.
     */
    private void save() {
        // The same proSync body goes to SyncProSet for an agreed link and to SyncProPass
        // otherwise. Both use type 1, so a re-login repeats save, which picks the call again from
        // applystate.
        if (applystate == 3) {
            submit(RetrofitManager.getInstance().getApiService(api2).SyncProSet(proSync), 1, "company/SyncProSet");
        } else {
            submit(RetrofitManager.getInstance().getApiService(api2).SyncProPass(proSync), 1, "company/SyncProPass");
        }
    }

    /**
     * Success tells the list screen (request 1) that the link changed.
     */
    private void submit(Observable<GlobalResponse> request, final int type, final String path) {
        // path labels both the progress subscriber and the error message, and type is used only
        // for relogin. A success reads no body: it sets RESULT_OK for request 1 and closes with
        // the back animation.
        RetrofitManager.getInstance().toSubscribe(request.map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    relogin(type);
                } else if (response.code == 0) {
                    activity.setResult(RESULT_OK, new Intent());
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String msg = api2 + path + " 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                }
            }
        }, activity, true, api2 + path));
    }

    private void relogin(int type) {
        // Set before the login call because callBack reads netType to know which request to
        // repeat.
        netType = type;
        LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
        new ToolLogin(null, 2, callBack).jump(loginPost, 0);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the self reference and the selection once the screen is torn down.
        activity = null;
        proSync = null;
    }
}
