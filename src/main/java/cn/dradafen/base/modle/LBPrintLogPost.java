/*
 * Holds pageindex, pagesize, bdate and edate, set only through setters; no getter exists, so the
 * class itself never reads them back.
 */
package cn.dradafen.base.modle;

public class LBPrintLogPost {
    private int pageindex;
    private int pagesize;
    private String bdate;
    private String edate;

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }
}
