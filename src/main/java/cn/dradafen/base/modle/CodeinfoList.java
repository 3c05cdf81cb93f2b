/*
 * One code entry with a color (guid and name), a size (guid and name) and an int pos, each with a
 * getter and a setter.
 */
package cn.dradafen.base.modle;

public class CodeinfoList {
    private String code;
    private String colorguid;
    private String colorname;
    private String sizeguid;
    private String sizegname;
    /**
     * pos takes any int; setPos does no range check.
     */
    private int pos;
    /**
     * Public, with no getter or setter, so callers read and write stockqutity directly.
     */
    public long stockqutity;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColorguid() {
        return colorguid;
    }

    public void setColorguid(String colorguid) {
        this.colorguid = colorguid;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getSizeguid() {
        return sizeguid;
    }

    public void setSizeguid(String sizeguid) {
        this.sizeguid = sizeguid;
    }

    public String getSizegname() {
        return sizegname;
    }

    public void setSizegname(String sizegname) {
        this.sizegname = sizegname;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
