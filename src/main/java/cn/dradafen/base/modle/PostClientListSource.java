/*
 * Collects paging, search, sort and filter values for a list query. It has setters only, so once
 * set its private fields can be read back only by reflection-based code, such as a JSON
 * serializer.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class PostClientListSource {
    private int isbind;
    private int state;
    /**
     * pageindex and pagesize, like every int field here, stay 0 until their setters are called.
     */
    private int pageindex;
    private int pagesize;
    private String key;
    private int clienttype;
    private String orderfield;
    private String sort;
    /**
     * levels is kept by reference, not copied, so later edits to the caller's list show up here.
     * It stays null until setLevels is called.
     */
    private ArrayList<String> levels;

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public void setOrderfield(String orderfield) {
        this.orderfield = orderfield;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setLevels(ArrayList<String> levels) {
        this.levels = levels;
    }
}
