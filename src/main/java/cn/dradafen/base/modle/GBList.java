/*
 * Serializable data holder for one entry, with ordering numbers, text identifiers and two flags,
 * each read and written through plain accessors with no logic.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class GBList implements Serializable {
    /**
     * position : 0
     * precode : MZJYJC
     * isdefault : false
     * currorder : 0
     * deleteflag : false
     * cguid : string
     * id : 0
     */
    private int position;
    private String precode;
    /**
     * The boolean getter adds the is prefix to the field name, which gives isIsdefault.
     */
    private boolean isdefault;
    private int currorder;
    /**
     * Only records the flag; nothing in this class filters or removes entries based on it.
     */
    private boolean deleteflag;
    private String cguid;
    /**
     * The sample shows 0 for both position and id, and primitives also start at 0 when unset, so a
     * 0 here cannot tell an unset value from a real zero.
     */
    private int id;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPrecode() {
        return precode;
    }

    public void setPrecode(String precode) {
        this.precode = precode;
    }

    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public int getCurrorder() {
        return currorder;
    }

    public void setCurrorder(int currorder) {
        this.currorder = currorder;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getCguid() {
        return cguid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
