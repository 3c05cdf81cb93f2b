/*
 * Print request in which id, clienttype, printsource and printers go through setters, while bguid
 * and year are public fields that callers read and write directly.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class ClientFeePrint {
    private int id;
    private int clienttype;
    private String printsource;
    private List<String> printers;
    public String bguid;
    public int year;

    public void setId(int id) {
        this.id = id;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public void setPrintsource(String printsource) {
        this.printsource = printsource;
    }

    public void setPrinters(List<String> printers) {
        this.printers = printers;
    }
}
