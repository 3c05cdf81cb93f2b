/*
 * One Serializable entry with id, guid, name, orderno, remark and two flags. Every field can be
 * set except id and issys, which have getters only and stay 0 and false unless filled from
 * outside.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class FeeDictList implements Serializable {
    private int id;
    private String guid;
    private String name;
    private int orderno;
    private String remark;
    private boolean isstop;
    private boolean issys;

    public int getId() {
        return id;
    }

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

    public int getOrderno() {
        return orderno;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isIsstop() {
        return isstop;
    }

    public void setIsstop(boolean isstop) {
        this.isstop = isstop;
    }

    public boolean isIssys() {
        return issys;
    }
}
