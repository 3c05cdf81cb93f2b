/*
 * Screen that lets the user choose the five ConfigsBean entries shown in a dashboard and save that
 * choice. One of the start methods launches it with the current list. initView shows each entry's
 * field name twice, once as a label and once in its slot, with 客户 replaced by 会员. Tapping a slot
 * opens BusinessConfiAllActivity for that entry, and onActivityResult writes the returned entry
 * back at the same index and refreshes its labels. The request button posts the whole list, and a
 * successful reply finishes the screen with RESULT_OK.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ConfigSave;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;

/**
 * The view fields are package-private so that the ViewBinder in this package can assign and clear
 * them.
 */
public class BusinessZdyActivity extends BaseActivity {
    ImageView llBack;
    TextView tvCenter;
    TextView tvText1;
    TextView tvAmount;
    TextView tvZdy;
    View line;
    TextView tvText2;
    TextView tvCustomer;
    TextView tvText3;
    TextView tvCustomerowing;
    LinearLayout llOwingcus;
    TextView tvText4;
    TextView tvGoods;
    TextView tvText5;
    TextView tvSupplierowing;
    LinearLayout llOwingsupllier;
    TextView tvDay;
    LinearLayout llTyday;
    TextView tvData1;
    LinearLayout llData1;
    TextView tvData2;
    LinearLayout llData2;
    TextView tvData3;
    LinearLayout llData3;
    TextView tvData4;
    LinearLayout llData4;
    TextView tvData5;
    LinearLayout llData5;

    /**
     * Index 0 to 4 backs slots 1 to 5; onViewClicked and onActivityResult both use this mapping.
     */
    private ArrayList<ConfigsBean> configs;
    private boolean isback = false;

    /**
     * Uses request code 10, so the launching activity receives RESULT_OK under code 10 after a
     * successful save.
     */
    public static void start(Activity activity, ArrayList<ConfigsBean> configs) {
        Intent intent = new Intent(activity, BusinessZdyActivity.class);
        intent.putExtra("configs", configs);

        activity.startActivityForResult(intent, 10);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * The Fragment variant starts the activity through the fragment, so the result is delivered to
     * the fragment. The host activity is used only as the Intent context and to run the
     * transition.
     */
    public static void start(Fragment fragment, ArrayList<ConfigsBean> configs) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, BusinessZdyActivity.class);
        intent.putExtra("configs", configs);

        fragment.startActivityForResult(intent, 10);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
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

    @Override
    public int bindLayout() {
        return R.layout.activity_buszdyhd;
    }

    /**
     * Reads the bound text views, so the view fields must already be assigned when this runs.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("首页经营罗盘数据自定义");
        WindowUtils.showRight(this);
        // The list must hold at least five entries; the get calls below throw
        // IndexOutOfBoundsException on a shorter list.
        configs = (ArrayList<ConfigsBean>) getIntent().getSerializableExtra("configs");
        String f1 = configs.get(0).getFieldname();
        String f2 = configs.get(1).getFieldname();
        String f3 = configs.get(2).getFieldname();
        String f4 = configs.get(3).getFieldname();
        String f5 = configs.get(4).getFieldname();

        // replace changes every occurrence of 客户 in a name, so the two labels of a slot always
        // show the same adjusted text.
        String d1 = f1.replace("客户", "会员");
        String d2 = f2.replace("客户", "会员");
        String d3 = f3.replace("客户", "会员");
        String d4 = f4.replace("客户", "会员");
        String d5 = f5.replace("客户", "会员");


        tvText1.setText(d1);
        tvData1.setText(d1);

        tvData2.setText(d2);
        tvText2.setText(d2);

        tvData3.setText(d3);
        tvText3.setText(d3);

        tvData4.setText(d4);
        tvText4.setText(d4);

        tvData5.setText(d5);
        tvText5.setText(d5);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    /**
     * Both the row and the text of slot n open the editor for configs.get(n - 1) and pass n, the
     * same number that onActivityResult uses as the request code for that slot.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_request:
                save();
                break;
            case R.id.ll_data1:
            case R.id.tv_data1:
                BusinessConfiAllActivity.start(this, configs.get(0), 1);
                break;
            case R.id.ll_data2:
            case R.id.tv_data2:
                BusinessConfiAllActivity.start(this, configs.get(1), 2);
                break;

            case R.id.ll_data3:
            case R.id.tv_data3:
                BusinessConfiAllActivity.start(this, configs.get(2), 3);
                break;

            case R.id.ll_data4:
            case R.id.tv_data4:
                BusinessConfiAllActivity.start(this, configs.get(3), 4);
                break;
            case R.id.ll_data5:
            case R.id.tv_data5:
                BusinessConfiAllActivity.start(this, configs.get(4), 5);
                break;
        }
    }

    /**
     * Sends the whole list, including entries changed in onActivityResult, with config type 1.
     */
    private void save() {
        ConfigSave requestBean = new ConfigSave();
        requestBean.setConfigtype(1);
        requestBean.setConfig(configs);
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).ConfigSave1(requestBean).map(new HttpResultFuncAll<GlobalResponse>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse data) {
                        // The result is set only when onNext runs, so a failed request leaves the
                        // launcher without RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                }, null, false, ""));
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    ConfigsBean confi1 = (ConfigsBean) data.getSerializableExtra("configAll");
                    // Replacing the entry in place means a later save sends the new choice for
                    // this slot.
                    configs.set(0, confi1);
                    String f1 = confi1.getFieldname().replace("客户", "会员");
                    tvText1.setText(f1);
                    tvData1.setText(f1);
                    break;
                case 2:
                    ConfigsBean confi2 = (ConfigsBean) data.getSerializableExtra("configAll");
                    configs.set(1, confi2);
                    String f2 = confi2.getFieldname().replace("客户", "会员");
                    tvText2.setText(f2);
                    tvData2.setText(f2);
                    break;
                case 3:
                    ConfigsBean confi3 = (ConfigsBean) data.getSerializableExtra("configAll");
                    configs.set(2, confi3);
                    String f3 = confi3.getFieldname().replace("客户", "会员");
                    tvText3.setText(f3);
                    tvData3.setText(f3);
                    break;
                case 4:
                    ConfigsBean confi4 = (ConfigsBean) data.getSerializableExtra("configAll");
                    configs.set(3, confi4);
                    String f4 = confi4.getFieldname().replace("客户", "会员");
                    tvText4.setText(f4);
                    tvData4.setText(f4);
                    break;
                case 5:
                    ConfigsBean confi5 = (ConfigsBean) data.getSerializableExtra("configAll");
                    configs.set(4, confi5);
                    String f5 = confi5.getFieldname().replace("客户", "会员");
                    tvText5.setText(f5);
                    tvData5.setText(f5);
                    break;
            }
        }
    }
}
