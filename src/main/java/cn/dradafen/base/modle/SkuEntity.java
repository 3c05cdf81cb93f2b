/*
 * Groups one color of goods: colorguid, name, picurl, a quantity, a flag and the list of Sku rows
 * for that color's sizes. The class is Serializable, which works because Sku is Serializable too.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class SkuEntity implements Serializable {
    private String colorguid;
    private String name;
    private String picurl;
    /**
     * This is kept on its own; nothing here sums it from the sizes.
     */
    private int quantity;
    private boolean flag;
    /**
     * This is null until setSizes is called, and the list is stored and returned by reference, so
     * edits made through getSizes change this entity.
     */
    private ArrayList<Sku> sizes;

    public String getColorguid() {
        return colorguid;
    }

    public void setColorguid(String colorguid) {
        this.colorguid = colorguid;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public ArrayList<Sku> getSizes() {
        return sizes;
    }

    public void setSizes(ArrayList<Sku> sizes) {
        this.sizes = sizes;
    }
}
