/*
 * Pairs a client guid with its client name in a plain bean whose two fields are read and written
 * only through getters and setters.
 */
package cn.dradafen.base.modle;

public class CustomerDefaultSave {
    private String clientguid;
    private String clientname;

    public String getClientguid() {
        return clientguid;
    }

    public void setClientguid(String clientguid) {
        this.clientguid = clientguid;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }
}
