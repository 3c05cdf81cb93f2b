/*
 * Carries a search's filters: type and ordertype codes, a key text, bdate and edate strings and an
 * isauto switch, all through plain accessors. It is Serializable, so a whole filter set can be
 * handed on as one object.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class StaySearch implements Serializable {
    private int type;
    private int ordertype;
    private String key;
    private String bdate;
    private String edate;
    private boolean isauto;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
     * The getter is named isIsauto after the field isauto, so bean introspection sees the property
     * as isauto.
     */
    public boolean isIsauto() {
        return isauto;
    }

    public void setIsauto(boolean isauto) {
        this.isauto = isauto;
    }
}
