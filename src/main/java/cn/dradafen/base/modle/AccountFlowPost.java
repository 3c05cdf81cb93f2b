/*
 * Holds the paging, date-range and filter values of an account-flow query as a mutable bean with
 * one getter and setter per field. Only feetype is given a starting value, and nothing is
 * validated, so callers must set pageindex, pagesize and the dates themselves; the two guid lists
 * are stored by reference.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class AccountFlowPost {

    private int pageindex;
    private String bdate;
    private int pagesize;
    private String edate;
    private boolean showcancel;
    /**
     * Stored exactly as passed in; a null list and an empty list are both accepted and are not
     * told apart here.
     */
    private List<String> aguids;
    private List<String> fguids;
    /**
     * Set explicitly to 0, the same as the int default, so an unset fee type reads back as 0.
     */
    private int feetype=0;

    public int getFeetype() {
        return feetype;
    }

    public void setFeetype(int feetype) {
        this.feetype = feetype;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public boolean getShowcancel() {
        return showcancel;
    }

    public void setShowcancel(boolean showcancel) {
        this.showcancel = showcancel;
    }

    public List<String> getAguids() {
        return aguids;
    }

    public void setAguids(List<String> aguids) {
        this.aguids = aguids;
    }

    public List<String> getFguids() {
        return fguids;
    }

    public void setFguids(List<String> fguids) {
        this.fguids = fguids;
    }
}
