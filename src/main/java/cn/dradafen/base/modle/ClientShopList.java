/*
 * Serializable per-shop row with a name, an initial amount and three long figures. shopbalance and
 * integral have getters only, and sguid has a setter only.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ClientShopList implements Serializable {
    private String sname;
    /**
     * initamount is an int while balance, shopbalance and integral are longs. A value past
     * Integer.MAX_VALUE fits in the longs but not in initamount.
     */
    private int initamount;
    private long balance;
    private long shopbalance;
    private long integral;
    private String sguid;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public int getInitamount() {
        return initamount;
    }

    public void setInitamount(int initamount) {
        this.initamount = initamount;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getShopbalance() {
        return shopbalance;
    }

    public long getIntegral() {
        return integral;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }
}
