/*
 * Serializable printer settings kept as booleans and ints; PrinterSelect carries the same settings
 * as int flags.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class Printconfigstring implements Serializable {

    private boolean iscloud;//是否使用云喵喵打印
    private boolean isbigfont;//建议过大字体
    /**
     * Starts at 1 while every other field starts at false or 0, so a fresh instance already
     * selects command type 1.
     */
    private int printercmd=1;//打印机指令类型 1：Esc 2：tsc 3:芯烨云打印机指令 4:大象云点阳V1.24
    private int printpaper;// 1 表示80mm 2表示 58mm 6表示小票打印机 7表示标签打印机
    private int isdszcloud;//是否大象云 0 芯烨云 1大象云

    public int getIsdszcloud() {
        return isdszcloud;
    }

    public void setIsdszcloud(int isdszcloud) {
        this.isdszcloud = isdszcloud;
    }

    public int getPrintercmd() {
        return printercmd;
    }

    public void setPrintercmd(int printercmd) {
        this.printercmd = printercmd;
    }

    public int getPrintpaper() {
        return printpaper;
    }

    public void setPrintpaper(int printpaper) {
        this.printpaper = printpaper;
    }

    /**
     * The getter is named isIscloud because the field itself begins with is and the boolean prefix
     * is added again.
     */
    public boolean isIscloud() {
        return iscloud;
    }

    public void setIscloud(boolean iscloud) {
        this.iscloud = iscloud;
    }

    public boolean isIsbigfont() {
        return isbigfont;
    }

    public void setIsbigfont(boolean isbigfont) {
        this.isbigfont = isbigfont;
    }
}
