/*
 * Exposes four strings (cguid, cname, mobile, apihost) through getters only; no constructor or
 * setter here assigns them, so they stay null unless something writes the fields directly.
 */
package cn.dradafen.base.modle;

public class InfoMobile {
    private String cguid;
    private String cname;
    private String mobile;
    private String apihost;

    public String getCguid() {
        return cguid;
    }

    public String getCname() {
        return cname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getApihost() {
        return apihost;
    }
}
