/*
 * Gathers guid, mobile, remark and two double amounts through setters; only remark has a getter,
 * so the other values cannot be read back from this class.
 */
package cn.dradafen.base.modle;

public class DoSettle {
    private String guid;
    private double diffamount;
    private double pettyamount;
    private String remark;
    private String mobile;

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setDiffamount(double diffamount) {
        this.diffamount = diffamount;
    }

    public void setPettyamount(double pettyamount) {
        this.pettyamount = pettyamount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
