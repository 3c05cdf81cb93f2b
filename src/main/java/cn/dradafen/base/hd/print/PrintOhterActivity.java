/*
 * Lets the user edit one footer print settings object and hands it back to the calling screen. The
 * object comes from the launch intent or, when that is absent, from a server load in doBusiness().
 * In both cases show() first copies it into the views, and only then does click() attach toggle
 * listeners that write each change back into it. Row clicks, the sort picker and the picture
 * screen all change that same object; back() adds the memo and returns it, and the save button
 * posts it to the server. A 1011 reply to either request starts a re-login, and callBack then
 * repeats the request recorded in netType.
 */
package cn.dradafen.base.hd.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.usershop.UserShopActivity;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ShopRemarkImg;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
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

import java.util.ArrayList;

/**
 * Footer print settings screen. It edits the ShowPrintRemarkInfo passed in as "info", or without
 * it the shop's, loaded by the shop guid. On back it returns the object as "info" with RESULT_OK.
 * The save button also posts it to the server.
 */
public class PrintOhterActivity extends BaseActivity {
    /** 返回 */
    ImageView llBack;
    /** 中间位置的文字主头布 */
    TextView tvCenter;

    /**主头布内容布*/
    Toolbar toolbar;

    /**汇总显示方式：欠款 / 余额*/
    TextView tvName;

    /**
     * Checked means the total is printed as 欠款 (isduename true), and unchecked means 余额.
     */
    ToggleButton tgbtn_owing;

    /**
     * Inverted: checked means printfeedetail is false. show() sets !isPrintfeedetail and the
     * listener writes !b.
     */
    ToggleButton tgbtn_printfeedetail;

    /**
     * Checked mirrors isRepeatshopinfo.
     */
    ToggleButton tgbtn_repeatshopinfo;

    /**
     * Shows the name from getOrderSort at first, then the name returned by the sort picker under
     * request code 10.
     */
    TextView tv_ordersort;

    /**
     * Checked mirrors isTwodimension.
     */
    ToggleButton tgbtn_twodimension;



    /**打印备注*/
    EditText etMemo;



    //个别页脚打印设置对象
    private ShowPrintRemarkInfo showPrintRemarkInfo;

    //主表guid（门店/客户/供应商guid）
    private String sguid;

    //门店/客户/供应商名称
    private String sname;

    /**
     * Parsed from the settings' images JSON in show(), or an empty list when that is null, blank
     * or "[]". Replaced by the picture screen's result and passed back to that screen on the next
     * open.
     */
    private ArrayList<ShopRemarkImg> shopRemarkImgArrayList = null;

