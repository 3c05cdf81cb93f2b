/*
 * Lets the user edit a shop's QR code settings: up to PICNUM remark images, a notnv checkbox and
 * an optional name shown while the wxqrcode checkbox is on. Picking or adding an image opens
 * ShopRemarkPicActivity, and its result replaces, removes or inserts an entry. The print button
 * chains PrintConfigSave_v3, then save, then QRCodeWrite, whose returned print jobs go to
 * ToolPrint. A 1011 answer at any step logs in again and repeats that step through netType and
 * callBack. Leaving hands the edited data back only after a save succeeded.
 */
package cn.dradafen.base.hd.print;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.print.adapter.PicPrintAdapter;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.DefaultprinterBean;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.PrintBack;
import cn.dradafen.base.modle.PrintConfigList;
import cn.dradafen.base.modle.QRCodeConfigSave;
import cn.dradafen.base.modle.ShopRemarkImg;
import cn.dradafen.base.modle.ShowPrintRemarkInfo;
import cn.dradafen.base.modle.WriteNVImage;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.WindowUtils;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码设置
 */

public class PrintShopShowActivity extends BaseActivity  {

    ImageView llBack;
    TextView tvCenter;
    Toolbar toolbar;
    RecyclerView rl_list;
    TextView tvAdd;
    TextView tvPrint;

    CheckBox ll_notnv;
    CheckBox ll_wxqrcode;
    EditText et_wxqrname;


    /**
     * Same object as this, set in initView and cleared in destroy; the network callbacks and
     * printInteface act through it.
     */
    private PrintShopShowActivity activity;
    private ArrayList<ShopRemarkImg> shopRemarkImgs;
    private ShowPrintRemarkInfo showPrintRemarkInfo;//标签打印设置
    private String sname;
    private String sguid;
    private PicPrintAdapter adapter;

    /**
     * Becomes true once QRCodeConfigSave succeeds; only then do the back key and back button hand
     * the edited images and settings to the caller.
     */
    boolean issave = false;

    /**
     * Maximum number of images; the add button is shown only while the list is shorter than this.
     */
    int PICNUM = 3;
    /**
     * Index of the image being edited, or -1 when a new one is being added; onActivityResult uses
     * it to decide where the returned image goes.
     */
    int selectposition = 0;

