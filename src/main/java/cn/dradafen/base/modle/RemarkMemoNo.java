/*
 * Read-only aname and remark pair; no setters or constructor arguments exist.
 */
package cn.dradafen.base.modle;

public class RemarkMemoNo {
    private String aname;
    private String remark;

    public String getAname() {
        return aname;
    }

    public String getRemark() {
        return remark;
    }
}
