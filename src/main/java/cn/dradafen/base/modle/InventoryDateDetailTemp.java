/*
 * Holds a reduced set of the fields of InventoryDateDetail: pguid, itemno, itemnum, name, picurl,
 * a long quantity and a colorsizes list of InventoryItemDataTemp. It does not implement
 * Serializable, unlike InventoryDateDetail, and it only stores and returns values.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class InventoryDateDetailTemp {
    private String pguid;
    private String itemno;
    /**
     * itemnum, picurl and quantity have setters but no getters here.
     */
    private String itemnum;
    private String name;
    private String picurl;
    /**
     * Nothing here sums this from the quantities in colorsizes.
     */
    private long quantity;
    /**
     * Defaults to null; getColorsizes returns the live list, so changes to it show in this object.
     */
    private ArrayList<InventoryItemDataTemp> colorsizes;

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

    public void setItemnum(String itemnum) {
        this.itemnum = itemnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public ArrayList<InventoryItemDataTemp> getColorsizes() {
        return colorsizes;
    }

    public void setColorsizes(ArrayList<InventoryItemDataTemp> colorsizes) {
        this.colorsizes = colorsizes;
    }
}
