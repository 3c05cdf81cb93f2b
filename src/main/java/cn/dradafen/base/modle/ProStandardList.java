/*
 * Public-field record of a standard entry with category, names, remark and scope; it has no
 * behavior.
 */
package cn.dradafen.base.modle;

public class ProStandardList {
    public String catename;
    public Integer id;
    public String pname;
    public String remark;
    public String scope;
    public String sname;
}
