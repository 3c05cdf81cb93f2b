/*
 * Mutable record of the modify state of the product named by pguid. It holds item numbers and
 * names from both the order side and the product side, modify and stop flags, and an update time.
 * Getters and setters are plain field access with no validation or cross-field checks.
 */
package cn.dradafen.base.modle;

public class PromodifyInfo {

    private String pguid;
    /**
     * Both boolean flags default to false until set.
     */
    private boolean ismodify;
    private String orderitemno;
    private String ordername;
    private String proitemno;
    private String proname;
    private boolean isstop;
    /**
     * Kept as an unparsed string; its format is not checked here.
     */
    private String updatetime;

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    /**
     * The accessor keeps the field's own is prefix, so bean introspection sees a property named
     * ismodify rather than modify.
     */
    public boolean isIsmodify() {
        return ismodify;
    }

    public void setIsmodify(boolean ismodify) {
        this.ismodify = ismodify;
    }

    public String getOrderitemno() {
        return orderitemno;
    }

    public void setOrderitemno(String orderitemno) {
        this.orderitemno = orderitemno;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getProitemno() {
        return proitemno;
    }

    public void setProitemno(String proitemno) {
        this.proitemno = proitemno;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public boolean isIsstop() {
        return isstop;
    }

    public void setIsstop(boolean isstop) {
        this.isstop = isstop;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
