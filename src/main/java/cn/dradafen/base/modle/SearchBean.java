/*
 * Collects the criteria of a search or report query in one mutable, Serializable bean: a date
 * range, keyword, ordering and grouping codes, paging, many int state filters, price bounds,
 * boolean switches and lists of selected items. Almost every field has a getter and setter pair;
 * type and shopshow are public, and key, ordername and reservestate can be set but not read back
 * here. Nothing is validated or cross-checked, so callers decide which fields apply to a given
 * query and which stay at their defaults.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchBean implements Serializable {
    /**
     * Public and also reachable through getType and setType; both paths read and write the same
     * field.
     */
    public int type;
    /**
     * Dates are plain strings; neither their format nor bdate coming before edate is checked.
     */
    private String bdate;
    private String edate;
    private String key;
    /**
     * Ordering is held two ways, as int codes (ordertype, orderby, orderkind) and as strings
     * (ordername, orderno, orderfield, sort); each is stored on its own and none overrides another
     * here.
     */
    private int ordertype;
    private String ordername;
    private String orderno;
    private String orderfield;
    private String sort;
    private int orderby;
    private int orderkind;
    private int grouptype;
    /**
     * Paging values default to 0 and are not range-checked, so a pagesize of 0 or a negative
     * pageindex is stored unchanged.
     */
    private int pageindex;
    private int pagesize;
    /**
     * The state filters below are int codes that default to 0; their meaning is not defined in
     * this class.
     */
    private int state;
    private int showover;
    private int overstate;
    private int reportover;
    private int reservestate;
    private int returnstate;
    private int paystate;
    private int deliverstate;
    private int printstate;
    private int timetype;
    private int isbind;
    private int querytype;
    /**
     * priceType, quantity and comparesymbol sit beside the price bounds, but the class stores them
     * without relating them to each other.
     */
    private int priceType;
    private int quantity;
    /**
     * Initialised to an empty string rather than null, so getMinprice and getMaxprice return ""
     * until set; passing null to a setter still stores null.
     */
    private String minprice = "";
    private String maxprice = "";
    private String comparesymbol;
    private String pguid;
    /**
     * These boolean switches default to false.
     */
    private boolean showcancel;
    private boolean existsowing;
    private boolean isdetailstore;
    private boolean withoutpic;
    /**
     * Selection lists default to null, not empty, so readers need a null check before iterating or
     * calling size().
     */
    private ArrayList<SearchItemBean> title;
    private ArrayList<SearchItemBean> shops;
    private ArrayList<SearchItemBean> clientguids;
    private ArrayList<SearchItemBean> supplierguids;
    private ArrayList<SearchItemBean> pguids;
    private ArrayList<SearchItemBean> propertys;
    private ArrayList<SearchItemBean> colors;
    private ArrayList<SearchItemBean> sizes;
    private ArrayList<SearchItemBean> levels;
    private ArrayList<SearchItemBean> mobiles;
    private ArrayList<SearchItemBean> salemobiles;
    private ArrayList<SearchItemBean> feeguids;
    private ArrayList<SearchItemBean> fromsguids;
    private ArrayList<SearchItemBean> tosguids;
    /**
     * fguids and aguids hold UsersBean rather than SearchItemBean elements. Java serialization of
     * the whole bean succeeds only if every element in every list is Serializable; SearchItemBean
     * is.
     */
    private ArrayList<UsersBean> fguids;
    private ArrayList<UsersBean> aguids;
    /**
     * Public and without accessors, unlike most fields.
     */
    public boolean shopshow;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
     * The only way to set key; there is no getter for it in this class.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    /**
     * Like setKey, ordername has no matching getter here.
     */
    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderfield() {
        return orderfield;
    }

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getOrderby() {
        return orderby;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public int getOrderkind() {
        return orderkind;
    }

    public void setOrderkind(int orderkind) {
        this.orderkind = orderkind;
    }

    public int getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getShowover() {
        return showover;
    }

    public void setShowover(int showover) {
        this.showover = showover;
    }

    public int getOverstate() {
        return overstate;
    }

    public void setOverstate(int overstate) {
        this.overstate = overstate;
    }

    public int getReportover() {
        return reportover;
    }

    public void setReportover(int reportover) {
        this.reportover = reportover;
    }

    /**
     * reservestate has no getter, so it can be written but not read back through this class.
     */
    public void setReservestate(int reservestate) {
        this.reservestate = reservestate;
    }

    public int getReturnstate() {
        return returnstate;
    }

    public void setReturnstate(int returnstate) {
        this.returnstate = returnstate;
    }

    public int getPaystate() {
        return paystate;
    }

    public void setPaystate(int paystate) {
        this.paystate = paystate;
    }

    public int getDeliverstate() {
        return deliverstate;
    }

    public void setDeliverstate(int deliverstate) {
        this.deliverstate = deliverstate;
    }

    public int getPrintstate() {
        return printstate;
    }

    public void setPrintstate(int printstate) {
        this.printstate = printstate;
    }

    public int getTimetype() {
        return timetype;
    }

    public void setTimetype(int timetype) {
        this.timetype = timetype;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public int getQuerytype() {
        return querytype;
    }

    public void setQuerytype(int querytype) {
        this.querytype = querytype;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the stored text, "" by default; no numeric parsing or min-below-max check happens
     * here.
     */
    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public String getComparesymbol() {
        return comparesymbol;
    }

    public void setComparesymbol(String comparesymbol) {
        this.comparesymbol = comparesymbol;
    }

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public boolean isShowcancel() {
        return showcancel;
    }

    public void setShowcancel(boolean showcancel) {
        this.showcancel = showcancel;
    }

    public boolean isExistsowing() {
        return existsowing;
    }

    public void setExistsowing(boolean existsowing) {
        this.existsowing = existsowing;
    }

    public boolean isIsdetailstore() {
        return isdetailstore;
    }

    public void setIsdetailstore(boolean isdetailstore) {
        this.isdetailstore = isdetailstore;
    }

    public boolean isWithoutpic() {
        return withoutpic;
    }

    public void setWithoutpic(boolean withoutpic) {
        this.withoutpic = withoutpic;
    }

    /**
     * List getters return the internal list, so adding or removing entries on the result edits
     * this bean's criteria in place.
     */
    public ArrayList<SearchItemBean> getTitle() {
        return title;
    }

    /**
     * List setters keep the caller's reference rather than a copy, so later edits to that list
     * also change this bean.
     */
    public void setTitle(ArrayList<SearchItemBean> title) {
        this.title = title;
    }

    public ArrayList<SearchItemBean> getShops() {
        return shops;
    }

    public void setShops(ArrayList<SearchItemBean> shops) {
        this.shops = shops;
    }

    public ArrayList<SearchItemBean> getClientguids() {
        return clientguids;
    }

    public void setClientguids(ArrayList<SearchItemBean> clientguids) {
        this.clientguids = clientguids;
    }

    public ArrayList<SearchItemBean> getSupplierguids() {
        return supplierguids;
    }

    public void setSupplierguids(ArrayList<SearchItemBean> supplierguids) {
        this.supplierguids = supplierguids;
    }

    public ArrayList<SearchItemBean> getPguids() {
        return pguids;
    }

    public void setPguids(ArrayList<SearchItemBean> pguids) {
        this.pguids = pguids;
    }

    public ArrayList<SearchItemBean> getPropertys() {
        return propertys;
    }

    public void setPropertys(ArrayList<SearchItemBean> propertys) {
        this.propertys = propertys;
    }

    public ArrayList<SearchItemBean> getColors() {
        return colors;
    }

    public void setColors(ArrayList<SearchItemBean> colors) {
        this.colors = colors;
    }

    public ArrayList<SearchItemBean> getSizes() {
        return sizes;
    }

    public void setSizes(ArrayList<SearchItemBean> sizes) {
        this.sizes = sizes;
    }

    public ArrayList<SearchItemBean> getLevels() {
        return levels;
    }

    public void setLevels(ArrayList<SearchItemBean> levels) {
        this.levels = levels;
    }

    public ArrayList<SearchItemBean> getMobiles() {
        return mobiles;
    }

    public void setMobiles(ArrayList<SearchItemBean> mobiles) {
        this.mobiles = mobiles;
    }

    public ArrayList<SearchItemBean> getSalemobiles() {
        return salemobiles;
    }

    public void setSalemobiles(ArrayList<SearchItemBean> salemobiles) {
        this.salemobiles = salemobiles;
    }

    public ArrayList<SearchItemBean> getFeeguids() {
        return feeguids;
    }

    public void setFeeguids(ArrayList<SearchItemBean> feeguids) {
        this.feeguids = feeguids;
    }

    public ArrayList<SearchItemBean> getFromsguids() {
        return fromsguids;
    }

    public void setFromsguids(ArrayList<SearchItemBean> fromsguids) {
        this.fromsguids = fromsguids;
    }

    public ArrayList<SearchItemBean> getTosguids() {
        return tosguids;
    }

    public void setTosguids(ArrayList<SearchItemBean> tosguids) {
        this.tosguids = tosguids;
    }

    public ArrayList<UsersBean> getFguids() {
        return fguids;
    }

    public void setFguids(ArrayList<UsersBean> fguids) {
        this.fguids = fguids;
    }

    public ArrayList<UsersBean> getAguids() {
        return aguids;
    }

    public void setAguids(ArrayList<UsersBean> aguids) {
        this.aguids = aguids;
    }
}
