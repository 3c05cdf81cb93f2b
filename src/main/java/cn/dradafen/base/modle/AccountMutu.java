/*
 * Describes a transfer between two accounts: an int amount, a fee date, the from and to accounts
 * by guid and name, and a remark. Setters exist for every field, but only the two guids can be
 * read back.
 */
package cn.dradafen.base.modle;

public class AccountMutu {
    private int amount;
    private String feedate;
    private String fromguid;
    private String fromname;
    private String toguid;
    private String toname;
    private String remark;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setFeedate(String feedate) {
        this.feedate = feedate;
    }

    /**
     * The from and to guids are the only readable fields, so callers can compare or check the two
     * ends of the transfer.
     */
    public String getFromguid() {
        return fromguid;
    }

    public void setFromguid(String fromguid) {
        this.fromguid = fromguid;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getToguid() {
        return toguid;
    }

    public void setToguid(String toguid) {
        this.toguid = toguid;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
