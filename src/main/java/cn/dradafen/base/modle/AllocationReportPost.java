/*
 * Collects the filters, grouping, ordering and paging of an allocation report query in one mutable
 * bean. Dates and ordering are plain strings and ints. The from and to sguid lists, pguids,
 * colours, sizes and SearchItemBean properties carry lists of ids and values. Setters store each
 * list by reference, and nothing checks that bdate comes before edate or that the paging values
 * are positive.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;
import java.util.List;

public class AllocationReportPost {

    private int pagesize;
    private String edate;
    private int grouptype;
    private String bdate;
    private int pageindex;
    private String orderfield;
    private List<String> fromsguids;
    private List<String> tosguids;
    private List<String> pguids;

    /**
     * Colours, sizes and propertys are declared as ArrayList, while the three guid lists accept
     * any List, so these setters need ArrayList instances.
     */
    private ArrayList<String> colors;

    private ArrayList<SearchItemBean> propertys;
    private ArrayList<String> sizes;

    public ArrayList<String> getSizes() {
        return sizes;
    }

    public void setSizes(ArrayList<String> sizes) {
        this.sizes = sizes;
    }

    public ArrayList<String> getColors() {
        return colors;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public ArrayList<SearchItemBean> getPropertys() {
        return propertys;
    }

    public void setPropertys(ArrayList<SearchItemBean> propertys) {
        this.propertys = propertys;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getOrderfield() {
        return orderfield;
    }

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    /**
     * Three ordering fields sit beside orderfield: a display name, a sort string and an int type.
     * Each is stored on its own, so keeping them consistent with one another is the caller's job.
     */
    private String ordertypeName;

    private String sort;

    private int ordertype;

    public String getOrdertypeName() {
        return ordertypeName;
    }

    public void setOrdertypeName(String ordertypeName) {
        this.ordertypeName = ordertypeName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getTosguids() {
        return tosguids;
    }

    public void setTosguids(List<String> tosguids) {
        this.tosguids = tosguids;
    }

    public List<String> getFromsguids() {
        return fromsguids;
    }

    public void setFromsguids(List<String> fromsguids) {
        this.fromsguids = fromsguids;
    }

    public List<String> getPguids() {
        return pguids;
    }

    public void setPguids(List<String> pguids) {
        this.pguids = pguids;
    }
}
