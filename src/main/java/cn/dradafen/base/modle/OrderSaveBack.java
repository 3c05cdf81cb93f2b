/*
 * Save reply with a read-only orderid and a public payguid that callers access directly.
 */
package cn.dradafen.base.modle;

public class OrderSaveBack {
    private String orderid;
    public String payguid;

    public String getOrderid() {
        return orderid;
    }
}
