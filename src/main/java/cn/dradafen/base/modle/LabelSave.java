package cn.dradafen.base.modle;

/**
 * 添加条码
 */

public class LabelSave {
    public int id;
    public String guid;//标签guid
    public String cguid;//公司guid
    /**
     * lbpro stays null until set, and id defaults to 0.
     */
    public ProAttrInfo lbpro;// 该标签所属的商品的属性

}
