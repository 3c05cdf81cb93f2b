/*
 * Request for an invoicing report: paging, sort, a date range and filter lists, all set through
 * setters with no getters, so the class never reads them back.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class OrderInvoicingReport {
    private int pageindex;
    private int pagesize;
    private String orderfield;
    private String sort;
    /**
     * grouptype alone is public and has no setter; callers assign it directly, and it holds 0
     * until they do.
     */
    public int grouptype;
    private String bdate;
    private String edate;
    private String pguid;
    /**
     * The list setters store the caller's list itself, so later changes to that list show up in
     * this request.
     */
    private ArrayList<SearchItemBean> propertys;
    private ArrayList<String> shops;
    private ArrayList<String> pguids;
    private ArrayList<String> colors;
    private ArrayList<String> sizes;

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public void setPropertys(ArrayList<SearchItemBean> propertys) {
        this.propertys = propertys;
    }

    public void setShops(ArrayList<String> shops) {
        this.shops = shops;
    }

    public void setPguids(ArrayList<String> pguids) {
        this.pguids = pguids;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setSizes(ArrayList<String> sizes) {
        this.sizes = sizes;
    }
}
