/*
 * Write-only request body: pstype, appid, cguid, loginhost and paysource go in through setters,
 * and quantity is a public field. There are no getters, so only field-level serialization reads
 * the values.
 */
package cn.dradafen.base.modle;

public class UnifiedOrder {
    private String pstype;
    private String appid;
    private String cguid;
    private String loginhost;
    private int paysource;
    public int quantity;

    public void setPstype(String pstype) {
        this.pstype = pstype;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public void setLoginhost(String loginhost) {
        this.loginhost = loginhost;
    }

    public void setPaysource(int paysource) {
        this.paysource = paysource;
    }
}
