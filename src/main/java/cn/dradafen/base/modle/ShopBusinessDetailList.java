/*
 * Read-only bean, getters only, for one account's totals: aguid, aname and accounttype, then an
 * amount and a count each way.
 */
package cn.dradafen.base.modle;

public class ShopBusinessDetailList {
    private String aguid;
    private String aname;
    private int accounttype;
    /**
     * Amounts are long and counts int, for the in side here and the out side below.
     */
    private long inamount;
    private int incount;
    private long outamount;
    private int outcount;

    public String getAguid() {
        return aguid;
    }

    public String getAname() {
        return aname;
    }

    public int getAccounttype() {
        return accounttype;
    }

    public long getInamount() {
        return inamount;
    }

    public int getIncount() {
        return incount;
    }

    public long getOutamount() {
        return outamount;
    }

    public int getOutcount() {
        return outcount;
    }
}
