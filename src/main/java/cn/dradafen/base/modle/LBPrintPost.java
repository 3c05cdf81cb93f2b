/*
 * Serializable request body for printing labels, with defaults set at construction: typeid 1, islb
 * true, printsource 3, and empty strings for tguid, pguid and name, while itemno, printers and
 * colorsizes start null. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding or removing fields changes it.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 同一商品,同一颜色,多个码数
 */

public class LBPrintPost implements Serializable {
    private int typeid=1;//0标签，1吊牌，2合并
    private String tguid="";//尺码ID
    private String pguid="";//货号ID
    private String name="";//款名称
    private String itemno;//款式编号
    private boolean islb=true;//是否是蓝牙
    /**
     * No initializer, so it starts false.
     */
    private boolean islog;//是否打印记录
    private int printsource=3;//打印类型,1进货，2配货，3零售，4退货，5盘点，6商品清单
    private List<String> printers;//打印机列表id
    /**
     * Public and without accessors, unlike the other fields, so it is read and written directly.
     */
    public String customername;//客户
    /**
     * Null until setColorsizes runs; getColorsizes returns this same list, not a copy.
     */
    private ArrayList<ColorSize> colorsizes;
    public List<String> getPrinters() {
        return printers;
    }

    public void setPrinters(List<String> printers) {
        this.printers = printers;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTguid() {
        return tguid;
    }

    public void setTguid(String tguid) {
        this.tguid = tguid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public boolean isIslog() {
        return islog;
    }

    public void setIslog(boolean islog) {
        this.islog = islog;
    }

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public int getPrintsource() {
        return printsource;
    }

    public void setPrintsource(int printsource) {
        this.printsource = printsource;
    }

    public ArrayList<ColorSize> getColorsizes() {
        return colorsizes;
    }

    public void setColorsizes(ArrayList<ColorSize> colorsizes) {
        this.colorsizes = colorsizes;
    }
}
