/*
 * Read-only holder of a stock line: sname, colorname, sizename and a long quantity. It has getters
 * only, so field-level parsing fills it.
 */
package cn.dradafen.base.modle;

public class StockDetailBean {
    private String sname;
    private String colorname;
    private String sizename;
    private long quantity;

    public String getSname() {
        return sname;
    }

    public String getColorname() {
        return colorname;
    }

    public String getSizename() {
        return sizename;
    }

    public long getQuantity() {
        return quantity;
    }
}
