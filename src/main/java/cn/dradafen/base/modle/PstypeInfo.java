/*
 * Read-only pstype and long price with a publicly writable int quantity.
 */
package cn.dradafen.base.modle;

public class PstypeInfo {
    private int pstype;
    private long price;
    public int quantity;

    public int getPstype() {
        return pstype;
    }

    public long getPrice() {
        return price;
    }
}