    /**
     * Uses request code 1, so the caller reads the edited object from its own onActivityResult.
     * The launch is skipped while this screen is already on top, so a double tap does not stack
     * two copies.
     */
    public static void start(Activity activity, ShowPrintRemarkInfo showPrintRemarkInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, PrintOhterActivity.class);
        intent.putExtra("info", showPrintRemarkInfo);
        if (MyApplication.getInstance().activityTop()==null||!(MyApplication.getInstance().activityTop() instanceof PrintOhterActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    /**
     * Also carries sguid, which is needed for the server load when info is null and is passed on
     * to the picture screen.
     */
    public static void start(Activity activity, ShowPrintRemarkInfo showPrintRemarkInfo,String sguid,String shopName) {
        Intent intent = new Intent();
        intent.setClass(activity, PrintOhterActivity.class);
        intent.putExtra("info", showPrintRemarkInfo);
        intent.putExtra("sname", shopName);
        intent.putExtra("sguid", sguid);
        if (MyApplication.getInstance().activityTop()==null||!(MyApplication.getInstance().activityTop() instanceof PrintOhterActivity)) {
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_othersethd;
    }

    /**
     * Drops the references so the settings object and picture list are not held after the screen
     * is gone.
     */
    @Override
    public void destroy() {
        super.destroy();
        showPrintRemarkInfo = null;
        sguid = null;
        sname = null;
        shopRemarkImgArrayList = null;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        WindowUtils.showRight300(this);
        // show() reads "info" without a null check; a launcher that passes only the guid leaves it
        // to the load in doBusiness().
        showPrintRemarkInfo = (ShowPrintRemarkInfo) getIntent().getSerializableExtra("info");//上一层传入的打印对象
        sguid = getIntent().getStringExtra("sguid");//主表guid（门店/客户/供应商guid）
        sname = getIntent().getStringExtra("sname");//门店/客户/供应商名称
        tvCenter.setText("页脚设置");
        // show() runs before click(), so the initial setChecked calls happen before the listeners
        // exist and do not write back into the settings object. Without "info" both wait for the
        // load in doBusiness().
        if (showPrintRemarkInfo != null) {
            show();
            click();
        }
    }

    @Override
    public void doBusiness() {
        // Opened with only the shop guid: the shop's settings are loaded first.
        if (showPrintRemarkInfo == null) {
            ShopPrintConfigInfo();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isNeedRefreshBroadcast(){
        return false;
    }


    @Override
    public int setMenuResId() {
        return 0;
    }


    @Override
    public void keyboard() {
        super.keyboard();
    }

    /**
     * Needs a non-null showPrintRemarkInfo and must run before click(); otherwise the setChecked
     * calls here would fire listeners and write values back into the object. The tvName label is
     * set directly because no listener exists yet to set it.
     */
    private void show(){
        tgbtn_twodimension.setChecked(showPrintRemarkInfo.isTwodimension());//二维码

        // A null remark leaves the memo field at the layout's text rather than clearing it.
        if(showPrintRemarkInfo.getShopremark()!=null) {//备注
            etMemo.setText(showPrintRemarkInfo.getShopremark());


        }

        tgbtn_repeatshopinfo.setChecked(showPrintRemarkInfo.isRepeatshopinfo());//重复品名
        tgbtn_printfeedetail.setChecked(!showPrintRemarkInfo.isPrintfeedetail());//本次欠款
        tgbtn_owing.setChecked(showPrintRemarkInfo.isIsduename());//汇总金额打印方式： 欠款/余额
        tvName.setText("汇总金额打印方式：" + ( showPrintRemarkInfo.isIsduename() ? "欠款" : "余额"));



        // Any value other than 1, 2 or 3 is shown as 开单顺序. For example, 2 gives 品名顺序.
        int ordersort = showPrintRemarkInfo.getOrdersort();
        tv_ordersort.setText(getOrderSort(ordersort));//打印排序

        // "   " trims to "" and "[]" is an empty array, so both give an empty list without calling
        // the parser.
        if(showPrintRemarkInfo.getImages()!=null&&!showPrintRemarkInfo.getImages().trim().equals("")&&!showPrintRemarkInfo.getImages().equals("[]")) {
            shopRemarkImgArrayList = ToolGson.getInstance().jsonToList(showPrintRemarkInfo.getImages(), ShopRemarkImg.class);
        }else{
            shopRemarkImgArrayList = new ArrayList<>();
        }

    }

    /**
     * Each listener reads the field showPrintRemarkInfo at the moment it fires, not a captured
     * copy. So after request 15 replaces the object, later toggles write into the new one.
     */
    private void click(){

        //打印本次欠款
        tgbtn_printfeedetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // For example, turning the button off gives b = false, so printfeedetail becomes
                // true.
                showPrintRemarkInfo.setPrintfeedetail(!b);
            }
        });

        //打印单据二维码
        tgbtn_twodimension.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showPrintRemarkInfo.setTwodimension(b);
            }
        });

