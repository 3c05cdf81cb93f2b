/*
 * Holds a bdate and edate string pair behind plain accessors; nothing checks their format or their
 * order.
 */
package cn.dradafen.base.modle;

public class Timedate {
    private String bdate;
    private String edate;

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }
}
