/*
 * Paged list parameters for an aguid: fee type, page index and size, a date string, a sort key and
 * a show-cancel flag.
 */
package cn.dradafen.base.modle;

public class SBDetailAccountList {
    public String aguid;

    public int feetype;

    public int pageindex;

    public int pagesize;

    public String bsdate;

    public String sort;

    public boolean showcancel;
}
