/*
 * Screen for printing product labels: it builds one entry per color and size pair of a product,
 * lets the user set a print quantity for each, and hands the entries to a preview or to Bluetooth
 * printing. doBusiness requests the label template (teminfotguid) and the product's color and size
 * names (initdata); initDate reads the product from the local Goodsinfo table and soucreChange
 * expands it into inventoryItemDatas2all, the full list that every quantity edit writes to.
 * inventoryItemDatas2 is the slice shown in the item list, recomputed by getdata from the color at
 * colorSelector. After each edit getColorNum and update refresh the per-color totals shown in the
 * horizontal color list.
 */
package cn.dradafen.base.act.good;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.act.adapter.AddGoodsTempItemAdapter;
import cn.dradafen.base.act.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.act.template.TemplateListActivity;
import cn.dradafen.base.act.template.TemplateProAttrInfoActivity;
import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.InventoryDateDetailTemp;
import cn.dradafen.base.modle.InventoryItemDataTemp;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.Sku;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.modle.TemplateColorSize;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class GoodTempActivity extends BaseActivity implements HorizontalListViewAdapter.OnClickListener, AddGoodsTempItemAdapter.OnClickRecedeListener {
    /**
     * Filled in by the view binder and set back to null when it unbinds.
     */
    TextView tvCenter;
    TextView tvSave;
    Toolbar toolbar;
    ImageView iv_show;
    TextView tvSizecolorname;
    TextView tvAddNum;
    LinearLayout llSize;
    GridViewInListView listView;
    ListViewInScrollView explvIn;
    LinearLayout ll_bottom;
    LinearLayout ll_root;

    /**
     * Self reference used as the Context for dialogs and screen starts; destroy clears it, and the
     * print callbacks check it for null so late results are ignored.
     */
    private GoodTempActivity activity;
    private AddGoodsTempItemAdapter addGoodsItemAdapter;
    private HorizontalListViewAdapter horizontalAdapter;
    /**
     * Template guid: taken from the intent, else the value saved under phone + "tguid", then
     * replaced by the server answer or by a template picked in TemplateListActivity.
     */
    private String tguid;
    private String url;
    private String pguid = null;
    /**
     * Index into the horizontal adapter's color list of the color whose entries are shown and
     * edited; it matters only when selectNoColor is false.
     */
    private int colorSelector = 0;
    /**
     * True when the product has a single size (item-number or color level); the whole list is then
     * shown and edited by index with no color filtering.
     */
    private boolean selectNoColor = false;
    private int typeid;
    private InventoryDateDetailTemp inventoryDateDetail;
    private ArrayList<InventoryItemDataTemp> detailsInventoryItemData = null;
    private ProInfo goodsinfo = null;
    /**
     * One of three level strings (size, color or item-number level) chosen in initDate from the
     * counts of sizes and colors; it decides which widgets are visible and is passed to the item
     * adapter.
     */
    private String configValue = "尺码级";
    private ArrayList<InventoryItemDataTemp> inventoryItemDatas2;
    /**
     * Every color and size entry of the product, the list quantity edits are applied to;
     * inventoryItemDatas2 is the part of it currently listed.
     */
    private ArrayList<InventoryItemDataTemp> inventoryItemDatas2all;
    private boolean isprint = false;
    private TemplateList templateDefult = null;
    private TemplateColorSize templateColorSize;


    /**
     * Opens the screen for a product from a fragment with request code 70, so the fragment
     * receives the result; no tguid extra is set, so initView falls back to the saved template.
     */
    public static void start(Fragment f, String pguid) {
        Activity activity = f.getActivity();
        int requestCode = 70;
        Intent intent = new Intent(activity, GoodTempActivity.class);
        intent.putExtra("pguid", pguid);
        f.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }


    /**
     * Opens the screen with request code 70 for a product and a chosen template, putting its guid,
     * image url and type id into the intent.
     */
    public static void start(Activity activity, String pguid, String tguid, String url, int typeid) {
        Intent intent = new Intent(activity, GoodTempActivity.class);
        intent.putExtra("pguid", pguid);
        intent.putExtra("tguid", tguid);
        intent.putExtra("url", url);
        intent.putExtra("type", 1);
        intent.putExtra("typeid", typeid);
        activity.startActivityForResult(intent, 70);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public void destroy() {
        // Empties both adapters before dropping them and resets the per-product state; clearing
        // activity turns the print callbacks into no-ops afterwards.
        super.destroy();
        if (isprint) {
            isprint = false;
        }
        if (addGoodsItemAdapter != null)
            addGoodsItemAdapter.updateListView(null);
        addGoodsItemAdapter = null;
        if (horizontalAdapter != null)
            horizontalAdapter.updateListView(null);
        horizontalAdapter = null;
        pguid = null;
        colorSelector = 0;
        inventoryItemDatas2 = null;
        inventoryItemDatas2all = null;
        inventoryDateDetail = null;
        selectNoColor = false;
        activity = null;
        templateColorSize = null;
        detailsInventoryItemData = null;
        goodsinfo = null;
        configValue = null;
        isprint = false;
    }

    @Override
    public void resume() {
    }


    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Both adapters start empty and are filled only after the color and size answer arrives;
        // the horizontal adapter gets this screen as its color-click listener, the item adapter as
        // its quantity listener.
        tvCenter.setText("标签打印");
        tvSave.setText("模版");
        activity = this;
        pguid = this.getIntent().getStringExtra("pguid");
        tguid = this.getIntent().getStringExtra("tguid");
        if (tguid == null) {
            // No template in the intent: reuse the one stored the last time Bluetooth printing was
            // started from this screen.
            tguid = ToolFile.getString(phone + "tguid");
        }
        ArrayList<SkuEntity> dataP = new ArrayList<SkuEntity>();
        horizontalAdapter = new HorizontalListViewAdapter(dataP, activity, this);
        listView.setAdapter(horizontalAdapter);

        ArrayList<InventoryItemDataTemp> data = new ArrayList<InventoryItemDataTemp>();
        addGoodsItemAdapter = new AddGoodsTempItemAdapter(activity, data, this);

        explvIn.setAdapter(addGoodsItemAdapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_goodtemp;
    }


    @Override
    public void doBusiness() {
        // Starts the template request and the color and size request; only the second one builds
        // the entry list.
        teminfotguid();
        initdata();
    }

    private void teminfotguid() {
        // Fetches the template for tguid; on code 0 its type id, guid and image url replace the
        // current ones and the image is shown at width 200, otherwise an error dialog names the
        // endpoint, message and code.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateInfo_tguid2(tguid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TemplateList>>() {
            @Override
            public void onNext(GlobalResponse<TemplateList> resultGlobalResponse) {
                if (resultGlobalResponse.code == 0) {
                    templateDefult = resultGlobalResponse.data;
                    typeid = templateDefult.getTypeid();
                    tguid = templateDefult.getTguid();
                    url = templateDefult.getImgurl();
                    if (url != null) {
                        ImageShowManager.getInstance().setNormalImage(url + "?width=200", iv_show);
                    }
                } else {
                    String msg = api2 + "LBLabel/TemplateInfo_tguid 返回错误：" + resultGlobalResponse.message + "(" + resultGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, resultGlobalResponse.code, resultGlobalResponse.message, msg, 79831);
                }
            }
        }, null, true, api2 + "LBLabel/TemplateInfo_tguid"));
    }

    private void teminfo() {
        // Same handling as teminfotguid, but for the user's default template instead of a given
        // guid.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UserDefaultGet().map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TemplateList>>() {
            @Override
            public void onNext(GlobalResponse<TemplateList> resultGlobalResponse) {
                if (resultGlobalResponse.code == 0) {
                    templateDefult = resultGlobalResponse.data;
                    typeid = templateDefult.getTypeid();
                    tguid = templateDefult.getTguid();
                    url = templateDefult.getImgurl();
                    if (url != null) {
                        ImageShowManager.getInstance().setNormalImage(url + "?width=200", iv_show);
                    }
                } else {
                    String msg = api2 + "LBLabel/UserDefaultGet 返回错误：" + resultGlobalResponse.message + "(" + resultGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, resultGlobalResponse.code, resultGlobalResponse.message, msg, 79831);
                }
            }
        }, null, true, api2 + "LBLabel/UserDefaultGet"));
    }

    private void initdata() {
        // Requests the color and size names for pguid; on success they are stored and the whole
        // list is rebuilt through initDate. onActivityResult calls this again when another product
        // is picked or when request code 20 returns.
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).Template_1_ColorSize(pguid).map(new HttpResultFuncAll<>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TemplateColorSize>>() {
            @Override
            public void onNext(GlobalResponse<TemplateColorSize> resultGlobalResponse) {
                if (resultGlobalResponse.code == 0) {
                    templateColorSize = resultGlobalResponse.data;
                    initDate();
                } else {
                    String msg = api2 + "LBLabel/Template_1_v1 返回错误：" + resultGlobalResponse.message + "(" + resultGlobalResponse.code + ")";
                    ToolDialog.dialogShow(activity, resultGlobalResponse.code, resultGlobalResponse.message, msg, 79831);
                }
            }
        }, activity, true, api2 + "LBLabel/Template_1_v1 "));
    }


    /**
     * Builds the color-by-size grid from comma-separated names. A null or empty name list falls
     * back to a single placeholder name from ToolString, so both counts are at least 1. Example:
     * colors "Red,Blue" and sizes "S,M,L" give color 2 and size 3, the size level, and two
     * SkuEntity objects holding three Sku each.
     */
    private void initDate() {
        String colorString = templateColorSize.getColors();
        String[] colorNames;
        if (colorString != null && !colorString.equals("")) {
            colorNames = colorString.split(",");
        } else {
            colorNames = new String[]{ToolString.getInstance().getColorNameShow()};
        }
        String sizeString = templateColorSize.getSizes();
        String[] sizeNames;
        if (sizeString != null && !sizeString.equals("")) {
            sizeNames = sizeString.split(",");
        } else {
            sizeNames = new String[]{ToolString.getInstance().getSizeNameShow()};
        }

        int size = sizeNames.length;
        int color = colorNames.length;
        inventoryDateDetail = new InventoryDateDetailTemp();
        try {
            DaoSession daoSession = MyApplication.getInstance().getDaoSession();
            // With no pguid nothing is built and the list stays empty.
            if (pguid != null) {
                List<Goodsinfo> dataGoodsinfo = daoSession.getGoodsinfoDao().queryBuilder().
                        where(GoodsinfoDao.Properties.guid.eq(pguid)).distinct().list();
                // The product has to exist in the local Goodsinfo table; otherwise a dialog asks
                // for a data update, and its cancel button closes the screen.
                if (dataGoodsinfo.size() != 0) {
                    Goodsinfo goodsinfo1 = dataGoodsinfo.get(0);
                    goodsinfo = new ProInfo();

                    goodsinfo.setPicurl(goodsinfo1.getPicurl());
                    goodsinfo.setName(goodsinfo1.getName());
                    goodsinfo.setGuid(pguid);
                    goodsinfo.setItemnum(goodsinfo1.getItemnum());
                    goodsinfo.setItemno(goodsinfo1.getItemno());

                    // One size and one color gives the item-number level, one size and several
                    // colors the color level, and several sizes the size level whatever the color
                    // count.
                    if (size == 1) {
                        if (color == 1) {
                            configValue = "货号级";
                        } else {
                            configValue = "颜色级";
                        }
                    } else {
                        configValue = "尺码级";
                    }

                    // At item-number and color level the list is not split by color, so the color
                    // strip is hidden; only at size level is it shown and the list filtered by
                    // colorSelector.
                    if (configValue.equals("货号级")) {
                        selectNoColor = true;
                        listView.setVisibility(View.GONE);
                        tvSizecolorname.setVisibility(View.GONE);
                    } else {
                        tvSizecolorname.setVisibility(View.VISIBLE);
                        if (configValue.equals("颜色级")) {
                            selectNoColor = true;
                            listView.setVisibility(View.GONE);
                            tvSizecolorname.setText("颜色");
                        } else {
                            selectNoColor = false;
                            listView.setVisibility(View.VISIBLE);
                            tvSizecolorname.setText("尺码");
                        }
                    }
                    // Back to the first color, because the color list is rebuilt from scratch.
                    colorSelector = 0;
                    addGoodsItemAdapter.setConfigValue(configValue);
                    ArrayList<SkuEntity> dataColor1 = new ArrayList<>();
                    for (int i = 0; i < color; i++) {
                        SkuEntity colorEntity = new SkuEntity();
                        colorEntity.setName(colorNames[i]);
                        ArrayList<Sku> skus = new ArrayList<>();
                        for (int j = 0; j < size; j++) {
                            Sku sku = new Sku();
                            sku.setName(sizeNames[j]);
                            skus.add(sku);
                        }
                        colorEntity.setSizes(skus);
                        dataColor1.add(colorEntity);
                    }
                    if (goodsinfo != null) {
                        goodsinfo.setColors(dataColor1);
                    } else {
                        goodsinfo = new ProInfo();

                        goodsinfo.setPicurl(goodsinfo1.getPicurl());
                        goodsinfo.setName(goodsinfo1.getName());
                        goodsinfo.setGuid(pguid);
                        goodsinfo.setItemnum(goodsinfo1.getItemnum());
                        goodsinfo.setItemno(goodsinfo1.getItemno());
                        goodsinfo.setColors(dataColor1);
                    }

                    soucreChange();
                } else {
                    DialogShow df = new DialogShow(activity);
                    df.setCanceledOnTouchOutside(true);
                    df.setTitleText("请更新数据")
                            .setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShow sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    activity.finish();
                                }
                            }).show();
                }
            }
        } catch (Exception e) {
            // Any failure in this block, including database errors, is handed to ToolSql's down
            // method together with the activity.
            ToolSql.getInstance().down(0, activity, e);
        }
    }

    /**
     * 添加商品列表展示状态
     */
    private void soucreChange() {
        if (goodsinfo != null) {
            // One entry per color and size pair in color-major order, each starting at quantity 0;
            // with 2 colors and 3 sizes the first three entries belong to the first color.
            ArrayList<InventoryItemDataTemp> inventoryItemDatas = new ArrayList<>();
            ArrayList<SkuEntity> colorList = goodsinfo.getColors();
            if (colorList != null) {
                int colorNum = colorList.size();
                for (int color = 0; color < colorNum; color++) {
                    ArrayList<Sku> sizeList = colorList.get(color).getSizes();
                    if (sizeList != null) {
                        int sizeNum = sizeList.size();
                        for (int size = 0; size < sizeNum; size++) {
                            Sku sizeItem = sizeList.get(size);
                            InventoryItemDataTemp inventoryItemData = new InventoryItemDataTemp();
                            inventoryItemData.setPicurl(goodsinfo.getPicurl());
                            inventoryItemData.setSizename(sizeItem.getName());
                            inventoryItemData.setColorname(colorList.get(color).getName());
                            inventoryItemData.setQuantity(0L);
                            inventoryItemDatas.add(inventoryItemData);
                        }
                    }
                }
            }
            inventoryDateDetail.setPguid(goodsinfo.getGuid());
            inventoryDateDetail.setItemno(goodsinfo.getItemno());
            inventoryDateDetail.setItemnum(goodsinfo.getItemnum());
            inventoryDateDetail.setName(goodsinfo.getName());
            inventoryDateDetail.setQuantity(0L);
            inventoryDateDetail.setColorsizes(inventoryItemDatas);
            inventoryDateDetail.setPicurl(goodsinfo.getPicurl());
            // From here on quantity edits go to inventoryItemDatas2all.
            inventoryItemDatas2all = inventoryDateDetail.getColorsizes();
            // Totals per color are all 0 at this point; update also flags the color at
            // colorSelector before the strip is drawn.
            ArrayList<SkuEntity> dataColor = getColorNum(colorList, inventoryItemDatas2all);
            update(dataColor);

            inventoryItemDatas2 = getdata();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);

            // At item-number level there is no size list to edit, so the batch quantity dialog
            // opens right away, prefilled with the first entry's quantity.
            if (configValue.equals("货号级")) {//判断尺码
                llSize.setVisibility(View.GONE);
                if (inventoryDateDetail != null) {
                    if (inventoryDateDetail.getColorsizes() != null && inventoryDateDetail.getColorsizes().size() != 0) {
                        addnumAll(inventoryDateDetail.getColorsizes().get(0).getQuantity() + "");
                    }
                }
            } else {
                llSize.setVisibility(View.VISIBLE);
            }
        }
    }

    private void back() {
        activity.finish();
    }

    public void onViewClicked(View view) {
        // One handler for every clickable view bound by the view binder, dispatched by view id.
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.tv_template://商品模版
                TemplateProAttrInfoActivity.start(activity, goodsinfo.getGuid(), 1, 20);
                break;
            case R.id.tv_save:
                // Lists templates of the current typeid; a picked template comes back in
                // onActivityResult under request code 1.
                TemplateListActivity.start(activity, typeid, 1);
                break;
            case R.id.tv_recede:
                // The header minus and plus buttons change every entry of the current view by one.
                addnum(-1, 1);
                break;
            case R.id.tv_add:
                addnum(1, 1);
                break;
            case R.id.ll_requst_blue://蓝牙打印
                // The template is saved under phone + "tguid" before printing so that initView can
                // reuse it next time.
                ToolFile.putString(phone + "tguid", tguid);
                printblue();
                break;
            case R.id.ll_requst_yl://预览打印
                yl();
                break;
            case R.id.tv_add_num:
                // The batch dialog starts at 0 rather than at a current quantity.
                addnumAll("0");
                break;
            case R.id.iv_show:
                if (url != null && url.length() != 0) {
                    GoodsPicMaxActivity.start(activity, url, null);
                }
                break;
        }
    }

    /**
     * Android6.0权限管理
     */
    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Only request code 123 is handled here; every other code gets just the superclass
        // handling.
        if (code == 123) {
            int flag = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // flag records the index of the first refused permission; the preview starts only when
            // none was refused.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = i;
                    break;
                }
            }
            if (flag == -1) {
                yl();
            }
        }
    }

    private void yl() {
        // The preview needs write access to external storage; without it the permission is
        // requested, and a grant delivered with request code 123 calls yl again.
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The preview gets the full list including entries with quantity 0, whereas printblue
            // passes only the list returned by nozero.
            ToolPrint.getInstance().startPicYlGoods(this, printIntePic, inventoryItemDatas2all, inventoryDateDetail, typeid, tguid);
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, and only RESULT_OK is acted on.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 1) {
                    // The returned typeid replaces the current one only together with a non-empty
                    // tguid, while url is taken as returned and the image is refreshed whenever it
                    // is not null.
                    int type = data.getIntExtra("typeid", typeid);
                    String tguidnew = data.getStringExtra("tguid");
                    url = data.getStringExtra("url");
                    if (tguidnew != null && tguidnew.length() != 0) {
                        tguid = tguidnew;
                        typeid = type;
                    }
                    if (url != null) {
                        ImageShowManager.getInstance().setNormalImage(url + "?width=200", iv_show);
                    }
                } else if (requestCode == 18) {
                    // Another product was picked: switch pguid and rebuild the whole grid.
                    pguid = data.getStringExtra("guid");
                    initdata();
                } else if (requestCode == 20) {
                    initdata();
                }
                break;
        }
    }

    /**
     * 蓝牙打印
     * typeid:模版id
     * tguid:模版guid
     */
    private void printblue() {
        // The list returned by nozero replaces the detail's entries; when it is null or empty a
        // toast says there is no quantity and nothing is printed.
        detailsInventoryItemData = ToolPrint.getInstance().nozero(inventoryItemDatas2all);
        inventoryDateDetail.setColorsizes(detailsInventoryItemData);
        if (detailsInventoryItemData != null && detailsInventoryItemData.size() != 0) {
            ToolPrint.getInstance().startPrintPicYlGoods(this, printIntePic, inventoryDateDetail, typeid, tguid);
        } else {
            ToolAlert.showShortToast("暂无数量,无法打印标签");
        }

    }

    /**
     * ToolPrint callbacks shared by preview and Bluetooth printing: back hides the progress dialog
     * and sucess opens GoodsTempPicActivity, both skipped once destroy has cleared activity.
     */
    PrintInteface printIntePic = new PrintInteface() {
        @Override
        public void back() {
            if (activity == null) {
                return;
            }
            dismissProgressDialog();
        }

        @Override
        public void sucess() {
            if (activity == null) {
                return;
            }
            GoodsTempPicActivity.start(activity, null, 1);
        }

        @Override
        public void faile() {

        }

        @Override
        public void printprinters(List<String> dataPrinter) {

        }

        @Override
        public void prinyType(boolean blue) {

        }

        @Override
        public void share(String msg) {

        }

    };


    /**
     * The number dialog currently open, shared by addnumAll and onClick3; each of its button
     * handlers clears this field after dismissing.
     */
    private KeyboardViewDialog customDialogShowNumber = null;

    /**
     * 批量设置打印数量
     */
    private void addnumAll(String num) {
        customDialogShowNumber = new KeyboardViewDialog(activity, num, "请输入数量");
        customDialogShowNumber.setCanceledOnTouchOutside(true);
        customDialogShowNumber.setTitleText("请输入数量");
        customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog dialog) {
                        dialog.dismiss();
                        String inputnum = dialog.getText();
                        // Empty input counts as 0; Integer.parseInt throws on text that is not a
                        // whole number within int range, and negative values are refused by
                        // changeItmenum.
                        if (inputnum != null && !inputnum.equals("")) {
                            changeItmenum(Integer.parseInt(inputnum));
                        } else {
                            changeItmenum(0);
                        }
                        customDialogShowNumber = null;
                    }
                }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                    @Override
                    public void onClick(KeyboardViewDialog SpeedDialog) {
                        SpeedDialog.dismiss();
                        customDialogShowNumber = null;
                    }
                })
                .setTop(false, false, 3, false);//设置dialog顶部
        customDialogShowNumber.show();

    }

    /**
     * 颜色切换
     */
    @Override
    public void onClickHorizontalListView(int position) {
        // Positions beyond the adapter's count are ignored. Example: with colorSelector 0, a tap
        // on position 2 clears the flag of color 0, sets it on color 2, and show then lists only
        // color 2's entries.
        if (position < horizontalAdapter.getCount()) {
            ArrayList<SkuEntity> dc = horizontalAdapter.getT();
            // Tapping the color that is already flagged changes no flags and only redraws.
            if (!dc.get(position).isFlag()) {
                dc.get(colorSelector).setFlag(false);
                dc.get(position).setFlag(true);
            }
            this.colorSelector = position;
            show(dc);
        }

    }

    private void show(ArrayList<SkuEntity> dataColor) {
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        horizontalAdapter.updateListView(dataColor);
    }

    public ArrayList<InventoryItemDataTemp> getdata() {
        // At color and item-number level the full list is returned as is; otherwise a new list
        // holds the entries whose color name equals the selected color's name, in their original
        // order.
        if (selectNoColor) {
            return inventoryItemDatas2all;
        }
        ArrayList<InventoryItemDataTemp> newD = new ArrayList<>();
        ArrayList<SkuEntity> dataColor = horizontalAdapter.getT();
        for (int i = 0; i < inventoryItemDatas2all.size(); i++) {
            if (inventoryItemDatas2all.get(i).getColorname().equals(dataColor.get(colorSelector).getName())) {
                newD.add(inventoryItemDatas2all.get(i));
            }
        }
        return newD;
    }


    /**
     * Minus button of one row in the item list; position is the row in the shown slice.
     */
    @Override
    public void onClickRecede(int position) {
        addItmenum(-1, position);
    }


    @Override
    public void onClickAdd(int position) {
        addItmenum(1, position);
    }

    /**
     * Adds type (+1 or -1) to every entry of the current view. An entry that would go below 0 is
     * left unchanged with a toast while the others still change: quantities 0 and 2 with -1 become
     * 0 and 1 and one toast is shown.
     */
    private void addnum(int type, int position) {
        if (selectNoColor) {
            // At color or item-number level the adapter's list is taken as the full list before
            // editing.
            inventoryItemDatas2all = addGoodsItemAdapter.getT();
            int num1 = inventoryItemDatas2all.size();
            for (int j = 0; j < num1; j++) {
                long per = inventoryItemDatas2all.get(j).getQuantity();
                per = per + type;
                if (per < 0) {
                    ToolAlert.showShortToast("输入的打印数量不能小于0");
                } else {
                    inventoryItemDatas2all.get(j).setQuantity(per);
                }
            }
        } else {
            if (inventoryItemDatas2all == null) {
                inventoryItemDatas2all = new ArrayList<>();
            }
            int numAll = inventoryItemDatas2all.size();
            ArrayList<SkuEntity> dataColor = horizontalAdapter.getT();
            if (colorSelector < numAll) {
                for (int j = 0; j < numAll; j++) {
                    // Only entries of the selected color change, and only while that color is
                    // flagged.
                    SkuEntity colorEntity = dataColor.get(colorSelector);
                    if (colorEntity.isFlag() && inventoryItemDatas2all.get(j).getColorname().equals(colorEntity.getName())) {
                        long per = inventoryItemDatas2all.get(j).getQuantity();
                        per = per + type;
                        if (per < 0) {
                            ToolAlert.showShortToast("输入的打印数量不能小于0");
                        } else {
                            inventoryItemDatas2all.get(j).setQuantity(per);
                        }
                    }
                }
            }
        }
        // Every edit path ends the same way: recompute the shown slice and, at size level, the
        // per-color totals in the color strip.
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);

        if (!selectNoColor) {
            ArrayList<SkuEntity> dataNum = getColorNum(horizontalAdapter.getT(), inventoryItemDatas2all);
            update(dataNum);
        }
    }


    @Override
    public void onClick3(int groupPosition) {
        if (inventoryItemDatas2 != null) {
            if (groupPosition < inventoryItemDatas2.size()) {
                customDialogShowNumber = new KeyboardViewDialog(activity, inventoryItemDatas2.get(groupPosition).getQuantity() + "", "请输入数量");
                customDialogShowNumber.setCanceledOnTouchOutside(true);
                customDialogShowNumber.setTitleText("请输入数量");
                customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog dialog) {
                                dialog.dismiss();
                                String inputnum = dialog.getText();
                                if (inputnum != null && !inputnum.equals("")) {
                                    changeItmenum(Integer.parseInt(inputnum), groupPosition);
                                } else {
                                    changeItmenum(0, groupPosition);
                                }
                                customDialogShowNumber = null;
                            }
                        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onClick(KeyboardViewDialog SpeedDialog) {
                                SpeedDialog.dismiss();
                                customDialogShowNumber = null;
                            }
                        })
                        .setTop(false, false, 3, false);//设置dialog顶部
                customDialogShowNumber.show();
            }
        }
    }

    /**
     * Changes one row by type. At size level the row index points into the filtered slice, so the
     * entry is found in the full list by matching the selected color and the row's size name; at
     * the other levels count indexes the full list directly. Position -1 is ignored.
     */
    private void addItmenum(int type, int count) {
        if (count == -1) return;
        ArrayList<SkuEntity> dataColor = null;
        if (!selectNoColor) {
            if (inventoryItemDatas2 != null) {
                if (count < inventoryItemDatas2.size()) {
                    dataColor = horizontalAdapter.getT();
                    if (inventoryItemDatas2all != null) {
                        int numAll = inventoryItemDatas2all.size();
                        if (colorSelector < numAll) {
                            for (int j = 0; j < numAll; j++) {
                                SkuEntity colorEntity = dataColor.get(colorSelector);
                                if (colorEntity.isFlag()) {
                                    if (inventoryItemDatas2all.get(j).getColorname().equals(colorEntity.getName())
                                            && inventoryItemDatas2all.get(j).getSizename().equals(inventoryItemDatas2.get(count).getSizename())) {
                                        long per = inventoryItemDatas2all.get(j).getQuantity();
                                        per = per + type;
                                        if (per < 0) {
                                            ToolAlert.showShortToast("输入的打印数量不能小于0");
                                        } else {
                                            inventoryItemDatas2all.get(j).setQuantity(per);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null) {
                if (count < inventoryItemDatas2all.size()) {
                    inventoryItemDatas2all = addGoodsItemAdapter.getT();
                    long per = inventoryItemDatas2all.get(count).getQuantity();
                    per = per + type;
                    if (per < 0) {
                        ToolAlert.showShortToast("输入的打印数量不能小于0");
                    } else {
                        inventoryItemDatas2all.get(count).setQuantity(per);
                    }
                }
            }
        }
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);

        if (!selectNoColor) {
            ArrayList<SkuEntity> dataNum = getColorNum(dataColor, inventoryItemDatas2all);
            update(dataNum);
        }
    }


    /**
     * 尺码级/货号级设置所有数量
     */
    private void changeItmenum(int num) {
        // Negative input is refused before anything changes.
        if (num < 0) {
            ToolAlert.showShortToast("输入的打印数量不能小于0");
            return;
        }

        ArrayList<SkuEntity> dataColor = null;
        if (inventoryItemDatas2all != null) {
            int numAll = inventoryItemDatas2all.size();
            // At size level only entries of the selected color are set: with colors A and B of
            // three sizes each, selecting B and entering 5 sets B's three entries to 5 and leaves
            // A's as they were.
            if (!selectNoColor) {
                dataColor = horizontalAdapter.getT();
                if (colorSelector < numAll) {
                    for (int j = 0; j < numAll; j++) {
                        SkuEntity colorEntity = dataColor.get(colorSelector);
                        if (colorEntity.isFlag()) {
                            if (inventoryItemDatas2all.get(j).getColorname().equals(colorEntity.getName())) {
                                inventoryItemDatas2all.get(j).setQuantity(num);
                            }
                        }
                    }
                }
            } else {
                // At the other levels every entry gets the same quantity.
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                for (int i = 0; i < numAll; i++) {
                    inventoryItemDatas2all.get(i).setQuantity(num);
                }
            }
            inventoryItemDatas2 = getdata();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);

            if (!selectNoColor) {
                ArrayList<SkuEntity> dataNum = getColorNum(dataColor, inventoryItemDatas2all);
                update(dataNum);
            }
        }
    }

    /**
     * 尺码级修改某一个尺码的值
     */
    private void changeItmenum(int changeNum, int count) {
        if (changeNum < 0) {
            ToolAlert.showShortToast("输入的打印数量不能小于0");
            return;
        }
        if (count == -1) return;
        ArrayList<SkuEntity> dataColor = null;
        if (!selectNoColor) {
            if (inventoryItemDatas2 != null) {
                if (count < inventoryItemDatas2.size()) {
                    dataColor = horizontalAdapter.getT();
                    if (inventoryItemDatas2all != null) {
                        int num = inventoryItemDatas2all.size();
                        if (colorSelector < dataColor.size()) {
                            for (int j = 0; j < num; j++) {
                                SkuEntity colorentity = dataColor.get(colorSelector);
                                if (colorentity.isFlag()) {
                                    // Same color and size matching as in addItmenum, but the
                                    // quantity is set to changeNum instead of being increased.
                                    if (inventoryItemDatas2all.get(j).getColorname().equals(colorentity.getName())
                                            && inventoryItemDatas2all.get(j).getSizename().equals(inventoryItemDatas2.get(count).getSizename())) {
                                        inventoryItemDatas2all.get(j).setQuantity(changeNum);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null) {
                if (count < inventoryItemDatas2all.size()) {
                    inventoryItemDatas2all = addGoodsItemAdapter.getT();
                    inventoryItemDatas2all.get(count).setQuantity(changeNum);
                }
            }
        }
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);

        if (!selectNoColor) {
            ArrayList<SkuEntity> dataNum = getColorNum(dataColor, inventoryItemDatas2all);
            update(dataNum);
        }
    }


    /**
     * 获取颜色总数
     */
    private ArrayList<SkuEntity> getColorNum(ArrayList<SkuEntity> dataColor, ArrayList<InventoryItemDataTemp> inventoryItemDatas2all) {
        // Writes the sum of quantities per color name into each SkuEntity of the given list and
        // returns that same list. Example: a color whose entries hold 2, 0 and 3 gets 5. Each
        // color scans the whole item list, so the work is colors times entries.
        int color = dataColor.size();
        int num1 = inventoryItemDatas2all.size();
        for (int i = 0; i < color; i++) {
            int num = 0;
            for (int j = 0; j < num1; j++) {
                if (dataColor.get(i).getName().equals(inventoryItemDatas2all.get(j).getColorname())) {
                    // num is an int, so the compound += converts each sum back to int.
                    num += inventoryItemDatas2all.get(j).getQuantity();
                }
            }
            dataColor.get(i).setQuantity(num);//商品该颜色数量

        }
        return dataColor;
    }


    private void update(ArrayList<SkuEntity> dataColor1) {
        // Makes sure the selected color is flagged before the strip is redrawn; an out-of-range
        // colorSelector just skips the flag.
        if (colorSelector < dataColor1.size())
            dataColor1.get(colorSelector).setFlag(true);
        horizontalAdapter.updateListView(dataColor1);
    }


    /**
     * Only back is consumed, other keys reach the default handling; back closes the screen
     * only on the press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    back();
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
