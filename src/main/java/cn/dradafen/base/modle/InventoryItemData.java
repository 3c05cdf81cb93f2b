/*
 * Holds one entry of the colorsizes list of InventoryDateDetail: identifier strings, a color guid
 * and name, a size guid and name, code, picurl, opttime, counts, quantities, five price fields and
 * three flags. It stores values only and derives none from another. It implements Serializable,
 * and every field is a primitive or String. Most fields have both accessors, with a few
 * exceptions: quantitycash is read-only, pricechange is set-only, and hcount is public with no
 * accessors.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class InventoryItemData implements Serializable {
    private int id;
    private String pguid;
    private String cguid;
    private String sguid;
    private String oguid;
    /**
     * colorguid and colorname, like sizeguid and sizename, are stored separately; nothing keeps a
     * name in step with its guid.
     */
    private String colorguid;
    private String colorname;
    private String sizeguid;
    private String sizename;
    private String code;
    private String picurl;
    private String opttime;
    private int packagecount;
    private int groupcount;
    /**
     * piececount is a long here but an int in InventoryDateDetail, so copying it there needs a
     * narrowing cast.
     */
    private long piececount;
    /**
     * quantity, price and amount are independent; for example, quantity 2 and price 150 leave
     * amount unchanged until it is set to 300 by a caller.
     */
    private long quantity;
    private long price;
    private long amount;
    /**
     * baseprice and cprice are longs while clientprice, skuprice and sysprice are ints, so copying
     * an int price into a long field widens with no loss, but the reverse narrows.
     */
    private long baseprice;
    private long cprice;
    private int clientprice;
    private int skuprice;
    private int sysprice;
    /**
     * saleQuantity is an int, unlike the long quantity fields.
     */
    private int saleQuantity;
    private int originstore;
    private long breakqty;
    /**
     * finishquantity and unfinishquantity are not checked against quantity.
     */
    private long finishquantity;
    private long unfinishquantity;
    /**
     * No setter or constructor assigns quantitycash, so in this class it stays 0 unless written
     * directly.
     */
    private long quantitycash;
    private int shownum;
    private boolean returngoods;
    private boolean iszero;
    /**
     * pricechange can be set but has no getter here.
     */
    private boolean pricechange;
    /**
     * Public with no accessors, so it is read and written only by direct field access.
     */
    public int hcount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public String getCguid() {
        return cguid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getOguid() {
        return oguid;
    }

    public void setOguid(String oguid) {
        this.oguid = oguid;
    }

    public String getColorguid() {
        return colorguid;
    }

    public void setColorguid(String colorguid) {
        this.colorguid = colorguid;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getSizeguid() {
        return sizeguid;
    }

    public void setSizeguid(String sizeguid) {
        this.sizeguid = sizeguid;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getOpttime() {
        return opttime;
    }

    public void setOpttime(String opttime) {
        this.opttime = opttime;
    }

    public int getPackagecount() {
        return packagecount;
    }

    public void setPackagecount(int packagecount) {
        this.packagecount = packagecount;
    }

    public int getGroupcount() {
        return groupcount;
    }

    public void setGroupcount(int groupcount) {
        this.groupcount = groupcount;
    }

    public long getPiececount() {
        return piececount;
    }

    public void setPiececount(long piececount) {
        this.piececount = piececount;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getBaseprice() {
        return baseprice;
    }

    public void setBaseprice(long baseprice) {
        this.baseprice = baseprice;
    }

    public long getCprice() {
        return cprice;
    }

    public void setCprice(long cprice) {
        this.cprice = cprice;
    }

    public int getClientprice() {
        return clientprice;
    }

    public void setClientprice(int clientprice) {
        this.clientprice = clientprice;
    }

    public int getSkuprice() {
        return skuprice;
    }

    public void setSkuprice(int skuprice) {
        this.skuprice = skuprice;
    }

    public int getSysprice() {
        return sysprice;
    }

    public void setSysprice(int sysprice) {
        this.sysprice = sysprice;
    }

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public int getOriginstore() {
        return originstore;
    }

    public void setOriginstore(int originstore) {
        this.originstore = originstore;
    }

    public long getBreakqty() {
        return breakqty;
    }

    public void setBreakqty(long breakqty) {
        this.breakqty = breakqty;
    }

    public long getFinishquantity() {
        return finishquantity;
    }

    public void setFinishquantity(long finishquantity) {
        this.finishquantity = finishquantity;
    }

    public long getUnfinishquantity() {
        return unfinishquantity;
    }

    public void setUnfinishquantity(long unfinishquantity) {
        this.unfinishquantity = unfinishquantity;
    }

    /**
     * Returns quantitycash, which nothing in this class assigns.
     */
    public long getQuantitycash() {
        return quantitycash;
    }

    public int getShownum() {
        return shownum;
    }

    public void setShownum(int shownum) {
        this.shownum = shownum;
    }

    public boolean isReturngoods() {
        return returngoods;
    }

    public void setReturngoods(boolean returngoods) {
        this.returngoods = returngoods;
    }

    /**
     * Reads iszero through a method named after the field itself rather than an isX form.
     */
    public boolean iszero() {
        return iszero;
    }

    public void setIszero(boolean iszero) {
        this.iszero = iszero;
    }

    public void setPricechange(boolean pricechange) {
        this.pricechange = pricechange;
    }
}
