/*
 * Holds one size row of a goods item: pguid, colorguid and sizeguid, a name, cprice, tprice and
 * its own price, quantity and saleQuantity, sysprice, opttime and hcount. Values move through
 * plain getters and setters, and the class is Serializable, so a Sku can travel whole, as it does
 * inside SkuEntity's sizes list.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class Sku implements Serializable {
    private String pguid;
    private String colorguid;
    private String sizeguid;
    private String name;
    private int cprice;
    private int tprice;
    // -1: no price of its own (the order screens then price the size from the goods).
    private int price = -1;
    private int quantity;
    private int saleQuantity;
    /**
     * There is a getter but no setter, so outside code cannot assign this field; it stays 0 unless
     * field-level parsing such as Gson fills it.
     */
    private int sysprice;
    private String opttime;
    /**
     * This field is public and has no accessors, unlike the others, so code reads and writes it
     * directly.
     */
    public int hcount;

    public Sku() {
    }

    /**
     * The name, both quantities, sysprice, opttime and hcount stay null or 0, and price stays -1,
     * so a Sku built here has no price of its own until setPrice is called.
     */
    public Sku(String pguid, String colorguid, String sizeguid, int cprice, int tprice) {
        this.pguid = pguid;
        this.colorguid = colorguid;
        this.sizeguid = sizeguid;
        this.cprice = cprice;
        this.tprice = tprice;
    }

    public String getColorguid() {
        return colorguid;
    }

    public void setColorguid(String colorguid) {
        this.colorguid = colorguid;
    }

    public String getSizeguid() {
        return sizeguid;
    }

    public void setSizeguid(String sizeguid) {
        this.sizeguid = sizeguid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCprice() {
        return cprice;
    }

    public void setCprice(int cprice) {
        this.cprice = cprice;
    }

    public int getTprice() {
        return tprice;
    }

    public void setTprice(int tprice) {
        this.tprice = tprice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSaleQuantity() {
        return saleQuantity;
    }

    public void setSaleQuantity(int saleQuantity) {
        this.saleQuantity = saleQuantity;
    }

    public int getSysprice() {
        return sysprice;
    }

    public String getOpttime() {
        return opttime;
    }

    public void setOpttime(String opttime) {
        this.opttime = opttime;
    }
}
