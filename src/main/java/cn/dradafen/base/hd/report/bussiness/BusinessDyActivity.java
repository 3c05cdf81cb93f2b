/*
 * Screen that lets the user choose which fields of one report configuration type are shown, then
 * saves the choice and returns RESULT_OK to the caller. start passes the type and the current
 * selection. initView reads them and sets the title, and doBusiness fetches every field offered
 * for that type, marks the ones already selected, and builds one toggle row per field. Toggle and
 * row taps write each bean's check flag in configsBeansAll, and save sends only the checked beans.
 */
package cn.dradafen.base.hd.report.bussiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.modle.ConfigSave;
import cn.dradafen.base.modle.ConfigsBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessDyActivity extends BaseActivity  {

    ImageView llBack;
    TextView tvCenter;
    LinearLayout llView;
    TextView llRequest;
    LinearLayout llBottom;
    /**
     * Selection handed in by the caller; only each bean's field value is used, to mark matches in
     * configsBeansAll.
     */
    private ArrayList<ConfigsBean> configsBeans;//已选择的
    /**
     * Every field the server offers for configtype; the beans' check flags are the live selection
     * that the rows write and save reads. Null until a fetch succeeds.
     */
    private ArrayList<ConfigsBean> configsBeansAll;
    /**
     * Sent with both the fetch and the save, so both requests concern the same type.
     */
    private int configtype;

    /**
     * Launched for a result with request code 20, so the caller's onActivityResult sees 20 with
     * RESULT_OK after a successful save.
     */
    public static void start(Activity activity,int cofigtype,ArrayList<ConfigsBean> configsBeans){
        Intent intent = new Intent(activity, BusinessDyActivity.class);
        intent.putExtra("configtype",cofigtype);
        intent.putExtra("configsBeans",configsBeans);
        activity.startActivityForResult(intent,20);
        activity.overridePendingTransition(R.anim.layout_next_in,R.anim.layout_next_out);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_busdyhd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        configtype=getIntent().getIntExtra("configtype",11);
         configsBeans= (ArrayList<ConfigsBean>) getIntent().getSerializableExtra("configsBeans");
        WindowUtils.showRight300(this);
        // Types 11, 14 and 12 each get their own title suffix; any other value, for example 13,
        // falls through to the last one.
        tvCenter.setText("自定义"+(configtype==11?"销售情况":configtype==14?"进货概情况":configtype==12?"资金收入情况":"资金支出情况"));
    }

    @Override
    public void resume() {

    }

    @Override
    public void doBusiness() {
        ConfigAllOther();
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * 获取当前类型可定义的全部字段信息
     */
    private void ConfigAllOther() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ConfigAllOther(configtype)
                .map(new HttpResultFuncAll<ArrayList<ConfigsBean>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<ConfigsBean>>>() {
            @Override
            public void onNext( GlobalResponse<ArrayList<ConfigsBean>> configsObjBean) {
                // Only code 0 counts as success; any other code shows the server message and code
                // in a dialog, builds no rows and leaves configsBeansAll unassigned.
                if (configsObjBean.code == 0) {
                    configsBeansAll=  configsObjBean.data;
                    //选择之前设置的
                    for(ConfigsBean configsBean:configsBeans){
                        for(ConfigsBean configsBean1:configsBeansAll){
                            if(configsBean.getFieldvalue().equals(configsBean1.getFieldvalue())){
                                configsBean1.setCheck(true);
                            }
                        }
                    }
                    addview();
                }else{
                    String toastString = api2 + "User/ConfigAll" + " 返回错误信息 ："
                            + configsObjBean.message + "(" + configsObjBean.code + ")";
                    ToolDialog.dialogShow(BusinessDyActivity.this, configsObjBean.code, configsObjBean.message, toastString, 79831);
                }
            }
        }, BusinessDyActivity.this, true, api2 + "User/ConfigAll?configtype=" + configtype));
    }

    /**
     * 将数据添加到界面
     */
    private void addview(){
        // Clears earlier rows so a rebuild doesn't duplicate them.
        llView.removeAllViews();

        int length=configsBeansAll.size();
        for (int i=0;i<length;i++){
            // Captured index into configsBeansAll, which lets the listeners reach the same bean
            // later.
            final int position=i;
            final ConfigsBean configsBean=configsBeansAll.get(i);

            View inflate = LayoutInflater.from(this).inflate(R.layout.item_dyhd, null);
            final TextView name = (TextView) inflate.findViewById(R.id.tv_name);
            final ToggleButton toggleButton=(ToggleButton) inflate.findViewById(R.id.toggle_select);
            String remark=configsBean.getRemark();
            View rlRemark=inflate.findViewById(R.id.rl_remark);
            String fieldname=configsBean.getFieldname();
            // For type 11 the bean with field value "sellowing" gets a fixed label and remark in
            // place of the server's.
            if(configtype==11&&configsBean.getFieldvalue().equals("sellowing")){
                remark="会员充值金额用于抵扣单据金额";
                fieldname="充值抵扣";
            }
            // Alters only the displayed label; the bean keeps its fieldname, and the bean is what
            // save sends.
            fieldname=fieldname.replace("客户","会员");
            // The remark icon shows only for a non-empty remark. The text is stored as the view's
            // tag so the shared click handler can read it back.
            if(remark!=null&&!remark.equals("")){
                rlRemark.setVisibility(View.VISIBLE);
            }else{
                rlRemark.setVisibility(View.GONE);
            }
            rlRemark.setTag(remark);

            rlRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag= (String) v.getTag();
                    if(tag!=null&&!tag.equals("")){
                        ToolDialog.dialig(BusinessDyActivity.this,tag);
                    }
                }
            });

            name.setText(fieldname);
            // Set before the listener is attached, so restoring the initial state does not write
            // back to the bean.
            toggleButton.setChecked(configsBean.isCheck());


            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The only place a row's selection changes; row taps also arrive here.
                    configsBeansAll.get(position).setCheck(isChecked);
                }
            });

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips through the toggle rather than the bean, so setChecked fires the
                    // toggle's listener, which updates the bean and keeps view and model in step.
                    boolean check =!configsBeansAll.get(position).isCheck();
                    toggleButton.setChecked(check);
                }
            });

            llView.addView(inflate);//将界面添加到LinearLayout中
        }

    }

    public void onViewClicked() {
        save();
    }

    /**
     * 保存
     */
    private void save() {
        // Null when no fetch has succeeded, in which case nothing is sent.
        if(configsBeansAll==null){
            return;
        }
        List<ConfigsBean> configs=new ArrayList<>();
        // Keeps the checked beans in server order. If none are checked, an empty list is still
        // saved.
        for(int i=0,j=configsBeansAll.size();i<j;i++){
            if(configsBeansAll.get(i).isCheck()){
                configs.add(configsBeansAll.get(i));
            }
        }
        ConfigSave configSave=new ConfigSave();
        configSave.setConfigtype(configtype);
        configSave.setConfig(configs);
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2)
                        .ConfigSave1(configSave).map(new HttpResultFuncAll<>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse entity) {
                        // The result is set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                }, null, false, ""));
    }

    @Override
    public int setMenuResId() {
        return 0;//0不显示
    }

    public void onViewBackClicked() {
        // Finishes without setting a result, so the caller gets Android's default RESULT_CANCELED.
        finish();
    }

}
