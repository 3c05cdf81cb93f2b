package cn.dradafen.base.hd.order;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.main.adapter.AbsCommonAdapter;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.modle.DaoSession;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ScanCodeOrder;
import cn.dradafen.base.modle.Sku;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.utils.ToolDialog;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolSql;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.base.widget.listview.GridViewInListView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen for entering quantities of one product by color and size. The product guid is held in
 * type, and rows are gathered into the inventory item lists.
 */
public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {

    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    private AbsCommonAdapter<ProColors> mLeftAdapter;
    private AbsCommonAdapter<ProColors> mRightAdapter;
    private ProInfo goodsinfo;
    private ArrayList<ProColors> proColorses;
    private ArrayList<ProSizes> proSizes;
    private InventoryDateDetail inventoryDateDetail;
    private InventoryDate inventoryDate;
    private ArrayList<InventoryDateDetail> details;
    private ArrayList<InventoryItemData> inventoryItemDatas2;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;
    private ArrayList<SkuEntity> colors;
    private AddGoodsActivity activity;
    private String type;
    private boolean isOffline;
    private long price = 0;

    private String configValue = "尺码级";
    private boolean selectNoColor = false;
    private boolean ishistoryprice;
    private GoodDefaultSave goodDefaultSave = null;
    private ScanCodeOrder scanCodeOrder = null;
    GridViewInListView listView;
    LinearLayout ll_show_tgb;
    LinearLayout ll_tgb;
    LinearLayout ll_package;//显示整手
    TextView tv_packagecount;
    TextView tv_page;//按钮 '手'
    TextView tv_page2;//按钮 '件'
    TextView tv_sizecolorname;
    private String packageUnit;
    private String productUnit;
    private String currentlguid;
    private int packagecount = 1;
    private String clevel = "[]";
    int size = 0;

    private boolean erwei = false;

    /**
     * Applies one scan to the rows. It only acts when the scanned product guid equals type, so
     * scanCodeOrder and its pguid must be non-null whenever type is set. The loop does not stop at
     * a match, so every row that matches gets one more unit.
     */
    private void sourceScan() {
        if (type != null && scanCodeOrder.getPguid().equals(type)) {
            if (inventoryItemDatas2 != null && inventoryItemDatas2.size() != 0) {
                if (inventoryItemDatas2all != null) {
                    int inventorySize = inventoryItemDatas2all.size();
                    for (int i = 0; i < inventorySize; i++) {
                        // A row already stamped with this code takes the scan first. Only rows
                        // without that code fall through to the color and size match below.
                        if (inventoryItemDatas2all.get(i).getCode() != null && inventoryItemDatas2all.get(i).getCode().equals(scanCodeOrder.getCode())) {//判断是否根据条码累加
                            inventoryItemDatas2all.get(i).setCode(scanCodeOrder.getCode());
                            if (packagecount == 1) {//整分系数等于1时，直接在分上加1.
                                long piececount = inventoryItemDatas2all.get(i).getPiececount();
                                piececount++;
                                inventoryItemDatas2all.get(i).setPiececount(piececount);
                            } else {//整分系数大于1时，整手加一
                                int groupcount = inventoryItemDatas2all.get(i).getGroupcount();
                                groupcount++;
                                inventoryItemDatas2all.get(i).setGroupcount(groupcount);
                            }
                            // Total units are whole packages times package size plus loose pieces.
                            // For example, packagecount 6, groupcount 2 and piececount 3 give a
                            // quantity of 15.
                            inventoryItemDatas2all.get(i).setQuantity(inventoryItemDatas2all.get(i).getGroupcount() * packagecount + inventoryItemDatas2all.get(i).getPiececount());
                        } else if (inventoryItemDatas2all.get(i).getColorguid().equals(scanCodeOrder.getColorguid()) && inventoryItemDatas2all.get(i).getSizeguid().equals(scanCodeOrder.getSizeguid()) && !inventoryItemDatas2all.get(i).isReturngoods()) {
                            inventoryItemDatas2all.get(i).setCode(scanCodeOrder.getCode());
                            if (packagecount == 1) {
                                long piececount = inventoryItemDatas2all.get(i).getPiececount();
                                piececount++;
                                inventoryItemDatas2all.get(i).setPiececount(piececount);
                            } else {
                                int groupcount = inventoryItemDatas2all.get(i).getGroupcount();
                                groupcount++;
                                inventoryItemDatas2all.get(i).setGroupcount(groupcount);
                            }
                            inventoryItemDatas2all.get(i).setQuantity(inventoryItemDatas2all.get(i).getGroupcount() * packagecount + inventoryItemDatas2all.get(i).getPiececount());
                        }
                    }
                }
            }
            // Refreshes the list whenever the product matches, even if the list was empty or no
            // row changed.
            adapternotify();
        } else {
            // Shown when no product is open or the scanned code belongs to another product.
            ToolDialog.dialogShow(activity, "商品中没有该标签码");
        }

    }

    /**
     * Does nothing until inventoryDate is set. The local type here holds the print price setting,
     * while this.type is the product guid.
     */
    @Override
    public void doBusiness() {
        if (inventoryDate != null) {
            int type = ToolString.getInstance().printPrice();
            // Default from the app setting. It is overridden below when the document already has a
            // line for this product.
            ishistoryprice = type == 1;
            if (this.type != null) {
                ArrayList<InventoryDateDetail> inventoryDateDetails = inventoryDate.getDetails();
                if (inventoryDateDetails != null && inventoryDateDetails.size() != 0) {
                    // The loop has no break, so if several lines share the product, the last one's
                    // history-price flag and lguid win.
                    for (int i = 0, size = inventoryDateDetails.size(); i < size; i++) {
                        InventoryDateDetail inventoryDateDetail = inventoryDateDetails.get(i);
                        if (inventoryDateDetail.getPguid().equals(this.type)) {
                            ishistoryprice = inventoryDateDetail.ishistoryprice();
                            currentlguid = inventoryDateDetail.getLguid();
                        }
                    }
                }
            }
            initDate();
        }

    }

    /**
     * Loads the product, its price level, colors, sizes and SKU prices from the local database,
     * then builds the color and size grid.
     */
    private void initDate() {
        inventoryDateDetail = new InventoryDateDetail();
        inventoryDateDetail.setPguid(type);
        // The lguid falls back from the product's document line, to the document itself, to a
        // fixed all-zero guid. The detail is therefore never given a null lguid.
        if (currentlguid == null) {
            currentlguid = inventoryDate.getLguid();
        }
        if (currentlguid == null) {
            currentlguid = "00000000-0000-0000-0000-000000000000";
        }
        inventoryDateDetail.setLguid(currentlguid);
        try {
            DaoSession daoSession = MyApplication.getInstance().getDaoSession();
            if (type != null) {
                List<Goodsinfo> goodsinfolist = daoSession.getGoodsinfoDao().queryBuilder().where(GoodsinfoDao.Properties.guid.eq(type)).distinct().list();
                // If no local record exists for this guid, the screen closes with result code 2.
                if (goodsinfolist.size() != 0) {
                    Goodsinfo goodsinfo2 = goodsinfolist.get(0);
                    goodsinfo = new ProInfo();
                    // The package size drives the quantity formula in sourceScan. Any value other
                    // than 1 shows the whole-package input.
                    packagecount = goodsinfo2.getPackagecount();
                    goodsinfo.setPicurl(goodsinfo2.getPicurl());
                    goodsinfo.setName(goodsinfo2.getName());
                    goodsinfo.setGuid(type);
                    goodsinfo.setItemnum(goodsinfo2.getItemnum());
                    goodsinfo.setItemno(goodsinfo2.getItemno());
                    goodsinfo.setCprice(goodsinfo2.getCprice());
                    goodsinfo.setTprice(goodsinfo2.getTprice());
                    goodsinfo.setClientprice(0);
                    goodsinfo.setPackagecount(goodsinfo2.getPackagecount());
                    goodsinfo.setSunit(goodsinfo2.getSunit());
                    goodsinfo.setBunit(goodsinfo2.getBunit());
                    packageUnit = goodsinfo.getBunit();
                    productUnit = goodsinfo.getSunit();
                    // Each unit comes from the product first, then the app-wide setting, then the
                    // built-in default.
                    if (productUnit == null) {
                        productUnit = ToolString.getInstance().getProductUnit() == null ? "件" : ToolString.getInstance().getProductUnit();
                    }
                    if (packageUnit == null) {
                        packageUnit = ToolString.getInstance().getPackageUnit() == null ? "手" : ToolString.getInstance().getPackageUnit();
                    }
                    addGoodsItemAdapter.set(productUnit, packageUnit);
                    tv_page.setText(packageUnit);
                    tv_page2.setText(productUnit);
                    if (packagecount != 1) {
                        ll_package.setVisibility(View.VISIBLE);
                        tv_packagecount.setVisibility(View.VISIBLE);
                        show(1);
                    } else if (addGoodsItemAdapter != null) {
                        show(-1);
                        tv_packagecount.setVisibility(View.INVISIBLE);
                        ll_package.setVisibility(View.GONE);
                    }

                    // customer price level matching the current price level guid
                    CustomerPrice temClient = null;
                    clevel = goodsinfo2.getClevel();

                    // Treats a null, empty, literal "null" or empty-array level list as having no
                    // levels. Only a non-empty list is parsed as JSON.
                    if (clevel == null || clevel.equals("null") || clevel.equals("[]") || clevel.equals("")) {
                        clevel = "[]";
                    } else {
                        List<CustomerPrice> customerprice = ToolGson.getInstance().jsonToList(clevel, CustomerPrice.class);
                        for (CustomerPrice customerprice1 : customerprice) {
                            // Takes the first level whose guid equals the current lguid. If none
                            // matches, temClient stays null and the client price stays 0.
                            if (customerprice1.getGuid().equals(currentlguid)) {
                                temClient = customerprice1;
                                break;
                            }
                        }
                    }
                    // Rate defaults to 100. A matching level supplies its own rate, but a saved
                    // default for this same product resets it to 100. The rate is only written
                    // when a level matched.
                    int rate = 100;
                    if (temClient != null) {
                        goodsinfo.setClientprice(temClient.getTprice());
                        rate = temClient.getRate();
                        if (goodDefaultSave != null) {
                            if (goodDefaultSave.getPguid() != null && type != null) {
                                if (goodDefaultSave.getPguid().equals(type)) {
                                    rate = 100;
                                }
                            }
                        }
                        goodsinfo.setRate(rate);
                    }

                    // Per-SKU prices for this product. A color and size pair with no row here
                    // keeps price 0 in the grid.
                    String sql = "select ProSKUs.colorguid,ProSKUs.sizeguid,ProSKUs.cprice,ProSKUs.tprice from ProSKUs where ProSKUs.pguid = ?";
                    Cursor skucursor = MyApplication.getInstance().getDb().rawQuery(sql, new String[]{type});
                    ArrayList<Sku> skus = new ArrayList<Sku>();
                    if (skucursor != null) {
                        // On an empty cursor moveToFirst leaves it after the last row, so the loop
                        // body is skipped and the list stays empty.
                        skucursor.moveToFirst();
                        while (!skucursor.isAfterLast()) {
                            Sku sku = new Sku();
                            String colorGuid = skucursor.getString(skucursor.getColumnIndex("colorguid"));
                            String sizeGuid = skucursor.getString(skucursor.getColumnIndex("sizeguid"));
                            int cprice = skucursor.getInt(skucursor.getColumnIndex("cprice"));
                            int tprice = skucursor.getInt(skucursor.getColumnIndex("tprice"));
                            sku.setColorguid(colorGuid);
                            sku.setSizeguid(sizeGuid);
                            sku.setCprice(cprice);
                            sku.setTprice(tprice);
                            skus.add(sku);
                            skucursor.moveToNext();
                        }
                        skucursor.close();
                    }
                    //获取商品颜色尺码
                    String SqlForColor = "select ProColors.dguid,ProColors.name,ProColors.picurl from ProColors left outer join ProDicts  on ProColors.dguid = ProDicts.guid where ProColors.pguid = ? order by ProDicts.orderno";
                    // The left join keeps colors that have no dictionary entry. Ordering follows
                    // the dictionary order number.
                    Cursor colorCursor = MyApplication.getInstance().getDb().rawQuery(SqlForColor, new String[]{type});
                    proColorses = new ArrayList<>();
                    if (colorCursor != null) {
                        colorCursor.moveToFirst();
                        while (!colorCursor.isAfterLast()) {
                            ProColors proColors = new ProColors();
                            String dguid = colorCursor.getString(colorCursor.getColumnIndex("dguid"));
                            String name = colorCursor.getString(colorCursor.getColumnIndex("name"));
                            proColors.setPicurl(colorCursor.getString(colorCursor.getColumnIndex("picurl")));
                            proColors.setDguid(dguid);
                            proColors.setName(name);
                            proColorses.add(proColors);
                            colorCursor.moveToNext();
                        }
                        colorCursor.close();
                    }
                    String SqlForSize = "select ProSizes.dguid,ProSizes.name from ProSizes " +
                            "left outer join ProDicts  on ProSizes.dguid = ProDicts.guid " +
                            "where ProSizes.pguid =? order by ProDicts.orderno";
                    Cursor sizeCursor = MyApplication.getInstance().getDb().rawQuery(SqlForSize, new String[]{type});
                    proSizes = new ArrayList<>();
                    if (sizeCursor != null) {
                        sizeCursor.moveToFirst();
                        while (!sizeCursor.isAfterLast()) {
                            ProSizes proSizes = new ProSizes();
                            String dguid = sizeCursor.getString(sizeCursor.getColumnIndex("dguid"));
                            String name = sizeCursor.getString(sizeCursor.getColumnIndex("name"));
                            proSizes.setDguid(dguid);
                            proSizes.setName(name);
                            this.proSizes.add(proSizes);
                            sizeCursor.moveToNext();
                        }
                        sizeCursor.close();
                    }
                    ArrayList<SkuEntity> skuEntities = new ArrayList<>();
                    int numcolors = proColorses.size();
                    int numsizes = proSizes.size();

                    // One size and one color gives 货号级. One size with any other color count,
                    // including zero, gives 颜色级. Any other size count, including zero, gives 尺码级
                    // and shows the size grid.
                    if (numsizes == 1) {
                        if (numcolors == 1) {
                            configValue = "货号级";
                        } else {
                            configValue = "颜色级";
                        }
                        listView.setVisibility(View.GONE);
                        ll_show_tgb.setVisibility(View.INVISIBLE);
                    } else {
                        configValue = "尺码级";
                        listView.setVisibility(View.VISIBLE);
                    }
                    // The adapter must learn the level before the grid data is built below.
                    if (addGoodsItemAdapter != null) {
                        addGoodsItemAdapter.setConfigValue(configValue);
                    }
                    // The two non-size levels select without picking a color and clear erwei. In
                    // 尺码级, erwei is only cleared when there is a single color; with several colors
                    // it keeps its previous value.
                    if (configValue.equals("颜色级")) {
                        selectNoColor = true;
                        erwei = false;
                        tv_sizecolorname.setText("颜色");
                    } else if (configValue.equals("货号级")) {
                        selectNoColor = true;
                        erwei = false;
                        tv_sizecolorname.setText("颜色/尺码");
                    } else if (configValue.equals("尺码级")) {
                        selectNoColor = false;
                        tv_sizecolorname.setText("尺码");
                        tv_sizecolorname.setVisibility(View.VISIBLE);
                        if (numcolors == 1) {
                            erwei = false;
                            ll_tgb.setVisibility(View.GONE);
                            ll_show_tgb.setVisibility(View.GONE);
                        } else {
                            ll_tgb.setVisibility(View.VISIBLE);
                            ll_show_tgb.setVisibility(View.VISIBLE);
                        }
                    }

                    // Builds one SkuEntity per color, each holding one Sku per size. For example,
                    // 3 colors and 4 sizes give 12 Skus. Each Sku takes the first matching SKU
                    // price row, so lookup costs colors times sizes times SKU rows.
                    for (int i = 0; i < numcolors; i++) {
                        ProColors color = proColorses.get(i);
                        SkuEntity skuEntity = new SkuEntity();
                        String colorGuid = color.getDguid();
                        skuEntity.setColorguid(colorGuid);
                        skuEntity.setPicurl(color.getPicurl());
                        skuEntity.setName(color.getName());
                        ArrayList<Sku> skusby = new ArrayList<Sku>();
                        for (int j = 0; j < numsizes; j++) {
                            ProSizes size = proSizes.get(j);
                            String sizeGuid = size.getDguid();
                            Sku sku = new Sku(type, colorGuid, sizeGuid, 0, 0);
                            sku.setName(size.getName());
                            if (skus.size() != 0) {
                                Iterator<Sku> it = skus.iterator();
                                while (it.hasNext()) {
                                    Sku sk = it.next();
                                    // Assumes every SKU row has non-null color and size guids.
                                    if (sk.getColorguid().equals(colorGuid) && sk.getSizeguid().equals(sizeGuid)) {
                                        sku.setTprice(sk.getTprice());
                                        sku.setCprice(sk.getCprice());
                                        break;
                                    }

                                }
                            }
                            skusby.add(sku);
                        }
                        skuEntity.setSizes(skusby);
                        skuEntities.add(skuEntity);
                    }
                    if (goodsinfo != null) {
                        goodsinfo.setColors(skuEntities);
                    } else {
                        goodsinfo = new ProInfo();
                        goodsinfo.setPicurl(goodsinfo2.getPicurl());
                        goodsinfo.setName(goodsinfo2.getName());
                        goodsinfo.setGuid(type);
                        goodsinfo.setItemnum(goodsinfo2.getItemnum());
                        goodsinfo.setItemno(goodsinfo2.getItemno());
                        goodsinfo.setCprice(goodsinfo2.getCprice());
                        goodsinfo.setTprice(goodsinfo2.getTprice());
                        goodsinfo.setClientprice(0);
                        goodsinfo.setPackagecount(packagecount);
                        goodsinfo.setColors(skuEntities);
                        //设置客户价格和折扣
                        goodsinfo.setClientprice(temClient != null ? temClient.getTprice() : 0);
                        goodsinfo.setRate(rate);

                    }
                    // Online, stock is fetched through socktInfo. Offline, the data is applied
                    // directly through soucreChange(0).
                    if (!isOffline) {
                        socktInfo();
                    } else {
                        soucreChange(0);
                    }
                } else {
                    Intent intent = new Intent();
                    activity.setResult(2, intent);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            // Any failure while loading, including JSON parsing or cursor errors, is handed to
            // ToolSql with code 0.
            ToolSql.getInstance().down(0, activity, e);
        }
    }

    /**
     * right() runs before the table exists. The table views are created only on the first call,
     * and both sides are then fed the same color list.
     */
    private void adapter() {
        right();
        if (mLeftAdapter == null) {
            initTableView();
        }
        mLeftAdapter.addData(proColorses, false);
        mRightAdapter.addData(proColorses, false);
    }

}
