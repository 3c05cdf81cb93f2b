/*
 * Data holder for the result of a login: company, user and store identifiers, several host
 * addresses, service term and fee times, a device MAC, UI flags, an app version object and a list
 * of per-service subscriptions. Every private field has a plain getter and setter that store or
 * return the value unchanged, and the time strings are never parsed. apptype and notifycount are
 * public fields with no accessors and start at 1 and 0.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class LoginResponse {

    public int apptype=1;
    private String feetime;
    private String synctime;
    private AppURL versioninfo;
    private String cguid;
    private String apihost;//保存的主机地址
    private String servicetime;//设备购买服务期限
    private String cname;
    private String uname;
    private String sguid;
    private String sname;
    private String mobile;
    private String clientid;
    private String pichost;
    private String orderhost;
    /**
     * Null until setServices runs; getServices returns the stored list itself, so a caller's edits
     * change this object.
     */
    private List<ServiceBean> services;
    /**
     * The getter is named isIspay so the JavaBeans property stays ispay, matching the field;
     * renaming it to isPay would turn the property into pay for reflection-based mappers.
     */
    private boolean ispay;
    private String mac;//MAC地址
    private String snaphost;
    /**
     * Same naming rule as ispay: isShowstorenumber keeps the property named showstorenumber.
     */
    private boolean showstorenumber;//是否需要显示多店铺选择
    /**
     * Starts at 0, so a response that never sets it selects the default keyboard.
     */
    private int keyboardtype=0;//0默认键盘,1数字键盘
    /**
     * An int with no initializer, so it reads 0 until setRemainday runs.
     */
    private int remainday;
    public int notifycount=0;

    public String getPichost() {
        return pichost;
    }

    public void setPichost(String pichost) {
        this.pichost = pichost;
    }

    public String getOrderhost() {
        return orderhost;
    }

    public void setOrderhost(String orderhost) {
        this.orderhost = orderhost;
    }

    public List<ServiceBean> getServices() {
        return services;
    }

    public void setServices(List<ServiceBean> services) {
        this.services = services;
    }

    public String getSnaphost() {
        return snaphost;
    }

    public void setSnaphost(String snaphost) {
        this.snaphost = snaphost;
    }

    public boolean isShowstorenumber() {
        return showstorenumber;
    }

    public void setShowstorenumber(boolean showstorenumber) {
        this.showstorenumber = showstorenumber;
    }

    public int getKeyboardtype() {
        return keyboardtype;
    }

    public void setKeyboardtype(int keyboardtype) {
        this.keyboardtype = keyboardtype;
    }

    public String getFeetime() {
        return feetime;
    }

    public void setFeetime(String feetime) {
        this.feetime = feetime;
    }

    public int getRemainday() {
        return remainday;
    }

    public void setRemainday(int remainday) {
        this.remainday = remainday;
    }

    public String getSynctime() {
        return synctime;
    }

    public void setSynctime(String synctime) {
        this.synctime = synctime;
    }

    public AppURL getVersioninfo() {
        return versioninfo;
    }

    public void setVersioninfo(AppURL versioninfo) {
        this.versioninfo = versioninfo;
    }

    public String getCguid() {
        return cguid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getApihost() {
        return apihost;
    }

    public void setApihost(String apihost) {
        this.apihost = apihost;
    }

    public String getServicetime() {
        return servicetime;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public boolean isIspay() {
        return ispay;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }

    /**
     * One subscription entry; static nested, so it can be built without a LoginResponse.
     */
    public static class ServiceBean {

        private int pstype;//大于0是有订购
        /**
         * Kept as a raw string; nothing here parses or checks its format.
         */
        private String expiredate;

        public int getPstype() {
            return pstype;
        }

        public void setPstype(int pstype) {
            this.pstype = pstype;
        }

        public String getExpiredate() {
            return expiredate;
        }

        public void setExpiredate(String expiredate) {
            this.expiredate = expiredate;
        }
    }
}
