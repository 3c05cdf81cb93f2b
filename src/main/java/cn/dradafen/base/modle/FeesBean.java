/*
 * A read-only row tied to oguid and orderno, with feetype, names, three long amounts and two
 * flags; only position can be written.
 */
package cn.dradafen.base.modle;

public class FeesBean {
    private int id;
    private String oguid;
    private String orderno;
    private String feedate;
    private String opttime;
    private int feetype;
    private String fname;
    private String clientname;
    private String sname;
    private long amount;
    private long orderamount;
    private long payamount;
    /**
     * isover and iscancelorder have getters but no setters, so both stay false unless filled by
     * reflection.
     */
    private boolean isover;
    private boolean iscancelorder;
    /**
     * position has a setter but is never read in this class.
     */
    private int position;

    public int getId() {
        return id;
    }

    public String getOguid() {
        return oguid;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getFeedate() {
        return feedate;
    }

    public String getOpttime() {
        return opttime;
    }

    public int getFeetype() {
        return feetype;
    }

    public String getFname() {
        return fname;
    }

    public String getClientname() {
        return clientname;
    }

    public String getSname() {
        return sname;
    }

    public long getAmount() {
        return amount;
    }

    public long getOrderamount() {
        return orderamount;
    }

    public long getPayamount() {
        return payamount;
    }

    public boolean isIsover() {
        return isover;
    }

    public boolean iscancelorder() {
        return iscancelorder;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
