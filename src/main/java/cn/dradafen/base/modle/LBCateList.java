/*
 * Category entry holding an id, a cateid, a name and a pos; id can only be read here, while the
 * other three have setters.
 */
package cn.dradafen.base.modle;

public class LBCateList {
    private int id;
    private String cateid;
    private String name;
    private int pos;
    /**
     * Public flag with no accessors; it starts false.
     */
    public boolean flag;

    public int getId() {
        return id;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
