/*
 * Builds the color-by-size SKU grid for a product, fills it with stock, sales history and prices,
 * and turns it into order detail lines; it also recomputes or trims the details of a whole order
 * document. One shared instance comes from getInstance, and its methods keep no state of their
 * own: they read from the local database and change the ProInfo, Sku, InventoryDate and
 * InventoryDateDetail objects passed in. backGoodInfo produces the grid in pro.getColors().
 * setPrice writes quantities, stock and prices onto that grid, and soucreChange reads it to build
 * one InventoryItemData per Sku. qan and pro use orderchange to find the product's detail as saved
 * before editing and adjust the price and stock lists that setPrice takes.
 */
package cn.dradafen.base.utils;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.modle.CustomerPrice;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.Goodsinfo;
import cn.dradafen.base.modle.GoodsinfoDao;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ProColors;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.ProSizes;
import cn.dradafen.base.modle.ProStoreInfo;
import cn.dradafen.base.modle.ProStoreInfoV;
import cn.dradafen.base.modle.Sku;
import cn.dradafen.base.modle.SkuEntity;

import java.util.ArrayList;
import java.util.List;

public class ToolCprice {


    /**
     * Lazily created shared instance; it is only assigned inside the synchronized getInstance.
     */
    private static ToolCprice mInstance;


    /**
     * Private so that instances can only come from getInstance.
     */
    private ToolCprice() {

    }


//单例模式
    public synchronized static ToolCprice getInstance() {
        // The method is synchronized on the class, so two threads cannot both see null here and
        // each create an instance.
        if (mInstance == null) {

            mInstance = new ToolCprice();

        }
        return mInstance;

    }

    /**
     * 编辑单据时，取出编辑前保存的该商品明细
     *
     * @param queryPro-商品对象
     * @return 编辑前的明细，没有则为null
     */
    public InventoryDateDetail orderchange(ProStoreInfoV queryPro,  InventoryDate beforeInventoryDate,String pguid) {
        // The stored user name is the key prefix, so each user's pre-edit snapshot is read from
        // its own "<name>orderchange" entry in ToolFile.
        String sp_uName =   ToolFile
                .getString("sp_user_name");
        String editlguid   =   beforeInventoryDate.getEditlguid();
        // An order counts as being edited only when it carries an edit guid; for a new order the
        // method returns null without reading storage. The queryPro argument is not read anywhere
        // in this method.
        if(!ToolString.getInstance().isEmpty(editlguid)){

            // The snapshot is the whole InventoryDate as JSON, and it is parsed with Gson below.
            String beforeStr = ToolFile.getRead(sp_uName+ "orderchange");

            if (!ToolString.getInstance().isEmpty(beforeStr)) {

                InventoryDate dateV = ToolGson
                        .getInstance().
                                jsonToBean(beforeStr, InventoryDate.class);

                ArrayList<InventoryDateDetail> details = dateV.getDetails();


                // The scan returns the first detail whose pguid equals the requested one; any
                // later detail for the same product is ignored.
                for(InventoryDateDetail detail:details){
                    if(detail.getPguid().equals(pguid)){

                        return detail;
                    }
                }
            }

        }
        // Null covers three cases: the order is not being edited, no snapshot is stored, or the
        // product does not appear in the snapshot.
        return  null;
    }


    /**
     * 判断是否有历史记录
     */
    public boolean  setPriceishistory(ArrayList<ProStoreInfoV.Price> prices
    ) {


        Log.e("-----prices", ToolGson.getInstance().toJson(prices));

        // Sums the quantities of all entries; the total itself only matters for being zero or
        // non-zero.
        int allquantity = 0;
        if (prices != null && prices.size() != 0) {


            for (ProStoreInfoV.Price priceV : prices) {
                int quantity = priceV.getQuantity();
                allquantity += quantity;
            }

            Log.e("-------ishistory--",allquantity+"====="+ prices.size());


            // A non-empty list with a zero total is forced to count as history. The result is
            // therefore true exactly when prices is non-null and non-empty; for example,
            // quantities 0 and 0 give a total of 0, which becomes 1, so the result is true, while
            // null gives false.
            if (allquantity == 0 && prices.size() != 0) {
                allquantity = 1;
            }

        }

        if (allquantity == 0) {
            return false;
        }
        return  true;

    }


