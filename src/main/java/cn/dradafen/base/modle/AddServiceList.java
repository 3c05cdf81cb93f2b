/*
 * Public-field bean for one service entry: a time, a name, a type and four int values.
 */
package cn.dradafen.base.modle;

public class AddServiceList {

    public String astime;
    public String servicename;
    public int servicetype;
    public int currvalue;
    public int balancevalue;
    public int increasevalue;
    public int decreasevalue;
}
