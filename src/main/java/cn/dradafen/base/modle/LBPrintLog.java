package cn.dradafen.base.modle;

/**
 * One print-history row. All fields are public and default to 0, false or null.
 */
public class LBPrintLog {
    public int id;
    public String cguid;//公司GUID
    public String printermobile;//打印手机
    public String printername;//打印昵称
    public String pguid;//商品GUID
    public String itemno;//商品款号
    public String pname;//商品名称
    public String colorsizes;//码数，颜色，数量
    public int printcount;//打印数量
    public String printdate;//打印日期
    public boolean isFlag;//是否是新
}
