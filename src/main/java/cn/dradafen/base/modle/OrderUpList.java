/*
 * Row with settable id, customername, totals, uptime, position and check; isauto can only be read,
 * and sname is a public field with no accessors.
 */
package cn.dradafen.base.modle;

public class OrderUpList {
    private int id;
    private String customername;
    /**
     * totalquantity and actamount are long, so totals beyond the int range fit.
     */
    private long totalquantity;
    private long actamount;
    /**
     * uptime is plain text; nothing here parses or checks it.
     */
    private String uptime;
    private boolean isauto;
    public String sname;
    private int position;
    /**
     * check starts false and, like position, is changed through its setter.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public long getTotalquantity() {
        return totalquantity;
    }

    public void setTotalquantity(long totalquantity) {
        this.totalquantity = totalquantity;
    }

    public long getActamount() {
        return actamount;
    }

    public void setActamount(long actamount) {
        this.actamount = actamount;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public boolean isIsauto() {
        return isauto;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
