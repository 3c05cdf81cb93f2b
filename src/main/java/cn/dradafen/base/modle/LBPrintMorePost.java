package cn.dradafen.base.modle;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个商品标签\吊牌\标签,相同商品,多个码数,多个颜色
 */

public class LBPrintMorePost {
    public int typeid;//0标签，1吊牌，2合并
    public String tguid;//尺码ID
    public int printsource = 3;//打印类型,1进货，2配货，3零售，4退货，5盘点，6商品清单
    /**
     * islb defaults to false here, but it starts as true in LBPrintPost.
     */
    public boolean islb;//是否是蓝牙
    public boolean isios = false;//是否是iOS
    public boolean islog;//是否打印记录
    /**
     * products stays null until assigned.
     */
    public List<ProductsBean> products;
    public String suppliername;//供应商名称
    public String customername;//客户
    public List<String> printers;//打印机列表id
    public static class ProductsBean {
        public String pguid;//货号ID
        public String itemno;//款号
        public String name;//款名称
        public ArrayList<ColorSize> colorsizes;//码数,颜色，数量
    }
}
