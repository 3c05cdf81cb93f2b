/*
 * Lets the user edit a short list of shop remark images, save them to the server with a notnv
 * flag, and send print jobs. start opens the screen for a result with the image list, shop guid
 * and remark info. initView loads these into a RecyclerView. Tapping an item or the add button
 * records selectposition and opens ShopRemarkPicActivity after a camera-permission check;
 * onActivityResult then inserts, replaces or removes the returned image. The print button chains
 * PrintConfigSave_v3 (only when the checkbox changed), save and, when notnv is false, QRCodeWrite;
 * type tells printInteface which flow ended.
 */
package cn.dradafen.base.act.print;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradafen.base.act.print.adapter.PicPrintAdapter;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.DefaultprinterBean;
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
import cn.dradafen.base.socketprint.Pos;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolPrintIp;
import cn.dradafen.label.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrintShopShowActivity extends BaseActivity {
    /**
     * Set to this in initView and cleared in destroy; faile, back and backfinish check it before
     * touching the screen.
     */
    private PrintShopShowActivity activity;
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.ll_notnv)
    CheckBox ll_notnv;
    /**
     * The adapter's data is the list that save uploads and that the back paths return to the
     * caller.
     */
    private PicPrintAdapter adapter;
    private Pos pos;
    private String sname;
    private String sguid;
    private ArrayList<ShopRemarkImg> shopRemarkImgs;
    private PrintConfigList printConfigList;
    private ToolPrintIp toolPrintIp;
    /**
     * Becomes true only after QRCodeConfigSave succeeds; the back key and the back button return a
     * result only when it is set.
     */
    boolean issave = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_ercodeset;
    }

    /**
     * Runs the base teardown, then drops references and resets the counters and flags.
     */
    @Override
    public void destroy() {
        super.destroy();
        activity = null;
        sname = null;
        sguid = null;
        shopRemarkImgs = null;
        printConfigList = null;
        type = 0;
        selectposition = 0;
        PICNUM = 0;
        issave = false;
        showPrintRemarkInfo = null;
    }

    @Override
    public void resume() {

    }

    /**
     * Upper limit on images: the add button is hidden once the list reaches it, e.g. with 3
     * images, 3 >= 3 hides it.
     */
    int PICNUM = 3;
    /**
     * -1 means a new image is being added; otherwise it is the index of the item being edited.
     * camera and onActivityResult both read it.
     */
    int selectposition = 0;
    private ShowPrintRemarkInfo showPrintRemarkInfo;
    /**
     * Last notnv value the server is known to hold.
     */
    private boolean savedNotnv;

    /**
     * The caller must pass a non-null showPrintRemarkInfo, because initView calls isNotnv on it
     * directly; its result comes back under request code 15.
     */
    public static void start(Activity activity, ArrayList<ShopRemarkImg> shopRemarkImgArrayList, String sguid, ShowPrintRemarkInfo showPrintRemarkInfo) {

        Intent intent = new Intent();
        intent.setClass(activity, PrintShopShowActivity.class);
        intent.putExtra("sguid", sguid);
        intent.putExtra("shopRemarkImgArrayList", shopRemarkImgArrayList);
        intent.putExtra("showPrintRemarkInfo", showPrintRemarkInfo);
        activity.startActivityForResult(intent, 15);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        activity = this;
        tvCenter.setText("二维码设置");

        // If the extra is absent, an empty list is used, so the size checks below still work.
        shopRemarkImgs = (ArrayList<ShopRemarkImg>) getIntent().getSerializableExtra("shopRemarkImgArrayList");
        if (shopRemarkImgs == null) {
            shopRemarkImgs = new ArrayList<>();
        }
        sguid = getIntent().getStringExtra("sguid");
        showPrintRemarkInfo = (ShowPrintRemarkInfo) getIntent().getSerializableExtra("showPrintRemarkInfo");
        // The checkbox and savedNotnv start equal, so the print button skips PrintConfigSave_v3
        // unless the user toggles the box.
        ll_notnv.setChecked(showPrintRemarkInfo.isNotnv());
        savedNotnv = showPrintRemarkInfo.isNotnv();
        // The printer config is stored by ToolFile as JSON under the phone-prefixed key; when
        // parsing yields null, an empty config takes its place.
        String s = ToolFile.getString(phone + "PrintConfigList", "");
        printConfigList = ToolGson.getInstance().jsonToBean(s, PrintConfigList.class);
        if (printConfigList == null) {
            printConfigList = new PrintConfigList();
        }
        tvAdd.setVisibility(shopRemarkImgs.size() >= PICNUM ? View.INVISIBLE : View.VISIBLE);
        adapter = new PicPrintAdapter(R.layout.item_ercode, shopRemarkImgs, api2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layoutManager);
        rl_list.setHasFixedSize(true);//如果Item够简单，高度是确定的，打开FixSize将提高性能
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on positions beyond the data size are ignored, so camera never indexes
                // past the list.
                if (position < PrintShopShowActivity.this.adapter.getData().size()) {
                    selectposition = position;
                    camera();
                }

            }
        });
    }

    /**
     * back() and faile() hide the progress dialog. In the direct-print flow (type 2) back() also
     * closes the screen and returns the list. In the QR write flow (type 1) the screen stays open
     * after printing.
     */
    PrintInteface printInteface = new PrintInteface() {
        @Override
        public void faile() {
            if (activity != null) {
                activity.dismissProgressDialog();
            }
        }

        @Override
        public void printprinters(List<String> s) {

        }

        @Override
        public void prinyType(boolean iswifi) {

        }

        @Override
        public void back() {
            if (type == 2) {
                activity.dismissProgressDialog();
                backfinish();
            } else if (activity != null) {
                activity.dismissProgressDialog();
            }
        }

        @Override
        public void share(String PageStr) {
        }

        @Override
        public void sucess() {


        }
    };
    /**
     * 1 marks the QR write flow and 2 the direct print flow; each flow sets it before sending, so
     * printInteface.back can decide whether to close the screen.
     */
    private int type = 1;

    /**
     * Re-reads the stored config at click time instead of using the field, then builds one
     * PrintBack for each printer that has both a printerset and a connection and whose printercmd
     * is 5.
     */
    private void print() {
        type = 2;
        String s = ToolFile.getString(phone + "PrintConfigList", "");

        PrintConfigList printConfigList = ToolGson.getInstance().jsonToBean(s, PrintConfigList.class);
        if (printConfigList != null) {
            if (printConfigList.getPrinters() != null && printConfigList.getPrinters().size() != 0) {
                ArrayList<PrintBack> printBacks = new ArrayList<>();
                List<DefaultprinterBean> printers = printConfigList.getPrinters();
                ArrayList<String> datas = new ArrayList<>();
                datas.add("HHABAAodVkIM");
                for (DefaultprinterBean printer : printers) {
                    if (printer.getPrinterset() != null && printer.getPrintconnect() != null) {
                        if (printer.getPrinterset().getPrintercmd() == 5) {
                            PrintBack printBack = new PrintBack();
                            printBack.printercmd = 5;
                            // Every matching printer gets the same payload: the one-element datas
                            // list serialised to JSON.
                            printBack.printdata = ToolGson.getInstance().toJson(datas);
                            printBack.printconnect = printer.getPrintconnect();
                            printBacks.add(printBack);
                        }
                    }
                }
                // With no matching printer, Print is not called, so back never fires and the
                // screen stays open.
                if (printBacks.size() != 0) {
                    ToolPrint.getInstance().Print(activity, printBacks, printInteface);
                }
            }

        }
    }

    /**
     * Returns the adapter list, or an empty list when there is none, with RESULT_OK; unlike the
     * back key path, no notnv extra is added.
     */
    private void backfinish() {
        if (activity == null) {
            return;
        }
        activity.dismissProgressDialog();
        Intent result = new Intent();
        if (adapter == null || adapter.getData() == null) {
            result.putExtra("shopRemarkImg", new ArrayList<ShopRemarkImg>());
        } else {
            result.putExtra("shopRemarkImg", (ArrayList<ShopRemarkImg>) adapter.getData());
        }
        activity.setResult(RESULT_OK, result);
        activity.finish();
        activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
    }

    /**
     * Sends the shop guid and ToolPrint's printer list to Print_V5/QRCodeWrite. On success,
     * ToolPrint prints the returned jobs, and printInteface's back or faile callback dismisses the
     * progress dialog.
     */
    private void QRCodeWrite() {
        //二维码保存到仪器的Flash中
        type = 1;
        WriteNVImage writeNVImage = new WriteNVImage();
        writeNVImage.setSguid(sguid);
        writeNVImage.setPrinters(ToolPrint.getInstance().print2());
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).QRCodeWrite(writeNVImage)
                        .map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ArrayList<PrintBack>>>() {
                    @Override
                    public void onNext(GlobalResponse<ArrayList<PrintBack>> arrayListGlobalResponse) {
                        if (arrayListGlobalResponse.code == 0) {
                            ArrayList<PrintBack> datas = arrayListGlobalResponse.data;
                            ToolPrint.getInstance().Print(activity, datas, printInteface);
                        } else {
                            // The error text joins the endpoint URL, the server message and the
                            // code; for message m and code 3 it ends with m(3).
                            String s = api2 + "Print_V5/QRCodeWrite" + "返回错误：" + arrayListGlobalResponse.message + "(" + arrayListGlobalResponse.code + ")";
                            ToolDialog.dialogShow(activity, arrayListGlobalResponse.code, arrayListGlobalResponse.message, s, 79831);
                            activity.dismissProgressDialog();
                        }
                    }
                }, null, false, api2 + "Print_V5/QRCodeWrite"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only results for request code 15 with data are handled.
            if (requestCode == 15 && data != null) {
                ShopRemarkImg shopRemarkImg = (ShopRemarkImg) data.getSerializableExtra("shopRemarkImg");

                // The adapter's own list is edited in place and then passed back through
                // setNewData to refresh the rows.
                List<ShopRemarkImg> shopRemarkImgs = adapter.getData();
                if (shopRemarkImgs == null) {
                    shopRemarkImgs = new ArrayList<>();
                }
                // A new image (selectposition -1) goes to the top of the list at index 0.
                if (selectposition == -1) {
                    shopRemarkImgs.add(0, shopRemarkImg);
                    adapter.setNewData(shopRemarkImgs);
                } else if (selectposition < shopRemarkImgs.size()) {
                    // A returned image with neither url nor imgname deletes the edited entry; e.g.
                    // with 2 images and selectposition 1, the list drops to 1 and the add button
                    // shows again.
                    if (shopRemarkImg.getUrl() == null && shopRemarkImg.getImgname() == null) {
                        shopRemarkImgs.remove(selectposition);
                    } else {
                        shopRemarkImgs.set(selectposition, shopRemarkImg);
                    }
                    adapter.setNewData(shopRemarkImgs);
                }
                // Visibility is recomputed after every change, since both adding and removing
                // images can cross PICNUM.
                tvAdd.setVisibility(adapter.getData().size() >= PICNUM ? View.INVISIBLE : View.VISIBLE);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled here.
        if (requestCode == 123) {
            // index of the first permission that was not granted, or -1 if all were granted
            int permissionCheck = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                // An empty grantResults array ends the handler without retrying camera.
                return;
            }
            // The loop stops at the first denied permission; when all are granted, permissionCheck
            // stays -1.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionCheck = i;
                    break;
                }
            }
            if (permissionCheck != -1) {
                String permissionName = permissions[permissionCheck];
            } else {
                // Once all are granted, camera is retried with the current selectposition, so the
                // pending add or edit resumes.
                camera();
            }

        }
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Returns a new list holding only the entries with a non-null url; e.g. [a with url, b
     * without] gives [a].
     */
    private ArrayList<ShopRemarkImg> getImages2(ArrayList<ShopRemarkImg> shopRemarkImgArrayList) {
        ArrayList<ShopRemarkImg> shopRemarkImgs1 = new ArrayList<>();
        int size = shopRemarkImgArrayList.size();
        for (int i = 0; i < size; i++) {
            if (shopRemarkImgArrayList.get(i).getUrl() != null) {
                shopRemarkImgs1.add(shopRemarkImgArrayList.get(i));
            }
        }
        return shopRemarkImgs1;
    }


    /**
     * Opens the picker empty for a new image, or with the item at selectposition for an edit;
     * without camera permission it asks for it instead, and onRequestPermissionsResult calls
     * camera again once granted.
     */
    private void camera() {
        // 拍照获取图片地址

        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA)) {
            if (selectposition == -1) {
                ShopRemarkPicActivity.start(PrintShopShowActivity.this, null);
            } else {
                ShopRemarkPicActivity.start(PrintShopShowActivity.this, adapter.getData().get(selectposition));
            }
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
        }
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Handles the back key; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed; returning true stops the default back
        // handling from running too.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // After a successful save, the caller receives the current list and savedNotnv.
            // Otherwise the screen just finishes without setting a result.
            if (issave) {
                Intent result = new Intent();
                result.putExtra("shopRemarkImg", (ArrayList<ShopRemarkImg>) adapter.getData());
                result.putExtra("notnv", savedNotnv);
                activity.setResult(RESULT_OK, result);
                activity.finish();
                activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.ll_back, R.id.tv_add, R.id.tv_print, R.id.tv_print2})
    public void onViewClicked(View view) {
        // Dispatches on the id of the four views wired by the ViewBinder.
        switch (view.getId()) {
            case R.id.ll_back:
                if (issave) {
                    Intent result = new Intent();
                    result.putExtra("notnv", savedNotnv);
                    result.putExtra("shopRemarkImg", (ArrayList<ShopRemarkImg>) adapter.getData());
                    activity.setResult(RESULT_OK, result);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.layout_pre_in, R.anim.layout_pre_out);
                } else {
                    finish();
                }
                break;
            case R.id.tv_add:
                boolean b = PermissionMUtil.checkMPermission(activity, Manifest.permission.CAMERA);
                // selectposition is set before the permission check, so a result that arrives
                // after the permission grant is still inserted at the top.
                selectposition = -1;
                if (b) {
                    ShopRemarkPicActivity.start(PrintShopShowActivity.this, null);
                } else {
                    PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.CAMERA});
                }
                break;
            case R.id.tv_print:
                // The dialog stays up across the chained requests; each success or error branch at
                // the end of the chain dismisses it.
                activity.initProgressDialog("数据加载中");
                // If the checkbox matches what the server holds, the config save is skipped and
                // the chain starts at save.
                if (savedNotnv == ll_notnv.isChecked()) {
                    showPrintRemarkInfo.setNotnv(savedNotnv);
                    save();
                } else {
                    // The new value is applied tentatively; PrintConfigSave_v3 restores savedNotnv
                    // if the server rejects it.
                    showPrintRemarkInfo.setNotnv(ll_notnv.isChecked());
                    PrintConfigSave_v3();
                }
                break;
            case R.id.tv_print2:
                print();
        }
    }

    /**
     * save() runs from onNext only when the response code is 0.
     */
    private void PrintConfigSave_v3() {

        // Sends the whole showPrintRemarkInfo, including the tentative notnv, to
        // shop/PrintConfigSave_v3.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).PrintConfigSave_v3(showPrintRemarkInfo)
                        .map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globalResponse) {
                        if (globalResponse.code == 0) {
                            // savedNotnv advances only on success, so a later press compares
                            // against what the server now holds.
                            savedNotnv = showPrintRemarkInfo.isNotnv();
                            save();
                        } else {
                            // On failure the info object reverts, so the next save does not carry
                            // a value the server refused.
                            showPrintRemarkInfo.setNotnv(savedNotnv);
                            String s = api2 + "shop/PrintConfigSave_v3 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, s, 79831);
                            activity.dismissProgressDialog();
                        }

                    }
                }, null, true, api2 + "shop/PrintConfigSave_v3"));

    }

    /**
     * Uploads the shop guid and the adapter's current images to shop/QRCodeConfigSave. On success
     * it sets issave and then either writes the QR data to the device, when notnv is false, or
     * dismisses the dialog.
     */
    private void save() {
        QRCodeConfigSave save = new QRCodeConfigSave();
        save.setSguid(sguid);
        save.setImages(adapter.getData());
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(api2).QRCodeConfigSave(save).map(new HttpResultFuncAll<GlobalResponse>()), new ProgressSubscriber(new SubscriberOnNextListener<GlobalResponse>() {
                    @Override
                    public void onNext(GlobalResponse globalResponse) {
                        if (globalResponse.code == 0) {
                            // Set before the notnv branch, so the back paths return a result even
                            // if the QR write later fails.
                            issave = true;
                            if (!showPrintRemarkInfo.isNotnv()) {
                                QRCodeWrite();
                            } else {
                                activity.dismissProgressDialog();
                            }

                        } else {
                            String s = api2 + "shop/QRCodeConfigSave 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                            ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, s, 79831);
                            activity.dismissProgressDialog();
                        }

                    }
                }, activity, false, api2 + "shop/QRCodeConfigSave"));


    }
}
