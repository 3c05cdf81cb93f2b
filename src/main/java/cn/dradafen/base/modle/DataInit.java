/*
 * Holds a code string and five boolean clear switches, all write-only here: each field has a
 * setter and none has a getter, so nothing in the class reads the values back.
 */
package cn.dradafen.base.modle;

public class DataInit {
    private String code;
    /**
     * Booleans start false, so any switch left unset stays off.
     */
    private boolean clearproduct;
    private boolean clearcustomer;
    private boolean clearsupplier;
    private boolean clearfee;
    private boolean cleardict;

    public void setCode(String code) {
        this.code = code;
    }

    public void setClearproduct(boolean clearproduct) {
        this.clearproduct = clearproduct;
    }

    public void setClearcustomer(boolean clearcustomer) {
        this.clearcustomer = clearcustomer;
    }

    public void setClearsupplier(boolean clearsupplier) {
        this.clearsupplier = clearsupplier;
    }

    public void setClearfee(boolean clearfee) {
        this.clearfee = clearfee;
    }

    public void setCleardict(boolean cleardict) {
        this.cleardict = cleardict;
    }
}
