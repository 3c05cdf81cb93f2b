/*
 * Serializable description of how to reach a printer: a connection type plus a network address,
 * per-platform printer names and a device id and address, all set through plain accessors.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class PrintconnectBean implements Serializable {

    /**
     * Starts at 4, not 0, so a new instance reports connection type 4 until setConnecttype is
     * called.
     */
    private int connecttype=4;
    private String ipaddress;
    /**
     * Separate names for Android and iOS, stored independently; setting one leaves the other
     * unchanged.
     */
    private String androidprintername;
    private String iosprintername;
    private String deviceid;
    private String deviceaddress;

    public int getConnecttype() {
        return connecttype;
    }

    public void setConnecttype(int connecttype) {
        this.connecttype = connecttype;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public String getDeviceaddress() {
        return deviceaddress;
    }

    public void setDeviceaddress(String deviceaddress) {
        this.deviceaddress = deviceaddress;
    }

    public String getIosprintername() {
        return iosprintername;
    }

    public void setIosprintername(String iosprintername) {
        this.iosprintername = iosprintername;
    }

    public String getAndroidprintername() {
        return androidprintername;
    }

    public void setAndroidprintername(String androidprintername) {
        this.androidprintername = androidprintername;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