    /**
     * 给详情传给输入页面，给出sku和可见库存
     */
    public boolean setPrice(ArrayList<ProStoreInfo> stores, ArrayList<ProStoreInfoV.Price> prices, ProInfo pro, boolean isPrice, String priceType) {


        Log.e("-----prices", ToolGson.getInstance().toJson(prices));


        int allquantity = 0;
        if (prices != null && prices.size() != 0) {

            // Needs pro.getColors() to be built already, as backGoodInfo does, with each SkuEntity
            // holding one Sku per size.
            ArrayList<SkuEntity> colors = pro.getColors();

            for (ProStoreInfoV.Price priceV : prices) {
                int quantity = priceV.getQuantity();
                allquantity += quantity;

                for (SkuEntity skuEntity : colors) {
                    ArrayList<Sku> skus = skuEntity.getSizes();

                    for (Sku sku : skus) {
                        // A price entry matches a Sku only when both the color guid and the size
                        // guid are equal. Every matching Sku gets the entry's quantity as its sale
                        // quantity, together with its opttime and hcount.
                        if (sku.getColorguid().equals(priceV.getColorguid()) && sku.getSizeguid().equals(priceV.getSizeguid())) {

                            sku.setSaleQuantity(quantity);
                            sku.setOpttime(priceV.getOpttime());
                            sku.hcount = priceV.hcount;


                        }
                    }

                }


            }


            Log.e("-------ishistory--",allquantity+"====="+ prices.size());


            // This is the same rule as in setPriceishistory, so hasHistory ends up true whenever
            // prices is non-empty.
            if (allquantity == 0 && prices.size() != 0) {
                allquantity = 1;
            }

        }

        boolean hasHistory = true;
        if (allquantity == 0) {
            hasHistory = false;
        }

        // Copies each store row's stock quantity onto the Sku with the same color and size. Store
        // rows without a matching Sku are skipped, and a Sku without a store row keeps the
        // quantity it had.
        if (stores != null && stores.size() != 0) {

            ArrayList<SkuEntity> colors = pro.getColors();

            for (ProStoreInfo storeInfoV : stores) {
                for (SkuEntity skuEntity : colors) {
                    ArrayList<Sku> skus = skuEntity.getSizes();

                    for (Sku sku : skus) {
                        if (sku.getColorguid().equals(storeInfoV.getColorguid()) && sku.getSizeguid().equals(storeInfoV.getSizeguid())) {

                            sku.setQuantity(storeInfoV.getQuantity());

                        }
                    }

                }
            }

            // This second pass writes the same stock values but stops at the first matching Sku
            // for each store row: isfind breaks the color loop once a match is set.
            for (ProStoreInfo storeInfoV : stores) {

                boolean isfind = false;
                for (SkuEntity skuEntity : colors) {
                    if (isfind) {
                        break;
                    }
                    ArrayList<Sku> skus = skuEntity.getSizes();

                    for (Sku sku : skus) {
                        if (sku.getColorguid().equals(storeInfoV.getColorguid()) && sku.getSizeguid().equals(storeInfoV.getSizeguid())) {
                            isfind = true;

                            sku.setQuantity(storeInfoV.getQuantity());
                            break;

                        }
                    }


                }
            }
        }


        //是价格就进来
        if (isPrice && priceType != null) {

            // "输入值" mode: each Sku takes the price of its own matching entry. An entry priced 0 is
            // skipped, so that Sku keeps whatever price it already had.
            if (priceType.equals("输入值")) {//设置的输入值，给出输入值中的价格
                //比较设置的价格
                if (prices != null && prices.size() != 0) {
                    ArrayList<SkuEntity> colors = pro.getColors();


                    for (ProStoreInfoV.Price priceV : prices) {


                        for (SkuEntity skuEntity : colors) {
                            ArrayList<Sku> skus = skuEntity.getSizes();
                            for (Sku sku : skus) {

                                if (sku.getColorguid().equals(priceV.getColorguid()) && sku.getSizeguid().equals(priceV.getSizeguid()) && priceV.getPrice() != 0) {

                                    sku.setPrice(priceV.getPrice());

                                }


                            }


                        }


                    }


                }

            } else if (priceType.equals("最小")) {//设置的最小值，取不为0的最小价格
                //比较设置的价格
                if (prices != null && prices.size() != 0) {


                    // "最小" mode looks for the smallest non-zero price. For example, prices 0, 120
                    // and 90: 0 is skipped, 120 becomes the first candidate, and 90 replaces it
                    // because it is lower.
                    int price = 0;
                    for (ProStoreInfoV.Price priceV : prices) {

                        if (price == 0 && priceV.getPrice() != 0) {
                            price = priceV.getPrice();
                        }

                        if (priceV.getPrice() != 0 && price != 0) {

                            if (price > priceV.getPrice()) {
                                price = priceV.getPrice();

                            }

                        }
                    }

                    // The chosen price goes onto every Sku in the grid, including those without an
                    // entry of their own; if every entry is 0, no price changes.
                    if (price != 0) {

                        for (SkuEntity skuEntity : pro.getColors()) {
                            ArrayList<Sku> proSkus = skuEntity.getSizes();


                            for (Sku sku : proSkus) {


                                sku.setPrice(price);

                            }


                        }


                    }

                }


            } else if (priceType.equals("最大")) {//设置的最大值，取不为0的最大价格
                //比较设置的价格
                if (prices != null && prices.size() != 0) {


                    // "最大" mode looks for the largest non-zero price. For example, prices 0, 90
                    // and 120: 0 is skipped, 90 becomes the first candidate, and 120 replaces it
                    // because it is higher; the result is then written to every Sku.
                    int price = 0;
                    for (ProStoreInfoV.Price priceV : prices) {

                        if (price == 0 && priceV.getPrice() != 0) {
                            price = priceV.getPrice();
                        }
                        if (price < priceV.getPrice()) {
                            if (priceV.getPrice() != 0 && price != 0) {
                                price = priceV.getPrice();

                            }

                        }
                    }

                    if (price != 0) {

                        for (SkuEntity skuEntity : pro.getColors()) {
                            ArrayList<Sku> skus = skuEntity.getSizes();


                            for (Sku sku : skus) {


                                sku.setPrice(price);

                            }
                        }


                    }

                }

            }
        }

        // The result reports only whether history exists; it does not depend on which price mode
        // ran.
        return hasHistory;
    }


