/*
 * Request body for listing allocation orders, with setters only. It carries from and to location
 * guid lists, page index and size, one order type and a list of order types, and a begin and end
 * date as strings.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class AllocationListPost {
    private ArrayList<String> fromsguids;
    private ArrayList<String> tosguids;
    private int pageindex;
    private int pagesize;
    private int ordertype;
    /**
     * Kept alongside the single int ordertype, so a request can carry one type, several, or both.
     */
    private ArrayList<String> ordertypes;
    private String bdate;
    private String edate;

    public void setFromsguids(ArrayList<String> fromsguids) {
        this.fromsguids = fromsguids;
    }

    public void setTosguids(ArrayList<String> tosguids) {
        this.tosguids = tosguids;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public void setOrdertypes(ArrayList<String> ordertypes) {
        this.ordertypes = ordertypes;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }
}
