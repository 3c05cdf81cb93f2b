/*
 * Plain holder for an sguid, a list of printer strings and a print source, with no validation.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class WriteNVImage {
    private String sguid;
    private List<String> printers;
    /**
     * Defaults to "1" until setPrintsource replaces it.
     */
    private String printsource="1";
    private boolean islb=true;

    public String getPrintsource() {
        return printsource;
    }

    public void setPrintsource(String printsource) {
        this.printsource = printsource;
    }

    public String getSguid() {
        return sguid;
    }

    public void setSguid(String sguid) {
        this.sguid = sguid;
    }

    public List<String> getPrinters() {
        return printers;
    }

    public void setPrinters(List<String> printers) {
        this.printers = printers;
    }
}