    /**
     * 在成本价和销售价之间切换明细价格
     */
    public InventoryDate changeprice(InventoryDate info) {


        // Works on the document in place and returns the same object.
        ArrayList<InventoryDateDetail> details = info.getDetails();

        int detaisize = details.size();

        // The flag picks the direction. When it is false, items switch to the cost price (cprice);
        // when it is true, they switch to tprice. The flag is flipped at the end of the method.
        boolean iscprice = info.iscprice;

        MyApplication mApplication = MyApplication.getInstance();

        for (int t = 0; t < detaisize; t++) {
            InventoryDateDetail detail = details.get(t);


            //取商品数据库里的数据
            String pguid = detail.getPguid();


            // The cached store info is cleared on every detail, including those whose product is
            // not found below.
            detail.setProStoreInfoV(null);

            GoodsinfoDao ndao = mApplication.getDaoSession().getGoodsinfoDao();

            // Looks the product up by guid and uses the first row. When there is no row, the
            // detail is left unchanged apart from the cleared store info.
            List<Goodsinfo> goodsinfos = ndao

                    .queryBuilder()
                    .where(GoodsinfoDao.Properties.guid.eq(pguid))

                    .distinct().list();
            if (goodsinfos.size() != 0) {

                Goodsinfo goodsinfo = goodsinfos.get(0);

                long cprice = goodsinfo.getCprice();
                long tprice = goodsinfo.getTprice();


                if (goodsinfo != null) {


                    if (goodsinfo.getGuid().equals(detail.getPguid())) {

                        // Item number and name are copied from the product only when either one is
                        // empty on the detail.
                        if (TextUtils.isEmpty(detail.getItemno()) || TextUtils.isEmpty(detail.getName())) {
                            detail.setItemno(goodsinfo.getItemno());
                            detail.setName(goodsinfo.getName());
                        }

                    }
                }

                //取sku里的数据
                String skuStr = "select ProSKUs.colorguid,ProSKUs.sizeguid,ProSKUs.cprice,ProSKUs.tprice from ProSKUs where ProSKUs.pguid = ?";
                // Reads the per-SKU price add-ons for the product with a bound parameter. Each row
                // gives a color, a size, a cprice and a tprice, and the cursor is closed once all
                // rows have been read.
                Cursor cursorSku = mApplication.getDb().rawQuery(skuStr, new String[]{pguid});
                ArrayList<Sku> list = new ArrayList<>();
                if (cursorSku != null) {
                    cursorSku.moveToFirst();
                    while (!cursorSku.isAfterLast()) {
                        Sku sku = new Sku();
                        String clguid = cursorSku.getString(cursorSku.getColumnIndex("colorguid"));
                        String szguid = cursorSku.getString(cursorSku.getColumnIndex("sizeguid"));
                        int costprice = cursorSku.getInt(cursorSku.getColumnIndex("cprice"));
                        int tprice1 = cursorSku.getInt(cursorSku.getColumnIndex("tprice"));

                        sku.setColorguid(clguid);
                        sku.setSizeguid(szguid);
                        sku.setCprice(costprice);
                        sku.setTprice(tprice1);


                        list.add(sku);
                        cursorSku.moveToNext();
                    }
                    cursorSku.close();
                }


                final ArrayList<InventoryItemData> lists = detail.getColorsizes();


                int siz = lists.size();


                for (int m = 0; m < siz; m++) {
                    InventoryItemData itemData = lists.get(m);


                    int lens = list.size();


                    // The item's cost field is always reset to the product's base cost, whichever
                    // direction is being switched.
                    itemData.setCprice(cprice);

                    if (lens != 0) {


                        for (int i = 0; i < lens; i++) {
                            Sku lendpro = list.get(i);


                            if (itemData.getColorguid().equals(lendpro.getColorguid())) {
                                if (itemData.getSizeguid().equals(lendpro.getSizeguid())) {

                                    // Final price = product base + SKU add-on. For example, a
                                    // product cprice of 5000 and a SKU cprice of 300 give a price
                                    // of 5300, with baseprice 5000 and skuprice 300; the tprice
                                    // side is worked out the same way.
                                    long price = cprice + lendpro.getCprice();
                                    long price1 = tprice + lendpro.getTprice();
                                    if (!iscprice) {

                                        itemData.setBaseprice(cprice);
                                        itemData.setSkuprice(lendpro.getCprice());
                                        itemData.setPrice(price);


                                    } else {

                                        itemData.setPrice(price1);

                                        itemData.setBaseprice(tprice);
                                        itemData.setSkuprice(lendpro.getTprice());

                                    }
                                    // Stops at the first SKU row with the same color and size. An
                                    // item with no matching row keeps its old price, baseprice and
                                    // skuprice.
                                    break;
                                }
                            }
                        }
                    } else {


                        // When the product has no SKU rows, every item is priced at the product
                        // base alone, with skuprice 0.
                        if (!iscprice) {
                            itemData.setBaseprice(cprice);
                            itemData.setSkuprice(0);
                            itemData.setPrice(cprice);
                        } else {
                            itemData.setBaseprice(tprice);
                            itemData.setSkuprice(0);
                            itemData.setPrice(tprice);
                        }

                    }

                }

            }

        }

        // The flag is flipped even when some details were not found, so two calls in a row bring
        // the flag back to where it started.
        info.iscprice = !iscprice;

        return info;


    }


