/*
 * A read-only record with an int feetype, name strings, opttime, remark and three long amounts:
 * amount, curramount and balanceamount. There are no setters, so a default instance reports 0 and
 * null everywhere. Nothing here derives balanceamount from the other two; it holds whatever was
 * filled in.
 */
package cn.dradafen.base.modle;

public class FeeInfo {
    private int feetype;
    private String fname;
    private String aname;
    private String sname;
    private String uname;
    private String clientname;
    private String opttime;
    private String remark;
    private long amount;
    private long curramount;
    private long balanceamount;

    public int getFeetype() {
        return feetype;
    }

    public String getFname() {
        return fname;
    }

    public String getAname() {
        return aname;
    }

    public String getSname() {
        return sname;
    }

    public String getUname() {
        return uname;
    }

    public String getClientname() {
        return clientname;
    }

    public String getOpttime() {
        return opttime;
    }

    public String getRemark() {
        return remark;
    }

    public long getAmount() {
        return amount;
    }

    public long getCurramount() {
        return curramount;
    }

    public long getBalanceamount() {
        return balanceamount;
    }
}
