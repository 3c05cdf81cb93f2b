/*
 * Request holder for adding integral to one client, carrying the client guid, the amount to add
 * and a remark; values are stored as given with no range or sign check.
 */
package cn.dradafen.base.modle;

public class IntegralSave {
    private String clientguid;
    private long increasingintegral;
    private String remark;

    public String getClientguid() {
        return clientguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public long getIncreasingintegral() {
        return increasingintegral;
    }

    public void setIncreasingintegral(long increasingintegral) {
        this.increasingintegral = increasingintegral;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
