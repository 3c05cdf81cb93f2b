/*
 * Public-field bean for one colour and size combination, with their guids, a quantity and three
 * int prices.
 */
package cn.dradafen.base.modle;

public class ColorsizesBean {

    public int quantity;//库存或不配货量或要货量
    public String sizename;
    public String sizeguid;
    public String colorname;
    public String colorguid;
    public int skucprice;//成本价
    public int historyprice;//历史价
    public int skutprice;//现价   批价


}