    /**
     * 转换成InventoryDateDetail 生产明细
     */
    public InventoryDateDetail soucreChange(int position, String pguid, InventoryDate beforeInventoryDate, ProInfo pro, boolean isPs, GoodDefaultSave defaltGood,
                                            int animotionquatity) {


        // When pro is null, the returned detail carries only pguid and lguid.
        InventoryDateDetail detail = new InventoryDateDetail();


        detail.setPguid(pguid);

        int ordertype = beforeInventoryDate.getOrdertype();

        // A null lguid on the order is replaced with a fixed GUID string made of all zeros.
        detail.setLguid(beforeInventoryDate.getLguid() == null ? "00000000-0000-0000-0000-000000000000" : beforeInventoryDate.getLguid());


        // A client rebate of 0 is treated as 100, which leaves the price unchanged in the formula
        // below; a rebate of 90 would give 90% of the price.
        int rebate = beforeInventoryDate.getClientrebate() == 0 ? 100 : beforeInventoryDate.getClientrebate();

        // The default goods product always uses a rebate of 100, whatever rebate the client has.
        if (defaltGood.getPguid().equals(pguid)) {
            rebate = 100;
        }


        if (pro != null) {


            // After the loops, item holds the last item built, and its quantity, amount and piece
            // count are copied onto the detail. If there are no sizes, item is still this empty
            // instance.
            InventoryItemData item = new InventoryItemData();
            ArrayList<InventoryItemData> itemDataList = new ArrayList<InventoryItemData>();

            ArrayList<SkuEntity> colors = pro.getColors();

            if (colors != null) {

                int p = colors.size();


                for (int j = 0; j < p; j++) {

                    SkuEntity skus = colors.get(j);
                    ArrayList<Sku> szs = skus.getSizes();


                    if (szs != null) {
                        int szsNum = szs.size();

                        for (int k = 0; k < szsNum; k++) {
                            Sku size = szs.get(k);

                            item = new InventoryItemData();
                            item.setCguid(beforeInventoryDate.getCguid());
                            item.setSguid(beforeInventoryDate.getSguid());
                            item.setOguid(beforeInventoryDate.getOrderid());
                            item.setPicurl(pro.getPicurl());
                            item.setPguid(pro.getGuid());
                            item.setPackagecount(pro.getPackagecount());
                            item.setSizename(size.getName());
                            item.setSizeguid(size.getSizeguid());
                            item.setOriginstore(size.getQuantity());


                            // For order types 1 and 4, the item cost is product cprice + SKU
                            // cprice, and base and SKU prices come from tprice. For other types,
                            // base and SKU prices come from cprice and the item cost is not set
                            // here.
                            if (ordertype == 4 || ordertype == 1) {

                                item.setCprice(pro.getCprice() + szs.get(k).getCprice());

                                item.setClientprice(pro.getClientprice());
                                item.setBaseprice(pro.getTprice());
                                item.setSkuprice(szs.get(k).getTprice());

                            } else {
                                item.setClientprice(pro.getClientprice());

                                item.setBaseprice(pro.getCprice());

                                item.setSkuprice(szs.get(k).getCprice());


                            }

                            // Unit price = (base + client + SKU) * rate / 100, passed through
                            // formatYuan and then cast to int. For example, base 10000, client 0,
                            // SKU 500 and rate 90 give 10500 * 90 / 100 = 9450.
                            double prices = (item.getBaseprice() + item.getClientprice() + item.getSkuprice()) * pro.getRate() / 100.0;
                            //先赋值上商品的，后面再改变
                            double amoutNum = ToolString.getInstance().formatYuan(prices).doubleValue();

                            int getprice = (int) amoutNum;
                            item.setPrice(getprice);


                            // The rebate is applied on top of the rate, starting from the
                            // unrounded value. For example, a rebate of 80 turns 9450 into 9450 *
                            // 80 / 100 = 7560.
                            if (rebate != 100) {
                                item.setPrice((int) ToolString.getInstance().formatYuan(prices * rebate / 100.0).doubleValue());

                            }


                            // A Sku price other than -1 replaces the computed price, but only when
                            // isPs is true.
                            if (size.getPrice() != -1) {
                                if (isPs) {
                                    item.setPrice(size.getPrice());
                                }

                            }


                            item.setColorguid(skus.getColorguid());
                            item.setColorname(skus.getName());


                            // Amount = entered quantity × unit price. The same quantity is also
                            // used as the piece count, and the group count is 0.
                            long amounts = animotionquatity * item.getPrice();
                            item.setAmount(amounts);
                            item.setQuantity(animotionquatity);

                            item.setGroupcount(0);
                            item.setPiececount(animotionquatity);
                            item.setId(0);

                            item.setSysprice(size.getSysprice());
                            item.setSaleQuantity(size.getSaleQuantity());
                            item.setOpttime(size.getOpttime());
                            item.hcount = size.hcount;
                            item.setReturngoods(false);
                            itemDataList.add(item);


                        }


                    }

                }

            }


            // Detail-level fields come from the product and the order. Quantity, amount and piece
            // count are taken from the last item built, not summed over all items.
            detail.setPackagecount(pro.getPackagecount());
            detail.setCguid(beforeInventoryDate.getCguid());
            detail.setSguid(beforeInventoryDate.getSguid());
            detail.setOguid(beforeInventoryDate.getOrderid());
            detail.setPguid(pro.getGuid());
            detail.setClientguid(beforeInventoryDate.getClientguid());
            detail.setItemno(pro.getItemno());
            detail.setItemnum(pro.getItemnum());
            detail.setName(pro.getName());
            detail.setQuantity(item.getQuantity());
            detail.setAmount(item.getAmount());
            detail.setSunit(pro.getSunit());
            detail.setBunit(pro.getBunit());
            detail.setGroupcount(0);
            detail.setPiececount((int) item.getPiececount());
            detail.setId(0);
            detail.setColorsizes(itemDataList);
            detail.setPicurl(pro.getPicurl());
            detail.setRebate(rebate);

            // The detail price is the base price plus the client price, with tprice for types 1
            // and 4 and cprice otherwise; rate and rebate are not applied here.
            if (ordertype == 4 || ordertype == 1) {
                detail.setPrice(pro.getTprice() + pro.getClientprice());
            } else {

                detail.setPrice(pro.getCprice() + pro.getClientprice());
            }
            detail.setSpecialinfo("");


        }


        return detail;
    }


