/*
 * Printer selection settings as plain int flags, mirroring Printconfigstring, where iscloud and
 * isbigfont are booleans.
 */
package cn.dradafen.base.modle;

public class PrinterSelect {

    /**
     * iscloud : 1
     * printercmd : 1
     * isbigfont : 1
     * printpaper : 1
     */

    private int iscloud;
    /**
     * Defaults to 0 here, whereas Printconfigstring starts printercmd at 1, so unset instances of
     * the two classes report different command types.
     */
    private int printercmd;
    private int isbigfont;
    private int printpaper;
    /**
     * isdszcloud is not in the sample block, so a source following that sample leaves it at 0.
     */
    private int isdszcloud;

    public int getIsdszcloud() {
        return isdszcloud;
    }

    public void setIsdszcloud(int isdszcloud) {
        this.isdszcloud = isdszcloud;
    }

    public int getIscloud() {
        return iscloud;
    }

    public void setIscloud(int iscloud) {
        this.iscloud = iscloud;
    }

    public int getPrintercmd() {
        return printercmd;
    }

    public void setPrintercmd(int printercmd) {
        this.printercmd = printercmd;
    }

    public int getIsbigfont() {
        return isbigfont;
    }

    public void setIsbigfont(int isbigfont) {
        this.isbigfont = isbigfont;
    }

    public int getPrintpaper() {
        return printpaper;
    }

    public void setPrintpaper(int printpaper) {
        this.printpaper = printpaper;
    }
}
