/*
 * Read-only record of one fee entry: it has a getter for each field and no setters or constructor.
 * A new instance therefore holds only defaults: 0 for id and every amount, null for every string,
 * and false for iscancelorder. Values reach the private fields only from outside this class.
 */
package cn.dradafen.base.modle;

public class ClientFeeInfo {
    private int id;
    private String feedate;
    private String fname;
    private String clientname;
    private String mobile;
    private String sname;
    private String uname;
    private String opttime;
    private String remark;
    /**
     * The five amounts are longs held side by side; nothing here computes one from another or
     * checks how they relate.
     */
    private long amount;
    private long curramount;
    private long balanceamount;
    private long currshopamount;
    private long balanceshopamount;
    private boolean iscancelorder;

    public int getId() {
        return id;
    }

    public String getFeedate() {
        return feedate;
    }

    public String getFname() {
        return fname;
    }

    public String getClientname() {
        return clientname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSname() {
        return sname;
    }

    public String getUname() {
        return uname;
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

    public long getCurrshopamount() {
        return currshopamount;
    }

    public long getBalanceshopamount() {
        return balanceshopamount;
    }

    public boolean isIscancelorder() {
        return iscancelorder;
    }
}
