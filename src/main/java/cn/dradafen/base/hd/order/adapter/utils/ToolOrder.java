/*
 * Builds, totals, caches and reloads order objects for the order screens. allNum recomputes the
 * quantities and amounts of an InventoryDate and writes it as JSON to a file cache. The key is the
 * stored user name plus a type suffix. It then passes the order to allNumStr to build the summary
 * line. upInfo, ReserveInfo, orderInfo and orderInfoCprice each read the order cached under user
 * name + "order" and blank that entry at once, so it is used one time; they then reset fields for
 * the new use and return the order through a ToolBack callback. When the order carries a reserve
 * guid, ReserveInfoGet fetches that reserve order from the server and reconciles completion
 * quantities before the callback runs, so the callback may come later, from the network response.
 */
package cn.dradafen.base.hd.order.adapter.utils;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.modle.GoodDefaultSave;
import cn.dradafen.base.modle.InventoryDate;
import cn.dradafen.base.modle.InventoryDateDetail;
import cn.dradafen.base.modle.InventoryItemData;
import cn.dradafen.base.modle.OrderRemark;
import cn.dradafen.base.modle.RemarkBean;
import cn.dradafen.base.retrofit.GlobalResponse;
import cn.dradafen.base.retrofit.HttpResultFuncAll;
import cn.dradafen.base.retrofit.ProgressSubscriber;
import cn.dradafen.base.retrofit.RetrofitManager;
import cn.dradafen.base.retrofit.SubscriberOnNextListener;
import cn.dradafen.base.utils.BeanCloneUtil;
import cn.dradafen.base.utils.ImageShowManager;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolString;

import java.util.ArrayList;

public class ToolOrder {

    /**
     * Shared instance. getInstance creates it; it is public and non-final, so code outside the
     * class can also read or assign it.
     */
    public static ToolOrder mInstance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ToolOrder getInstance() {
        if (mInstance == null) {
            mInstance = new ToolOrder();
        }
        return mInstance;
    }

    //显示备注文字和图片
    public void remark(OrderRemark item, TextView textremarks, ImageView imagelevel) {
        int remarktype = item.getRemarktype();
        String remark = item.getRemark();
        // The remark string is parsed as JSON into a RemarkBean; when jsonToBean returns null,
        // neither view is changed.
        RemarkBean remarkBean = ToolGson.getInstance().jsonToBean(remark, RemarkBean.class);
        if (remarkBean != null) {
            String text = remarkBean.getText();
            String image = remarkBean.getImage();
            if (image != null && image.trim().length() > 0) {
                imagelevel.setVisibility(View.VISIBLE);
                // Appends a width query of 200 to the image address before loading it into the
                // view.
                ImageShowManager.getInstance().setNormalImage(image + "?width=200", imagelevel);
            } else {
                imagelevel.setVisibility(View.GONE);
            }
            // A null or blank text leaves the TextView's current content unchanged; only non-blank
            // text replaces it, with the remark prefix.
            if (text != null && text.trim().length() > 0) {
                textremarks.setText("备注：" + text);
            }
        }
    }

    /**
     * Builds the cache key for an order type from the stored user name plus XS for 1, RK for 2, PD
     * for 3 and DC for any other value; e.g. user name "u1" with flag 2 gives "u1RK". allNum
     * builds the same keys inline, so the two mappings must change together.
     */
    public String getKey(int flag) {
        String mobile = ToolFile.getString("sp_user_name");
        String key = "";
        if (flag == 1) {
            key = mobile + "XS";
        } else if (flag == 2) {
            key = mobile + "RK";
        } else if (flag == 3) {
            key = mobile + "PD";
        } else {
            key = mobile + "DC";
        }
        return key;
    }

    /**
     * Summary text used when there is no order: zero styles, zero pieces followed by the piece
     * unit text, and ToolString's default amount text.
     */
    public String getDefaultallNum(final String group, final String piece) {
        String head = " 0款 ";
        String piece_str = " 0 " + piece;
        String camount = "";
        camount = " 金额：" + ToolString.getInstance().doudefalt();
        return head + piece_str + camount;
    }

