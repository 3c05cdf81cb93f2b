/*
 * Plain data holder for one label print job: four int layout measures, header text for company,
 * order, remark and print time, and a list of Printinfo entries that each pair an image with a
 * copy count. Each method only reads or stores one field, so nothing here validates sizes, counts
 * or text or links the measures to each other.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class LBPrintBack {

    //标签宽度
    private int thickness;
    //标签高度
    private int width;
    //标签长度
    private int height;
    //标签间距
    private int space;

    private String companyname;
    private String ordername;//订单名称
    private String sysremark;//备注
    private String printtime;//打印日期
    /**
     * Null until setPrintinfos runs; the getter hands back the stored list itself, so a caller's
     * changes to it show up here.
     */
    private ArrayList<Printinfo> printinfos;

    public int getThickness() {
        return thickness;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSpace() {
        return space;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getOrdername() {
        return ordername;
    }

    public String getSysremark() {
        return sysremark;
    }

    public String getPrinttime() {
        return printtime;
    }

    public ArrayList<Printinfo> getPrintinfos() {
        return printinfos;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public void setSysremark(String sysremark) {
        this.sysremark = sysremark;
    }

    public void setPrinttime(String printtime) {
        this.printtime = printtime;
    }

    public void setPrintinfos(ArrayList<Printinfo> printinfos) {
        this.printinfos = printinfos;
    }

    /**
     * Static nested, so an entry needs no enclosing LBPrintBack and can be built on its own.
     */
    public static class Printinfo {
        /**
         * Declared as Object, so any image representation fits and readers must cast it; it is set
         * independently of bmpbase64.
         */
        private Object bitmap;
        private String bmpbase64;//图片base64
        private int count;//打印数量

        public Object getBitmap() {
            return bitmap;
        }

        public void setBitmap(Object bitmap) {
            this.bitmap = bitmap;
        }

        public String getBmpbase64() {
            return bmpbase64;
        }

        public void setBmpbase64(String bmpbase64) {
            this.bmpbase64 = bmpbase64;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
