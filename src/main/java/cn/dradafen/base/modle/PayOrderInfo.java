/*
 * Mutable bean for a stored payment order record, with one private field per key and a plain
 * getter and setter for each; none of the accessors validate or convert values.
 */
package cn.dradafen.base.modle;

public class PayOrderInfo {


    /**
     * poguid : 7f6faf3a-06ca-4316-aed1-1f7b8492c46a
     * cguid : 19cf30c3-d76c-42f2-b717-9d175ec4cf31
     * pstype : 0
     * ordertime : 2018-12-28 15:00
     * paytime : null
     * callbacktime : null
     * amount : 1
     * prepayid :
     * wxorderid : null
     */

    private String poguid;
    /**
     * loginhost, psname and id are not in the sample block; left unset they read null, null and 0.
     */
    private String loginhost;
    private String cguid;
    private int pstype;
    private String psname;
    private String ordertime;
    /**
     * Typed Object, matching the null in the sample, so callers must test the runtime type before
     * casting whatever was stored.
     */
    private Object paytime;
    private Object callbacktime;
    /**
     * Whole int, so fractional amounts cannot be held here; PayOrderBack keeps its amount as a
     * String instead.
     */
    private int amount;
    private String prepayid;
    /**
     * Object like paytime, so any stored value comes back as is and needs a type check by the
     * caller.
     */
    private Object wxorderid;
    private int id;

    public String getPoguid() {
        return poguid;
    }

    public void setPoguid(String poguid) {
        this.poguid = poguid;
    }

    public String getLoginhost() {
        return loginhost;
    }

    public void setLoginhost(String loginhost) {
        this.loginhost = loginhost;
    }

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

    public String getPsname() {
        return psname;
    }

    public void setPsname(String psname) {
        this.psname = psname;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public Object getPaytime() {
        return paytime;
    }

    public void setPaytime(Object paytime) {
        this.paytime = paytime;
    }

    public Object getCallbacktime() {
        return callbacktime;
    }

    public void setCallbacktime(Object callbacktime) {
        this.callbacktime = callbacktime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public Object getWxorderid() {
        return wxorderid;
    }

    public void setWxorderid(Object wxorderid) {
        this.wxorderid = wxorderid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