    /**
     * 根据商品信息生成颜色尺码的sku列表
     */

    public ProInfo backGoodInfo(ProInfo pro, InventoryDate beforeInventoryDate, GoodDefaultSave defaltGood) {


        // Needs pro.proSizes and pro.proColors to be filled. pro.skus may be null or empty, in
        // which case every Sku keeps zero prices.
        ArrayList<ProSizes> proSizes = pro.proSizes;
        ArrayList<ProColors> proColors = pro.proColors;

        ArrayList<Sku> skus = pro.skus;


        String peice = pro.getBunit();
        String group = pro.getSunit();
        // A missing unit falls back to the unit configured in ToolString, and when that is null
        // too, to the literal defaults "件" and "手".
        if (group == null) {
            //如果商品没有件单位，直接取空间的单位，否则取默认单位（“件”、“手”）
            String defaltGroup = ToolString.getInstance().getProductUnit() == null ? "件" : ToolString.getInstance().getProductUnit();
            group = defaltGroup;
        }
        if (peice == null) {
            //如果商品没有手单位，直接取空间的单位，否则取默认单位（“件”、“手”）
            String defaltPeice = ToolString.getInstance().getPackageUnit() == null ? "手" : ToolString.getInstance().getPackageUnit();
            peice = defaltPeice;
        }
        pro.setSunit(group);
        pro.setBunit(peice);


        String pguid = pro.getGuid(); //商品


        // A null lguid is replaced with an empty string on the passed order itself, so the caller
        // sees the change.
        if (beforeInventoryDate.getLguid() == null) {

            beforeInventoryDate.setLguid("");
        }
        final String lguid = beforeInventoryDate.getLguid();//客户


        // Order type 2 reads slevel and type 1 reads clevel; every other type uses "[]", which
        // skips the customer price lookup below.
        int changegday=beforeInventoryDate.getOrdertype();

        String levelVipStr = pro.clevel;
        if(changegday==2){

            levelVipStr = pro.slevel;
        }else if(changegday==1){
            levelVipStr = pro.clevel;

        }else {
            levelVipStr="[]";

        }


        // The rate is reset to 100 before the lookup, so a product with no matching customer level
        // keeps the full rate.
        pro.setRate(100);

        // The lookup is skipped for the default goods product and for level JSON that is null,
        // empty or "[]". Otherwise the JSON is parsed into CustomerPrice entries, and the first
        // entry whose guid equals the order's lguid supplies the client price (its tprice) and the
        // rate.
        if (!(defaltGood.getPguid().equals(pguid)) && levelVipStr != null && !(levelVipStr.equals("[]")) && !(levelVipStr.equals(""))) {

            //按客户等级取客户价和折扣率
            ArrayList<CustomerPrice> customerPrices = ToolGson
                    .getInstance().jsonToList(levelVipStr, CustomerPrice.class);

            for (CustomerPrice cPrice : customerPrices) {
                if (cPrice.getGuid().equals(lguid)) {

                    pro.setClientprice(cPrice.getTprice());
                    int rate = cPrice.getRate();

                    if(defaltGood.getPguid().equals(pguid)){
                        rate =100;
                    }else rate=cPrice.getRate();
                    pro.setRate(rate);


                    break;

                }

            }


        }


        // Builds one SkuEntity per color, in proColors order, and each holds one Sku per size, in
        // proSizes order; 3 colors × 4 sizes give 12 Skus.
        ArrayList<SkuEntity> colors = new ArrayList<>();


        int psize = proColors.size();
        int osize = proSizes.size();


        for (int i = 0; i < psize; i++) {
            ProColors proColor = proColors.get(i);

            SkuEntity skuEntity = new SkuEntity();

            String dguid = proColor.getDguid();
            skuEntity.setColorguid(dguid);
            skuEntity.setPicurl(proColor.getPicurl());
            skuEntity.setName(proColor.getName());


            ArrayList<Sku> skus1 = new ArrayList<>();


            for (int j = 0; j < osize; j++) {
                ProSizes proSizes1 = proSizes.get(j);

                String sguid = proSizes1.getDguid();

                // Each Sku starts from the constructor values and takes its tprice and cprice from
                // the first pro.skus entry with the same color and size; with no match it keeps
                // the starting values.
                Sku sku = new Sku(pguid, dguid, sguid, 0, 0);
                sku.setName(proSizes1.getName());
                if (skus == null || skus.size() == 0) {

                } else {
                    for (Sku skusInfo : skus) {
                        if (skusInfo.getColorguid().equals(dguid) && skusInfo.getSizeguid().equals(sguid)) {

                            sku.setTprice(skusInfo.getTprice());
                            sku.setCprice(skusInfo.getCprice());

                            break;
                        }
                    }

                }

                skus1.add(sku);
            }
            skuEntity.setSizes(skus1);

            //添加到总的skus列表
            colors.add(skuEntity);


        }

        // Replaces any grid previously stored on the product.
        pro.setColors(colors);

        return pro;
    }


    /**
     * 从数据库获取 商品详情
     */

