/*
 * Data holder for one row of an order list: identifiers, names, order type and state codes,
 * quantities, money amounts, a rebate, loyalty point figures and flags for edit, return and
 * completion. Private fields go through plain getters and setters that store values unchanged.
 * canceltime and the four fields from increasingintegral on are public and have no accessors.
 * Nothing here derives one value from another, so the total, paid, owed and unfinished figures are
 * only as consistent as whatever fills them.
 */
package cn.dradafen.base.modle;

public class OrderList {
    private int id;
    private String oguid;
    private String orderno;
    private String clientname;
    private String editname;
    private int ordertype;
    private int state;
    private int checktype;
    /**
     * Stored as given, with no range check; it starts at 0.
     */
    private int position;
    private String orderid;
    private String sname;
    /**
     * Public with no accessor; null until assigned directly.
     */
    public String canceltime;
    private String ordertime;
    private String orderdate;
    private boolean existsreturn;
    /**
     * finishquantity is an int while the other quantities below are long, so its setter accepts
     * only int values up to 2,147,483,647.
     */
    private int finishquantity;
    private long unfinishquantity;
    private long returnquantity;
    private boolean isedit;
    /**
     * totalquantity is not computed from the finished, unfinished or returned counts; each setter
     * writes only its own field.
     */
    private long totalquantity;
    private long totalamount;
    private long actamount;
    private long payamount;
    private long gainamount;
    /**
     * owing is stored, not worked out from totalamount, actamount or payamount, so updating one
     * amount leaves the others as they were.
     */
    private long owing;
    private int rebate;
    private boolean isover;
    /**
     * These point fields are plain ints that start at 0, so an order with no points activity reads
     * as 0 rather than absent.
     */
    public int increasingintegral;//本次交易增加积分
    public int consumptionintegral;//本次交易消耗积分
    public int consumptionamount;//本次交易积分抵扣金额
    public String sguid;//店铺guid

    /**
     * Named isIsover so the JavaBeans property stays isover; isIsedit and isExistsreturn keep
     * their fields' names the same way.
     */
    public boolean isIsover() {
        return isover;
    }

    public void setIsover(boolean isover) {
        this.isover = isover;
    }

    public long getPayamount() {
        return payamount;
    }

    public void setPayamount(long payamount) {
        this.payamount = payamount;
    }

    public long getUnfinishquantity() {
        return unfinishquantity;
    }

    public void setUnfinishquantity(long unfinishquantity) {
        this.unfinishquantity = unfinishquantity;
    }

    public long getReturnquantity() {
        return returnquantity;
    }

    public void setReturnquantity(long returnquantity) {
        this.returnquantity = returnquantity;
    }

    public boolean isExistsreturn() {
        return existsreturn;
    }

    public void setExistsreturn(boolean existsreturn) {
        this.existsreturn = existsreturn;
    }

    public long getGainamount() {
        return gainamount;
    }

    public void setGainamount(long gainamount) {
        this.gainamount = gainamount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChecktype() {
        return checktype;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOguid() {
        return oguid;
    }

    public void setOguid(String oguid) {
        this.oguid = oguid;
    }

    public long getOwing() {
        return owing;
    }

    public void setOwing(long owing) {
        this.owing = owing;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTotalquantity() {
        return totalquantity;
    }

    public void setTotalquantity(long totalquantity) {
        this.totalquantity = totalquantity;
    }

    public long getActamount() {
        return actamount;
    }

    public void setActamount(long actamount) {
        this.actamount = actamount;
    }

    public int getFinishquantity() {
        return finishquantity;
    }

    /**
     * Takes an int to match its field, while the unfinished and returned setters take long.
     */
    public void setFinishquantity(int finishquantity) {
        this.finishquantity = finishquantity;
    }

    public boolean isIsedit() {
        return isedit;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    public String getEditname() {
        return editname;
    }

    public void setEditname(String editname) {
        this.editname = editname;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public long getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(long totalamount) {
        this.totalamount = totalamount;
    }

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }
}
