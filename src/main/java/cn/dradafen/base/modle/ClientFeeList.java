/*
 * Write-only query object: setters fill a set of filters and there are no getters. The filters are
 * guid lists for clients, shops and fees, a cguid and clienttype, a page window, a printer list, a
 * date range, and cancel and over flags.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;
import java.util.List;

public class ClientFeeList {
    /**
     * Each list setter stores the caller's list itself, not a copy, so later changes to that list
     * show up here.
     */
    private ArrayList<String> clientguids;
    private ArrayList<String> shopguids;
    private ArrayList<String> feeguids;
    private String cguid;
    private int clienttype;
    private boolean over;
    /**
     * pageindex and pagesize are stored as given; no setter checks for zero, negative or oversized
     * values.
     */
    private int pageindex;
    private int pagesize;
    private List<String> printers;
    /**
     * bdate and edate are plain strings; nothing here parses them or checks that bdate comes
     * before edate.
     */
    private String bdate;
    private String edate;
    private boolean showcancel;
    /**
     * showover is an int while over is a boolean, so the two are set independently.
     */
    private int showover;

    public void setClientguids(ArrayList<String> clientguids) {
        this.clientguids = clientguids;
    }

    public void setShopguids(ArrayList<String> shopguids) {
        this.shopguids = shopguids;
    }

    public void setFeeguids(ArrayList<String> feeguids) {
        this.feeguids = feeguids;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setPrinters(List<String> printers) {
        this.printers = printers;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setShowcancel(boolean showcancel) {
        this.showcancel = showcancel;
    }

    public void setShowover(int showover) {
        this.showover = showover;
    }
}
