/*
 * Read-only typeid and typename with a check flag that starts false and is the only field callers
 * can change.
 */
package cn.dradafen.base.modle;

public class LBTemplateList {
    private int typeid;
    private String typename;
    private boolean check;

    public int getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
