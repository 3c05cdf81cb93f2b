/*
 * Holds one result for a business index: a result type, a key field name, a total count, head
 * column configs and detail rows, each behind a getter and setter except ordertype.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class BusIndexDetail {

    private int resulttype;
    private String fieldkeyname;
    /**
     * Stored as received and not derived from the size of details, so the two can differ.
     */
    private int totalcount;
    private ArrayList<ConfigsBean> heads;
    private ArrayList<BusNextDetail> details;
    /**
     * Public with no accessor, unlike the other fields.
     */
    public int ordertype;

    public int getResulttype() {
        return resulttype;
    }

    public void setResulttype(int resulttype) {
        this.resulttype = resulttype;
    }

    public String getFieldkeyname() {
        return fieldkeyname;
    }

    public void setFieldkeyname(String fieldkeyname) {
        this.fieldkeyname = fieldkeyname;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public ArrayList<ConfigsBean> getHeads() {
        return heads;
    }

    public void setHeads(ArrayList<ConfigsBean> heads) {
        this.heads = heads;
    }

    public ArrayList<BusNextDetail> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<BusNextDetail> details) {
        this.details = details;
    }

}
