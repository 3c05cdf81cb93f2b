/*
 * Holds eight integer settings as a serializable bean, each reached only through a plain getter
 * and setter with no checks or defaults, so every value starts at zero until it is set. The class
 * is stored inside UserPrinterGet through its immset field.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

/**
 * Implements Serializable so that a UserPrinterGet, which is also Serializable and holds one of
 * these in immset, can be serialized whole; a non-serializable field there would make that fail.
 */
public class UserPrintImmeSet implements Serializable {
    private int ordersticker;
    private int deliversticker;
    private int deliverorder;
    private int custfee;
    private int reserveorder;
    private int datesettle;
    private int suppfee;
    private int saleorder;

    public int getOrdersticker() {
        return ordersticker;
    }

    public void setOrdersticker(int ordersticker) {
        this.ordersticker = ordersticker;
    }

    public int getDeliversticker() {
        return deliversticker;
    }

    public void setDeliversticker(int deliversticker) {
        this.deliversticker = deliversticker;
    }

    public int getDeliverorder() {
        return deliverorder;
    }

    public void setDeliverorder(int deliverorder) {
        this.deliverorder = deliverorder;
    }

    public int getCustfee() {
        return custfee;
    }

    public int getReserveorder() {
        return reserveorder;
    }

    public int getDatesettle() {
        return datesettle;
    }

    public int getSuppfee() {
        return suppfee;
    }

    public int getSaleorder() {
        return saleorder;
    }

    public void setCustfee(int custfee) {
        this.custfee = custfee;
    }

    public void setReserveorder(int reserveorder) {
        this.reserveorder = reserveorder;
    }

    public void setDatesettle(int datesettle) {
        this.datesettle = datesettle;
    }

    public void setSuppfee(int suppfee) {
        this.suppfee = suppfee;
    }

    public void setSaleorder(int saleorder) {
        this.saleorder = saleorder;
    }
}
