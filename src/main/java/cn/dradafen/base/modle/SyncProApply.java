/*
 * Holds what is sent for a sync application: id, otherguid, othername, othermobile and apihost,
 * plus cpricetype, tpricetype and tpricevalue. The first five are write-only, while the three
 * price fields also have getters, so code can read back the price settings it chose.
 */
package cn.dradafen.base.modle;

public class SyncProApply {
    private int id;
    private String otherguid;
    private String othername;
    private String othermobile;
    private String apihost;
    private int cpricetype;
    private int tpricetype;
    /**
     * This is a long, unlike the two int type codes beside it.
     */
    private long tpricevalue;

    public void setId(int id) {
        this.id = id;
    }

    public void setOtherguid(String otherguid) {
        this.otherguid = otherguid;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    public void setOthermobile(String othermobile) {
        this.othermobile = othermobile;
    }

    public void setApihost(String apihost) {
        this.apihost = apihost;
    }

    public int getCpricetype() {
        return cpricetype;
    }

    public void setCpricetype(int cpricetype) {
        this.cpricetype = cpricetype;
    }

    public int getTpricetype() {
        return tpricetype;
    }

    public void setTpricetype(int tpricetype) {
        this.tpricetype = tpricetype;
    }

    public long getTpricevalue() {
        return tpricevalue;
    }

    public void setTpricevalue(long tpricevalue) {
        this.tpricevalue = tpricevalue;
    }
}
