/*
 * Read-only holder of two integer lists and two int flags. With no setters, these fields stay null
 * or 0 unless a reflection-based parser fills them.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class PrinterSelectBack {
    private List<Integer> cmds;
    private List<Integer> papers;
    private int isbigfont;
    private int iscloud;

    public List<Integer> getCmds() {
        return cmds;
    }

    public List<Integer> getPapers() {
        return papers;
    }

    public int getIsbigfont() {
        return isbigfont;
    }

    public int getIscloud() {
        return iscloud;
    }
}
