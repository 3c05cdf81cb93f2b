/*
 * Holds cguid, mobile, a date range and paging values; pageindex and pagesize default to 0.
 */
package cn.dradafen.base.modle;

public class PushListPost {
    public String cguid;

    public String bdate;

    public String edate;

    public String mobile;

    public int pageindex;

    public int pagesize;
}
