/*
 * Carries one printer's settings as a serializable bean of plain getters and setters with no
 * validation. It nests a UserPrintImmeSet so that the whole setup serializes together.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class UserPrinterGet implements Serializable {
    /**
     * Starts as an empty string, so getDeviceid never returns null unless null is set explicitly.
     */
    private String deviceid="";
    private int printmode1;
    private String printername;
    private int dszconnecttype;
    private String dszname;
    private String ipaddress;
    /**
     * Null until setImmset is called, since no default instance is created.
     */
    private UserPrintImmeSet immset;
    /**
     * The text form and the printconfig object are independent fields; setting one does not update
     * the other.
     */
    private String printconfigstring;
    private Printconfigstring printconfig;

    public String getPrintconfigstring() {
        return printconfigstring;
    }

    public void setPrintconfigstring(String printconfigstring) {
        this.printconfigstring = printconfigstring;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public Printconfigstring getPrintconfig() {
        return printconfig;
    }

    public void setPrintconfig(Printconfigstring printconfig) {
        this.printconfig = printconfig;
    }

    public int getDszconnecttype() {
        return dszconnecttype;
    }

    public void setDszconnecttype(int dszconnecttype) {
        this.dszconnecttype = dszconnecttype;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public UserPrintImmeSet getImmset() {
        return immset;
    }

    public void setImmset(UserPrintImmeSet immset) {
        this.immset = immset;
    }

    public int getPrintmode1() {
        return printmode1;
    }

    public void setPrintmode1(int printmode1) {
        this.printmode1 = printmode1;
    }

    public String getPrintername() {
        return printername;
    }

    public void setPrintername(String printername) {
        this.printername = printername;
    }

    public String getDszname() {
        return dszname;
    }

    public void setDszname(String dszname) {
        this.dszname = dszname;
    }
}
