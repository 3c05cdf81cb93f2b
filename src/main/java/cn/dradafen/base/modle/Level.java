/*
 * Serializable level record with a setter for every field; id, cguid and clienttype have no
 * getter, so the class never gives them back, while guid, name, price, rate, isdefault and flag
 * can be read.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class Level implements Serializable {
    private int id;
    private String guid;
    private String cguid;
    private String name;
    private int clienttype;
    /**
     * price and rate are whole ints, with no scaling or range check in this class.
     */
    private int price;
    private int rate;
    private boolean isdefault;
    private boolean flag;

    public void setId(int id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * isdefault and flag both start false until set.
     */
    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
