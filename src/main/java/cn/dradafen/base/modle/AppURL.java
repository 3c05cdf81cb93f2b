/*
 * Holds app update info: a type, an int version number, the latest version string and a download
 * url, all read-only.
 */
package cn.dradafen.base.modle;

public class AppURL {
    private int type;
    private int lsversion;
    private String lastver;
    private String url;

    public int getType() {
        return type;
    }

    public int getLsversion() {
        return lsversion;
    }

    public String getLastver() {
        return lastver;
    }

    public String getUrl() {
        return url;
    }
}