    /**
     * 汇总件数、金额并缓存订单
     */
    public String allNum(final InventoryDate order, final String group, final String piece, int piecenum) {
        String key = "";
        int ordertype = 1;
        long totalquantity = 0;
        long camounttotal = 0;
        // Without an order nothing is computed or cached, and the default zero summary is returned
        // instead.
        if (order != null) {
            ordertype = order.getOrdertype();
            ArrayList<InventoryDateDetail> mArr = order.getDetails();
            String mobile = ToolFile.getString("sp_user_name");
            GoodDefaultSave mGoodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
            if (mArr != null) {
                int len = mArr.size();
                for (int i = 0; i < len; i++) {
                    InventoryDateDetail inventoryDate = mArr.get(i);
                    ArrayList<InventoryItemData> mArr2 = inventoryDate.getColorsizes();
                    int len2 = mArr2.size();
                    long num01 = 0;
                    long pamount = 0;
                    for (int j = 0; j < len2; j++) {
                        InventoryItemData itemData = mArr2.get(j);
                        // Pieces in one colour-size row are packages times group size plus loose
                        // pieces; e.g. packagecount 3, groupcount 4 and piececount 2 give 14. The
                        // value is written back to the row, so the cached JSON carries it.
                        long quantity = itemData.getPackagecount() * itemData.getGroupcount() + itemData.getPiececount();
                        itemData.setQuantity(quantity);
                        long price = itemData.getPrice();
                        // Row amount is price times quantity; e.g. price 12500 and 14 pieces give
                        // 175000. allNumStr divides the total by 1000.0 for display, so this total
                        // is shown as 175 before formatting.
                        long amount = price * quantity;
                        mArr.get(i).getColorsizes().get(j).setAmount(amount);
                        // Gift rows still add to the amount total; only the quantity total further
                        // down leaves them out.
                        camounttotal += amount;
                        pamount = pamount + amount;
                        num01 = num01 + quantity;
                    }
                    inventoryDate.setQuantity(num01);//件数
                    inventoryDate.setAmount(pamount);//金额

                    //单款小计> 配置的商品不参与数量
                    if (mGoodDefaultSave != null && mGoodDefaultSave.getPguid().equals(inventoryDate.getPguid())) {//新增赠品所属一个款号，赠品不参与件数统计
                        totalquantity += 0;
                    } else {
                        totalquantity += inventoryDate.getQuantity();//件数
                    }
                }
            } else {
                // With null details both totals stay zero, and the cache entry is blanked further
                // down.
                totalquantity = 0;//件数
                camounttotal = 0;//金额
            }
            // Total amount and actamount both receive the summed amount each time this runs, which
            // overwrites any earlier actamount.
            order.setTotalquantity(totalquantity);//结算件数
            order.setTotalamount(camounttotal);
            order.setActamount(camounttotal);
            // Same suffix mapping as getKey, chosen from the order's own type.
            if (ordertype == 1) {
                key = mobile + "XS";
            } else if (ordertype == 2) {
                key = mobile + "RK";
            } else if (ordertype == 3) {
                key = mobile + "PD";
            } else {
                key = mobile + "DC";
            }
            // With no details, the order gets an empty list so that allNumStr can iterate it, and
            // the cache entry is written empty instead of holding the order.
            if (mArr == null) {
                order.setDetails(new ArrayList<InventoryDateDetail>());
                ToolFile.writeFile(key, "");
            } else {
                ToolFile.writeFile(key, ToolGson.getInstance().toJson(order));
            }
            return allNumStr(order, group, piece, 1);
        }
        return getDefaultallNum(group, piece);
    }

