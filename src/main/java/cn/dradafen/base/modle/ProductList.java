/*
 * Collects the filters, paging and sort settings of a product search: keyword, price and date
 * ranges, quantity and stop-state conditions, property filters, and lists of shop, colour, size
 * and supplier GUIDs. Most fields can only be set. key, the paging fields, querytype, the prices
 * and the dates also have getters, and iscprice, istprice and isdiao are public fields. Because it
 * is Serializable, SearchItemBean must be Serializable too for the whole object to be written.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductList implements Serializable {
    private String comparesymbol;
    private boolean isdetailstore;
    private ArrayList<SearchItemBean> propertys;
    private int quantity;
    private int stopstate;
    private boolean withoutpic;
    private boolean withquantity;
    private String key;
    /**
     * pageindex and pagesize stay 0 until set.
     */
    private int pageindex;
    private int pagesize;
    private String orderfield;
    private String sort;
    private int pricetype;
    private int querytype;
    /**
     * minprice and maxprice start as empty strings, not null, so their getters return a non-null
     * value unless null is set explicitly.
     */
    private String minprice = "";
    private String maxprice = "";
    /**
     * bdate and edate are plain strings. No date format, and no order between the two, is checked
     * here.
     */
    private String bdate;
    private String edate;
    public boolean iscprice;
    public boolean istprice;
    public boolean isdiao;
    /**
     * shops, colors, sizes and supplierguids stay null until set, and each is stored by reference
     * rather than copied.
     */
    private ArrayList<String> shops;
    private ArrayList<String> colors;
    private ArrayList<String> sizes;
    private ArrayList<String> supplierguids;
    private String pguid;

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public void setComparesymbol(String comparesymbol) {
        this.comparesymbol = comparesymbol;
    }

    public void setIsdetailstore(boolean isdetailstore) {
        this.isdetailstore = isdetailstore;
    }

    /**
     * propertys is stored by reference, so later edits to the caller's list change this request
     * too.
     */
    public void setPropertys(ArrayList<SearchItemBean> propertys) {
        this.propertys = propertys;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setStopstate(int stopstate) {
        this.stopstate = stopstate;
    }

    public void setWithoutpic(boolean withoutpic) {
        this.withoutpic = withoutpic;
    }

    public void setWithquantity(boolean withquantity) {
        this.withquantity = withquantity;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPricetype(int pricetype) {
        this.pricetype = pricetype;
    }

    public int getQuerytype() {
        return querytype;
    }

    public void setQuerytype(int querytype) {
        this.querytype = querytype;
    }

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

    public void setShops(ArrayList<String> shops) {
        this.shops = shops;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setSizes(ArrayList<String> sizes) {
        this.sizes = sizes;
    }

    public void setSupplierguids(ArrayList<String> supplierguids) {
        this.supplierguids = supplierguids;
    }
}
