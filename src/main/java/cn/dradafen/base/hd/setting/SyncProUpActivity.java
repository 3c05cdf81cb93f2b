/*
 * Screen for creating or editing one SyncProApply record that links this account to another
 * company found by mobile number. An id of 0 from the launching Intent means create: a blank
 * SyncProApply is drawn and mobile() fills in the partner. A nonzero id means edit: doBusiness
 * calls info(), which loads the record and replaces syncProApply from its JSON extendinfo. onClick
 * changes syncProApply and redraws it through showcpricetype or showtpricetype. The lookup, load,
 * save and delete requests share one re-login path that records the caller in netType, so callBack
 * can repeat that request.
 */
package cn.dradafen.base.hd.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.modle.InfoMobile;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.SyncProApply;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

/**
 * The view fields are package-visible so SyncProUpActivity$$ViewBinder, in the same package, can
 * assign and clear them.
 */
public class SyncProUpActivity extends BaseActivity {

    /**
     * Self reference used by the response callbacks for dialogs, results and finishing; destroy
     * sets it to null.
     */
    private SyncProUpActivity activity;
    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    TextView tvName;
    EditText metPhone;
    TextView tvNoEr;
    TextView tvCpricetype1;
    TextView tvCpricetype2;
    TextView tvCpricetype3;
    TextView tvTpricetype1;
    TextView tvTpricetype2;
    TextView tvTpricetype3;
    TextView tvTpricetype4;
    TextView tvValuename;
    TextView tvValue;
    TextView tv_bai;
    TextView tv_phone;
    LinearLayout ll_tpricevalue;
    TextView tv_time;
    LinearLayout ll_time;
    LinearLayout llSync;
    TextView llDel;
    TextView llSave;
    LinearLayout llBottom;

    /**
     * Null until initView (create mode) or a successful info() response (edit mode); onClick
     * ignores every selection click while it is null.
     */
    private SyncProApply syncProApply;
    /**
     * Record id from the Intent; 0 selects create mode, and any other value selects edit mode and
     * enables delete.
     */
    private int id = 0;
    /**
     * Sent as the second argument of SyncProDelete; initView always sets it to 2 and destroy sets
     * it to 0.
     */
    private int synctype = 1;
    /**
     * Records which request last got code 1011: 0 info, 1 mobile, 2 delete, 3 apply, 4 edit.
     */
    private int netType = 0;
    /**
     * Filled only by a successful info(); SyncProDelete sends it as the record key.
     */
    private String otherguid;

    /**
     * Returns the fields to empty values and drops the self reference held for the response
     * callbacks.
     */
    @Override
    public void destroy() {
        super.destroy();
        synctype = 0;
        id = 0;
        otherguid = null;
        activity = null;
        syncProApply = null;
    }

