/*
 * Holds a birthday record to save: an id, two guids, a name and a birthday string.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class BirthdaySave implements Serializable {
    /**
     * Getter only; the id cannot be changed through this class.
     */
    private int id;
    private String cguid;
    private String clientguid;
    private String name;
    private String birthday;
    /**
     * Has a getter and a setter, so a caller can store the record's list index and find it again
     * later.
     */
    private int position;

    public int getId() {
        return id;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