    public ProInfo backGoodInfo(String pguid, InventoryDate beforeInventoryDate, GoodDefaultSave defaltGood,ArrayList<ProSizes> proSizes, ArrayList<ProColors> proColors) {


        // Loads the product by guid, uses the first row, and returns null at the end when no row
        // exists.
        List<Goodsinfo> list = MyApplication.getInstance().getDaoSession().getGoodsinfoDao().queryBuilder().where(GoodsinfoDao.Properties.guid.eq(pguid))
                .distinct().list();

        if (list.size() != 0) {


            Goodsinfo goodsinfo = list.get(0);

            ProInfo pro = new ProInfo();
            pro.setPicurl(goodsinfo.getPicurl());
            pro.setName(goodsinfo.getName());
            pro.setGuid(pguid);
            pro.setItemnum(goodsinfo.getItemnum());
            pro.setItemno(goodsinfo.getItemno());
            pro.setCprice(goodsinfo.getCprice());
            pro.setTprice(goodsinfo.getTprice());
            // The client price stays 0 unless the customer level lookup below finds a match.
            pro.setClientprice(0);
            pro.setPackagecount(goodsinfo.getPackagecount());
            pro.setSunit(goodsinfo.getSunit());
            pro.setBunit(goodsinfo.getBunit());
            pro.clevel = goodsinfo.getClevel();
            pro.slevel = goodsinfo.getSlevel();

                String peice = pro.getBunit();
        String group = pro.getSunit();
        if (group == null) {
            //如果商品没有件单位，直接取空间的单位，否则取默认单位（“件”、“手”）
            String defaltGroup = ToolString.getInstance().getProductUnit() == null ? "件" : ToolString.getInstance().getProductUnit();
            group = defaltGroup;
        }
        if (peice == null) {
            //如果商品没有手单位，直接取空间的单位，否则取默认单位（“件”、“手”）
            String defaltPeice = ToolString.getInstance().getPackageUnit() == null ? "手" : ToolString.getInstance().getPackageUnit();
            peice = defaltPeice;
        }
        pro.setSunit(group);
        pro.setBunit(peice);


        // As in the other overload, a null lguid is replaced with an empty string on the caller's
        // order.
        if (beforeInventoryDate.getLguid() == null) {

            beforeInventoryDate.setLguid("");
        }
        final String lguid = beforeInventoryDate.getLguid();//客户


        // This overload always reads clevel, whatever the order type, while the ProInfo overload
        // picks clevel or slevel by order type.
        String levelVipStr = goodsinfo.getClevel();
        pro.setRate(100);


            if (!(defaltGood.getPguid().equals(pguid)) && levelVipStr != null && !(levelVipStr.equals("[]")) && !(levelVipStr.equals(""))) {

            //按客户等级取客户价和折扣率
                ArrayList<CustomerPrice> customerPrices = ToolGson
                        .getInstance().jsonToList(levelVipStr, CustomerPrice.class);


            for (CustomerPrice cPrice : customerPrices) {
                if (cPrice.getGuid().equals(lguid)) {

                    pro.setClientprice(cPrice.getTprice());
                    int rate = cPrice.getRate();

                    if(defaltGood.getPguid().equals(pguid)){
                        rate =100;
                    }else rate=cPrice.getRate();
                    pro.setRate(rate);

                    break;

                }

            }


        }


        MyApplication mApplication = MyApplication.getInstance();

            // Here the SKU add-on prices come from the ProSKUs table through a bound query,
            // instead of from pro.skus.
            String skuStr = "select ProSKUs.colorguid,ProSKUs.sizeguid,ProSKUs.cprice,ProSKUs.tprice from ProSKUs where ProSKUs.pguid = ?";
        Cursor cursorSku = mApplication.getDb().rawQuery(skuStr, new String[]{pguid});
        ArrayList<Sku> skus = new ArrayList<>();
        if (cursorSku != null) {
            cursorSku.moveToFirst();
            while (!cursorSku.isAfterLast()) {
                Sku sku = new Sku();
                String clguid = cursorSku.getString(cursorSku.getColumnIndex("colorguid"));
                String szguid = cursorSku.getString(cursorSku.getColumnIndex("sizeguid"));
                int costprice = cursorSku.getInt(cursorSku.getColumnIndex("cprice"));
                int tprice1 = cursorSku.getInt(cursorSku.getColumnIndex("tprice"));

                sku.setColorguid(clguid);
                sku.setSizeguid(szguid);
                sku.setCprice(costprice);
                sku.setTprice(tprice1);


                skus.add(sku);
                cursorSku.moveToNext();
            }
            cursorSku.close();
        }
        // The grid is built just as in the other overload: colors in proColors order, each with
        // every size from proSizes, priced from the first matching SKU row.
        ArrayList<SkuEntity> colors = new ArrayList<>();


        int psize = proColors.size();
        int osize = proSizes.size();


        for (int i = 0; i < psize; i++) {
            ProColors proColor = proColors.get(i);

            SkuEntity skuEntity = new SkuEntity();

            String dguid = proColor.getDguid();
            skuEntity.setColorguid(dguid);
            skuEntity.setPicurl(proColor.getPicurl());
            skuEntity.setName(proColor.getName());


            ArrayList<Sku> skus1 = new ArrayList<>();


            for (int j = 0; j < osize; j++) {
                ProSizes proSizes1 = proSizes.get(j);

                String sguid = proSizes1.getDguid();

                Sku sku = new Sku(pguid, dguid, sguid, 0, 0);
                sku.setName(proSizes1.getName());
                if (skus.size() == 0) {

                } else {
                    for (Sku skusInfo : skus) {
                        if (skusInfo.getColorguid().equals(dguid) && skusInfo.getSizeguid().equals(sguid)) {

                            sku.setTprice(skusInfo.getTprice());
                            sku.setCprice(skusInfo.getCprice());

                            break;
                        }
                    }

                }

                skus1.add(sku);
            }
            skuEntity.setSizes(skus1);

            //添加到总的skus列表
            colors.add(skuEntity);


        }

        pro.setColors(colors);

            return pro;

        }
        // Reached only when no product with this guid is in the database.
        return null;
    }