        //打印代销重复出入库商品
        tgbtn_repeatshopinfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showPrintRemarkInfo.setRepeatshopinfo(b);
            }
        });

        //汇总金额打印方式： 欠款/余额
        tgbtn_owing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                showPrintRemarkInfo.setIsduename(b);
                tvName.setText("汇总金额打印方式：" + (b ? "欠款" : "余额"));
            }
        });



    }



    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the sort order and pictures
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10://打印排序方式
                    String name = data.getStringExtra("name");
                    // A result without an "id" extra is taken as 1, 开单倒序.
                    int id = data.getIntExtra("id", 1);
                    showPrintRemarkInfo.setOrdersort(id);
                    tv_ordersort.setText(name);
                    break;
                case 15://设置打印图片
                    if (data != null) {
                        // Both the picture list and the whole settings object are replaced. The
                        // memo survives because back() and save read it again from etMemo.
                        shopRemarkImgArrayList = (ArrayList<ShopRemarkImg>)data.getSerializableExtra("shopRemarkImg");

                        ToolDialog.dialogShow(this,"设置成功");

                        //返回设置对象
                        showPrintRemarkInfo = (ShowPrintRemarkInfo)data.getSerializableExtra("showPrintRemarkInfo");

                    }
                    break;

            }
        }
    }


    /**
     * The back key goes through back() and is consumed, so the caller always gets the result
     * instead of a plain finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        //按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }


    /**
     * 返回，保存备注数据
     *
     */
    private void back(){

        // The memo has no change listener, so it is copied into the object only here and at save.
        String memo = etMemo.getText().toString();
        showPrintRemarkInfo.setShopremark(memo);

        Intent intent = new Intent();
        intent.putExtra("info", showPrintRemarkInfo);
        // Always RESULT_OK, even when nothing was posted. The caller receives the local edits
        // whether or not save was pressed.
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            // Runs after re-login; with netType 0 the save is repeated, with 1 the load.
            if (netType == 0) {
                PrintConfigSave_v3();
            } else if (netType == 1) {
                ShopPrintConfigInfo();
            }
        }
    };

    /**
     * Set just before a re-login starts: 0 repeats the save and 1 repeats the load.
     */
    private int netType = 0;

    /**
     * Copies the memo in first, then posts the whole object. 1011 starts a re-login and a retry, 0
     * shows a success dialog, and any other code shows the URL, message and code.
     */
    private void PrintConfigSave_v3(){

        String memo = etMemo.getText().toString();
        showPrintRemarkInfo.setShopremark(memo);

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PrintConfigSave_v3(showPrintRemarkInfo)
                .map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber<GlobalResponse>(new SubscriberOnNextListener<GlobalResponse>() {
            @Override
            public void onNext(GlobalResponse model) {
                if(model.code==1011){
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null,2,callBack).jump(loginPost,0);
                }else if (model.code == 0) {
                    ToolDialog.dialig(PrintOhterActivity.this, "保存成功");
                }else {
                    String urIs = api2+"shop/PrintConfigSave_v3";
                    String param = urIs+" 返回错误："+model.message+"("+model.code+")";
                    ToolDialog.dialogShow(PrintOhterActivity.this,model.code,model.message,param, 79831);

                }
            }
        },this,true,api2+"shop/PrintConfigSave_v3"));
    }

    /**
     * On code 0, the server object becomes the one being edited, and show() and click() run here
     * because initView skipped them.
     */
    private void ShopPrintConfigInfo(){
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ShopPrintConfigInfo(sguid, "1")
                .map(new HttpResultFuncAll<GlobalResponse<ShowPrintRemarkInfo>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ShowPrintRemarkInfo>>() {
            @Override
            public void onNext(GlobalResponse<ShowPrintRemarkInfo> model) {
                if(model.code==1011){
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    new ToolLogin(null,2,callBack).jump(loginPost,0);
                }else if (model.code == 0) {
                    showPrintRemarkInfo = model.data;
                    show();
                    click();
                }else {
                    String urIs = api2+"shop/ShopPrintConfigInfo";
                    String param = urIs+" 返回错误："+model.message+"("+model.code+")";
                    ToolDialog.dialogShow(PrintOhterActivity.this,model.code,model.message,param, 79831);
                }
            }
        },this,true,api2+"shop/ShopPrintConfigInfo"));
    }








    /**
     * The toggle rows change their button with setChecked, which fires the click() listener that
     * updates the object. For example, with isIsduename false the button is set checked, and the
     * listener sets isduename true and the label to 欠款.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.ll_sort://打印排序方式

                // The current sort id is passed so the picker can show it. The choice comes back
                // under request code 10.
                UserShopActivity.start(this, 45, "选择打印排序方式", null, showPrintRemarkInfo.getOrdersort(),null, -1, 10);
                break;
            case R.id.ll_pic://图片备注设置

                //图片打印预览页面

                PrintShopShowActivity.start(this, shopRemarkImgArrayList, sguid, showPrintRemarkInfo);

                break;
            case R.id.lltgbtn_owing://打印方式 余额/欠款

                boolean checked = !showPrintRemarkInfo.isIsduename();
                tgbtn_owing.setChecked(checked);

                break;
            case R.id.lltgbtn_printfeedetail://本次欠款

                // The mapping is inverted, so this sets the button to isPrintfeedetail. If
                // printfeedetail is true, the button was unchecked and becomes checked, and the
                // listener then writes false.
                checked = !showPrintRemarkInfo.isPrintfeedetail();
                tgbtn_printfeedetail.setChecked(!checked);

                break;
            case R.id.lltgbtn_twodimension://打印二维码

                checked = !showPrintRemarkInfo.isTwodimension();
                tgbtn_twodimension.setChecked(checked);

                break;
            case R.id.lltgbtn_repeatshopinfo://标准版分页打印时，是否打印重复品名信息（代销）

                checked = !showPrintRemarkInfo.isRepeatshopinfo();
                tgbtn_repeatshopinfo.setChecked(checked);

                break;

            case R.id.save://单据备注保存
                //保存数据
                PrintConfigSave_v3();
                break;
        }
    }




    /**
     * 1, 2 and 3 have their own names; every other value, including 0 and negatives, maps to 开单顺序.
     */
    private String getOrderSort(int id) {

        String name;
        switch (id) {
            case 1:
                name = "开单倒序";
                break;
            case 2:
                name = "品名顺序";
                break;
            case 3:
                name = "货号顺序";
                break;
            default:
                name = "开单顺序";
        }

        return name;
    }



}
