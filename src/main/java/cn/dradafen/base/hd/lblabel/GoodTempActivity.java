/*
 * Label-printing screen for one product: it loads a print template, either by a passed template
 * guid or the user's default, then the product's comma-separated colors and sizes from the server,
 * product details and color/size dictionary ids from the local database, and per-color-size stock
 * from the server, and builds one quantity row for each color-size pair. The user sets label
 * counts per row, per color or for every row, can reset them to stock counts, and can preview or
 * print. inventoryItemDatas2all holds every row and inventoryItemDatas2 the shown rows, which
 * getdata derives from selectNoColor and colorSelector; each edit mutates the full list, refilters
 * and refreshes both adapters. On code 1011 each request records netType before re-login, so
 * callBack can repeat that request.
 */
package cn.dradafen.base.hd.lblabel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.good.GoodsTempPicActivity;
import cn.dradafen.base.hd.good.TemplateProAttrInfoActivity;
import cn.dradafen.base.act.adapter.AddGoodsTempItemAdapter;
import cn.dradafen.base.hd.good.adapter.HorizontalListViewAdapter;
import cn.dradafen.base.hd.main.GoodsPicMaxActivity;
import cn.dradafen.base.widget.dialog.DialogShow;
import cn.dradafen.base.widget.dialog.KeyboardViewDialog;
import cn.dradafen.base.inteface.PrintInteface;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.InventoryDateDetailTemp;
import cn.dradafen.base.modle.InventoryItemDataTemp;
import cn.dradafen.base.modle.LoginPost;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ProStoreInfo;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.Sku;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.modle.TemplateColorSize;
import cn.dradafen.base.modle.TemplateList;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.CallBack;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.PermissionMUtil;
import cn.dradafen.base.utils.ToolAlert;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLogin;
import cn.dradafen.base.utils.ToolPrint;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.listview.GridViewInListView;
import cn.dradafen.base.widget.listview.ListViewInScrollView;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the row adapter's listener, so the per-row minus, plus and quantity taps
 * (onClickRecede, onClickAdd, onClick3) are handled here against the shared row lists.
 */
public class GoodTempActivity extends BaseActivity implements AddGoodsTempItemAdapter.OnClickRecedeListener {

    private String pguid = null;
    private String tguid;
    private TemplateList templateDefult;
    /**
     * Index, within horizontalAdapter's color list, of the selected color; getdata filters rows by
     * that color's name, and showView resets it to 0 whenever rows are rebuilt.
     */
    private int colorSelector = 0;
    /**
     * True in the "货号级" and "颜色级" modes, where rows are not split by a selected color and the
     * whole row list is shown and edited at once; false in "尺码级" mode.
     */
    private boolean selectNoColor = false;
    /**
     * The rows currently in the list adapter: either the very same list object as
     * inventoryItemDatas2all or a filtered list holding the same row objects, so a change to a row
     * is seen through both lists.
     */
    private ArrayList<InventoryItemDataTemp> inventoryItemDatas2;
    /**
     * Every color-size row built by storadd, in color order and then size order within each color.
     */
    private ArrayList<InventoryItemDataTemp> inventoryItemDatas2all;
    /**
     * Header record (product guid, item number, name, picture, rows) handed to ToolPrint for
     * preview and printing.
     */
    private InventoryDateDetailTemp inventoryDateDetail;
    /**
     * Result of ToolPrint's nozero over the full row list, set by printblue and then used as the
     * header's rows for printing.
     */
    private ArrayList<InventoryItemDataTemp> detailsInventoryItemData = null;
    private ProInfo goodsinfo = null;
    /**
     * Template type id taken from the loaded template, passed to the template list screen and to
     * both print paths.
     */
    private int typeid;
    private int type = 0;
    private  String url;
    /**
     * One of three mode strings, chosen in initDate from the color and size counts and read by
     * showView and the row adapter.
     */
    private String configValue = "尺码级";
    private  TemplateColorSize templateColorSize;
    /**
     * Self reference set in initView and nulled in destroy; the print callbacks test it so results
     * arriving after teardown are ignored.
     */
    private GoodTempActivity activity;
    @Override
    public void destroy() {
        super.destroy();
        if (addGoodsItemAdapter != null) {
            addGoodsItemAdapter.updateListView(null);
        }
        addGoodsItemAdapter = null;
        if (horizontalAdapter != null) {
            horizontalAdapter.updateListView(null);
        }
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
    }

    /**
     * Filled by the generated view binder, which assigns these fields directly, so they must not
     * be private.
     */
    ImageView iv_show;
    TextView tvCenter;
    TextView tvSave;
    Toolbar toolbar;
    TextView tvSizecolorname;
    TextView tvAddNum;
    LinearLayout llSize;
    GridViewInListView listView;
    ListViewInScrollView explvIn;
    LinearLayout ll_bottom;
    LinearLayout ll_root;

    private int netType = 0;// 0-按tguid获取模版  1-获取默认模版   2-获取颜色尺码   3-获取库存

    /**
     * Handed to ToolLogin when a request gets code 1011; when its back() runs, netType selects the
     * request to repeat, e.g. initdata sets 2 before the login jump, so the retry calls initdata
     * again.
     */
    private CallBack callBack = new CallBack() {
        @Override
        public void back() {
            switch (netType) {
                case 0:
                    teminfotguid();
                    break;
                case 1:
                    teminfo();
                    break;
                case 2:
                    initdata();
                    break;
                case 3:
                    ProStoreInfo_v2();
                    break;
            }
        }
    };

