/*
 * A read-only row with guid, opttime, username and long inamount and outamount; there are no
 * setters, so a default-built instance reports null strings and zero amounts.
 */
package cn.dradafen.base.modle;

public class DateSettleListBack {
    private String guid;
    private String opttime;
    private String username;
    private long inamount;
    private long outamount;

    public String getGuid() {
        return guid;
    }

    public String getOpttime() {
        return opttime;
    }

    public String getUsername() {
        return username;
    }

    public long getInamount() {
        return inamount;
    }

    public long getOutamount() {
        return outamount;
    }
}
