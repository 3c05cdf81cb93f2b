/*
 * Holds one entry of the details or delivers list of InventoryDate: identity strings, unit names,
 * pack counts, long quantity, price and amount, finished and unfinished quantities, a nested
 * colorsizes list of InventoryItemData and several flags. It stores values only, so no figure is
 * derived from another. It implements Serializable; serializing it also serializes proStoreInfoV
 * and every CustomerPrice in customerPriceArrayList, so those types must be Serializable as well
 * or writing fails.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryDateDetail implements Serializable {
    /**
     * Set-only: there is no getter for id.
     */
    private int id;
    private String pguid;
    private String itemno;
    private String name;
    private String picurl;
    private String lguid;
    private String cguid;
    private String sguid;
    /**
     * oguid, like cguid, sguid, clientguid and itemnum, has a setter but no getter here.
     */
    private String oguid;
    private String clientguid;
    private String itemnum;
    private String specialinfo;
    private String sunit;
    private String bunit;
    private int packagecount;
    private int groupcount;
    /**
     * piececount is an int here, while InventoryItemData holds a long piececount, so copying a
     * value from there needs a narrowing cast.
     */
    private int piececount;
    /**
     * quantity, price and amount are independent; for example, quantity 3 with price 100 does not
     * make amount 300 unless a caller sets it.
     */
    private long quantity;
    private long price;
    private long amount;
    private int rebate;
    /**
     * finishquantity and unfinishquantity are not checked against quantity, so nothing keeps them
     * summing to it.
     */
    private long finishquantity;
    private long unfinishquantity;
    /**
     * Defaults to null; getColorsizes returns the live list, so edits to it change this entry.
     */
    private ArrayList<InventoryItemData> colorsizes;
    private boolean contanstwo;
    private boolean iskong;
    private boolean ischeck;
    private boolean ishistoryprice;
    /**
     * flag and isExpand are public and also have accessors, so direct writes and setter calls
     * change the same field.
     */
    public boolean flag;
    public boolean isExpand;
    /**
     * Starts at 0 until setPosition is called.
     */
    private int position;
    /**
     * Public and also reachable through getProStoreInfoV and setProStoreInfoV.
     */
    public ProStoreInfoV proStoreInfoV;
    /**
     * ishistory, isAndroid and customerPriceArrayList are public with no accessors, so they are
     * read and written only by direct field access.
     */
    public boolean ishistory;
    public boolean isAndroid;
    public ArrayList<CustomerPrice> customerPriceArrayList;

    public void setId(int id) {
        this.id = id;
    }

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getLguid() {
        return lguid;
    }

    public void setLguid(String lguid) {
        this.lguid = lguid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public void setOguid(String oguid) {
        this.oguid = oguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public void setItemnum(String itemnum) {
        this.itemnum = itemnum;
    }

    public String getSpecialinfo() {
        return specialinfo;
    }

    public void setSpecialinfo(String specialinfo) {
        this.specialinfo = specialinfo;
    }

    public String getSunit() {
        return sunit;
    }

    public void setSunit(String sunit) {
        this.sunit = sunit;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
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

    public int getPiececount() {
        return piececount;
    }

    public void setPiececount(int piececount) {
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

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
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

    public ArrayList<InventoryItemData> getColorsizes() {
        return colorsizes;
    }

    public void setColorsizes(ArrayList<InventoryItemData> colorsizes) {
        this.colorsizes = colorsizes;
    }

    public boolean isContanstwo() {
        return contanstwo;
    }

    public void setContanstwo(boolean contanstwo) {
        this.contanstwo = contanstwo;
    }

    public boolean isIskong() {
        return iskong;
    }

    public void setIskong(boolean iskong) {
        this.iskong = iskong;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /**
     * Returns ishistoryprice through a method named after the field itself, unlike the isX readers
     * of the other flags.
     */
    public boolean ishistoryprice() {
        return ishistoryprice;
    }

    public void setIshistoryprice(boolean ishistoryprice) {
        this.ishistoryprice = ishistoryprice;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Reads the public isExpand field; setExpand further down writes it.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ProStoreInfoV getProStoreInfoV() {
        return proStoreInfoV;
    }

    public void setProStoreInfoV(ProStoreInfoV proStoreInfoV) {
        this.proStoreInfoV = proStoreInfoV;
    }

    /**
     * Paired with isExpand(); the setter name drops the "is" from the field name.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
