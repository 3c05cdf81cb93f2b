/*
 * Role group row with read-only id and name and a pos field that alone can be changed.
 */
package cn.dradafen.base.modle;

public class RoleGroupList {
    private int id;
    private String name;
    private int pos;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
