/*
 * Request body for deleting several clients of one client type at once.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class BatchDelete {
    private int clienttype;
    private List<String> clients;

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public void setClients(List<String> clients) {
        this.clients = clients;
    }
}
