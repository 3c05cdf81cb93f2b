/*
 * Selectable item in a search filter: guid and name identify it, with optional phone, pguid, a
 * position index and an ischeck flag, all mutable. It is Serializable, which SearchBean's lists of
 * it rely on for serialization.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class SearchItemBean implements Serializable {
    private String guid;
    private String name;
    private String phone;
    private String pguid;
    private int position;
    private boolean ischeck;
    /**
     * Public with no accessors, unlike the other fields.
     */
    public int grouptype;

    /**
     * Leaves every field at its default: null strings, 0 and false.
     */
    public SearchItemBean() {
    }

    /**
     * Sets only guid and name; phone, pguid, position and ischeck keep their defaults.
     */
    public SearchItemBean(String guid, String name) {
        this.guid = guid;
        this.name = name;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
