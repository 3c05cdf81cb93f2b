/*
 * Exposes a row keyed by pguid, with itemno, name and seven int counters cg, xs, pd, dc, dr, ty
 * and kc, through getters only. No constructor or setter assigns these fields, so they keep their
 * defaults (null or 0) unless something writes them directly.
 */
package cn.dradafen.base.modle;

public class InvoicingReport {
    private String pguid;
    private String itemno;
    private String name;
    private int cg;
    private int xs;
    private int pd;
    private int dc;
    private int dr;
    private int ty;
    private int kc;
    /**
     * Public with no accessors; nothing here sums the seven counters into totalcount, so it holds
     * only what is written to it directly.
     */
    public int totalcount;

    public String getPguid() {
        return pguid;
    }

    public String getItemno() {
        return itemno;
    }

    public String getName() {
        return name;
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

    public int getKc() {
        return kc;
    }
}
