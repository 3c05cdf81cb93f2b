/*
 * Holds one colour row: two GUID strings, a name and a picture URL. ProColorsDao maps these four
 * fields to the ProColors table columns.
 */
package cn.dradafen.base.modle;

public class ProColors {
    private String pguid;
    private String dguid;
    private String name;
    private String picurl;
    /**
     * pos is public and has no accessor. ProColorsDao neither binds nor reads it, so it is never
     * stored in the table.
     */
    public int pos;

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public String getDguid() {
        return dguid;
    }

    public void setDguid(String dguid) {
        this.dguid = dguid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