    /**
     * Starts this screen for result with request code 1 and a slide animation; a successful apply,
     * edit or delete later answers with RESULT_OK and an empty Intent.
     */
    public static void start(SyncProListActivity activity, int id) {
        Intent intent = new Intent(activity, SyncProUpActivity.class);
        intent.putExtra("id", id);
        // Skipped when this screen is already the top activity, so a repeated tap does not stack a
        // second copy.
        if (MyApplication.getInstance().activityTop() == null || !(MyApplication.getInstance().activityTop() instanceof SyncProUpActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public int bindLayout() {
        return R.layout.act_syncprouphd;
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
    public void initView(View v, Bundle state) {
        activity = this;
        WindowUtils.showRight(this);

        // A missing extra gives 0, which means create mode.
        id = getIntent().getIntExtra("id", 0);
        synctype = 2;

        // Delete is offered only for an existing record.
        llDel.setVisibility(id != 0?View.VISIBLE:View.GONE);
        // Create mode draws the default price types of a fresh SyncProApply and shows the editable
        // phone field with its lookup button. Edit mode hides those, shows the partner phone as
        // text and the time row, and draws no selection until info() answers.
        if (id == 0) {
            tvCenter.setText("关联上游");
            syncProApply = new SyncProApply();
            showcpricetype();
            showtpricetype();
            tv_phone.setVisibility(View.GONE);
        } else {
            tvCenter.setText("关联上游");
            llSave.setText("修改价格设置");
            tv_phone.setVisibility(View.VISIBLE);
            metPhone.setVisibility(View.GONE);
            tvNoEr.setVisibility(View.GONE);
            ll_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the record for id from the api2 host through a ProgressSubscriber; the response code
     * chooses between re-login, filling the screen, or an error dialog.
     */
    private void info() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SyncProInfo(id).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<SyncProInfo>>() {
            @Override
            public void onNext(GlobalResponse<SyncProInfo> response) {
                // On 1011 the saved loginPost JSON is read back from ToolFile and handed to
                // ToolLogin.jump with callBack; netType 0 makes callBack run info() again.
                if (response.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    SyncProInfo data = response.data;

                    otherguid = data.getOtherguid();

                    tv_phone.setText(data.getOthermobile());
                    tvName.setText(data.getOthername());

                    String extendinfo = data.getExtendinfo();
                    // The price settings come from the extendinfo JSON string, not from
                    // SyncProInfo's own fields. The parsed object replaces syncProApply entirely,
                    // and the record id is copied into it so SyncProEdit sends it.
                    syncProApply = ToolGson.getInstance().jsonToBean(extendinfo, SyncProApply.class);
                    syncProApply.setId(data.getId());
                    showcpricetype();
                    showtpricetype();
                    // Applystate 2 removes the save action from this screen.
                    if (data.getApplystate() == 2) {
                        llSave.setVisibility(View.GONE);
                    }
                } else {
                    String msg = api2 + " company/SyncProInfo 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                }
            }
        }, activity, true, api2 + " company/SyncProInfo"));
    }

    /**
     * Only edit mode needs a network load; create mode is fully drawn in initView.
     */
    @Override
    public void doBusiness() {
        if (id != 0) {
            info();
        }
    }

    /**
     * Clears all three buttons first so at most one is highlighted; a cpricetype outside 1..3
     * leaves none selected.
     */
    private void showcpricetype() {
        ToolString.getInstance().unselectHd(tvCpricetype1);
        ToolString.getInstance().unselectHd(tvCpricetype2);
        ToolString.getInstance().unselectHd(tvCpricetype3);
        switch (syncProApply.getCpricetype()) {
            case 1: {
                ToolString.getInstance().selectHd(tvCpricetype1);
                break;
            }
            case 2: {
                ToolString.getInstance().selectHd(tvCpricetype2);
                break;
            }
            case 3: {
                ToolString.getInstance().selectHd(tvCpricetype3);
                break;
            }
        }
    }

    private void showtpricetype() {
        tv_bai.setVisibility(View.INVISIBLE);
        ToolString.getInstance().unselectHd(tvTpricetype1);
        ToolString.getInstance().unselectHd(tvTpricetype2);
        ToolString.getInstance().unselectHd(tvTpricetype3);
        ToolString.getInstance().unselectHd(tvTpricetype4);
        // For a tpricetype outside 1..4 no button is selected and the value row keeps its previous
        // visibility.
        switch (syncProApply.getTpricetype()) {
            case 1: {
                ll_tpricevalue.setVisibility(View.GONE);
                ToolString.getInstance().selectHd(tvTpricetype1);
                break;
            }
            case 2: {
                ll_tpricevalue.setVisibility(View.GONE);
                ToolString.getInstance().selectHd(tvTpricetype2);
                break;
            }
            // Type 3 holds a whole number and shows it as is: tpricevalue 12 shows "12" together
            // with the tv_bai mark.
            case 3: {
                ToolString.getInstance().selectHd(tvTpricetype3);
                ll_tpricevalue.setVisibility(View.VISIBLE);
                tvValuename.setText("进价比例");
                tvValue.setText(syncProApply.getTpricevalue() + "");
                tv_bai.setVisibility(View.VISIBLE);
                break;
            }
            // Type 4 holds thousandths: tpricevalue 12500 shows as 12500 / 1000.0 = 12.5, and
            // tv_bai stays hidden.
            case 4: {
                ll_tpricevalue.setVisibility(View.VISIBLE);
                tvValuename.setText("增加范围");
                ToolString.getInstance().selectHd(tvTpricetype4);
                tvValue.setText((syncProApply.getTpricevalue() / 1000.0) + "");
                break;
            }
        }
    }

    /**
     * Looks up a partner by mobile number on the default API service, not api2, and copies its
     * guid, API host, mobile and name into syncProApply for a later SyncProApply request.
     */
    private void mobile(String mobile) {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService().InfoMobile(mobile, 1).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InfoMobile>>() {
            @Override
            public void onNext(GlobalResponse<InfoMobile> response) {
                if (response.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    InfoMobile data = response.data;
                    // A success code with no data still counts as no match and is reported to the
                    // user in a dialog.
                    if (data != null) {
                        tvName.setText(data.getCname());
                        syncProApply.setOtherguid(data.getCguid());
                        syncProApply.setApihost(data.getApihost());
                        syncProApply.setOthermobile(data.getMobile());
                        syncProApply.setOthername(data.getCname());
                    } else {
                        ToolDialog.dialogShow(activity, "请输入正确手机号");
                    }
                } else {
                    String msg = api2 + " company/InfoMobile 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                }
            }
        }, activity, true, api2 + " company/InfoMobile"));
    }

    /**
     * Single handler for every bound clickable view; the view id selects the action.
     */
    public void onClick(View view) {
        // Until syncProApply exists, only back, delete and save run; price, lookup and value taps
        // are ignored, for example in edit mode before info() has answered.
        if (syncProApply == null && view.getId() != R.id.ll_back && view.getId() != R.id.ll_del && view.getId() != R.id.ll_save) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.ll_del: {
                SyncProDelete();
                break;
            }
            // Save calls SyncProApply to create when id is 0 and SyncProEdit otherwise; both send
            // the whole syncProApply.
            case R.id.ll_save: {
                if (id == 0) {
                    SyncProApply();
                } else {
                    SyncProEdit();
                }
                break;
            }
            case R.id.tv_cpricetype1: {
                syncProApply.setCpricetype(1);
                showcpricetype();
                break;
            }
            case R.id.tv_cpricetype2: {
                syncProApply.setCpricetype(2);
                showcpricetype();
                break;
            }
            case R.id.tv_cpricetype3: {
                syncProApply.setCpricetype(3);
                showcpricetype();
                break;
            }
            case R.id.tv_tpricetype1: {
                syncProApply.setTpricetype(1);
                showtpricetype();
                break;
            }
            case R.id.tv_tpricetype2: {
                syncProApply.setTpricetype(2);
                showtpricetype();
                break;
            }
            case R.id.tv_tpricetype3: {
                syncProApply.setTpricetype(3);
                showtpricetype();
                break;
            }
            case R.id.tv_tpricetype4: {
                syncProApply.setTpricetype(4);
                showtpricetype();
                break;
            }
            // The lookup sends the current metPhone text as typed, with no format check here.
            case R.id.tv_no_er: {
                mobile(metPhone.getText().toString());
                break;
            }
            // Opens a numeric keypad seeded with the shown value; cancel, or a tap outside that
            // dismisses it, leaves syncProApply unchanged.
            case R.id.tv_value: {
                final KeyboardViewDialog dialog = new KeyboardViewDialog(activity, tvValue.getText().toString(), "请输入金额");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String text = dialog.getText();
                        // Empty or non-numeric input becomes 0.
                        double d = 0;
                        if (!TextUtils.isEmpty(text) && ToolString.getInstance().isrealNumber(text)) {
                            d = ToolString.getInstance().number(text);
                        }
                        // Scales to thousandths and rounds. For example, input 12.5 gives l =
                        // 12500, stored as is for type 4 but as 12500 / 1000 = 12 for type 3,
                        // because long division drops the fraction.
                        long l = Math.round(d * 1000);
                        syncProApply.setTpricevalue(syncProApply.getTpricetype()==3?(l / 1000):l);
                        // Shows the raw typed text, so for type 3 the screen can read 12.5 while
                        // 12 is stored, until showtpricetype redraws it.
                        tvValue.setText(text);
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                    }
                }).setTop(false, false, syncProApply.getTpricetype(), false);
                dialog.show();
                break;
            }
        }
    }

    /**
     * Sends the edited syncProApply. On success it returns RESULT_OK and closes with the back
     * animation; on 1011 it sets netType 4 so the retry repeats the edit.
     */
    private void SyncProEdit() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SyncProEdit(syncProApply).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 4;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    Intent intent = new Intent();
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String msg = api2 + "company/SyncProEdit 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "company/SyncProEdit"));
    }

    /**
     * Create counterpart of SyncProEdit with the same result handling; its retry slot is netType
     * 3.
     */
    private void SyncProApply() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SyncProApply(syncProApply).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 3;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    Intent intent = new Intent();
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String msg = api2 + "company/syncProApply 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "company/syncProApply"));
    }

    /**
     * Deletes by otherguid and synctype rather than by id, with the same result handling as the
     * save requests; its retry slot is netType 2.
     */
    private void SyncProDelete() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).SyncProDelete(otherguid, synctype).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null, 2, callBack).jump(loginPost, 0);
                } else if (response.code == 0) {
                    Intent intent = new Intent();
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String msg = api2 + "company/SyncProDelete 返回错误：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "company/SyncProDelete"));
    }

    // Retries the request that failed on an expired login, chosen by netType
    private CallBack callBack = new CallBack() {
        // A netType value outside 0..4 repeats nothing.
        @Override
        public void back() {
            switch (netType) {
                case 0: {
                    info();
                    break;
                }
                case 1: {
                    mobile(metPhone.getText().toString());
                    break;
                }
                case 2: {
                    SyncProDelete();
                    break;
                }
                case 3: {
                    SyncProApply();
                    break;
                }
                case 4: {
                    SyncProEdit();
                    break;
                }
            }
        }
    };
}
