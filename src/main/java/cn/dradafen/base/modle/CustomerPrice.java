/*
 * Serializable bean for a priced entry: a guid, a name and an int tprice, plus rate and position
 * that only their setters fill; being Serializable, BeanCloneUtil.cloneTo can deep-copy it.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class CustomerPrice implements Serializable {
    private String guid;
    private String name;
    private int tprice;
    private int rate;
    private int position;

    /**
     * Leaves both strings null and all three ints at 0.
     */
    public CustomerPrice() {
    }

    /**
     * Sets guid, name and tprice; rate and position stay 0 until their setters run.
     */
    public CustomerPrice(String guid, String name, int tprice) {
        this.guid = guid;
        this.name = name;
        this.tprice = tprice;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTprice() {
        return tprice;
    }

    public void setTprice(int tprice) {
        this.tprice = tprice;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
