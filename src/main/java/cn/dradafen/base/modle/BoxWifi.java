/*
 * Describes a box's Wi-Fi settings: MAC, IP address, network name and password, printer name and
 * update time.
 */
package cn.dradafen.base.modle;

public class BoxWifi {
    private String mac;
    /**
     * The IP address, printer name and update time are read-only, while the MAC, network name and
     * password have setters.
     */
    private String ipaddress;
    private String wifiname;
    private String wifipwd;
    private String printname;
    private String updatetime;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getWifiname() {
        return wifiname;
    }

    public void setWifiname(String wifiname) {
        this.wifiname = wifiname;
    }

    public String getWifipwd() {
        return wifipwd;
    }

    public void setWifipwd(String wifipwd) {
        this.wifipwd = wifipwd;
    }

    public String getPrintname() {
        return printname;
    }

    public String getUpdatetime() {
        return updatetime;
    }
}
