/*
 * Mutable bean reporting a finished payment: an order key, an int payment type, an int amount and
 * an int source, each with a plain getter and setter.
 */
package cn.dradafen.base.modle;

public class PaySuccess {


    /**
     * cguid : 19cf30c3-d76c-42f2-b717-9d175ec4cf31
     * pstype : 0
     * amount : 100
     * paysource : 0
     */

    private String cguid;
    private int pstype;
    /**
     * Int amount, matching PayOrderInfo; left unset it reads 0, the same as a real zero payment.
     */
    private int amount;
    private int paysource;

    public String getCguid() {
        return cguid;
    }

    public void setCguid(String cguid) {
        this.cguid = cguid;
    }

    public int getPstype() {
        return pstype;
    }

    public void setPstype(int pstype) {
        this.pstype = pstype;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPaysource() {
        return paysource;
    }

    public void setPaysource(int paysource) {
        this.paysource = paysource;
    }
}
