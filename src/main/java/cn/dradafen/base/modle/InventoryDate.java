/*
 * Holds the state of one record made of header strings and codes, four lists (remarks, details,
 * pays, delivers) and many long money and quantity figures. It stores and returns values and
 * derives nothing, so related totals never update each other. It implements Serializable, and
 * serializing an instance also serializes every element of its lists, so each element type must
 * itself be Serializable or writing fails. Some fields have only a setter, only a getter, or are
 * public and reached directly.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryDate implements Serializable {
    /**
     * Starts at 0 until setId is called.
     */
    private int id;
    private String orderid;
    private String orderno;
    private int ordertype;
    private int checktype;
    /**
     * checkzero can be set but has no getter here, and the same holds for state, mobile, editname,
     * editmobile, fromguid and isauto.
     */
    private boolean checkzero;
    private int state;
    private String cguid;
    private String cname;
    private String sguid;
    private String sname;
    private String lguid;
    private String clientguid;
    /**
     * clientguidChange is stored apart from clientguid; setting one never touches the other.
     */
    private String clientguidChange;
    private String clientname;
    /**
     * clientmobile and clientaddress have getters but no setters or constructor, so in this class
     * they stay null unless written directly.
     */
    private String clientmobile;
    private String clientaddress;
    /**
     * clientrebate is a separate int from rebate; nothing here keeps the two in step.
     */
    private int clientrebate;
    private String name;
    private String mobile;
    private String salemobile;
    private String salesname;
    private String editlguid;
    private String editname;
    private String editmobile;
    private String reserveguid;
    private String fromguid;
    private int upid;
    private boolean isauto;
    private String orderdate;
    private String ordertime;
    private String remark;
    /**
     * The four lists default to null, not empty, so callers must null-check before iterating or
     * adding.
     */
    private ArrayList<OrderRemark> remarks;
    private ArrayList<InventoryDateDetail> details;
    private ArrayList<Pay> pays;
    /**
     * delivers uses the same element type as details but is set-only.
     */
    private ArrayList<InventoryDateDetail> delivers;
    private int rebate;
    private long totalquantity;
    /**
     * unfinishquantity is an int and set-only, unlike the long totalquantity.
     */
    private int unfinishquantity;
    /**
     * totalamount, actamount, payamount, smallamount and owing are independent longs; for example,
     * setting payamount to 500 leaves owing unchanged, so callers must recompute related figures
     * themselves.
     */
    private long totalamount;
    private long actamount;
    /**
     * Each field ending in Change is stored apart from its base field (actamount, owing,
     * consumptionintegral) and never derived from it.
     */
    private long actamountChange;
    private long payamount;
    private long smallamount;
    private long owing;
    private long owingChange;
    /**
     * hisbalance and hisbalanceshop have getters and setters, while orderbalance and
     * orderbalanceshop below them have setters only.
     */
    private long hisbalance;
    private long hisbalanceshop;
    private long orderbalance;
    private long orderbalanceshop;
    private long consumptionamount;
    private long consumptionintegral;
    private long consumptionintegralChange;
    /**
     * These five fields are public, so callers can write them without any setter; version also has
     * getVersion and setVersion, which touch the same field.
     */
    public int version;
    public int paysource;
    public int printmode;
    public int type;
    public boolean iscprice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public int getChecktype() {
        return checktype;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public void setCheckzero(boolean checkzero) {
        this.checkzero = checkzero;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCguid() {
        return cguid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getLguid() {
        return lguid;
    }

    public void setLguid(String lguid) {
        this.lguid = lguid;
    }

    public String getClientguid() {
        return clientguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public String getClientguidChange() {
        return clientguidChange;
    }

    public void setClientguidChange(String clientguidChange) {
        this.clientguidChange = clientguidChange;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getClientmobile() {
        return clientmobile;
    }

    public String getClientaddress() {
        return clientaddress;
    }

    public int getClientrebate() {
        return clientrebate;
    }

    public void setClientrebate(int clientrebate) {
        this.clientrebate = clientrebate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getEditlguid() {
        return editlguid;
    }

    public void setEditlguid(String editlguid) {
        this.editlguid = editlguid;
    }

    public void setEditname(String editname) {
        this.editname = editname;
    }

    public void setEditmobile(String editmobile) {
        this.editmobile = editmobile;
    }

    public String getReserveguid() {
        return reserveguid;
    }

    public void setReserveguid(String reserveguid) {
        this.reserveguid = reserveguid;
    }

    public void setFromguid(String fromguid) {
        this.fromguid = fromguid;
    }

    public int getUpid() {
        return upid;
    }

    public void setUpid(int upid) {
        this.upid = upid;
    }

    public void setIsauto(boolean isauto) {
        this.isauto = isauto;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<OrderRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(ArrayList<OrderRemark> remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the held list itself, so adding to or removing from it changes this object's
     * details.
     */
    public ArrayList<InventoryDateDetail> getDetails() {
        return details;
    }

    /**
     * Stores the reference as given; passing null clears the list to null rather than emptying it.
     */
    public void setDetails(ArrayList<InventoryDateDetail> details) {
        this.details = details;
    }

    public ArrayList<Pay> getPays() {
        return pays;
    }

    public void setPays(ArrayList<Pay> pays) {
        this.pays = pays;
    }

    public void setDelivers(ArrayList<InventoryDateDetail> delivers) {
        this.delivers = delivers;
    }

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public long getTotalquantity() {
        return totalquantity;
    }

    public void setTotalquantity(long totalquantity) {
        this.totalquantity = totalquantity;
    }

    public void setUnfinishquantity(int unfinishquantity) {
        this.unfinishquantity = unfinishquantity;
    }

    /**
     * Returns only the stored value; nothing here sums it from the detail amounts.
     */
    public long getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(long totalamount) {
        this.totalamount = totalamount;
    }

    public long getActamount() {
        return actamount;
    }

    public void setActamount(long actamount) {
        this.actamount = actamount;
    }

    public long getActamountChange() {
        return actamountChange;
    }

    public void setActamountChange(long actamountChange) {
        this.actamountChange = actamountChange;
    }

    public long getPayamount() {
        return payamount;
    }

    public void setPayamount(long payamount) {
        this.payamount = payamount;
    }

    public long getSmallamount() {
        return smallamount;
    }

    public void setSmallamount(long smallamount) {
        this.smallamount = smallamount;
    }

    /**
     * Returns the stored owing as set; it is never computed from actamount minus payamount here.
     */
    public long getOwing() {
        return owing;
    }

    public void setOwing(long owing) {
        this.owing = owing;
    }

    public long getOwingChange() {
        return owingChange;
    }

    public void setOwingChange(long owingChange) {
        this.owingChange = owingChange;
    }

    public long getHisbalance() {
        return hisbalance;
    }

    public void setHisbalance(long hisbalance) {
        this.hisbalance = hisbalance;
    }

    public long getHisbalanceshop() {
        return hisbalanceshop;
    }

    public void setHisbalanceshop(long hisbalanceshop) {
        this.hisbalanceshop = hisbalanceshop;
    }

    public void setOrderbalance(long orderbalance) {
        this.orderbalance = orderbalance;
    }

    public void setOrderbalanceshop(long orderbalanceshop) {
        this.orderbalanceshop = orderbalanceshop;
    }

    public long getConsumptionamount() {
        return consumptionamount;
    }

    public void setConsumptionamount(long consumptionamount) {
        this.consumptionamount = consumptionamount;
    }

    public long getConsumptionintegral() {
        return consumptionintegral;
    }

    public void setConsumptionintegral(long consumptionintegral) {
        this.consumptionintegral = consumptionintegral;
    }

    public long getConsumptionintegralChange() {
        return consumptionintegralChange;
    }

    public void setConsumptionintegralChange(long consumptionintegralChange) {
        this.consumptionintegralChange = consumptionintegralChange;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
