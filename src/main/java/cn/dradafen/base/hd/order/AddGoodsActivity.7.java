package cn.dradafen.base.hd.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.hd.order.adapter.AddGoodsItemAllAdapter;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.ProInfo;
import cn.dradafen.base.modle.Sku;
import cn.dradafen.base.modle.SkuEntity;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolString;
import cn.dradafen.label.R;
import java.util.ArrayList;

/**
 * 商品详情
 */

public class AddGoodsActivity extends BaseActivity implements AddGoodsItemAllAdapter.OnClickListener {
    private long price = 0;
    /**
     * Rebate is a percentage, and 100 means no discount.
     */
    private int rebate = 100;
    private String specialinfo = "";//特殊工艺
    private ProInfo goodsinfo;
    /**
     * Index of this product in the order's details, or -1 when the product is new to the order.
     */
    private int position = -1;
    private InventoryDate inventoryDate;//订单详情
    private ArrayList<InventoryDateDetail> details;
    /**
     * Items per box, where 1 means the product is sold loose.
     */
    private int packagecount = 1;//装箱数量
    private int packagecountUp = 1;//装箱数量
    private InventoryDateDetail inventoryDateDetail;//商品详情
    private InventoryDate inventoryDateReserveInfo;
    private InventoryDate inventoryDateSource;
    private ArrayList<InventoryItemData> colorSizes;
    private ArrayList<SkuEntity> colors;
    int size = 0;
    private String productUnit;//产品单位 单
    private String packageUnit;//包装单位 箱
    private String type;//商品id
    private boolean isPackege = false;
    private AddGoodsItemAllAdapter addGoodsItemAdapter;
    private ArrayList<InventoryItemData> inventoryItemDatas2all;

    /**
     * Keeps only rows with a nonzero box or piece count, so negative return counts are kept. A
     * null list gives an empty list.
     */
    public ArrayList<InventoryItemData> nozero(ArrayList<InventoryItemData> inventoryItemDatas2all) {
        ArrayList<InventoryItemData> finalInventoryItemDatas = new ArrayList<>();
        if (inventoryItemDatas2all != null) {
            for (InventoryItemData bean : inventoryItemDatas2all) {
                if (bean.getPiececount() != 0 || bean.getGroupcount() != 0) {
                    finalInventoryItemDatas.add(bean);
                }
            }
        }
        return finalInventoryItemDatas;
    }

    TextView tvName;
    TextView tv_page;//纯箱/纯单
    TextView tv_page2;
    TextView tv_jian;//件
    TextView tv_packagecount;//每箱数
    ImageView ivOval;
    TextView tvAmount;
    LinearLayout ll_size2;

    /**
     * Picks the picture in order: the selected color's own picture, then the product picture, then
     * the built-in placeholder. Both URLs get "?width=200" appended. tabPosition must be a valid
     * index into datas.
     */
    private void showPic(ArrayList<SkuEntity> datas, int tabPosition) {

        String picurl = datas.get(tabPosition).getPicurl();
        if (picurl != null && !picurl.trim().equals(""))
            ImageShowManager.getInstance().setNormalImageCircle(picurl + "?width=200", ivOval);
        else if (inventoryDateDetail.getPicurl() != null && !inventoryDateDetail.getPicurl().trim().equals("")) {
            ImageShowManager.getInstance().setNormalImageCircle(inventoryDateDetail.getPicurl() + "?width=200", ivOval);
        } else {
            ivOval.setImageResource(R.drawable.wutupian);
        }
    }

    public ArrayList<InventoryItemData> getdata() {
        return inventoryItemDatas2all;
    }

