/*
 * Public-field record for a scanned code: product text fields, int counts and prices, and a
 * colorsizes list, all read and written directly.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class ScanCodeSize {
    public String pguid;
    public String code;
    public int scannum;
    public String itemno;
    public String name;
    public String picurl;
    public String sunit;
    public String bunit;
    public int packagecount;
    public int tprice;
    public int cprice;
    public int clientprice;
    public int productrate;
    public List<ColorsizesBean> colorsizes;
}