    /**
     * Single handler for every click wired by the view binder, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                back();
                break;
            case R.id.ll_printstore:// 恢复库存数量为原始数量
                // Copies stock into each row as its label count, taking the absolute value of
                // negative stock: originstore -3 gives quantity 3, originstore 5 gives 5.
                for(int i2=0;i2<inventoryItemDatas2all.size();i2++){
                    InventoryItemDataTemp it2=inventoryItemDatas2all.get(i2);
                    if(it2.originstore<0){
                        it2.setQuantity(0-it2.originstore);
                    }else {
                        it2.setQuantity(it2.originstore);
                    }
                }
                // Refilters and refreshes the rows; the color chips show per-color totals only in
                // "尺码级" mode, so only then are they recomputed.
                inventoryItemDatas2 = getdata();
                addGoodsItemAdapter.updateListView(inventoryItemDatas2);
                if (!selectNoColor) {
                    update(getColorNum(horizontalAdapter.getT(), inventoryItemDatas2all));
                }
                break;
            case R.id.tv_template:
                // onActivityResult answers request code 20 by rebuilding the rows for the same
                // product.
                TemplateProAttrInfoActivity.start(activity, goodsinfo.getGuid(), 1,20);
                break;
            case R.id.tv_add_num:
                // The dialog starts at "0"; the entered count replaces the quantity of every row
                // in the current scope through changeItmenum(int).
                addnumAll("0");
                break;
            case R.id.tv_add:
                addnum(1, 1);
                break;
            case R.id.tv_recede:
                addnum(-1, 1);
                break;
            case R.id.tv_save:
                // onActivityResult handles request code 1 by reading a new tguid from the result
                // and reloading that template.
                TemplateListActivity.start(activity, typeid, 1);
                break;
            case R.id.iv_show:
                // url is set only once a template has loaded, so before that, or for a template
                // without an image, the tap does nothing.
                if (url != null && url.length() != 0) {
                    GoodsPicMaxActivity.start(activity, url, null);
                }
                break;
            case R.id.ll_requst_blue:
                printblue();
                break;
            case R.id.ll_requst_yl:
                yl();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the screen without a template guid, so doBusiness loads the user's default template;
     * the result goes back to the fragment under request code 70.
     */
    public static void start(Fragment fragment, String pguid) {
        Activity activity = fragment.getActivity();
        Intent intent = new Intent(activity, GoodTempActivity.class);
        intent.putExtra("pguid", pguid);
        fragment.startActivityForResult(intent, 70);
        activity.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    /**
     * Passes a template guid so doBusiness loads that template instead of the default; the int
     * argument is stored under "typeid" while "type" is always set to 1.
     */
    public static void start(Activity act, String pguid, String tguid, String url, int type) {
        Intent intent = new Intent(act, GoodTempActivity.class);
        intent.putExtra("pguid", pguid);
        intent.putExtra("tguid", tguid);
        intent.putExtra("url", url);
        intent.putExtra("type", 1);
        intent.putExtra("typeid", type);
        act.startActivityForResult(intent, 70);
        act.overridePendingTransition(R.anim.layout_next_in, R.anim.layout_next_out);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tvCenter.setText("标签打印");
        tvSave.setText("模版");
        activity = this;
        pguid = getIntent().getStringExtra("pguid");
        tguid = getIntent().getStringExtra("tguid");

        ArrayList<SkuEntity> list = new ArrayList<>();
        horizontalAdapter = new HorizontalListViewAdapter(list, activity);

        // Tapping a color chip moves the selection and refilters the rows to that color.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClickHorizontalListView(position);

            }
        });

        listView.setAdapter(horizontalAdapter);

        ArrayList<InventoryItemDataTemp> sumList = new ArrayList<>();
        addGoodsItemAdapter = new AddGoodsTempItemAdapter(activity, sumList, this);
        explvIn.setAdapter(addGoodsItemAdapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_goodtemphd;
    }

    @Override
    public void doBusiness() {
        if (tguid == null) {
            teminfo();
        } else {
            teminfotguid();
        }
        initdata();
    }

    /**
     * Loads the template named by tguid; on success stores it, its type id, guid and image url, on
     * code 1011 re-logs in with netType 0, and on any other code shows an error dialog.
     */
    private void teminfotguid() {

        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).TemplateInfo_tguid2(tguid)
                .map(new HttpResultFuncAll<GlobalResponse<TemplateList>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<TemplateList>>() {
            @Override
            public void onNext(GlobalResponse<TemplateList> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 0;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                    TemplateList result = globalResponse.data;
                    templateDefult = result;
                    typeid = templateDefult.getTypeid();
                    tguid = templateDefult.getTguid();
                    url = templateDefult.getImgurl();
                    if (url != null) {
                        // The preview asks for a 200-pixel-wide image by appending a width query
                        // to the template's image url.
                        ImageShowManager.getInstance().setNormalImage(url + "?width=" + 200, iv_show);
                    }
                } else {
                    String info = api2 + "LBLabel/TemplateInfo_tguid 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, info, 79831);
                }
            }
        }, null, true, api2 + "LBLabel/TemplateInfo_tguid"));


    }

    /**
     * Same handling as teminfotguid, but for the user's default template, and with netType 1 for
     * the retry after re-login.
     */
    private void teminfo() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).UserDefaultGet()
                .map(new HttpResultFuncAll<GlobalResponse<TemplateList>>()), new ProgressSubscriber<GlobalResponse<TemplateList>>(new SubscriberOnNextListener<GlobalResponse<TemplateList>>() {
            @Override
            public void onNext(GlobalResponse<TemplateList> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 1;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                    TemplateList result = globalResponse.data;
                    templateDefult = result;
                    typeid = templateDefult.getTypeid();
                    tguid = templateDefult.getTguid();
                    url = templateDefult.getImgurl();
                    if (url != null) {
                        ImageShowManager.getInstance().setNormalImage(url + "?width=" + 200, iv_show);
                    }
                } else {
                    String info = api2 + "LBLabel/UserDefaultGet 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, info, 79831);
                }
            }
        }, null, true, api2 + "LBLabel/UserDefaultGet"));
    }

    /**
     * Fetches the comma-separated colors and sizes for pguid and, on success, builds the rows
     * through initDate; code 1011 re-logs in with netType 2 so the fetch is repeated.
     */
    private void initdata() {
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).Template_1_ColorSize(pguid)
                .map(new HttpResultFuncAll<GlobalResponse<TemplateColorSize>>()), new ProgressSubscriber<GlobalResponse<TemplateColorSize>>(new SubscriberOnNextListener<GlobalResponse<TemplateColorSize>>() {
            @Override
            public void onNext(GlobalResponse<TemplateColorSize> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 2;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                    templateColorSize = globalResponse.data;
                    initDate();
                } else {
                    String info = api2 + "LBLabel/Template_1_v1 返回错误：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, info, 79831);
                }
            }
        }, activity, true, api2 + "LBLabel/Template_1_v1 "));
    }

    /**
     * Splits the server's color and size strings; an empty or null string falls back to a single
     * default name from ToolString, so both counts are at least 1. Example: colors "Red,Blue" and
     * sizes "S,M,L" give colorCount 2 and sizecount 3.
     */
    private void initDate() {
        String shelotscolor = templateColorSize.getColors();
        String[] colors;
        if (shelotscolor != null && !shelotscolor.equals("")) {
            colors = shelotscolor.split(",");
        } else {
            colors = new String[]{ToolString.getInstance().getColorNameShow()};
        }
        String sizes = templateColorSize.getSizes();
        String[] size;
        if (sizes != null && !sizes.equals("")) {
            size = sizes.split(",");
        } else {
            size = new String[]{ToolString.getInstance().getSizeNameShow()};
        }
        int sizecount = size.length;
        int colorCount = colors.length;
        inventoryDateDetail = new InventoryDateDetailTemp();
        try {
            DaoSession daoSession = MyApplication.getInstance().getDaoSession();
            // With no product guid nothing further happens: no rows are built and no stock is
            // requested.
            if (pguid != null) {
                final List list = daoSession
                        .getGoodsinfoDao()
                        .queryBuilder()
                        .where(GoodsinfoDao.Properties.guid.eq(pguid))
                        .distinct().list();

                // The product must exist in the local database; otherwise a dialog asks the user
                // to update data and closing it finishes the activity.
                if (list.size() != 0) {
                    // Database and list work runs on a computation thread, and the stock request
                    // then starts on the main thread once the empty onNext signal arrives.
                    Observable
                            .create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    Goodsinfo goodsinfo2 = (Goodsinfo) list.get(0);
                                    goodsinfo = new ProInfo();
                                    goodsinfo.setPicurl(goodsinfo2.getPicurl());
                                    goodsinfo.setName(goodsinfo2.getName());
                                    goodsinfo.setGuid(pguid);
                                    goodsinfo.setItemnum(goodsinfo2.getItemnum());
                                    goodsinfo.setItemno(goodsinfo2.getItemno());
                                    // One size and one color gives "货号级"; one size and several
                                    // colors gives "颜色级"; several sizes gives "尺码级" whatever the
                                    // color count. Example: 2 colors and 3 sizes gives "尺码级".
                                    if (sizecount == 1) {
                                        if (colorCount == 1) {
                                            configValue = "货号级";
                                        } else {
                                            configValue = "颜色级";
                                        }
                                    } else {
                                        configValue = "尺码级";
                                    }
                                    //              开始生成颜色尺码分类数据
                                    ArrayList<SkuEntity> colorlist = new ArrayList<>();
                                    // Every color gets its own copy of the full size list, so the
                                    // 2-color, 3-size example yields 6 combinations later.
                                    for (int i = 0; i < colorCount; i++) {
                                        SkuEntity entity = new SkuEntity();
                                        entity.setName(colors[i]);
                                        ArrayList<Sku> skus = new ArrayList<>();
                                        for (int j = 0; j < sizecount; j++) {
                                            Sku sku = new Sku();
                                            sku.setName(size[j]);
                                            skus.add(sku);
                                        }
                                        entity.setSizes(skus);
                                        Log.e("-------skuEntity-", ToolGson.getInstance().toJson(entity));
                                        colorlist.add(entity);
                                    }
                                    // Reads the product's color dictionary ids ordered by
                                    // dictionary order; the left outer join keeps colors that have
                                    // no dictionary entry. storadd uses these to turn color names
                                    // into the ids the stock data uses.
                                    Cursor proColor2 = MyApplication.getInstance().getDb().rawQuery("select ProColors.dguid,ProColors.name,ProColors.picurl from ProColors left outer join ProDicts  on ProColors.dguid = ProDicts.guid where ProColors.pguid = ? order by ProDicts.orderno", new String[]{pguid});
                                    proColorses = new ArrayList<>();
                                    if (proColor2 != null) {
                                        // On an empty cursor moveToFirst leaves isAfterLast true,
                                        // so the loop body never runs and the list stays empty.
                                        proColor2.moveToFirst();
                                        while (!proColor2.isAfterLast()) {
                                            ProColors proColor = new ProColors();
                                            String dguid = proColor2.getString(proColor2.getColumnIndex("dguid"));
                                            String name = proColor2.getString(proColor2.getColumnIndex("name"));
                                            proColor.setPicurl(proColor2.getString(proColor2.getColumnIndex("picurl")));
                                            proColor.setDguid(dguid);
                                            proColor.setName(name);
                                            proColorses.add(proColor);
                                            proColor2.moveToNext();
                                        }
                                        proColor2.close();
                                    }

                                    // Same lookup for sizes, giving the size-name-to-id map
                                    // storadd matches stock against.
                                    Cursor proSize = MyApplication.getInstance().getDb().rawQuery("select ProSizes.dguid,ProSizes.name from ProSizes left outer join ProDicts  on ProSizes.dguid = ProDicts.guid where ProSizes.pguid = ? order by ProDicts.orderno", new String[]{pguid});
                                    proSizes = new ArrayList<>();
                                    if (proSize != null) {
                                        proSize.moveToFirst();
                                        while (!proSize.isAfterLast()) {
                                            ProSizes proSizes2 = new ProSizes();
                                            String dguid = proSize.getString(proSize.getColumnIndex("dguid"));
                                            String name = proSize.getString(proSize.getColumnIndex("name"));
                                            proSizes2.setDguid(dguid);
                                            proSizes2.setName(name);
                                            proSizes.add(proSizes2);
                                            proSize.moveToNext();
                                        }
                                        proSize.close();
                                    }
                                    if (goodsinfo != null) {
                                        goodsinfo.setColors(colorlist);
                                    } else {
                                        goodsinfo = new ProInfo();
                                        goodsinfo.setPicurl(goodsinfo2.getPicurl());
                                        goodsinfo.setName(goodsinfo2.getName());
                                        goodsinfo.setGuid(pguid);
                                        goodsinfo.setItemnum(goodsinfo2.getItemnum());
                                        goodsinfo.setItemno(goodsinfo2.getItemno());
                                        goodsinfo.setColors(colorlist);
                                    }
                                    // The empty string only signals completion; the subscriber
                                    // ignores its value.
                                    subscriber.onNext("");
                                }
                            }).subscribeOn(Schedulers.computation()) //指定 subscribe() 发生在计算线程
                            .observeOn(AndroidSchedulers.mainThread()) //指定 Subscriber 的回调发生在主线程
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    ProStoreInfo_v2();
                                }
                            });

                } else {
                    final DialogShow dialogShow = new DialogShow(activity);
                    dialogShow.setCanceledOnTouchOutside(true);
                    dialogShow
                            .setTitleText("请更新数据")
                            .setCancerClickListener(new DialogShow.OnCustomDialogClickListener() {
                                @Override
                                public void onClick(DialogShow dialogShow) {
                                    dialogShow.dismiss();
                                    activity.finish();
                                }
                            })
                            .show();
                }
            }

        } catch (Exception e) {
             ToolSql.getInstance().down(0, activity,e);
        }
    }

    private  void ProStoreInfo_v2() {
        // Uses the store guid saved for the current phone, or the fixed guid shown when none has
        // been saved; the stock request is limited to pguid.
        String sguid = ToolFile.getString(phone + "sguid", "00000000-0000-0000-0000-000000000000");
        RetrofitManager.getInstance().toSubscribe(RetrofitManager.getInstance().getApiService(api2).ProStoreInfo_v2(pguid, sguid, "00000000-0000-0000-0000-000000000000", 1)
                .map(new HttpResultFuncAll<GlobalResponse<ProStoreInfoV>>()), new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<ProStoreInfoV>>() {
            @Override
            public void onNext(GlobalResponse<ProStoreInfoV> globalResponse) {
                if (globalResponse.code == 1011) {
                    netType = 3;
                    LoginPost loginPost = ToolGson.getInstance().jsonToBean(ToolFile.getString("loginPost"), LoginPost.class);
                    ToolLogin toolLogin = new ToolLogin(null, 2, callBack);
                    toolLogin.jump(loginPost, 0);
                } else if (globalResponse.code == 0) {
                    ProStoreInfoV body2 = globalResponse.data;
                    price(body2);
                } else {
                    String info2 = api2 + "Product/ProStoreInfo_v2 返回错误信息 ：" + globalResponse.message + "(" + globalResponse.code + ")";
                    ToolDialog.dialogShow(activity, globalResponse.code, globalResponse.message, info2, 79831);
                }
            }
        }, activity, true, api2 + "Product/ProStoreInfo_v2"));
    }

    private void price(final ProStoreInfoV proStoreInfoV) {
        // Builds the rows with storadd on a computation thread, then runs showView on the main
        // thread, so views are only touched from the UI thread.
        ArrayList<ProStoreInfo> stores = proStoreInfoV.getStores();
        rx.Observable
                .create(new rx.Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        storadd(stores);
                        subscriber.onNext("");
                    }
                }).subscribeOn(Schedulers.computation()) //指定 subscribe() 发生在计算线程
                .observeOn(AndroidSchedulers.mainThread()) //指定 Subscriber 的回调发生在主线程
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        showView();
                    }
                });
    }


    /**
     * Makes one row per color-size pair with label count 0, then looks up stock: the color name
     * maps to a dictionary id through proColorses and the size name through proSizes, and the
     * first stock entry whose color id and size id both match sets originstore. Example: Red maps
     * to c1 and M to s2; a stock entry (c1, s2, 4) gives originstore 4. A name missing from a
     * dictionary keeps the id "".
     */
    private void storadd(ArrayList<ProStoreInfo> stores) {
        ArrayList<InventoryItemDataTemp> inventoryItemData = new ArrayList<>();
        ArrayList<SkuEntity> colors = goodsinfo.getColors();
        if (colors != null) {
            int size = colors.size();
            for (int i = 0; i < size; i++) {
                ArrayList<Sku> sizes = colors.get(i).getSizes();
                if (sizes != null) {
                    int sizesize = sizes.size();
                    for (int j = 0; j < sizesize; j++) {
                        Sku s = sizes.get(j);
                        InventoryItemDataTemp inventoryItemDataTemp = new InventoryItemDataTemp();
                        inventoryItemDataTemp.setPicurl(goodsinfo.getPicurl());
                        inventoryItemDataTemp.setSizename(s.getName());
                        inventoryItemDataTemp.setColorname(colors.get(i).getName());
                        inventoryItemDataTemp.setQuantity(0);

                        String color = "";
                        if (proColorses != null && proColorses.size() != 0) {
                            for (ProColors proClor : proColorses) {
                                if (proClor.getName().equals(colors.get(i).getName())) {
                                    color = proClor.getDguid();
                                    break;
                                }
                            }
                        }
                        String sizedg = "";
                        if (proSizes != null && proSizes.size() != 0) {
                            for (ProSizes sz : proSizes) {
                                if (sz.getName().equals(s.getName())) {
                                    sizedg = sz.getDguid();
                                    break;
                                }
                            }
                        }

                        // A row with no matching stock entry keeps the default originstore of
                        // InventoryItemDataTemp.
                        if (stores != null) {
                            for (ProStoreInfo proStoreElement : stores) {
                                if (proStoreElement.getColorguid().equals(color) && proStoreElement.getSizeguid().equals(sizedg)) {
                                    inventoryItemDataTemp.originstore=proStoreElement.getQuantity();
                                    break;
                                }
                            }
                        }

                        inventoryItemData.add(inventoryItemDataTemp);
                    }
                }
            }
        }
        // Fills the header with the product fields and the new rows; its own quantity starts at 0.
        inventoryDateDetail.setPguid(goodsinfo.getGuid());
        inventoryDateDetail.setItemno(goodsinfo.getItemno());
        inventoryDateDetail.setItemnum(goodsinfo.getItemnum());
        inventoryDateDetail.setName(goodsinfo.getName());
        inventoryDateDetail.setQuantity(0);
        inventoryDateDetail.setColorsizes(inventoryItemData);
        inventoryDateDetail.setPicurl(goodsinfo.getPicurl());
    }

    private AddGoodsTempItemAdapter addGoodsItemAdapter;
    private HorizontalListViewAdapter horizontalAdapter;

    /**
     * Color and size dictionaries filled in initDate and read by storadd to map names to ids.
     */
    private ArrayList<ProColors> proColorses;
    private ArrayList<ProSizes> proSizes;

    /**
     * Applies the mode: "货号级" and "颜色级" hide the color chips and set selectNoColor, while "尺码级"
     * shows the chips and filters the rows by the selected color.
     */
    private void showView() {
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
        addGoodsItemAdapter.setConfigValue(configValue);
        // From here the full row list is the same list object as the header's rows, so count edits
        // reach the print data until printblue swaps the header's list.
        inventoryItemDatas2all = inventoryDateDetail.getColorsizes();
        colorSelector = 0;
        // Writes per-color totals into the chips and marks chip 0 as selected before the rows are
        // filtered by it.
        update(getColorNum(goodsinfo.getColors(), inventoryItemDatas2all));
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        // In "货号级" mode the count dialog opens at once, prefilled with the first row's count,
        // which is 0 right after building.
        if (configValue.equals("货号级")) {
            llSize.setVisibility(View.GONE);
            if (inventoryDateDetail != null && inventoryDateDetail.getColorsizes() != null && inventoryDateDetail.getColorsizes().size() != 0) {
                addnumAll(inventoryDateDetail.getColorsizes().get(0).getQuantity() + "");
            }
        } else {
            llSize.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds every row from goodsinfo's colors with count 0 and no stock lookup, then refreshes
     * like showView but leaves the mode and the selected color as they are; it returns early when
     * no product is loaded.
     */
    private void soucreChange() {
        if (goodsinfo == null) {
            return;
        }

        ArrayList<InventoryItemDataTemp> inventoryItemData = new ArrayList<>();
        ArrayList<SkuEntity> colors = goodsinfo.getColors();
        if (colors != null) {
            int size = colors.size();
            for (int i = 0; i < size; i++) {
                ArrayList<Sku> sizes = colors.get(i).getSizes();
                if (sizes != null) {
                    int sizesize = sizes.size();
                    for (int j = 0; j < sizesize; j++) {
                        Sku s = sizes.get(j);
                        InventoryItemDataTemp inventoryItemDataTemp = new InventoryItemDataTemp();
                        inventoryItemDataTemp.setPicurl(goodsinfo.getPicurl());
                        inventoryItemDataTemp.setSizename(s.getName());
                        inventoryItemDataTemp.setColorname(colors.get(i).getName());
                        inventoryItemDataTemp.setQuantity(0);
                        inventoryItemData.add(inventoryItemDataTemp);
                    }
                }
            }
        }
        inventoryDateDetail.setPguid(goodsinfo.getGuid());
        inventoryDateDetail.setItemno(goodsinfo.getItemno());
        inventoryDateDetail.setItemnum(goodsinfo.getItemnum());
        inventoryDateDetail.setName(goodsinfo.getName());
        inventoryDateDetail.setQuantity(0);
        inventoryDateDetail.setColorsizes(inventoryItemData);
        inventoryDateDetail.setPicurl(goodsinfo.getPicurl());

        inventoryItemDatas2all = inventoryDateDetail.getColorsizes();
        update(getColorNum(colors, inventoryItemDatas2all));
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        if (configValue.equals("货号级")) {
            llSize.setVisibility(View.GONE);
            if (inventoryDateDetail != null && inventoryDateDetail.getColorsizes() != null && inventoryDateDetail.getColorsizes().size() != 0) {
                addnumAll(inventoryDateDetail.getColorsizes().get(0).getQuantity() + "");
            }
        } else {
            llSize.setVisibility(View.VISIBLE);
        }
    }

    private void back() {
        // Finishes without setting a result, so the starter receives a cancelled result with no
        // data.
        activity.finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {//requestCode是我们自己定义的权限反馈码
            // 找到第一个未授权的权限
            int bool = -1;
            // An interrupted request answers with empty arrays: nothing was granted.
            if (grantResults.length == 0) {
                return;
            }
            // Finds the first permission that was refused; only when none was refused is the
            // preview started again.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    bool = i;
                    break;
                }
            }
            if (-1 != bool) {
                String tip = permissions[bool];
            } else {
                yl();
            }
        }
    }

    /**
     * Previewing needs write-storage permission; with it the preview starts from the full row
     * list, otherwise permission is requested and onRequestPermissionsResult retries on grant.
     */
    private void yl() {
        if (PermissionMUtil.checkMPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToolPrint.getInstance().startPicYlGoods(this, printIntePic, inventoryItemDatas2all, inventoryDateDetail, typeid, tguid);
        } else {
            PermissionMUtil.requestMPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Callbacks from ToolPrint: back dismisses the progress dialog, sucess opens the picture
     * screen, and both do nothing once destroy has cleared activity.
     */
    PrintInteface printIntePic = new PrintInteface() {
        @Override
        public void printprinters(List<String> printersb) {
            Log.e("---------printprinters", printersb.toString());
        }

        @Override
        public void share(String print) {
        }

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
        public void prinyType(boolean isYl) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        tguid = data
                                .getStringExtra("tguid");
                        teminfotguid();
                        break;
                    case 18:
                        pguid = data
                                .getStringExtra("guid");
                        initdata();
                        break;
                    case 20:
                        initdata();
                        break;
                }
                break;
        }
    }

    private  void printblue() {
        // The header's rows are replaced by the nozero list, so after this the header no longer
        // shares the full row list; if that list is null or empty, a toast shows and nothing
        // prints.
        detailsInventoryItemData = ToolPrint.getInstance().nozero(inventoryItemDatas2all);
        inventoryDateDetail.setColorsizes(detailsInventoryItemData);
        if (detailsInventoryItemData != null && detailsInventoryItemData.size() != 0) {
            ToolPrint.getInstance().startPrintPicYlGoods(this, printIntePic, inventoryDateDetail, typeid, tguid);
        } else {
            ToolAlert.showShortToast("暂无数量,无法打印标签");
        }
    }
    /**
     * The open count dialog, or null once it is confirmed or cancelled.
     */
    private KeyboardViewDialog customDialogShowNumber = null;

    /**
     * Opens the numeric keypad prefilled with initC; confirming parses the text as an int, empty
     * text giving 0, and sets that count on every row in the current scope.
     */
    private void addnumAll(String initC) {
        customDialogShowNumber = new KeyboardViewDialog(activity, initC, "请输入数量");
        customDialogShowNumber.setCanceledOnTouchOutside(true);
        customDialogShowNumber.setTitleText("请输入数量");
        customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String num = dialog.getText();
                int i;
                if (num != null && !num.equals("")) {
                    i = Integer.parseInt(num);
                } else {
                    i = 0;
                }
                changeItmenum(i);
                customDialogShowNumber = null;
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                customDialogShowNumber = null;
            }
        })
                .setTop(false, false, 3, false);
        customDialogShowNumber.show();
    }

    @Override
    public int setMenuResId() {
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down, finishes the screen and is consumed, so the default back
        // handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isNeedRefreshBroadcast() {
        return false;
    }

    /**
     * Moves the selection flag from the previously selected chip to the tapped one; tapping an
     * already flagged chip leaves the flags alone. Positions beyond the adapter's count are
     * ignored.
     */
    public void onClickHorizontalListView(int position) {
        if (position < horizontalAdapter.getCount()) {
            ArrayList<SkuEntity> datas = horizontalAdapter.getT();
            if (!datas.get(position).isFlag()) {
                datas.get(colorSelector).setFlag(false);
                datas.get(position).setFlag(true);
            }
            colorSelector = position;
            show(datas);
        }
    }
