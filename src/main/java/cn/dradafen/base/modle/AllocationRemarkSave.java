/*
 * Holds the remark details saved for one allocation order: order id, date, remark, a mobile number
 * and a name.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be passed around through Java serialization.
 */
public class AllocationRemarkSave implements Serializable {
    /**
     * Write-only: there is a setter but no getter for the order id.
     */
    private String orderid;
    private String orderdate;
    private String remark;
    private String salemobile;
    private String salesname;

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalemobile() {
        return salemobile;
    }

    public void setSalemobile(String salemobile) {
        this.salemobile = salemobile;
    }

    public String getSalesname() {
        return salesname;
    }

    public void setSalesname(String salesname) {
        this.salesname = salesname;
    }
}
