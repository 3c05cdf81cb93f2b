/*
 * Read-only report row that pairs a colorname and sizename with six int values, cg, xs, pd, dc, dr
 * and ty; the class sets none of them, so they arrive already filled.
 */
package cn.dradafen.base.modle;

public class InvoicingReportDetail {
    private String colorname;
    private String sizename;
    private int cg;
    private int xs;
    private int pd;
    private int dc;
    private int dr;
    private int ty;
    /**
     * Public with no getter, so callers read and write it directly; it starts at 0.
     */
    public int totalcount;

    public String getColorname() {
        return colorname;
    }

    public String getSizename() {
        return sizename;
    }

    public int getCg() {
        return cg;
    }

    public int getXs() {
        return xs;
    }

    public int getPd() {
        return pd;
    }

    public int getDc() {
        return dc;
    }

    public int getDr() {
        return dr;
    }

    public int getTy() {
        return ty;
    }
}