    /**
     * 设置商品明细正显示
     */
    private void show(int isPackagecount) {
        switch (isPackagecount) {
            case -1:
                tv_page.setText(productUnit);
                if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != -1) {
                    addGoodsItemAdapter.setIspackagecount(-1);
                }
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(productUnit);
                break;
            case 0:
                tv_page.setText(productUnit);
                if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != 0) {
                    addGoodsItemAdapter.setIspackagecount(0);
                }
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(productUnit);
                break;
            case 1:
                if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != 1) {
                    addGoodsItemAdapter.setIspackagecount(1);
                }
                tv_page.setText(packageUnit);
                tv_page2.setText(productUnit);
                ll_size2.setVisibility(View.GONE);
                tv_jian.setText(packageUnit);
                break;
            case 2:

                if (addGoodsItemAdapter != null && addGoodsItemAdapter.ispackagecount() != 2) {
                    addGoodsItemAdapter.setIspackagecount(2);
                }
                ll_size2.setVisibility(View.VISIBLE);
                tv_page.setText(packageUnit);

                tv_page2.setText(productUnit);
                tv_jian.setText(packageUnit + productUnit);
                break;
        }
    }

    /**
     * 是否退货
     */
    private void isreturn() {
        if (inventoryDateDetail.isContanstwo())
            return;
        int positin = getPosition(type);
        if (positin == -1) {
            inventoryDateDetail.setContanstwo(false);
            return;
        }
        ArrayList<InventoryItemData> colorSizes = inventoryDate.getDetails().get(positin).getColorsizes();
        if (colorSizes == null || colorSizes.size() == 0) {
            inventoryDateDetail.setContanstwo(false);
            return;
        }

        ArrayList<InventoryItemData> orderTemp = new ArrayList<>();
        ArrayList<InventoryItemData> sizeTemp = new ArrayList<>();
        int size = colorSizes.size();
        for (int i = 0; i < size; i++) {
            InventoryItemData sku = colorSizes.get(i);
            if (sku.getQuantity() > 0) {
                orderTemp.add(sku);
            } else {
                sizeTemp.add(sku);
            }
        }
        int size1 = orderTemp.size();
        int size2 = sizeTemp.size();
        if (size1 == 0) {
            inventoryDateDetail.setContanstwo(false);
            return;
        }
        if (size2 == 0) {
            inventoryDateDetail.setContanstwo(false);
            return;
        }
        inventoryDateDetail.setContanstwo(false);
        for (int i = 0; i < size1; i++) {
            for (int j = 0; j < size2; j++) {
                InventoryItemData skuData = orderTemp.get(i);
                InventoryItemData data = sizeTemp.get(j);
                if (skuData.getColorguid().equals(data.getColorguid())) {
                    if (skuData.getSizeguid().equals(data.getSizeguid())) {
                        inventoryDateDetail.setContanstwo(true);
                        return;
                    }

                }
            }
        }

    }

    /**
     * 来源更改
     * 选择颜色尺码
     */

    private void soucreChange(int packageInt) {

        // Must run before the rows are built, because the flag it sets decides whether the return
        // rows are added further down.
        isreturn();
        specialinfo = "";


        if (goodsinfo ==
                null) {
            return;
        }
        colorSizes = new ArrayList<>();
        ArrayList<SkuEntity> colors =
                goodsinfo.getColors();
        if (inventoryDate != null) {
            ArrayList<InventoryDateDetail> details1 = inventoryDate.getDetails();

            if (details1 != null && details1.size() != 0) {

                int size4 = details1.size();

                // Only the first detail for this product supplies the rebate. If none matches, the
                // previous value is kept (100 at start).
                for (int k = 0; k < size4; k++) {
                    InventoryDateDetail inventoryDateDetaildata = details1.get(k);
                    if (inventoryDateDetaildata.getPguid().equals(type)) {
                        rebate = inventoryDateDetaildata.getRebate();
                        break;
                    }
                }

            }

        }
        if (colors != null) {
            int size = colors.size();
            for (int i = 0; i < size; i++) {
                ArrayList<Sku> sizes = colors.get(i).getSizes();
                if (sizes == null) {
                    continue;
                }
                int size2 = sizes.size();
                for (int j = 0; j < size2; j++) {
                    Sku sku = sizes.get(j);
                    InventoryItemData addGoods = new InventoryItemData();
                    addGoods.setCguid(inventoryDate.getCguid());
                    addGoods.setSguid(inventoryDate.getSguid());
                    addGoods.setOguid(inventoryDate.getOrderid());
                    addGoods.setPicurl(goodsinfo.getPicurl());
                    addGoods.setPguid(goodsinfo.getGuid());
                    addGoods.setPackagecount(packagecount);
                    addGoods.setSizename(sku.getName());
                    addGoods.setSizeguid(sku.getSizeguid());
                    addGoods.setOriginstore(sku.getQuantity());
                    addGoods.setClientprice(goodsinfo.getClientprice());
                    addGoods.setBaseprice(goodsinfo.getTprice());
                    addGoods.setSkuprice(sku.getTprice());
                    addGoods.setCprice(goodsinfo.getCprice() + sku.getCprice());
                    // The unit price is the sum of the base, client and SKU prices, scaled by the
                    // product rate in percent and then by the rebate. For example, 1000+0+200 at
                    // rate 80 gives 960, and a rebate of 90 gives 864. formatYuan rounds, and the
                    // result is then cut to an int.
                    price = addGoods.getBaseprice() + addGoods.getClientprice() + addGoods.getSkuprice();
                    double yuan = price * goodsinfo.getRate() / 100.000;
                    addGoods.setPrice((int) ToolString.getInstance().formatYuan(yuan).doubleValue());
                    if (rebate != 100) {
                        addGoods.setPrice((int) ToolString.getInstance().formatYuan(yuan * rebate / 100.000).doubleValue());
                    }
                    // A SKU price other than -1 overrides both the computed price and the rebate.
                    if (sku.getPrice() != -1) {
                        addGoods.setPrice(sku.getPrice());
                    }

                    addGoods.setColorguid(colors.get(i).getColorguid());
                    addGoods.setColorname(colors.get(i).getName());
                    addGoods.setAmount(0);
                    addGoods.setQuantity(0);
                    addGoods.setGroupcount(0);
                    addGoods.setPiececount(0);
                    addGoods.setId(0);
                    addGoods.setSysprice(sku.getSysprice());
                    addGoods.setSaleQuantity(sku.getSaleQuantity());
                    addGoods.setOpttime(sku.getOpttime());
                    addGoods.setReturngoods(false);
                    colorSizes.add(addGoods);
                }
            }
        }
        // When the product has both sale and return rows, each row built above is cloned with
        // returngoods set to true. The clones are appended after all the normal rows, in the same
        // order. The count is read before the loop, so the clones are not cloned again.
        if (inventoryDateDetail.isContanstwo()) {
            int size = colorSizes.size();
            for (int i = 0; i < size; i++) {
                InventoryItemData addGoods = colorSizes.get(i);
                InventoryItemData sku = new InventoryItemData();
                sku.setCguid(addGoods.getCguid());
                sku.setSguid(addGoods.getSguid());
                sku.setOguid(addGoods.getOguid());
                sku.setPicurl(addGoods.getPicurl());
                sku.setPguid(addGoods.getPguid());
                sku.setPackagecount(addGoods.getPackagecount());
                sku.setSizename(addGoods.getSizename());
                sku.setSizeguid(addGoods.getSizeguid());
                sku.setOriginstore(addGoods.getOriginstore());
                sku.setClientprice(addGoods.getClientprice());
                sku.setBaseprice(addGoods.getBaseprice());
                sku.setSkuprice(addGoods.getSkuprice());
                sku.setCprice(addGoods.getCprice());
                sku.setPrice(addGoods.getPrice());
                sku.setColorguid(addGoods.getColorguid());
                sku.setColorname(addGoods.getColorname());
                sku.setAmount(0);
                sku.setQuantity(0);
                sku.setGroupcount(0);
                sku.setPiececount(0);
                sku.setId(0);
                sku.setSaleQuantity(addGoods.getSaleQuantity());
                sku.setSysprice(addGoods.getSysprice());
                sku.setReturngoods(true);
                colorSizes.add(sku);
            }
        }

        inventoryDateDetail.setPackagecount(goodsinfo.getPackagecount());
        inventoryDateDetail.setCguid(inventoryDate.getCguid());
        inventoryDateDetail.setSguid(inventoryDate.getSguid());
        inventoryDateDetail.setOguid(inventoryDate.getOrderid());
        inventoryDateDetail.setPguid(goodsinfo.getGuid());
        inventoryDateDetail.setClientguid(inventoryDate.getClientguid());
        inventoryDateDetail.setItemno(goodsinfo.getItemno());
        inventoryDateDetail.setItemnum(goodsinfo.getItemnum());
        inventoryDateDetail.setName(goodsinfo.getName());
        inventoryDateDetail.setQuantity(0);
        inventoryDateDetail.setAmount(0);
        inventoryDateDetail.setSunit(goodsinfo.getSunit());
        inventoryDateDetail.setBunit(goodsinfo.getBunit());
        inventoryDateDetail.setGroupcount(0);
        inventoryDateDetail.setPiececount(0);
        inventoryDateDetail.setId(0);
        inventoryDateDetail.setColorsizes(colorSizes);
        inventoryDateDetail.setPicurl(goodsinfo.getPicurl());

        inventoryDateDetail.setRebate(rebate);
        tvAmount.setText(inventoryDateDetail.getRebate() + "%");
        inventoryDateDetail.setPrice(goodsinfo.getTprice());

        ArrayList<InventoryDateDetail> details = inventoryDate.getDetails();

        if (details != null && details.size() != 0) {
            int size4 = details.size();
            boolean flag = false;
            for (int k = 0; k < size4; k++) {
                InventoryDateDetail inventoryDateDetaildata4 = details.get(k);
                if (inventoryDateDetaildata4.getPguid().equals(inventoryDateDetail.getPguid())) {

                    if (inventoryDateSource.getDetails() != null && inventoryDateSource.getDetails().size() != 0
                            && k < inventoryDateSource.getDetails().size()) {
                        // The source order is touched only when its entry at the same index is the
                        // same product. Its name, item number and picture are refreshed only when
                        // the names differ.
                        if (inventoryDateSource.getDetails().get(k).getPguid().equals(inventoryDateDetaildata4.getPguid())) {
                            if (!inventoryDateSource.getDetails().get(k).getName().equals(inventoryDateDetaildata4.getName())) {
                                inventoryDateSource.getDetails().get(k).setItemno(goodsinfo.getItemno());
                                inventoryDateSource.getDetails().get(k).setItemnum(goodsinfo.getItemnum());
                                inventoryDateSource.getDetails().get(k).setPicurl(goodsinfo.getPicurl());
                                inventoryDateSource.getDetails().get(k).setName(goodsinfo.getName());
                            }
                        }
                    }
                    rebate = inventoryDateDetaildata4.getRebate();
                    inventoryDateDetail.setRebate(rebate);
                    tvAmount.setText(rebate + "%");
                    specialinfo = inventoryDateDetaildata4.getSpecialinfo();
                    // "空" is stored as the marker for no special process and is turned into an
                    // empty string both here and in the order.
                    if (specialinfo == null || specialinfo.equals("空")) {
                        specialinfo = "";
                        inventoryDateDetaildata4.setSpecialinfo("");
                    }
                    position = k;

                    ArrayList<InventoryItemData> colorsizes = inventoryDateDetaildata4.getColorsizes();
                    int size = colorsizes.size();
                    int size2 = colorSizes.size();
                    // The inner loop does not stop at the first match, so with return rows present
                    // both the sale row and the return row for a color and size see the saved
                    // line. The sign of the saved count decides which one takes it.
                    for (int i1 = 0; i1 < size; i1++) {
                        for (int j = 0; j < size2; j++) {
                            if (colorsizes.get(i1).getColorguid().equals(colorSizes.get(j).getColorguid())) {
                                if (colorsizes.get(i1).getSizeguid().equals(colorSizes.get(j).getSizeguid())) {
                                    // The unit display is switched only once per screen, and only
                                    // when items are packed in boxes of more than one.
                                    if (packagecount != 1) {
                                        if (!isPackege) {
                                            isPackege = true;
                                            show(getType(colorsizes));
                                        }
                                    }
                                    // A saved quantity of 0 gives an amount of 0 and keeps the
                                    // computed price. Otherwise the saved amount and price win.
                                    if (colorsizes.get(i1).getQuantity() == 0) {
                                        colorSizes.get(j).setAmount(colorSizes.get(j).getPrice() * colorsizes.get(i1).getQuantity());
                                    } else {
                                        colorSizes.get(j).setAmount(colorsizes.get(i1).getAmount());
                                        colorSizes.get(j).setPrice(colorsizes.get(i1).getPrice());
                                    }
                                    colorSizes.get(j).setPackagecount(packagecount);
                                    // The stored boxes are unpacked into single pieces when the
                                    // saved line used a box size other than 1 and the current size
                                    // is 1. For example, 3 boxes of 12 plus 5 pieces gives 41
                                    // pieces, and groupcount is cleared.
                                    if (packagecountUp != 1 && packagecount == 1) {
                                        long piececount = (colorsizes.get(i1).getGroupcount() * packagecountUp + colorsizes.get(i1).getPiececount());
                                        // With return rows, a positive total goes only to the sale
                                        // row and a negative total only to the return row. A zero
                                        // total is written to neither, so both keep the zeros set
                                        // when they were built.
                                        if (inventoryDateDetail.isContanstwo()) {
                                            if (piececount > 0 && !colorSizes.get(j).isReturngoods()) {
                                                colorSizes.get(j).setPiececount(piececount);
                                                colorSizes.get(j).setQuantity(piececount);
                                                colorSizes.get(j).setGroupcount(0);
                                            } else if (piececount < 0 && colorSizes.get(j).isReturngoods()) {
                                                colorSizes.get(j).setPiececount(piececount);
                                                colorSizes.get(j).setQuantity(piececount);
                                                colorSizes.get(j).setGroupcount(0);
                                            }

                                        } else {
                                            colorSizes.get(j).setPiececount(piececount);
                                            colorSizes.get(j).setQuantity(piececount);
                                            colorSizes.get(j).setGroupcount(0);
                                        }
                                    } else {
                                        // The box/piece split is kept here and only the total is
                                        // derived. For example, 2 boxes of 10 plus 3 pieces gives
                                        // a quantity of 23.
                                        long piececount = (colorsizes.get(i1).getGroupcount() * packagecount + colorsizes.get(i1).getPiececount());
                                        int groupcount = colorsizes.get(i1).getGroupcount();
                                        long piececount1 = colorsizes.get(i1).getPiececount();
                                        if (inventoryDateDetail.isContanstwo()) {
                                            if (piececount > 0 && !colorSizes.get(j).isReturngoods()) {
                                                colorSizes.get(j).setGroupcount(groupcount);
                                                colorSizes.get(j).setPiececount(piececount1);
                                                colorSizes.get(j).setQuantity(piececount);
                                            } else if (piececount < 0 && colorSizes.get(j).isReturngoods()) {
                                                colorSizes.get(j).setGroupcount(groupcount);
                                                colorSizes.get(j).setPiececount(piececount1);
                                                colorSizes.get(j).setQuantity(piececount);
                                            }
                                        } else {
                                            colorSizes.get(j).setGroupcount(groupcount);
                                            colorSizes.get(j).setPiececount(piececount1);
                                            colorSizes.get(j).setQuantity(piececount);

                                        }
                                    }
                                    colorSizes.get(j).setId(colorsizes.get(i1).getId());
                                }
                            }
                        }
                    }
                    inventoryDateDetail.setColorsizes(colorSizes);
                    flag = true;
                    break;
                }
            }
            // position stays -1 when the product is not yet part of the order.
            if (!flag) {

                position = -1;
            }

        }

        //  获取已下明细（锁单转单）
        int positionres = getPositionres(type);

        if (positionres != -1 && inventoryDateReserveInfo != null) {

            InventoryDateDetail reserveDetail = inventoryDateReserveInfo.getDetails().get(positionres);
            inventoryDateDetail.setFinishquantity(reserveDetail.getFinishquantity());
            inventoryDateDetail.setUnfinishquantity(reserveDetail.getUnfinishquantity());
            ArrayList<InventoryItemData> colorsizes = reserveDetail.getColorsizes();
            int size = colorsizes.size();
            int size2 = colorSizes.size();
            // Unlike the loop above, this one stops at the first match. Sale rows come before
            // return rows, so only the sale row gets the finished and unfinished counts.
            for (int i1 = 0; i1 < size; i1++) {
                for (int j = 0; j < size2; j++) {
                    if (colorsizes.get(i1).getColorguid().equals(colorSizes.get(j).getColorguid())) {
                        if (colorsizes.get(i1).getSizeguid().equals(colorSizes.get(j).getSizeguid())) {
                            colorSizes.get(j).setFinishquantity(colorsizes.get(i1).getFinishquantity());
                            colorSizes.get(j).setUnfinishquantity(colorsizes.get(i1).getUnfinishquantity());
                            break;
                        }

                    }
                }
            }
            inventoryDateDetail.setColorsizes(colorSizes);
        }


        inventoryDateDetail.setPrice(goodsinfo.getTprice());

        // The packaging label is hidden when each box holds one item, but its text is still kept
        // up to date.
        if (packagecount == 1) {
            tv_packagecount.setVisibility(View.INVISIBLE);
        }
        tv_packagecount.setText("包装:" + packagecount);
        if (specialinfo.equals("空")) {
            specialinfo = "";
        }


        inventoryDateDetail.setSpecialinfo(specialinfo);
        String temp = "";

        // The title shows the item number alone when it equals the name, and "itemno/name"
        // otherwise. Any special process is put in front in brackets.
        if (inventoryDateDetail.getItemno() != null && (inventoryDateDetail.getName() != null)) {
            if (inventoryDateDetail.getName().equals(inventoryDateDetail.getItemno())) {
                temp = inventoryDateDetail.getItemno();
            } else {
                temp = inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName();
            }
        } else {
            temp = inventoryDateDetail.getItemno() + "/" + inventoryDateDetail.getName();
        }

        tvName.setText((!specialinfo.equals("") ? "(" + specialinfo + ")" : "") + temp);
        inventtotal(packageInt, colors);
    }


    /**
     * 获取已下明细的下标
     */
    private int getPositionres(String type) {
        if (inventoryDateReserveInfo != null) {
            if (inventoryDateReserveInfo.getDetails() != null) {
                int size = inventoryDateReserveInfo.getDetails().size();
                for (int i = 0; i < size; i++) {
                    if (inventoryDateReserveInfo.getDetails().get(i).getPguid() != null) {
                        if (inventoryDateReserveInfo.getDetails().get(i).getPguid().equals(type)) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }
}