    /**
     * 展示数据
     *
     * @param order
     * @return
     */
    public String allNumStr(final InventoryDate order, final String group, final String piece, int piecenum) {
        String head;
        String camount = "";
        GoodDefaultSave mGoodDefaultSave = ToolString.getInstance().getGoodDefaultSave();
        // Details must not be null here; allNum sets an empty list before calling this.
        ArrayList<InventoryDateDetail> mArr = order.getDetails();
        ArrayList<InventoryItemData> mArr2;
        // The style count starts at the number of details and drops by one for each detail that
        // contains gift rows.
        int len = mArr.size();
        int sellGroup = 0;
        int sellPiece = 0;
        int renounceGroup = 0;
        int renouncePeice = 0;
        for (InventoryDateDetail inventoryDate : mArr) {//总件数
            mArr2 = inventoryDate.getColorsizes();
            // The flag is reset for each detail. Unlike allNum, the gift test here compares each
            // row's pguid, not the detail's pguid.
            boolean giftCounted = false;
            //销售单款小计> 赠品不参与数量统计
            for (InventoryItemData itemData : mArr2) {
                // The configured gift style lowers the style count by one, however many colour-size
                // rows it has. It adds nothing to the group or piece tallies.
                if (mGoodDefaultSave != null && mGoodDefaultSave.getPguid().equals(itemData.getPguid())) {//新增赠品所属一个款号，赠品不参与件数统计
                    //销售单款小计> 配置的商品不参与数量
                    sellGroup += 0;
                    if (!giftCounted) {
                        len--;
                        giftCounted = true;
                    }
                } else {
                    // Negative counts are returns. They are summed apart from sales and stay
                    // negative; e.g. groupcount -2 adds -2 to renounceGroup.
                    if (itemData.getGroupcount() <= -1) {//退货
                        renounceGroup += itemData.getGroupcount();
                    } else {
                        sellGroup += itemData.getGroupcount();//件数
                    }
                    if (itemData.getPiececount() <= -1) {
                        renouncePeice += itemData.getPiececount();//件数
                    } else {
                        sellPiece += itemData.getPiececount();//件数
                    }
                }
            }
        }
        int orderType = order.getOrdertype();
        String re_str;
        // Sale orders (type 1) get one of three layouts: the default one, a sold/returned layout,
        // or a pieces-only layout.
        if (orderType == 1) {
            re_str = "";
            String group_str = "";
            String piece_str = "";
            head = len + "款 ";
            piece_str = sellPiece + piece;
            group_str = sellGroup == 0 ? "" : sellGroup + group;
            // The total amount is divided by 1000.0, formatted by ToolString and passed to
            // insertComma with group size 3; e.g. 1234500 reaches format as 1234.5.
            camount = " 金额：" + (ToolString.getInstance().insertComma(ToolString.getInstance().format(order.getTotalamount() / 1000.0d).toString(), 3));
            // Default layout: style count, group tally (left blank when zero), loose pieces, the
            // "共" quantity total and the amount.
            re_str = head + group_str + " " + piece_str + "  " + "共：" + order.getTotalquantity() + " " + piece + camount;
            // Any return count switches to the sold/returned layout. "0 - renounce" turns the
            // negative sums positive before the unit text is appended: e.g. renouncePeice -3 with
            // piece unit "p" gives "3p". Zero tallies are left blank, and this layout omits the
            // "共" total.
            if (renounceGroup != 0 || renouncePeice != 0) {
                String reom_str = sellGroup == 0 ? "" : sellGroup + group;
                re_str = head + "销 " + reom_str + " " + (sellPiece == 0 ? "" : sellPiece + piece) + "  " + "退 " + (renounceGroup == 0 ? "" : 0 - renounceGroup + group) + " " + (renouncePeice == 0 ? "" : 0 - renouncePeice + piece) + camount;
            } else if (sellGroup == 0) {
                re_str = head + sellPiece + piece + camount;
            }
        } else {
            re_str = "";
            // Other order types show the amount through getCPriceFromPermosstion2Show. It receives
            // the order type, the product_costprice permission flag and the amount divided by
            // 1000.0.
            boolean isShow = MyApplication.getInstance().getPermisstionsUtils().getPermissions("product_costprice");
            // The group tally and the "共" total are shown only when the group count is not zero.
            if (sellGroup == 0) {
                re_str = len + "款  " + sellPiece + piece + " " +("金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstion2Show(orderType, isShow, order.getTotalamount() / 1000.0d).toString(), 3));
            } else {
                re_str = len + "款  " + sellGroup + group + " " + sellPiece + piece + "  " + "共：" + order.getTotalquantity() + piece + " " + ("金额：" + ToolString.getInstance().insertComma(ToolString.getInstance().getCPriceFromPermosstion2Show(orderType, isShow, order.getTotalamount() / 1000.0d).toString(), 3));
            }
        }
        return re_str;
    }

    /**
     * 订单缓存处理
     */
    public void upInfo(int type, Intent getResult, ToolBack callBack) {
        // Reads the cached order and blanks that entry before the parsed result is used, then
        // routes the order through check. If nothing parses, no callback runs.
        InventoryDate inventoryDate;
        String key = "";
        String mobile = ToolFile.getString("sp_user_name");
        key = mobile + "order";
        String cposbill = ToolFile.getRead(key);
        inventoryDate = ToolGson.getInstance().jsonToBean(cposbill, InventoryDate.class);
        ToolFile.writeFile(key, "");
        if (inventoryDate != null) {
            check(inventoryDate, callBack);
        }
    }

    /**
     * Receives the prepared order. Callers may get it at once on the calling path, or later from
     * the ReserveInfoGet response.
     */
    public interface ToolBack {
        void callBack(InventoryDate order);
    }

    /**
     * 根据是否包含预订guid，走接口判断
     *
     * @param inventoryDate
     */
    public void check(InventoryDate inventoryDate, ToolBack callBack) {
        // A non-empty reserve guid sends the order through ReserveInfoGet in mode 1, which copies
        // the server's finished and unfinished quantities onto matching lines; otherwise the
        // callback runs at once with the order unchanged.
        String reserveguid = inventoryDate.getReserveguid();
        if (!ToolString.getInstance().isEmpty(reserveguid)) {//又存在预订guid
            //只修改 无需判断
            inventoryDate.type = 1;
            ReserveInfoGet(reserveguid, 1, inventoryDate, callBack);
        } else {
            callBack.callBack(inventoryDate);
        }
    }


    //初始化订单
    public InventoryDate initObject(InventoryDate mInventoryDate) {
        // Builds a new sale order (type 1). The salesperson mobile is the stored user name; cguid
        // and uname are read from storage under keys that start with that user name. Rebate is
        // 100, checktype 0, and the detail list is empty.
        String mobile = ToolFile.getString("sp_user_name");
        String cguid = ToolFile.getString(mobile + "cguid");
        String uname = ToolFile.getString(mobile + "uname");

        InventoryDate inventoryDate = new InventoryDate();
        inventoryDate.setIsauto(false);
        inventoryDate.setOrderid(null);
        inventoryDate.setSalesname(uname);
        inventoryDate.setSalemobile(mobile);
        inventoryDate.setRebate(100);
        inventoryDate.setCguid(cguid);
        inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
        inventoryDate.setLguid("00000000-0000-0000-0000-000000000000");
        inventoryDate.setOrdertype(1);
        inventoryDate.setDetails(new ArrayList<InventoryDateDetail>());
        inventoryDate.setChecktype(0);
        return inventoryDate;
    }

    /**
     * Turns the cached order into a new sale order that refers back to it through reserveguid.
     * Products and prices are kept; counts, money and identity fields are cleared.
     */
    public void ReserveInfo(int type, ToolBack callBack) {
        String mobile = ToolFile.getString("sp_user_name");
        String key = mobile + "order";
        String read = ToolFile.getRead(key);
        InventoryDate mInventoryDate = ToolGson.getInstance().jsonToBean(read, InventoryDate.class);
        ToolFile.writeFile(key, "");//清理缓存
        // A copy of the order, taken before any field is reset, is stored under user name +
        // "reserinfo", the same key that ReserveInfoGet later overwrites with the server copy.
        InventoryDate clone = BeanCloneUtil.getInstance().cloneTo(mInventoryDate);
        String keyReserinfo = mobile + "reserinfo";
        ToolFile.writeFile(keyReserinfo, ToolGson.getInstance().toJson(clone));//缓存原预订单
        if (mInventoryDate != null) {
            mInventoryDate.setRemark("");
            // All remark entries are joined into one string, each followed by four spaces; e.g.
            // "A" and "B" give "A    B    ".
            ArrayList<OrderRemark> remarks = mInventoryDate.getRemarks();
            String remark = "";
            if (remarks != null) {
                for (OrderRemark item : remarks) {
                    remark = remark + item.getRemark() + "    ";
                }
            }
            mInventoryDate.setRemark(remark);
            // The old order id becomes the reserve link. This must run before setOrderid(null)
            // below, or the link would be lost.
            mInventoryDate.setReserveguid(mInventoryDate.getOrderid());
            mInventoryDate.setOrderdate(null);
            mInventoryDate.setOrderno(null);
            mInventoryDate.setOrderid(null);
            mInventoryDate.setId(0);
            mInventoryDate.setOwing(0);
            mInventoryDate.setPayamount(0);
            mInventoryDate.setPays(null);
            mInventoryDate.setSmallamount(0);
            mInventoryDate.setSalesname(null);
            mInventoryDate.setSalemobile(null);
            mInventoryDate.setRemarks(null);
            mInventoryDate.setOrdertype(1);
            mInventoryDate.setActamount(0);
            mInventoryDate.setTotalamount(0);
            mInventoryDate.setTotalquantity(0);
            //遍历单
            int len = mInventoryDate.getDetails().size();
            for (int i = 0; i < len; i++) {
                mInventoryDate.getDetails().get(i).setQuantity(0);
                mInventoryDate.getDetails().get(i).setAmount(0);
                mInventoryDate.getDetails().get(i).setPiececount(0);
                mInventoryDate.getDetails().get(i).setGroupcount(0);
                //尺码
                ArrayList<InventoryItemData> colorsizes = mInventoryDate.getDetails().get(i).getColorsizes();
                if (colorsizes != null && colorsizes.size() != 0) {
                    int lens = colorsizes.size();
                    for (int j = 0; j < lens; j++) {
                        InventoryItemData data = colorsizes.get(j);
                        data.setQuantity(0);
                        data.setPiececount(0);
                        data.setGroupcount(0);
                        data.setAmount(0);
                    }
                }
            }
            // The callback runs only when the cache held a parseable order.
            callBack.callBack(mInventoryDate);
        }
    }

    /**
     * 订单信息
     */
    public void orderInfo(int type, int ordertype, ToolBack callBack) {
        InventoryDate inventoryDate;
        String key = "";
        String mobile = ToolFile.getString("sp_user_name");
        key = mobile + "order";
        String cposbill = ToolFile.getRead(key);
        Log.e("----", cposbill);
        inventoryDate = ToolGson.getInstance().jsonToBean(cposbill, InventoryDate.class);
        ToolFile.writeFile(key, "");
        int ordertype2 = 1;
        // The ordertype argument picks the mode. 10 keeps the order apart from the shared reset, 8
        // copies it into a new order, and 15 prepares it for editing. Other values run the else
        // branch and the shared reset, but no callback below matches them.
        if (inventoryDate != null) {
            if (ordertype == 10) {
                inventoryDate.setOrdertype(1);
                ordertype2 = 1;
            } else if (ordertype == 8) {
                inventoryDate.setReserveguid(null);
                inventoryDate.setChecktype(0);
                ordertype2 = inventoryDate.getOrdertype();
                // The remainder by 5 groups the stored type. Remainder 1 (e.g. 1 or 6) sets type 1
                // and ordertype2 1. Remainder 2 (e.g. 2 or 7) keeps the stored type and sets
                // ordertype2 to 2. Other remainders leave ordertype2 equal to the stored type.
                int ordertype3 = ordertype2 % 5;
                //不能预售，自动转为销售
                if (ordertype3 == 1) {
                    ordertype2 = 1;
                    inventoryDate.setOrdertype(ordertype2);
                } else if (ordertype3 == 2) {
                    ordertype2 = 2;
                }
                inventoryDate.setEditlguid(null);
                //生成订单清空编辑的订单备注
                inventoryDate.setRemark("");
                //业务员信息
                String msname = ToolFile.getString(mobile + "sname");
                String msguid = ToolFile.getString(mobile + "sguid");
                inventoryDate.setSguid(msguid);
                inventoryDate.setSname(msname);
                inventoryDate.setOrderdate(null);
            } else {
                if (ordertype == 15) {
                    ordertype2 = 1;
                    inventoryDate.setOrdertype(ordertype2);
                    //生成订单清空编辑的订单备注
                    inventoryDate.setRemark("");
                    // Editing keeps the source order id in editlguid and snapshots owing,
                    // actamount, clientguid and consumptionintegral into the Change fields. These
                    // copies must be taken here, because the shared reset below zeroes the
                    // originals.
                    inventoryDate.setEditlguid(inventoryDate.getOrderid());
                    inventoryDate.setOwingChange(inventoryDate.getOwing());
                    inventoryDate.setActamountChange(inventoryDate.getActamount());
                    inventoryDate.setClientguidChange(inventoryDate.getClientguid());
                    inventoryDate.setConsumptionintegralChange(inventoryDate.getConsumptionintegral());
                } else {
                    inventoryDate.setReserveguid(null);
                    inventoryDate.setOrderdate(null);
                    inventoryDate.setChecktype(0);
                    ordertype2 = 1;
                }
            }
            //优惠活动
            inventoryDate.setConsumptionamount(0);
            inventoryDate.setConsumptionintegral(0);
            inventoryDate.setUpid(0);
            inventoryDate.setRemarks(null);
            inventoryDate.setDelivers(null);
            inventoryDate.setOrderno(null);
            inventoryDate.setOrderid(null);
            inventoryDate.setId(0);
            inventoryDate.setOwing(0);
            inventoryDate.setActamount(0);
            inventoryDate.setPayamount(0);
            inventoryDate.setPays(null);
            inventoryDate.setSmallamount(0);
            // Sets type 1 for every mode, after the branch-specific setOrdertype calls above. Only
            // ordertype2 carries the earlier remainder decision into the price zeroing below.
            inventoryDate.setOrdertype(1);
            if (ordertype == 8) {
                //业务员
                inventoryDate.setSalesname(null);
                inventoryDate.setSalemobile(null);
                //客户状态信息
                inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
                inventoryDate.setClientrebate(100);
                inventoryDate.setRebate(100);
                inventoryDate.setClientname("");
                //实收等于总金额
                inventoryDate.setActamount(inventoryDate.getTotalamount());
                // When ordertype2 is 2, the copy drops every price and amount, and resets each
                // detail's rebate to 100 and its client and lguid fields.
                if (ordertype2 == 2) {
                    inventoryDate.setTotalamount(0);
                    int len = inventoryDate.getDetails().size();
                    for (int i = 0; i < len; i++) {
                        inventoryDate.getDetails().get(i).setAmount(0);
                        inventoryDate.getDetails().get(i).setRebate(100);
                        inventoryDate.getDetails().get(i).setClientguid("00000000-0000-0000-0000-000000000000");
                        inventoryDate.getDetails().get(i).setLguid("00000000-0000-0000-0000-000000000000");
                        int lens = inventoryDate.getDetails().get(i).getColorsizes().size();
                        for (int j = 0; j < lens; j++) {
                            inventoryDate.getDetails().get(i).getColorsizes().get(j).setPrice(0);
                            inventoryDate.getDetails().get(i).getColorsizes().get(j).setAmount(0);
                        }
                    }
                }
                //备注清空
                int len = inventoryDate.getDetails().size();
                for (int i = 0; i < len; i++) {
                    inventoryDate.getDetails().get(i).setSpecialinfo("");
                }
                callBack.callBack(inventoryDate);
            } else if (ordertype == 15) {
                //修改 判断是否含预订据
                String reserveguid = inventoryDate.getReserveguid();
                if (!ToolString.getInstance().isEmpty(reserveguid)) {//又存在预订guid
                    inventoryDate.type = 1;
                    // Mode 0 here: completion quantities are recomputed by taking this order's own
                    // quantities out of the server's finished count.
                    ReserveInfoGet(reserveguid, 0, inventoryDate, callBack);
                } else {
                    callBack.callBack(inventoryDate);
                }
            } else if (ordertype == 10) {
                callBack.callBack(inventoryDate);
            }
        }
    }

    /**
     * 成本价订单信息
     */
    public void orderInfoCprice(int type, int ordertype, ToolBack callBack) {
        // Cost-price variant of orderInfo. Mode 9 copies the order into a new one and mode 16
        // prepares an edit, and both set type 2. Any other mode only resets fields and never
        // reaches the callback.
        InventoryDate inventoryDate;
        String key = "";
        String mobile = ToolFile.getString("sp_user_name");
        key = mobile + "order";
        String cposbill = ToolFile.getRead(key);
        inventoryDate = ToolGson.getInstance().jsonToBean(cposbill, InventoryDate.class);
        ToolFile.writeFile(key, "");
        if (inventoryDate != null) {
            int ordertype2 = 2;
            Log.e("--------00-", ordertype + "======" + inventoryDate.getOrdertype());
            if (ordertype == 9) {
                inventoryDate.setReserveguid(null);
                inventoryDate.setChecktype(0);
                // ordertype2 takes the stored type before it is overwritten with 2. Remainder 1 by
                // 5 maps to 1 and remainder 2 to 2; others keep the stored value, e.g. stored 6
                // gives 1 and stored 3 stays 3.
                ordertype2 = inventoryDate.getOrdertype();
                inventoryDate.setOrdertype(2);
                int ordertype3 = ordertype2 % 5;
                //不能预售，自动转为销售
                if (ordertype3 == 1) {
                    ordertype2 = 1;
                } else if (ordertype3 == 2) {
                    ordertype2 = 2;
                }
                inventoryDate.setEditlguid(null);
                //生成订单清空编辑的订单备注
                inventoryDate.setRemark("");
                inventoryDate.setOrderdate(null);
            } else {
                if (ordertype == 16) {
                    //修改销售
                    ordertype2 = 1;
                    inventoryDate.setOrdertype(2);
                    //生成订单清空编辑的订单备注
                    inventoryDate.setRemark("");
                    // Same edit snapshot as orderInfo: the Change fields must be filled before the
                    // shared reset below clears owing, actamount and consumptionintegral.
                    inventoryDate.setEditlguid(inventoryDate.getOrderid());
                    inventoryDate.setOwingChange(inventoryDate.getOwing());
                    inventoryDate.setActamountChange(inventoryDate.getActamount());
                    inventoryDate.setClientguidChange(inventoryDate.getClientguid());
                    inventoryDate.setConsumptionintegralChange(inventoryDate.getConsumptionintegral());
                } else {
                    inventoryDate.setReserveguid(null);
                    inventoryDate.setOrderdate(null);
                    inventoryDate.setChecktype(0);
                    ordertype2 = 1;
                }
            }
            //优惠活动
            inventoryDate.setConsumptionamount(0);
            inventoryDate.setConsumptionintegral(0);
            inventoryDate.setUpid(0);
            inventoryDate.setRemarks(null);
            inventoryDate.setDelivers(null);
            inventoryDate.setOrderno(null);
            inventoryDate.setOrderid(null);
            inventoryDate.setId(0);
            inventoryDate.setOwing(0);
            inventoryDate.setActamount(0);
            inventoryDate.setPayamount(0);
            inventoryDate.setPays(null);
            inventoryDate.setSmallamount(0);
            //业务员
            inventoryDate.setSalesname(null);
            inventoryDate.setSalemobile(null);
            Log.e("--------11-", ordertype + "======" + inventoryDate.getOrdertype());
            if (ordertype == 9) {
                //客户状态信息
                inventoryDate.setClientguid("00000000-0000-0000-0000-000000000000");
                inventoryDate.setClientrebate(100);
                inventoryDate.setRebate(100);
                inventoryDate.setClientname("");
                //实收等于总金额
                inventoryDate.setActamount(inventoryDate.getTotalamount());
                // Here a stored remainder-1 type (ordertype2 1) triggers the price zeroing, the
                // reverse of orderInfo's test for 2.
                if (ordertype2 == 1) {
                    inventoryDate.setTotalamount(0);
                    int len = inventoryDate.getDetails().size();
                    for (int i = 0; i < len; i++) {
                        inventoryDate.getDetails().get(i).setAmount(0);
                        inventoryDate.getDetails().get(i).setRebate(100);
                        inventoryDate.getDetails().get(i).setClientguid("00000000-0000-0000-0000-000000000000");
                        inventoryDate.getDetails().get(i).setLguid("00000000-0000-0000-0000-000000000000");
                        int lens = inventoryDate.getDetails().get(i).getColorsizes().size();
                        for (int j = 0; j < lens; j++) {
                            inventoryDate.getDetails().get(i).getColorsizes().get(j).setPrice(0);
                            inventoryDate.getDetails().get(i).getColorsizes().get(j).setAmount(0);
                        }
                    }
                }
                //备注清空
                int len = inventoryDate.getDetails().size();
                for (int i = 0; i < len; i++) {
                    inventoryDate.getDetails().get(i).setSpecialinfo("");
                }
                callBack.callBack(inventoryDate);
            } else if (ordertype == 16) {
                //修改 判断是否含预订据
                String reserveguid = inventoryDate.getReserveguid();
                if (!ToolString.getInstance().isEmpty(reserveguid)) {//又存在预订guid
                    inventoryDate.type = 1;
                    ReserveInfoGet(reserveguid, 0, inventoryDate, callBack);
                } else {
                    callBack.callBack(inventoryDate);
                }
            }
        }
    }


    /**
     * 更新预订单信息
     *
     * @param type  0 按本单数量重算完成量  1 直接取预订单的完成量
     * @param order 修改订单
     */
    public void ReserveInfoGet(String orderid, final int type, final InventoryDate order, final ToolBack back) {
        // Fetches the reserve order by id from the API2 service, with a progress subscriber
        // labelled "order/ReserveInfo". The callback runs only when the response code is 0, so for
        // any other code the caller receives nothing.
        RetrofitManager.getInstance().toSubscribe(
                RetrofitManager.getInstance().getApiService(MyApplication.getInstance().getAPI2()).ReserveInfo(orderid)
                        .map(new HttpResultFuncAll<InventoryDate>()),
                new ProgressSubscriber<>(new SubscriberOnNextListener<GlobalResponse<InventoryDate>>() {
                    @Override
                    public void onNext(GlobalResponse<InventoryDate> base) {
                        if (base.code == 0) {
                            InventoryDate inventoryDate = base.data;
                            String mobile = ToolFile.getString("sp_user_name");
                            String key = mobile + "reserinfo";
                            //累加修改数量
                            ArrayList<InventoryDateDetail> mArrs = inventoryDate.getDetails();
                            ArrayList<InventoryDateDetail> mArr3 = order.getDetails();
                            int length = mArr3.size();
                            int length2 = mArrs.size();
                            for (int i = 0; i < length; i++) {
                                for (int k = 0; k < length2; k++) {
                                    InventoryDateDetail detail = mArrs.get(k);
                                    InventoryDateDetail orderDetail = mArr3.get(i);
                                    if (detail.getPguid().equals(orderDetail.getPguid())) {
                                        //款号有累计
                                        long finishquantity = mArrs.get(k).getFinishquantity();
                                        long unfinishquantity = mArrs.get(k).getUnfinishquantity();
                                        long quantity = mArrs.get(k).getQuantity();
                                        long quantity1 = mArr3.get(i).getQuantity();
                                        // Mode 0 takes this order's quantity out of the server's
                                        // finished count. E.g. server quantity 10, finished 6 and
                                        // this order 4 give finished 2 and unfinished 8. Both the
                                        // server line and the order line receive the result.
                                        if (type == 0) {
                                            mArrs.get(k).setFinishquantity(finishquantity - quantity1);//累计完成预订量
                                            mArrs.get(k).setUnfinishquantity(quantity - finishquantity + quantity1);//未完成预订量
                                            mArr3.get(i).setFinishquantity(finishquantity - quantity1);
                                            mArr3.get(i).setUnfinishquantity(quantity - finishquantity + quantity1);
                                        } else {
                                            mArr3.get(i).setFinishquantity(finishquantity);
                                            mArr3.get(i).setUnfinishquantity(unfinishquantity);
                                        }
                                        ArrayList<InventoryItemData> arrs = mArrs.get(k).getColorsizes();
                                        ArrayList<InventoryItemData> arrs2 = mArr3.get(i).getColorsizes();
                                        int len2 = arrs2.size();
                                        int len3 = arrs.size();
                                        for (int m = 0; m < len2; m++) {
                                            for (int l = 0; l < len3; l++) {
                                                InventoryItemData item = arrs.get(l);
                                                // Colour-size rows match only when both sizeguid and
                                                // colorguid are equal, and they get the same two
                                                // modes as the line level.
                                                if (item.getSizeguid().equals(arrs2.get(m).getSizeguid())
                                                        && item.getColorguid().equals(arrs2.get(m).getColorguid())) {
                                                    long finishquantityItem = item.getFinishquantity();
                                                    long unfinishquantityItem = item.getUnfinishquantity();
                                                    long quantityItem = item.getQuantity();
                                                    long quantityItem1 = arrs2.get(m).getQuantity();
                                                    if (type == 0) {
                                                        arrs.get(l).setFinishquantity(finishquantityItem - quantityItem1);//累计完成预订量
                                                        arrs.get(l).setUnfinishquantity(quantityItem - finishquantityItem + quantityItem1);//未完成预订量
                                                        arrs2.get(m).setFinishquantity(finishquantityItem - quantityItem1);
                                                        arrs2.get(m).setUnfinishquantity(quantityItem - finishquantityItem + quantityItem1);
                                                    } else {
                                                        arrs2.get(m).setFinishquantity(finishquantityItem);
                                                        arrs2.get(m).setUnfinishquantity(unfinishquantityItem);
                                                    }
                                                }
                                            }
                                        }
                                        mArrs.get(k).setColorsizes(arrs);
                                        mArr3.get(i).setColorsizes(arrs2);
                                    }
                                }
                            }
                            order.setDetails(mArr3);
                            inventoryDate.setDetails(mArrs);
                            // The reconciled server order replaces the copy that ReserveInfo
                            // stored under user name + "reserinfo", and the updated order goes to
                            // the callback.
                            ToolFile.writeFile(key, ToolGson.getInstance().toJson(inventoryDate));
                            back.callBack(order);
                        }
                    }
                }, null, true, "order/ReserveInfo"));
    }

}
