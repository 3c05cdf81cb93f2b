/*
 * Edits one GBList record, its prefix code and current order number, and saves it to the server.
 * start hands the record over in the intent and waits for a result, and initView shows its values
 * when it already has an id. Saving copies the two fields back into the record, sends it to
 * Product/GBSave, and on success returns the id from the reply as the result extra id.
 */
package cn.dradafen.base.act.good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.GBList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.label.R;

public class GPCodeAddActivity extends BaseActivity {

    EditText metPrecode;
    EditText metCurrorder;
    TextView tvCenter;
    LinearLayout llContent;
    ScrollView scrollView;
    LinearLayout llSave;
    LinearLayout ll_root;

    private GBList gbList;

    /**
     * Starts this screen for a result under the caller's code; initView reads the record back with
     * getSerializableExtra under the key gbList.
     */
    public static void start(Activity activity, GBList gbList, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, GPCodeAddActivity.class);
        intent.putExtra("gbList", gbList);
        activity.startActivityForResult(intent, code);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_gpcode;
    }

    @Override
    public void destroy() {
        super.destroy();
        gbList = null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("国标码编辑");
        Intent intent = getIntent();
        gbList = (GBList) intent.getSerializableExtra("gbList");
        // An id of 0 means a new record, so the fields stay blank; a saved record shows its
        // current order as text and its prefix code.
        if (gbList.getId() != 0) {

            metCurrorder.setText(gbList.getCurrorder() + "");
            metPrecode.setText(gbList.getPrecode());
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back closes without setResult, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.ll_save:
                // An empty order field is saved as 0; any other text goes through Integer.parseInt
                // and so must be a whole number.
                String st = metCurrorder.getText().toString();
                gbList.setCurrorder(st.equals("") ? 0 : Integer.parseInt(st));
                gbList.setPrecode(metPrecode.getText().toString());

                // The record is changed before the request, so it holds the typed values even if
                // the save fails. On code 0 the id in data.data is returned with RESULT_OK; any
                // other code shows the server message and the screen stays open.
                RetrofitManager.getInstance().
                        toSubscribe(RetrofitManager.getInstance().getApiService(api2).
                                        GBSave(gbList).map(new HttpResultFuncAll<>()),
                                new ProgressSubscriber<GlobalResponse<Integer>>(new SubscriberOnNextListener<GlobalResponse<Integer>>() {
                                    @Override
                                    public void onNext(GlobalResponse<Integer> data) {
                                        if (data.code == 0) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", data.data);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                            overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                                        } else
                                            ToolDialog.dialogShow(GPCodeAddActivity.this, data.code, data.message, "" + api2 + "Product/GBSave 返回错误信息 ：" + data.message
                                                    + "(" + data.code + ")", 79831);
                                    }
                                }, this, true, api2 + "Product/GBSave"));
                break;
        }
    }
}
