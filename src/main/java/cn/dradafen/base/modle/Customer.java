/*
 * Serializable client record with many more fields than the local table keeps. CustomerDao writes
 * and reads only guid, name, mobile, shortspell, clienttype, lguid, balance and rebate. Every
 * other field exists only in memory or in serialized form. A Customer built from a table row
 * leaves those other fields at their defaults. Some fields are getter-only and some are
 * setter-only, so not every value can be both set and read through this class.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class Customer implements Serializable {
    /**
     * guid is the key CustomerDao returns from getKey. While guid is null, hasKey reports false.
     */
    private String guid;
    private String name;
    private String mobile;
    private String shortspell;
    /**
     * Stored as an INTEGER column. No check here limits it to particular values.
     */
    private int clienttype;
    private String lguid;
    /**
     * balance is a long and rebate an int. Both are always written by the DAO, as 0 when unset.
     */
    private long balance;
    private int rebate;
    /**
     * cguid has a setter only and is not one of the persisted columns.
     */
    private String cguid;
    /**
     * lname has a getter but no setter, and the DAO stores lguid but not lname. A Customer loaded
     * from the table therefore returns null here.
     */
    private String lname;
    private String tel;
    private String contract;
    private String contractmobile;
    private String address;
    private String areacode;
    private String areaname;
    private String areanamefull;
    private String postcode;
    private String remark;
    private String firstletter;
    private String lasttime;
    private String updatetime;
    /**
     * initamount through totalcount have getters only and are not persisted, so a Customer built
     * by CustomerDao reports 0 for each.
     */
    private long initamount;
    private long integral;
    private long curramount;
    private int currcount;
    private long totalamount;
    private int totalcount;
    /**
     * Neither isstop nor shops is persisted. The getter is named isstop() while the setter is
     * setIsstop.
     */
    private boolean isstop;
    /**
     * Setter-only list, stored by reference with no copy.
     */
    private ArrayList<ClientShopList> shops;
    /**
     * position is kept only in memory; the DAO neither writes nor reads it.
     */
    private int position;
    private boolean isnosource;
    /**
     * Public field with no accessors, and not persisted.
     */
    public boolean isbind;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShortspell() {
        return shortspell;
    }

    public void setShortspell(String shortspell) {
        this.shortspell = shortspell;
    }

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public String getLguid() {
        return lguid;
    }

    public void setLguid(String lguid) {
        this.lguid = lguid;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getLname() {
        return lname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractmobile() {
        return contractmobile;
    }

    public void setContractmobile(String contractmobile) {
        this.contractmobile = contractmobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreanamefull() {
        return areanamefull;
    }

    public void setAreanamefull(String areanamefull) {
        this.areanamefull = areanamefull;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFirstletter() {
        return firstletter;
    }

    public void setFirstletter(String firstletter) {
        this.firstletter = firstletter;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public long getInitamount() {
        return initamount;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public long getCurramount() {
        return curramount;
    }

    public int getCurrcount() {
        return currcount;
    }

    public long getTotalamount() {
        return totalamount;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public boolean isstop() {
        return isstop;
    }

    public void setIsstop(boolean isstop) {
        this.isstop = isstop;
    }

    public void setShops(ArrayList<ClientShopList> shops) {
        this.shops = shops;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isIsnosource() {
        return isnosource;
    }

    public void setIsnosource(boolean isnosource) {
        this.isnosource = isnosource;
    }
}
