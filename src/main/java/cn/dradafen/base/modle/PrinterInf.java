/*
 * Carries a printer's network settings as raw byte arrays plus a separate macStr string, with
 * toString printing the array contents for inspection.
 */
package cn.dradafen.base.modle;

import java.util.Arrays;

public class PrinterInf {
    /**
     * Kept apart from macByte; nothing here derives one from the other, so callers must set both
     * to keep them in step.
     */
    private String macStr;
    private byte[] macByte;
    private byte[] ipByte;
    private byte[] ymByte;
    private byte[] maskByte;
    private byte[] DHCPByet;

    public String getMacStr() {
        return macStr;
    }

    public void setMacStr(String macStr) {
        this.macStr = macStr;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this object; the other
     * byte getters behave the same way.
     */
    public byte[] getMacByte() {
        return macByte;
    }

    public void setMacByte(byte[] macByte) {
        this.macByte = macByte;
    }

    public byte[] getIpByte() {
        return ipByte;
    }

    public void setIpByte(byte[] ipByte) {
        this.ipByte = ipByte;
    }

    public byte[] getYmByte() {
        return ymByte;
    }

    public void setYmByte(byte[] ymByte) {
        this.ymByte = ymByte;
    }

    public byte[] getMaskByte() {
        return maskByte;
    }

    public void setMaskByte(byte[] maskByte) {
        this.maskByte = maskByte;
    }

    public byte[] getDHCPByet() {
        return DHCPByet;
    }

    public void setDHCPByet(byte[] DHCPByet) {
        this.DHCPByet = DHCPByet;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each array's elements, or null for an unset array, instead of the
        // array identity.
        return "PrinterInf{" +
                "macStr='" + macStr + '\'' +
                ", macByte=" + Arrays.toString(macByte) +
                ", ipByte=" + Arrays.toString(ipByte) +
                ", ymByte=" + Arrays.toString(ymByte) +
                ", maskByte=" + Arrays.toString(maskByte) +
                ", DHCPByet=" + Arrays.toString(DHCPByet) +
                '}';
    }
}