    /**
     * 获取可见库存
     *
     * @param queryPro-商品对象
     * @return
     */
    public ArrayList<ProStoreInfoV.Price> qan(ProStoreInfoV queryPro,  InventoryDate beforeInventoryDate,String pguid) {


        // Returns null if any argument is null; a null or empty price list is returned unchanged.
        if (queryPro == null || pguid == null || beforeInventoryDate == null) {


            return null;
        }
        ArrayList<ProStoreInfoV.Price> prices = queryPro.getPrices();
        if (prices == null || prices.size() == 0) {
            return prices;
        }


        ///判断是否是编辑
        InventoryDateDetail beforeDetail = orderchange(queryPro, beforeInventoryDate, pguid);

        // When the order is not being edited, or has no snapshot entry for this product, the list
        // from queryPro is returned as it is.
        if (beforeDetail == null) {
            return prices;
        }
        Log.e("-------orderchange", ToolGson.getInstance().toJson(beforeDetail));

        ArrayList<InventoryItemData> beforeDetailColorsizes = beforeDetail.getColorsizes();
          ArrayList<ProStoreInfoV.Price> list = new ArrayList<>();

        // Entries are changed in place, and the returned list is a new ArrayList holding the same
        // objects in the same order.
        for (ProStoreInfoV.Price price : prices) {

            for (InventoryItemData data : beforeDetailColorsizes) {

                if (price.getColorguid().equals(data.getColorguid())) {
                    if (price.getSizeguid().equals(data.getSizeguid())) {

                        Log.e("---------", price.getQuantity() + "====" + data.getQuantity());

                        // Subtracts the quantity this product had in the pre-edit snapshot for the
                        // same color and size; for example, a recorded 5 with 2 in the snapshot
                        // becomes 3. Entries without a snapshot item are left unchanged.
                        price.setQuantity(price.getQuantity() - (int) data.getQuantity());

                        break;
                    }

                }

            }

            list.add(price);

        }

        return list;
    }


    /**
     * 获取可见库存
     *
     * @param queryPro-商品对象
     * @return
     */
    public ArrayList<ProStoreInfo> pro(ProStoreInfoV queryPro,InventoryDate beforeInventoryDate,String pguid) {


        if (queryPro == null || pguid == null|| beforeInventoryDate==null) {


            return null;
        }
        // The stock rows come from queryPro and follow the same null and empty rules as qan.
        ArrayList<ProStoreInfo> prices = queryPro.getStores();
        if (prices == null || prices.size() == 0) {
            return prices;
        }


        ///判断是否是编辑
        InventoryDateDetail beforeDetail = orderchange(queryPro, beforeInventoryDate, pguid);

        if (beforeDetail == null) {
            return prices;
        }

        ArrayList<InventoryItemData> beforeDetailColorsizes = beforeDetail.getColorsizes();
        ArrayList<ProStoreInfo> list = new ArrayList<>();

        for (ProStoreInfo price : prices) {

            for (InventoryItemData data : beforeDetailColorsizes) {

                if (price.getColorguid().equals(data.getColorguid())) {
                    if (price.getSizeguid().equals(data.getSizeguid())) {
                        // Adds the pre-edit quantity back to the stock; for example, stock 7 with
                        // 2 in the snapshot becomes 9. This is the reverse of the subtraction in
                        // qan.
                        price.setQuantity(price.getQuantity() + (int) data.getQuantity());

                        break;
                    }

                }

            }

            // Rows are changed in place and gathered into a new list in their original order.
            list.add(price);

        }

        return list;
    }

    /**
     * 统计有录入数量的明细条数
     */
    public int clearsourceFinish(
            InventoryDate dialogRestoreOrDel) {


        // Only reads the document; nothing on it is changed.
        ArrayList<InventoryDateDetail> beforeDetailColorsizes = dialogRestoreOrDel.getDetails();

        int lens = beforeDetailColorsizes.size();


        ArrayList<InventoryDateDetail> list = new ArrayList<>();
        for (int i = 0; i < lens; i++) {

            //判断数据是否完成
            InventoryDateDetail detail = beforeDetailColorsizes.get(i);
            ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();
            int siz = colorsizes.size();

            ArrayList<InventoryItemData> listSource = new ArrayList<>();
            boolean has = false;

            for (int j = 0; j < siz; j++) {
                InventoryItemData data = colorsizes.get(j);

                // Any non-zero quantity counts, negative ones included. For example, details whose
                // item quantities are [0, 0], [0, 3] and [1] give a count of 2.
                if (data.getQuantity() != 0) {

                    listSource.add(data);
                    has = true;
                }


            }

            if (has) {
                list.add(detail);
            }


        }


        return list.size();
    }


