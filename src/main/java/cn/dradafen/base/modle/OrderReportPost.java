/*
 * Serializable filter and paging request for order reports, filled through setters. Only
 * ordertype, bdate, edate, clientguids, clientnames and pnames have getters, so these are the only
 * values the class hands back; the rest are set and read by nothing in this class. Int filters
 * start at 0, showexpress at false, and every list and string at null. Java serialization succeeds
 * only when the list elements are serializable, so the SearchItemBean lists rely on that type.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderReportPost implements Serializable {
    /**
     * clients and clientguids are separate lists; setting one never fills the other.
     */
    private ArrayList<String> clients;
    /**
     * A state filter that is never set still holds 0, so 0 cannot be told apart from not set.
     */
    private int state;
    private int deliverstate;
    private int orderby;
    private String orderno;
    private int overstate;
    private int paystate;
    private int printstate;
    private int reportover;
    private int returnstate;
    private boolean showexpress;
    /**
     * propertys, clientnames and pnames hold SearchItemBean entries, while the other lists hold
     * plain strings.
     */
    private ArrayList<SearchItemBean> propertys;
    private int ordertype;
    private int grouptype;
    private String orderfield;
    private String sort;
    private int pageindex;
    private int pagesize;
    /**
     * opttime, bdate and edate are plain strings; no format, and no order between bdate and edate,
     * is checked.
     */
    private String opttime;
    private String bdate;
    private String edate;
    private ArrayList<String> clientguids;
    private ArrayList<String> supplierguids;
    private ArrayList<String> pguids;
    private ArrayList<SearchItemBean> clientnames;
    private ArrayList<SearchItemBean> pnames;
    private ArrayList<String> shops;
    private ArrayList<String> colors;
    private ArrayList<String> sizes;
    private ArrayList<String> mobiles;
    private ArrayList<String> salemobiles;

    public void setClients(ArrayList<String> clients) {
        this.clients = clients;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDeliverstate(int deliverstate) {
        this.deliverstate = deliverstate;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOverstate(int overstate) {
        this.overstate = overstate;
    }

    public void setPaystate(int paystate) {
        this.paystate = paystate;
    }

    public void setPrintstate(int printstate) {
        this.printstate = printstate;
    }

    public void setReportover(int reportover) {
        this.reportover = reportover;
    }

    public void setReturnstate(int returnstate) {
        this.returnstate = returnstate;
    }

    public void setShowexpress(boolean showexpress) {
        this.showexpress = showexpress;
    }

    public void setPropertys(ArrayList<SearchItemBean> propertys) {
        this.propertys = propertys;
    }

    /**
     * ordertype is the one int filter with a getter, so callers can read back the choice they
     * made.
     */
    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
    }

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setOpttime(String opttime) {
        this.opttime = opttime;
    }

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

    /**
     * Returns the stored list itself, not a copy; the setter below keeps the caller's list the
     * same way, so edits on either side change this request.
     */
    public ArrayList<String> getClientguids() {
        return clientguids;
    }

    public void setClientguids(ArrayList<String> clientguids) {
        this.clientguids = clientguids;
    }

    public void setSupplierguids(ArrayList<String> supplierguids) {
        this.supplierguids = supplierguids;
    }

    public void setPguids(ArrayList<String> pguids) {
        this.pguids = pguids;
    }

    /**
     * The list is shared the same way as clientguids: the returned list is the one held here.
     */
    public ArrayList<SearchItemBean> getClientnames() {
        return clientnames;
    }

    public void setClientnames(ArrayList<SearchItemBean> clientnames) {
        this.clientnames = clientnames;
    }

    public ArrayList<SearchItemBean> getPnames() {
        return pnames;
    }

    public void setPnames(ArrayList<SearchItemBean> pnames) {
        this.pnames = pnames;
    }

    public void setShops(ArrayList<String> shops) {
        this.shops = shops;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setSizes(ArrayList<String> sizes) {
        this.sizes = sizes;
    }

    public void setMobiles(ArrayList<String> mobiles) {
        this.mobiles = mobiles;
    }

    public void setSalemobiles(ArrayList<String> salemobiles) {
        this.salemobiles = salemobiles;
    }
}
