/*
 * Holds a reduced color and size entry for the colorsizes list of InventoryDateDetailTemp, with
 * colorname, sizename, picurl, a long quantity and a public int originstore; it is not
 * Serializable.
 */
package cn.dradafen.base.modle;

public class InventoryItemDataTemp {
    private String colorname;
    private String sizename;
    /**
     * Set-only: picurl has no getter here.
     */
    private String picurl;
    private long quantity;
    /**
     * Public with no accessors, whereas InventoryItemData keeps its originstore private behind a
     * getter and setter.
     */
    public int originstore;

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }
}
