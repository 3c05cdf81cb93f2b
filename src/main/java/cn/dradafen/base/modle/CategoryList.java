/*
 * A read-only category: an int id and a name.
 */
package cn.dradafen.base.modle;

public class CategoryList {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
