/*
 * A read-only row with an int id, opttime, clientname, fname and a long amount; with no setters,
 * the fields keep their defaults (0 or null) unless filled by reflection.
 */
package cn.dradafen.base.modle;

public class DateClientFeeList {
    private int id;
    private String opttime;
    private String clientname;
    private String fname;
    private long amount;

    public int getId() {
        return id;
    }

    public String getOpttime() {
        return opttime;
    }

    public String getClientname() {
        return clientname;
    }

    public String getFname() {
        return fname;
    }

    public long getAmount() {
        return amount;
    }
}
