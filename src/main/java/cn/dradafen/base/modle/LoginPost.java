/*
 * Login request: a username and pwd, fixed once given through the two-argument constructor, plus
 * mobiletype, versiontype, version and remark set afterwards.
 */
package cn.dradafen.base.modle;

public class LoginPost {
    private String username;
    private String pwd;
    private String mobiletype;
    private int versiontype;
    private String version;
    private String remark;

    /**
     * This form leaves username and pwd null, and no setter exists to fill them later.
     */
    public LoginPost() {
    }

    public LoginPost(String username, String pwd) {
        this.username = username;
        this.pwd = pwd;
    }

    public String getUsername() {
        return username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setMobiletype(String mobiletype) {
        this.mobiletype = mobiletype;
    }

    public int getVersiontype() {
        return versiontype;
    }

    public void setVersiontype(int versiontype) {
        this.versiontype = versiontype;
    }

    /**
     * version and remark have no getters; of the values set after construction, only versiontype
     * can be read back.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