    /**
     * 只保留有录入数量的明细，并扣减未完成数量
     */
    public void clearsource(
            InventoryDate dialogRestoreOrDel) {


        ArrayList<InventoryDateDetail> beforeDetailColorsizes = dialogRestoreOrDel.getDetails();

        int lens = beforeDetailColorsizes.size();

        // Running total of unfinished quantity over the details that are kept, stored on the
        // document at the end.
        int unfinishquantity = 0;


        ArrayList<InventoryDateDetail> list = new ArrayList<>();
        for (int i = 0; i < lens; i++) {

            //判断数据是否完成
            InventoryDateDetail detail = beforeDetailColorsizes.get(i);
            ArrayList<InventoryItemData> colorsizes = detail.getColorsizes();
            int siz = colorsizes.size();

            ArrayList<InventoryItemData> listSource = new ArrayList<>();
            boolean has = false;

            for (int j = 0; j < siz; j++) {
                InventoryItemData data = colorsizes.get(j);

                // An item with a non-zero quantity is kept, and its unfinished quantity is reduced
                // by that quantity; for example, 10 unfinished with 4 entered leaves 6. Items with
                // quantity 0 are dropped.
                if (data.getQuantity() != 0) {


                    data.setUnfinishquantity(data.getUnfinishquantity() - data.getQuantity());

                    has = true;
                    listSource.add(data);
                }


            }

            // A detail with no entered items is dropped from the document entirely.
            if (has) {

                detail.setColorsizes(listSource);
                // The detail's unfinished quantity is reduced by the detail's own quantity field,
                // not by the sum of its kept items.
                detail.setUnfinishquantity(detail.getUnfinishquantity() - detail.getQuantity());

                // The total is cast to int at each step as it adds up the remaining unfinished
                // quantity of the kept details.
                unfinishquantity = (int) (unfinishquantity + detail.getUnfinishquantity());
                detail.setProStoreInfoV(null);
                list.add(detail);
            }

        }
        dialogRestoreOrDel.setUnfinishquantity(unfinishquantity);
        // Replaces the detail list on the passed document, so the change happens in place.
        dialogRestoreOrDel.setDetails(list);


    }

    /**
     * 按商品和sku的成本价重算明细的成本价
     */
    public InventoryDate cprice(InventoryDate info) {

        // Recomputes only the item cost fields; prices, baseprice and the iscprice flag are left
        // alone.
        ArrayList<InventoryDateDetail> details = info.getDetails();

        int detaisize = details.size();

        MyApplication mApplication = MyApplication.getInstance();

        for (int t = 0; t < detaisize; t++) {

            InventoryDateDetail detail = details.get(t);


            //取商品数据库里的数据
            String pguid = detail.getPguid();


            // The cached store info is cleared on every detail, including those whose product is
            // not found.
            detail.setProStoreInfoV(null);


            GoodsinfoDao ndao = mApplication.getDaoSession().getGoodsinfoDao();

            List<Goodsinfo> goodsinfos = ndao

                    .queryBuilder()
                    .where(GoodsinfoDao.Properties.guid.eq(pguid))

                    .distinct().list();
            // Details whose product guid is not in the database are skipped.
            if (goodsinfos.size() != 0) {

                Goodsinfo goodsinfo = goodsinfos.get(0);

                long cprice = goodsinfo.getCprice();


                if (goodsinfo != null) {


                    if (goodsinfo.getGuid().equals(detail.getPguid())) {

                        if (TextUtils.isEmpty(detail.getItemno()) || TextUtils.isEmpty(detail.getName())) {
                            detail.setItemno(goodsinfo.getItemno());
                            detail.setName(goodsinfo.getName());
                        }

                    }
                }

                //取sku里的数据
                String skuStr = "select ProSKUs.colorguid,ProSKUs.sizeguid,ProSKUs.cprice,ProSKUs.tprice from ProSKUs where ProSKUs.pguid = ?";
                // Only the color, size and cprice columns of each SKU row are read into the
                // temporary list.
                Cursor cursorSku = mApplication.getDb().rawQuery(skuStr, new String[]{pguid});
                ArrayList<Sku> list = new ArrayList<>();
                if (cursorSku != null) {
                    cursorSku.moveToFirst();
                    while (!cursorSku.isAfterLast()) {
                        Sku sku = new Sku();
                        String clguid = cursorSku.getString(cursorSku.getColumnIndex("colorguid"));
                        String szguid = cursorSku.getString(cursorSku.getColumnIndex("sizeguid"));
                        int costprice = cursorSku.getInt(cursorSku.getColumnIndex("cprice"));


                        sku.setColorguid(clguid);
                        sku.setSizeguid(szguid);
                        sku.setCprice(costprice);


                        list.add(sku);
                        cursorSku.moveToNext();
                    }
                    cursorSku.close();
                }


                final ArrayList<InventoryItemData> lists = detail.getColorsizes();


                int siz = lists.size();


                for (int m = 0; m < siz; m++) {
                    InventoryItemData itemData = lists.get(m);


                    int lens = list.size();


                    // The cost is reset to the product base first, so an item with no matching SKU
                    // row ends up with just the product cost.
                    itemData.setCprice(cprice);

                    if (lens != 0) {


                        for (int i = 0; i < lens; i++) {
                            Sku lendpro = list.get(i);


                            if (itemData.getColorguid().equals(lendpro.getColorguid())) {
                                if (itemData.getSizeguid().equals(lendpro.getSizeguid())) {

                                    // Cost = product cprice + SKU cprice; for example, 5000 + 300
                                    // gives 5300. There is no break here, so the last matching row
                                    // decides the value.
                                    long price = cprice + lendpro.getCprice();

                                    itemData.setCprice(price);

                                }


                            }
                        }
                    }
                }

            }

        }

        return info;


    }


}
