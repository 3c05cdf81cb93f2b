/*
 * Collects values through setters: guid and name strings, clientguid and clientname, feedate,
 * remark, and long amount and gift. Only some can be read back: sguid, sname, aname and remark are
 * write-only, while integral and paysource are public fields with no accessors.
 */
package cn.dradafen.base.modle;

public class Deposit {
    private String sguid;
    private String sname;
    private String aguid;
    private String aname;
    private String clientguid;
    private String clientname;
    private String feedate;
    private String remark;
    /**
     * amount and gift are separate longs; nothing in this class combines them.
     */
    private long amount;
    private long gift;
    /**
     * Public fields that any code can assign directly; they default to 0.
     */
    public int integral;
    public int paysource;

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getAguid() {
        return aguid;
    }

    public void setAguid(String aguid) {
        this.aguid = aguid;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getClientguid() {
        return clientguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getFeedate() {
        return feedate;
    }

    public void setFeedate(String feedate) {
        this.feedate = feedate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getGift() {
        return gift;
    }

    public void setGift(long gift) {
        this.gift = gift;
    }
}
