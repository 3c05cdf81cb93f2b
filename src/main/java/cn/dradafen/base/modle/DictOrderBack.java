/*
 * Pairs a guid string with an int orderno; both are public fields with no accessors.
 */
package cn.dradafen.base.modle;

public class DictOrderBack {
    /**
     * guid
     * orderno
     */
    public String guid;
    public int orderno;
}
