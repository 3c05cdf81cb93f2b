/*
 * Write-only pair naming a sourceid and a destname; neither field has a getter.
 */
package cn.dradafen.base.modle;

public class RoleGroupCopy {
    private String sourceid;
    private String destname;

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public void setDestname(String destname) {
        this.destname = destname;
    }
}
