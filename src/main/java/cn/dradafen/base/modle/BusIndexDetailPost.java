/*
 * Request bean naming a business date, an sguid and a business index, with pageindex and pagesize
 * for paging. Every field is private with a plain getter and setter and no default, so the ints
 * start at 0 and the strings at null.
 */
package cn.dradafen.base.modle;

public class BusIndexDetailPost {

    private String bsdate;
    private String sguid;
    private String busindex;
    private int pageindex;
    private int pagesize;

    public String getBsdate() {
        return bsdate;
    }

    public void setBsdate(String bsdate) {
        this.bsdate = bsdate;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getBusindex() {
        return busindex;
    }

    public void setBusindex(String busindex) {
        this.busindex = busindex;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
