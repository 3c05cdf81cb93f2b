/*
 * Settings for laying out an invoice document: a sum layout mode with two column indexes, boolean
 * switches for which columns and header items appear, a list of column widths, and flags for
 * special and picture output. Every accessor is a plain read or write of one field, so nothing
 * here enforces the rules in the field comments. A fresh instance has every switch false, sumtype
 * 0 and widths null.
 */
package cn.dradafen.base.modle;

import java.util.List;

/**
 * 发票配置信息
 */

public class PDFConfig {
    /**
     * Defaults to 0, the one-column layout in the comment; switching to 1 does not fill the column
     * indexes, which keep whatever was set.
     */
    private int sumtype;//0 所有尺码列成一列，另起一列合计 ,1
    /**
     * Also 0 by default, so with sumtype 0 a stored 0 is indistinguishable from an index of 0 set
     * on purpose.
     */
    private int colindexqty;//sumtype=1才有，其他不传
    private int colindexamount;//sumtype=1才有，其他不传
    /**
     * Each boolean switch starts false, so a column is left out unless its setter is called with
     * true.
     */
    private boolean itemno;//款号
    private boolean productname;//名称
    private boolean originprice;//吊牌价
    private boolean rebate;//折扣
    private boolean price;//价格
    private boolean quantity;//数量
    private boolean amount;//金额

    private boolean remark;//备注
    private boolean orderdate;//交货日期
    private boolean orderno;//单据号
    private boolean ordername;//订单名称
    private boolean sellname;//业务员
    private boolean shop;//供应商或客户店铺
    private boolean clientname;//客户
    /**
     * Null until setWidths runs, and getWidths returns that same list; nothing here checks that
     * its size matches the number of switches turned on.
     */
    private List<Double> widths;// 最后备注、交货日期和订单名称这几个选项，和价格、数量、金额单列等一起打开，充满一行之后，自动折叠成下一行。商品名称和属性也是同样规则，不允许折叠。
    private boolean special;//特殊发票
    private boolean picture;//合并打印图片信息

    /**
     * Boolean getters use the is prefix, so each JavaBeans property keeps the field's own name,
     * e.g. isSpecial gives special.
     */
    public boolean isSpecial() {
        return special;
    }

    public boolean isPicture() {
        return picture;
    }

    public void setPicture(boolean picture) {
        this.picture = picture;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public int getColindexqty() {
        return colindexqty;
    }

    public void setColindexqty(int colindexqty) {
        this.colindexqty = colindexqty;
    }

    public int getColindexamount() {
        return colindexamount;
    }

    public void setColindexamount(int colindexamount) {
        this.colindexamount = colindexamount;
    }

    public int getSumtype() {
        return sumtype;
    }

    public void setSumtype(int sumtype) {
        this.sumtype = sumtype;
    }

    public boolean isRemark() {
        return remark;
    }

    public void setRemark(boolean remark) {
        this.remark = remark;
    }

    public boolean isOrderdate() {
        return orderdate;
    }

    public void setOrderdate(boolean orderdate) {
        this.orderdate = orderdate;
    }

    public boolean isOrderno() {
        return orderno;
    }

    public void setOrderno(boolean orderno) {
        this.orderno = orderno;
    }

    public boolean isItemno() {
        return itemno;
    }

    public void setItemno(boolean itemno) {
        this.itemno = itemno;
    }

    public boolean isProductname() {
        return productname;
    }

    public void setProductname(boolean productname) {
        this.productname = productname;
    }

    public boolean isOriginprice() {
        return originprice;
    }

    public void setOriginprice(boolean originprice) {
        this.originprice = originprice;
    }

    public boolean isRebate() {
        return rebate;
    }

    public void setRebate(boolean rebate) {
        this.rebate = rebate;
    }

    public boolean isPrice() {
        return price;
    }

    public void setPrice(boolean price) {
        this.price = price;
    }

    public boolean isQuantity() {
        return quantity;
    }

    public void setQuantity(boolean quantity) {
        this.quantity = quantity;
    }

    public boolean isAmount() {
        return amount;
    }

    public void setAmount(boolean amount) {
        this.amount = amount;
    }

    public boolean isOrdername() {
        return ordername;
    }

    public void setOrdername(boolean ordername) {
        this.ordername = ordername;
    }

    public boolean isSellname() {
        return sellname;
    }

    public void setSellname(boolean sellname) {
        this.sellname = sellname;
    }

    public boolean isShop() {
        return shop;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
    }

    public boolean isClientname() {
        return clientname;
    }

    public void setClientname(boolean clientname) {
        this.clientname = clientname;
    }

    public List<Double> getWidths() {
        return widths;
    }

    public void setWidths(List<Double> widths) {
        this.widths = widths;
    }
}
