/*
 * Screen for adding or editing one FeeDictList record. start launches it for a result with the
 * record, or null for a new one; initView then fills the form or prepares a blank record. The
 * toggle and the stop row keep the record's isstop in step, and save copies the typed fields into
 * the record, asks for confirmation and posts it. Delete asks for confirmation and posts the
 * record's id. A response code of 0 sets RESULT_OK and finishes. Code 1011 stores the request kind
 * in netType and hands callBack to ToolLogin so that request can be rerun. Any other code shows an
 * error dialog.
 */
package cn.dradafen.base.hd.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.widget.dialog.DialogShowCancle;
import cn.dradafen.base.modle.FeeDictList;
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
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

public class FinancesAddActivity extends BaseActivity {
    @Override
    public void destroy() {
        // Drops this screen's references to the record and to itself.
        feeDictList = null;
        activity = null;
    }

    /**
     * 重新登录后要重试的请求：0 删除，1 保存
     */
    private int netType = 0;

    /**
     * Reruns the request selected by netType (0 delete, 1 save); any other value does nothing.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    FeeDictDelete();
                    break;
                case 1:
                    FeeDictSave();
                    break;
            }
        }
    };

    /**
     * Started with request code 1, so the result reaches the fragment's onActivityResult. Nothing
     * is launched when the top activity is already a FinancesAddActivity, so a repeated tap does
     * not open a second copy.
     */
    public static void start(Fragment fragment, FeeDictList feeDictList) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), FinancesAddActivity.class);
        intent.putExtra("FeeDictList", feeDictList);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof FinancesAddActivity)) {
            fragment.startActivityForResult(intent, 1);
            fragment.getActivity().overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Same as the fragment overload, but the result is delivered to the calling activity.
     */
    public static void start(Activity activity, FeeDictList feeDictList) {
        Intent intent = new Intent();
        intent.setClass(activity, FinancesAddActivity.class);
        intent.putExtra("FeeDictList", feeDictList);
        if (MyApplication.getInstance().activityTop() == null
                || !(MyApplication.getInstance().activityTop() instanceof FinancesAddActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Set to this in initView; used by the dialogs and network callbacks to set the result and
     * finish.
     */
    private FinancesAddActivity activity;

    /**
     * The record being edited, shared by the form, the toggle handler and both requests; it is
     * sent whole by FeeDictSave.
     */
    private FeeDictList feeDictList;

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.met_name)
    EditText metName;

    @BindView(R.id.met_no)
    EditText met_no;

    @BindView(R.id.tgbtn_goods_update_stopuse)
    ToggleButton tgbtnGoodsUpdateStopuse;

    @BindView(R.id.et_memo)
    EditText metremark;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.ll_save)
    TextView llSave;

    @BindView(R.id.ll_del)
    TextView ll_del;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.ll_stop)
    LinearLayout ll_stop;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Set before the extra is read; both branches below overwrite it.
        tvCenter.setText("新增类型");
        activity = this;
        WindowUtils.showRight300(this);
        // Null when start was called with a null record, which selects the new-record branch.
        feeDictList = (FeeDictList) getIntent().getSerializableExtra("FeeDictList");
        if (feeDictList == null) {
            tvCenter.setText("新增类型");
            feeDictList = new FeeDictList();
            // A new record is given this fixed guid before anything is sent, and delete is hidden
            // because there is nothing on the server to remove.
            feeDictList.setGuid("00000000-0000-0000-0000-000000000000");
            ll_del.setVisibility(View.GONE);
        } else {
            tvCenter.setText("编辑类型");
            ll_del.setVisibility(View.VISIBLE);
            dosource();
        }
    }

    /**
     * Copies the record into the form. An empty remark leaves the remark field untouched.
     */
    private void dosource() {
        metName.setText(feeDictList.getName());
        if (!TextUtils.isEmpty(feeDictList.getRemark()))
            metremark.setText(feeDictList.getRemark());
        // setChecked fires the bound listener when the state changes, which writes the same value
        // back into feeDictList.
        tgbtnGoodsUpdateStopuse.setChecked(feeDictList.isIsstop());
        // orderno + "" always has at least one character, so the field is always filled; an order
        // number of 0 appears as "0".
        if (!TextUtils.isEmpty(feeDictList.getOrderno() + "")) {
            met_no.setText(feeDictList.getOrderno() + "");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_finances_addhd;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Keeps feeDictList.isstop equal to the toggle, whether it was changed by a tap or by
     * setChecked.
     */
    @OnCheckedChanged(R.id.tgbtn_goods_update_stopuse)
    void tgbtn_goods_update_stopOnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        feeDictList.setIsstop(isChecked);
    }

    @OnClick({R.id.ll_back, R.id.ll_stop, R.id.ll_save, R.id.ll_del})
    public void onViewClicked(View view) {
        // Focus is cleared from all three text fields before the action runs.
        met_no.clearFocus();
        metName.clearFocus();
        metremark.clearFocus();
        switch (view.getId()) {
            case R.id.ll_stop:
                // The row updates the record indirectly. For example, with isstop false,
                // setChecked(true) fires the checked-change handler, which calls setIsstop(true).
                boolean isstop = feeDictList.isIsstop();
                isstop = !isstop;
                tgbtnGoodsUpdateStopuse.setChecked(isstop);
                break;
            case R.id.ll_del:
                del();
                break;
            case R.id.ll_save:
                save();
                break;
            case R.id.ll_back:
                // Finishes without setting a result, so the caller receives the default
                // RESULT_CANCELED.
                activity.finish();
                break;
        }
    }


    private void FeeDictSave() {
        ProgressSubscriber<GlobalResponse> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {

            @Override
            public void onNext(GlobalResponse response) {
                // Before logging in again, netType is set to 1 so callBack reruns the save. The
                // stored login details are read from the "loginPost" entry.
                if (response.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (response.code == 0) {
                    Intent intent = new Intent();
                    // RESULT_OK lets the caller's onActivityResult tell the entry changed.
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    // The detail text combines the endpoint, the server message and the code, for
                    // example "...FeeDictSave 返回错误信息 ：msg(500)".
                    String errmes = api2 + "Finance/FeeDictSave 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, errmes, 79831);
                }
            }
        }, activity, true, api2 + "Finance/FeeDictSave ");
        // The call is built against api2, each response is mapped through HttpResultFuncAll, and
        // the result is delivered to the subscriber above.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).FeeDictSave(feeDictList).map(new HttpResultFuncAll<>()), subscriber);
    }

    private void FeeDictDelete() {
        ProgressSubscriber<GlobalResponse> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {

            @Override
            public void onNext(GlobalResponse response) {
                if (response.code == 1011) {
                    // netType 0 makes callBack rerun the delete after the login.
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (response.code == 0) {
                    Intent intent = new Intent();
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    String errmes = api2 + "Finance/FeeDictDelete 返回错误信息 ：" + response.message + "(" + response.code + ")";
                    ToolDialog.dialogShow(activity, response.code, response.message, errmes, 79831);
                }
            }
        }, activity, true, api2 + "Finance/FeeDictDelete");
        // The id is sent as text, for example id 12 becomes "12".
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).FeeDictDelete(feeDictList.getId() + "").map(new HttpResultFuncAll<>()), subscriber);
    }

    /**
     * Only the confirm button runs FeeDictDelete; cancel or a touch outside the dialog just
     * dismisses it.
     */
    private void del() {
        DialogShowCancle dialog = new DialogShowCancle(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText("确定删除?")
                .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(DialogShowCancle DialogShowCancle) {
                        DialogShowCancle.dismiss();
                        FeeDictDelete();
                    }
                }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
            @Override
            public void onClick(DialogShowCancle DialogShowCancle) {
                DialogShowCancle.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The form is copied into the record before the name check, so the record holds the typed
     * values even when the save does not go ahead.
     */
    private void save() {
        feeDictList.setName(metName.getText().toString());
        feeDictList.setRemark(metremark.getText().toString());
        if (!TextUtils.isEmpty(met_no.getText().toString().trim())) {
            // The text is trimmed before parsing, for example " 5 " becomes 5; blank text stores
            // 0.
            feeDictList.setOrderno(Integer.parseInt(met_no.getText().toString().trim()));
        } else {
            feeDictList.setOrderno(0);
        }
        // A name that is blank after trimming shows an error dialog, and no request is sent.
        if (!TextUtils.isEmpty(metName.getText().toString().trim())) {
            DialogShowCancle dialog = new DialogShowCancle(activity);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitleText("确定保存?")
                    .setConfirmClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShowCancle DialogShowCancle) {
                            DialogShowCancle.dismiss();
                            FeeDictSave();
                        }
                    }).setCancerClickListener(new DialogShowCancle.OnCustomDialogClickListener() {
                @Override
                public void onClick(DialogShowCancle DialogShowCancle) {
                    DialogShowCancle.dismiss();
                }
            });
            dialog.show();
        } else {
            ToolDialog.dialogShow(activity, "你输入名称不能为空");
        }
    }

}
