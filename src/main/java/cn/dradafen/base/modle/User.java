/*
 * A user record: pos, mobile, name, pwd, icode, cguid, sguid, sname, worktime and an isstop flag.
 * It is Serializable, so it can be passed whole. pos, pwd, icode and cguid have setters only, so
 * they are meant for sending rather than reading here.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class User implements Serializable {
    private int pos;
    private String mobile;
    private String name;
    private String pwd;
    private String icode;
    private String cguid;
    private String sguid;
    private String sname;
    private String worktime;
    private boolean isstop;

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    /**
     * This returns the isstop field; there is no setter, so it changes only through field-level
     * filling.
     */
    public boolean isstop() {
        return isstop;
    }
}
