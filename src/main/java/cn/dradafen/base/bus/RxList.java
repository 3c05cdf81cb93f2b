/*
 * Refresh event whose constructors fill different subsets of its fields. Fields a constructor does
 * not set keep their defaults: value 0, amount 0, guid empty, ordertype 0, errCode 0.
 */
package cn.dradafen.base.bus;

public class RxList {
    public RxList() {
    }

    public RxList(boolean refresh) {
        this.refresh = refresh;
    }

    public int value;
    public long amount = 0;
    public String guid = "";
    public int ordertype = 0;
    /**
     * Private, so it can only be read through isRefresh and changed through setRefresh.
     */
    private boolean refresh;
    /**
     * No constructor sets this; it stays 0 until setClienttype is called.
     */
    private int clienttype;
    public int errCode;

    public RxList(boolean refresh, int value) {
        this.refresh = refresh;
        this.value = value;
    }


    public RxList(boolean refresh, int value,int errCode) {
        this.refresh = refresh;
        this.value = value;
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    /**
     * The only constructor that sets amount and guid.
     */
    public RxList(boolean refresh, int value, long amount, String guid) {
        this.refresh = refresh;
        this.amount = amount;
        this.value = value;
        this.guid = guid;
    }


    /**
     * The order type comes first here, which sets this constructor apart from the (boolean, int)
     * one.
     */
    public RxList(int ordertype, boolean refresh, int value) {
        this.refresh = refresh;
        this.ordertype = ordertype;
        this.value = value;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public int getClienttype() {
        return clienttype;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }


}
