/*
 * A shop entry with guid, name, mobile, sguid, pos and flag behind plain accessors. It is
 * Serializable, so an entry can be passed whole.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class UsersBean implements Serializable {
    private String guid;
    private String name;
    private String mobile;
    private String sguid;
    private int pos;
    private String flag;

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

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Despite the is-prefix, this returns the String flag, so an unset flag gives null rather than
     * false.
     */
    public String isFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
