/*
 * Public paging fields plus cguid, usedstate and key, with no behaviour.
 */
package cn.dradafen.base.modle;

public class UsedList {
    public int pagesize;
    public int pageindex;
    public String cguid;
    public int usedstate;
    public String key;

}
