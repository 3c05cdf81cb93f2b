/*
 * Holds a name, mobile, print time and position. Only pos has a setter, so the other three fields
 * stay null unless filled by reflection-based code.
 */
package cn.dradafen.base.modle;

public class PrintOrder {
    private String name;
    private String mobile;
    private String printtime;
    private int pos;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrinttime() {
        return printtime;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
