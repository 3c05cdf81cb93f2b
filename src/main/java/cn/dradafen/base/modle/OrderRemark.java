/*
 * Serializable order remark: oguid, remarktype and remark are settable, while name and time only
 * have getters, so they are filled from outside.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class OrderRemark implements Serializable {
    private String oguid;
    private int remarktype;
    private String remark;
    private String name;
    private String time;
    /**
     * Public pos with no accessor, read and written directly; it starts at 0.
     */
    public int pos;

    public void setOguid(String oguid) {
        this.oguid = oguid;
    }

    public int getRemarktype() {
        return remarktype;
    }

    public void setRemarktype(int remarktype) {
        this.remarktype = remarktype;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