    public static void start(Activity activity, ArrayList<ShopRemarkImg> shopRemarkImgs,String sguid, ShowPrintRemarkInfo showPrintRemarkInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, PrintShopShowActivity.class);
        intent.putExtra("sguid", sguid);
        intent.putExtra("shopRemarkImgArrayList", shopRemarkImgs);
        intent.putExtra("showPrintRemarkInfo", showPrintRemarkInfo);
        // Launches only when the activity MyApplication reports on top is null or is not already
        // this screen, so a second copy is not opened over an existing one.
        if(MyApplication.getInstance().activityTop()==null|| !(MyApplication.getInstance().activityTop() instanceof PrintShopShowActivity)){
            activity.startActivityForResult(intent, 15);
            activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        activity = null;
        sname = null;
        sguid = null;
        shopRemarkImgs = null;
        type = 0;
        selectposition = 0;
        PICNUM = 0;
        issave = false;
        showPrintRemarkInfo = null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ercodesethd;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        activity = this;
        WindowUtils.showRight(this);
        tvCenter.setText("二维码设置");

        // A missing image list becomes an empty one so the size checks and the adapter below never
        // see null.
        shopRemarkImgs = (ArrayList<ShopRemarkImg>) getIntent().getSerializableExtra("shopRemarkImgArrayList");
        if (shopRemarkImgs == null)
            shopRemarkImgs = new ArrayList<>();
        sguid = getIntent().getStringExtra("sguid");

        // Read without a null check, so start must always be given a ShowPrintRemarkInfo.
        showPrintRemarkInfo =(ShowPrintRemarkInfo) getIntent().getSerializableExtra("showPrintRemarkInfo");
        ll_notnv.setChecked(showPrintRemarkInfo.isNotnv());

        // A config with no name falls back to the default label, written into the model so a later
        // save sends it.
        if (showPrintRemarkInfo.wxqrname == null) {
            showPrintRemarkInfo.wxqrname = "扫码入库";
        }
        et_wxqrname.setText(showPrintRemarkInfo.wxqrname);
        ll_wxqrcode.setChecked(showPrintRemarkInfo.isWxqrcode());
        // INVISIBLE rather than GONE keeps the field's space, so toggling the checkbox does not
        // shift the layout.
        et_wxqrname.setVisibility(showPrintRemarkInfo.isWxqrcode() ? View.VISIBLE : View.INVISIBLE);
        // Example: with PICNUM 3, two images leave the add button visible and three hide it.
        tvAdd.setVisibility(shopRemarkImgs.size() < PICNUM ? View.VISIBLE : View.INVISIBLE);

        adapter = new PicPrintAdapter(R.layout.item_ercodehd, shopRemarkImgs, api2);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(mLayoutManager);
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks at positions past the data are ignored, so selectposition always indexes
                // a real image.
                if (position < PrintShopShowActivity.this.adapter.getData().size()) {
                    selectposition = position;
                    camera();
                }
            }
        });
        ll_wxqrcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This checkbox writes straight into the model, while the notnv box and the name
                // are copied only when print is pressed.
                showPrintRemarkInfo.setWxqrcode(isChecked);
                et_wxqrname.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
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



    private void print(){
        // type 2 marks a direct print, so printInteface.back closes the screen once printing
        // reports back.
        type=2;
        // The printer list comes from a JSON string cached under phone plus PrintConfigList; if it
        // yields no config or no printers, nothing is printed.
        String data = ToolFile.getString(phone+"PrintConfigList", "");
        PrintConfigList printConfigList = ToolGson.getInstance().jsonToBean(data, PrintConfigList.class);
        if(printConfigList!=null && printConfigList.getPrinters()!=null && printConfigList.getPrinters().size()!=0){
            ArrayList<PrintBack>printBacks=new ArrayList<>();
            List<DefaultprinterBean> printers = printConfigList.getPrinters();
            ArrayList<String> printData = new ArrayList<>();
            printData.add("HHABAAodVkIM");
            for (DefaultprinterBean printer:printers){
                // Only printers with printercmd 5 and both a printer set and a connection are
                // used; each gets its own PrintBack carrying the same JSON-encoded command list.
                if( printer.getPrinterset()!=null &&  printer.getPrintconnect()!=null && printer.getPrinterset().getPrintercmd()== 5) {
                    PrintBack print=new PrintBack();
                    print.printercmd=5;
                    print.printdata= ToolGson.getInstance().toJson(printData);
                    print.printconnect=printer.getPrintconnect();
                    printBacks.add(print);
                }
            }
            // If no printer matched, ToolPrint is not called and printInteface.back never fires,
            // so the screen stays open.
            if(printBacks.size()!=0){
                ToolPrint.getInstance().Print(activity,printBacks,printInteface);
            }

        }
    }
    /**
     * 1 while a QRCodeWrite print runs, 2 for a direct print; printInteface.back reads it to
     * choose between staying and closing.
     */
    private int type = 1;
    private void QRCodeWrite() {
        type=1;
        // ispay is inherited; when it is false only the expiry dialog is shown and no request is
        // made.
        if(!ispay){
            DialogShow d = new DialogShow(activity);
            d.setCanceledOnTouchOutside(true);
            d.setTitleText("您的年费已到期，为了不影响您的使用，请尽快联系客服:4000000000").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                @Override
                public void onClick( DialogShow dialog) {
                    dialog.dismiss();
                }
            });
            d.show();
            return;
        }
        WriteNVImage data = new WriteNVImage();
        data.setSguid(sguid);
        // The printers list is built by ToolPrint.print2 from the same printInteface that later
        // receives the print outcome.
        data.setPrinters(ToolPrint.getInstance().print2(printInteface));
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).QRCodeWrite(data)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
            @Override
            public void onNext(GlobalResponse<ArrayList<PrintBack>> result) {

                // 1011 makes the app log in again with the stored loginPost; netType 0 tells
                // callBack to rerun QRCodeWrite afterwards.
                if (result.code == 1011) {
                    netType = 0;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(post, 0);
                    return;
                }
                if (result.code == 0) {
                    // On success the server returns ready print jobs, which are passed unchanged
                    // to ToolPrint.
                    ArrayList<PrintBack> printBacks = result.data;
                    ToolPrint.getInstance().Print(activity,printBacks,printInteface);
                } else {
                    String mess = api2 + "Print_V5/QRCodeWrite返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, mess, 79831);
                    activity.dismissProgressDialog();
                }
            }
        }, null, false,api2 + "Print_V5/QRCodeWrite"));
    }

    /**
     * Returns the current images and settings with RESULT_OK and closes; used after a direct print
     * and when the expiry dialog of tv_print2 is dismissed.
     */
    private void back(){
        activity.dismissProgressDialog();
        Intent intent = new Intent();
        // An empty list is sent when the adapter or its data is null, so the caller always
        // receives a list.
        if(adapter!=null && adapter.getData()!=null){
            intent.putExtra("shopRemarkImg",(ArrayList<ShopRemarkImg>)adapter.getData());
        }else{
            intent.putExtra("shopRemarkImg", new ArrayList<ShopRemarkImg>());
        }
        intent.putExtra("showPrintRemarkInfo",showPrintRemarkInfo);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 15 that carry data are handled; a cancelled picker
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == 15) {
            if (data != null) {
                ShopRemarkImg shopRemarkImgBack = (ShopRemarkImg) data.getSerializableExtra("shopRemarkImg");
                List<ShopRemarkImg> list = adapter.getData();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // selectposition -1 means the add button started the picker, so the new image goes
                // to the top of the list.
                if (selectposition == -1) {
                    list.add(0, shopRemarkImgBack);
                    adapter.setNewData(list);
                } else if (selectposition < list.size()) {
                    // A returned image with neither url nor image name removes the entry. Example:
                    // three images, editing index 1, an empty result leaves two, and the add
                    // button shows again since 2 < 3.
                    if (shopRemarkImgBack.getUrl() == null && shopRemarkImgBack.getImgname() == null) {
                        list.remove(selectposition);
                    } else {
                        list.set(selectposition, shopRemarkImgBack);
                    }
                    adapter.setNewData(list);
                }
                tvAdd.setVisibility(adapter.getData().size() < PICNUM ? View.VISIBLE : View.INVISIBLE);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 is the request code handled here; when every permission is granted, camera() opens
        // the picker for the current selectposition.
        if (requestCode == 123) {
            int index = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // index ends as the first permission that was refused, or stays -1 when all were
            // granted.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                camera();
            } else {
                String permission = permissions[index];
            }
        }
    }

    /**
     * Returns a new list holding only the images whose url is not null; the input list is left as
     * it is.
     */
    private ArrayList<ShopRemarkImg> getImages2(ArrayList<ShopRemarkImg> list2) {
        ArrayList<ShopRemarkImg> shopRemarkImgArrayList = new ArrayList<>();

        for (int i = 0, len = list2.size(); i < len; i++) {
            if (list2.get(i).getUrl() != null) {
                shopRemarkImgArrayList.add(list2.get(i));
            }
        }
        return shopRemarkImgArrayList;
    }

    private void camera() {
        // Without camera permission this only asks for it; the picker then opens from
        // onRequestPermissionsResult.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            // A null argument opens the picker for a new image; otherwise the selected image is
            // passed in for editing.
            if (selectposition == -1)
                ShopRemarkPicActivity.start(this,null);
            else
                ShopRemarkPicActivity.start(this,adapter.getData().get(selectposition));
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling matches the ll_back button: after a successful save the edited data
        // goes back with RESULT_OK, otherwise finish() leaves the caller with RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (issave) {
                Intent intent = new Intent();
                intent.putExtra("showPrintRemarkInfo", showPrintRemarkInfo);
                intent.putExtra("shopRemarkImg", (ArrayList<ShopRemarkImg>)adapter.getData());
                activity.setResult(RESULT_OK, intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            }else{
                finish();
            }
            // Returning true consumes the key so the default back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (issave) {
                    Intent intent = new Intent();
                    intent.putExtra("showPrintRemarkInfo", showPrintRemarkInfo);
                    intent.putExtra("shopRemarkImg", (ArrayList<ShopRemarkImg>)adapter.getData());
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                }else{
                    finish();
                }

                break;
            case R.id.tv_add:
                // -1 tells onActivityResult to insert the returned image instead of replacing one.
                selectposition = -1;
                if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
                    ShopRemarkPicActivity.start(this,null);
                } else {
                    PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
                }
                break;
            case R.id.tv_print:
                // The progress dialog stays up across the whole save-and-write chain and is
                // dismissed by whichever step ends it.
                activity.initProgressDialog("数据加载中");
                // Only here are the notnv checkbox and the name field copied into the model before
                // it is sent.
                showPrintRemarkInfo.setNotnv(ll_notnv.isChecked());
                showPrintRemarkInfo.wxqrname = et_wxqrname.getText().toString();
                PrintConfigSave_v3();

                break;
            case R.id.tv_print2:
                // With the fee expired, dismissing the dialog returns to the caller instead of
                // printing.
                if(!ispay){
                    DialogShow d = new DialogShow(activity);
                    d.setCanceledOnTouchOutside(true);
                    d.setTitleText("您的年费已到期，为了不影响您的使用，请尽快联系客服:4000000000").setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                        @Override
                        public void onClick(DialogShow dialog) {
                            dialog.dismiss();
                            back();
                        }
                    });
                    d.show();
                    return;
                }

                print();
                break;

            default:
                break;
        }
    }
    /**
     * Receives print outcomes from ToolPrint for both direct prints and QRCodeWrite jobs; only
     * back and faile act on them.
     */
    PrintInteface printInteface = new PrintInteface() {
        @Override
        public void sucess() {

        }

        @Override
        public void back() {
            // Only a direct print (type 2) closes the screen when printing reports back. A
            // QRCodeWrite run (type 1) stays open and only hides the progress dialog.
            if(type==2) {
                PrintShopShowActivity.this.activity.dismissProgressDialog();
                PrintShopShowActivity.this.back();
            } else if (activity != null) {
                activity.dismissProgressDialog();
            }

        }

        @Override
        public void faile() {
            // activity is null after destroy, so a late failure callback does nothing.
            if (activity != null) {
                activity.dismissProgressDialog();
            }
        }

        @Override
        public void share(String email) {

        }

        @Override
        public void prinyType(boolean unPrintIsBlue) {

        }

        @Override
        public void printprinters(List<String> printers) {

        }
    };

    /**
     * Which step to repeat after a re-login: 0 for QRCodeWrite, 1 for PrintConfigSave_v3, 2 for
     * save.
     */
    private int netType=0;
    /**
     * Passed to ToolLogin; once it calls back, the request that got 1011 is sent again.
     */
    private CallBack callBack=new CallBack() {
        @Override
        public void back() {
            switch (netType){
                case 0:
                    QRCodeWrite();
                    break;
                case 1:
                    PrintConfigSave_v3();
                    break;
                case 2:
                    save();
                    break;
            }
        }
    };
    private void PrintConfigSave_v3() {

        // First link of the print chain: stores showPrintRemarkInfo on the server and, on success,
        // moves on to save().
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).PrintConfigSave_v3(showPrintRemarkInfo)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>()
        {
            @Override
            public void onNext(GlobalResponse result) {
                if (result.code == 1011) {
                    netType = 1;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(post, 0);
                    return;
                }
                //根据返回的code值来确定业务逻辑
                if (result.code == 0) {
                    save();

                } else {
                    String mess = api2 + "company/PrintConfigSave_v3 返回错误信息 ：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(PrintShopShowActivity.this, result.code, result.message, mess, 79831);
                    activity.dismissProgressDialog();
                }
            }
        }, null, true, api2 + "shop/PrintConfigSave_v3"));
    }

    private void save(){
        // Sends the shop guid with the adapter's current image list, including edits made since
        // the screen opened.
        QRCodeConfigSave save = new QRCodeConfigSave();
        save.setSguid(sguid);
        save.setImages(adapter.getData());
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).QRCodeConfigSave(save)
                .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse>()
        {
            @Override
            public void onNext(GlobalResponse result) {
                if (result.code == 1011) {
                    netType = 2;
                    LoginPost post = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(post, 0);
                    return;
                }
                //根据返回的code值来确定业务逻辑
                if (result.code == 0) {
                    // Set before the write step, so the caller receives the changes even if
                    // QRCodeWrite later fails.
                    issave = true;
                    // No QR write is needed when notnv is checked or there are no images; the
                    // chain stops here and only the dialog is closed.
                    if (showPrintRemarkInfo.isNotnv()||adapter==null||adapter.getData()==null||adapter.getData().size()==0) {
                        activity.dismissProgressDialog();
                        return;
                    }
                    QRCodeWrite();

                } else {
                    String mess = api2 + "shop/QRCodeConfigSave 返回错误：" + result.message + "(" + result.code + ")";
                    ToolDialog.dialogShow(activity, result.code, result.message, mess, 79831);
                    activity.dismissProgressDialog();
                }
            }
        }, activity, false, api2 + "shop/QRCodeConfigSave"));
    }
}
