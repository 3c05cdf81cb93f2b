/*
 * Account data made up of mobile, pwd, icode, cname and an int cid. icode and cname have setters
 * only. The other fields have both getters and setters.
 */
package cn.dradafen.base.modle;

public class Company {
    private String mobile;
    private String pwd;
    private String icode;
    private String cname;
    private int cid;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
