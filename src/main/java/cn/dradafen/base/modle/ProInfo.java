/*
 * Holds one product's identity, names, units, package count, int prices and rate, plus lists of
 * colour, size and SKU objects. Private fields go through getters and setters. num, isonly,
 * isIsnosource, clevel, slevel, proColors, proSizes and skus are public fields without any.
 * Because the class is Serializable, every referenced element class must also be Serializable, or
 * writing an instance fails with NotSerializableException.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class ProInfo implements Serializable {
    private String guid;
    private String itemno;
    private String itemnum;
    private String name;
    private String picurl;
    private String sunit;
    private String bunit;
    /**
     * packagecount and the three prices default to 0 until set.
     */
    private int packagecount;
    private int tprice;
    private int cprice;
    private int clientprice;
    // A percent of the price; the phone's add-goods screen prices by it without setting it.
    private int rate = 100;
    private int position;
    /**
     * colors holds SkuEntity objects, while the public proColors list holds ProColors rows. They
     * are separate lists, and nothing here keeps them in step.
     */
    private ArrayList<SkuEntity> colors;
    public int num;
    public boolean isonly;
    public boolean isIsnosource;
    public String clevel;
    public String slevel;
    public ArrayList<ProColors> proColors;
    public ArrayList<ProSizes> proSizes;
    public ArrayList<Sku> skus;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getItemnum() {
        return itemnum;
    }

    public void setItemnum(String itemnum) {
        this.itemnum = itemnum;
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

    public int getTprice() {
        return tprice;
    }

    public void setTprice(int tprice) {
        this.tprice = tprice;
    }

    public int getCprice() {
        return cprice;
    }

    public void setCprice(int cprice) {
        this.cprice = cprice;
    }

    public int getClientprice() {
        return clientprice;
    }

    public void setClientprice(int clientprice) {
        this.clientprice = clientprice;
    }

    public int getRate() {
        return rate;
    }

    /**
     * No range check is made: 0, negative values or values above 100 are stored exactly as given.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<SkuEntity> getColors() {
        return colors;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through
     * getColors.
     */
    public void setColors(ArrayList<SkuEntity> colors) {
        this.colors = colors;
    }
}