/*
    根据新的库存数据 展现库存信息
    */
    private void show(ArrayList<SkuEntity> itemDatas) {
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        horizontalAdapter.updateListView(itemDatas);
    }

    /*
     根据过滤条件 获取符合条件的库存数据
     */
    public ArrayList<InventoryItemDataTemp> getdata() {
        ArrayList<InventoryItemDataTemp> list = new ArrayList<>();
        if (selectNoColor) {//货号级或颜色级
            Log.e("-------getdatainventoryItemDatas2all-", ToolGson.getInstance().toJson(inventoryItemDatas2all));
            return inventoryItemDatas2all;
        } else {
            ArrayList<SkuEntity> datas = horizontalAdapter.getT();//颜色分类
            int alllenth = inventoryItemDatas2all.size();
            for (int i = 0; i < alllenth; i++) {
                if (inventoryItemDatas2all.get(i).getColorname().equals(datas.get(colorSelector).getName())) {
                    list.add(inventoryItemDatas2all.get(i));
                }
            }
            Log.e("-------getdata-", ToolGson.getInstance().toJson(list));
            return list;
        }
    }

    @Override
    public void onClickRecede(int position) {
        addItmenum(-1, position);
    }

    @Override
    public void onClickAdd(int position) {
        addItmenum(1, position);
    }

    /*
    增加
     */
    private void addnum(int i, int k) {//添加减去
        if (selectNoColor) {
            inventoryItemDatas2all = addGoodsItemAdapter.getT();
            int alllenth = inventoryItemDatas2all.size();//总库存size
            for (int j = 0; j < alllenth; j++) {
                long quantity = inventoryItemDatas2all.get(j).getQuantity() + i;
                if (quantity < 0) {
                    ToolAlert.showShortToast("输入的打印数量不能小于0");
                } else {
                    inventoryItemDatas2all.get(j).setQuantity(quantity);
                }
            }
        } else {
            if (inventoryItemDatas2all == null) {
                inventoryItemDatas2all = new ArrayList<>();
            }
            int alllenth = inventoryItemDatas2all.size();//总库存size
            ArrayList<SkuEntity> datas = horizontalAdapter.getT();//颜色分类
            if (colorSelector < alllenth) {
                for (int j = 0; j < alllenth; j++) {
                    final SkuEntity colordata = datas.get(colorSelector);
                    if (colordata.isFlag()) {
                        if (inventoryItemDatas2all.get(j).getColorname().equals(colordata.getName())) {//如果在 总库存中有包含此颜色类型  则继续
                            long quantity = inventoryItemDatas2all.get(j).getQuantity() + i;
                            if (quantity < 0) {
                                ToolAlert.showShortToast("输入的打印数量不能小于0");
                            } else {
                                inventoryItemDatas2all.get(j).setQuantity(quantity);
                            }
                        }
                    }
                }
            }
        }
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        if (!selectNoColor) {
            update(getColorNum(horizontalAdapter.getT(), inventoryItemDatas2all));
        }
    }

    @Override
    public void onClick3(final int groupPosition) {
        if (inventoryItemDatas2 == null) {
            return;
        }
        if (groupPosition >= inventoryItemDatas2.size()) {
            return;
        }
        customDialogShowNumber = new KeyboardViewDialog(activity, inventoryItemDatas2.get(groupPosition).getQuantity() + "", "请输入数量");
        customDialogShowNumber.setCanceledOnTouchOutside(true);
        customDialogShowNumber.setTitleText("请输入数量");
        customDialogShowNumber.setOkClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                String num = dialog.getText();
                int i;
                if (num != null && !num.equals("")) {
                    i = Integer.parseInt(num);
                } else {
                    i = 0;
                }
                changeItmenum(i, groupPosition);
                customDialogShowNumber = null;
            }
        }).setCancerClickListener(new KeyboardViewDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(KeyboardViewDialog dialog) {
                dialog.dismiss();
                customDialogShowNumber = null;
            }
        })
                .setTop(false, false, 3, false);
        customDialogShowNumber.show();
    }

    /**
     * Adds i to one row. In "尺码级" mode the shown row is found in the full list by selected color
     * plus size name; in the other modes the position indexes the full list directly, which works
     * because getdata returns that list unchanged. A result below 0 is refused with a toast.
     */
    private void addItmenum(int i, int left) {//添加减去
        if (left == -1) {
            return;
        }
        ArrayList<SkuEntity> datas = null;
        if (!selectNoColor) {//如果是尺码级
            if (inventoryItemDatas2 != null && left < inventoryItemDatas2.size()) {
                datas = horizontalAdapter.getT();//颜色分类
                if (inventoryItemDatas2all != null) {
                    int alllenth = inventoryItemDatas2all.size();//总库存size
                    if (colorSelector < alllenth) {
                        for (int j = 0; j < alllenth; j++) {
                            final SkuEntity colordata = datas.get(colorSelector);
                            if (colordata.isFlag()) {//选中是 true  这个sku 的色块
                                if (inventoryItemDatas2all.get(j).getColorname().equals(colordata.getName()) && inventoryItemDatas2all.get(j).getSizename().equals(inventoryItemDatas2.get(left).getSizename())) {//如果在 总库存中有包含此颜色类型  则继续
                                    long quantity = inventoryItemDatas2all.get(j).getQuantity() + i;
                                    if (quantity < 0) {
                                        ToolAlert.showShortToast("输入的打印数量不能小于0");
                                    } else {
                                        inventoryItemDatas2all.get(j).setQuantity(quantity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (inventoryItemDatas2all != null && left < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();

                long quantity = inventoryItemDatas2all.get(left).getQuantity() + i;
                if (quantity < 0) {
                    ToolAlert.showShortToast("输入的打印数量不能小于0");
                } else {
                    inventoryItemDatas2all.get(left).setQuantity(quantity);
                }
            }
        }
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        if (!selectNoColor) {
            update(getColorNum(datas, inventoryItemDatas2all));
        }
    }

    /**
     * Sets count i on every row in scope: the selected color's rows in "尺码级" mode, otherwise every
     * row. A negative count is refused with a toast and changes nothing.
     */
    private void changeItmenum(int i) {
        if (i < 0) {
            ToolAlert.showShortToast("输入的打印数量不能小于0");
            return;
        } else {
            ArrayList<SkuEntity> datas = null;
            int alllenth;
            if (inventoryItemDatas2all == null) {
                return;
            }
            alllenth = inventoryItemDatas2all.size();//总库存size
            if (!selectNoColor) {
                datas = horizontalAdapter.getT();//颜色分类
                if (colorSelector < alllenth) {
                    for (int j = 0; j < alllenth; j++) {
                        final SkuEntity colordata = datas.get(colorSelector);
                        if (colordata.isFlag()) {
                            if (inventoryItemDatas2all.get(j).getColorname().equals(colordata.getName())) {//如果在 总库存中有包含此颜色类型  则继续
                                inventoryItemDatas2all.get(j).setQuantity(i);
                            }
                        }
                    }
                }
            } else {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                for (int j = 0; j < alllenth; j++) {
                    inventoryItemDatas2all.get(j).setQuantity(i);
                }
            }
            inventoryItemDatas2 = getdata();
            addGoodsItemAdapter.updateListView(inventoryItemDatas2);
            if (!selectNoColor) {
                update(getColorNum(datas, inventoryItemDatas2all));
            }
        }
    }

    /**
     * Sets count i on one shown row, matched the same way as in addItmenum; negative counts and
     * position -1 are refused.
     */
    private void changeItmenum(int i, int left) {
        if (i < 0) {
            ToolAlert.showShortToast("输入的打印数量不能小于0");
            return;
        }
        if (left == -1) {
            return;
        }
        ArrayList<SkuEntity> datas = null;
        if (!selectNoColor) {//如果是尺码级
            if (inventoryItemDatas2 != null && left < inventoryItemDatas2.size()) {
                datas = horizontalAdapter.getT();//颜色分类
                if (inventoryItemDatas2all != null) {
                    int alllenth = inventoryItemDatas2all.size();//总库存size
                    if (colorSelector < datas.size()) {
                        for (int j = 0; j < alllenth; j++) {
                            final SkuEntity colordata = datas.get(colorSelector);
                            if (colordata.isFlag()) {//选中是 true  这个sku 的色块
                                if (inventoryItemDatas2all.get(j).getColorname().equals(colordata.getName()) && inventoryItemDatas2all.get(j).getSizename().equals(inventoryItemDatas2.get(left).getSizename())) {//如果在 总库存中有包含此颜色类型  则继续
                                    inventoryItemDatas2all.get(j).setQuantity(i);
                                }
                            }
                        }
                    }
                }
            }
        } else {//颜色&貨号级
            if (inventoryItemDatas2all != null && left < inventoryItemDatas2all.size()) {
                inventoryItemDatas2all = addGoodsItemAdapter.getT();
                inventoryItemDatas2all.get(left).setQuantity(i);
            }
        }
        inventoryItemDatas2 = getdata();
        addGoodsItemAdapter.updateListView(inventoryItemDatas2);
        if (!selectNoColor) {
            update(getColorNum(datas, inventoryItemDatas2all));
        }
    }

    /**
     * Sums row counts by color name and writes each total into that color's chip, changing and
     * returning the same list: Red rows S=2 and M=3 give the Red chip 5. A color with no rows gets
     * 0.
     */
    private ArrayList<SkuEntity> getColorNum(ArrayList<SkuEntity> proStores, ArrayList<InventoryItemDataTemp> isu) {
        int alllength = proStores.size();
        int quantitySum;
        int isulegth = isu.size();
        for (int i = 0; i < alllength; i++) {//proStores中长度
            quantitySum = 0;
            for (int k = 0; k < isulegth; k++) {//总库存数据
                if (proStores.get(i).getName().equals(isu.get(k).getColorname())) {
                    quantitySum += isu.get(k).getQuantity();
                }
            }
            proStores.get(i).setQuantity(quantitySum);
        }
        return proStores;
    }

    /**
     * Flags the selected chip, if the index is in range, without clearing the others, then
     * refreshes the chip adapter.
     */
    private void update(ArrayList<SkuEntity> datas) {
        if (colorSelector < datas.size()) {
            datas.get(colorSelector).setFlag(true);
        }
        horizontalAdapter.updateListView(datas);
    }

    private void print() {
    }

    @Override
    public void resume() {

    }
}
