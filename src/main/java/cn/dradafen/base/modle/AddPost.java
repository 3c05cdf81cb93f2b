/*
 * Public-field bean carrying a cguid, service type, date range and paging values.
 */
package cn.dradafen.base.modle;

public class AddPost {

    public String cguid;
    public int servicetype;
    public int pagesize;
    public String bdate;
    public String edate;
    public int pageindex;
}
