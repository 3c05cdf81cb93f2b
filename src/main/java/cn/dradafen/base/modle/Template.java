/*
 * Describes a label print template: id, name, cateid, typeid, its size, space, colcount,
 * thickness, a direction flag and a list of PrintModelModel elements, plus the public tguid,
 * imgurl, fonttype and iscmd fields. Because the class is Serializable, PrintModelModel must be
 * Serializable too for a filled Template to serialize.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class Template implements Serializable {
    private int id;
    private String name;
    private String cateid;
    /**
     * There is a getter but no setter, so this keeps what field-level parsing put in, or 0.
     */
    private int typeid;
    // A new label's size until the settings dialog sets it (the editor divides by the width); 40 × 40 as upback uses.
    private int width = 40;
    /**
     * Height shares the 40 default with width, so an unset template is square.
     */
    private int height = 40;
    /**
     * space, colcount and thickness start at 0 and direction starts false until their setters are
     * called.
     */
    private int space;
    private int colcount;
    private int thickness;
    private boolean direction;
    /**
     * This is null until set, and it is stored and returned by reference, so changes made through
     * the getter show up in the template.
     */
    private ArrayList<PrintModelModel> contentjsonModel;
    /**
     * These four fields are public and have no accessors; code reads and writes them directly.
     */
    public String tguid;
    public String imgurl;
    public String fonttype;
    public boolean iscmd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public int getTypeid() {
        return typeid;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public int getColcount() {
        return colcount;
    }

    public void setColcount(int colcount) {
        this.colcount = colcount;
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public boolean isDirection() {
        return direction;
    }

    public void setDirection(boolean direction) {
        this.direction = direction;
    }

    public ArrayList<PrintModelModel> getContentjsonModel() {
        return contentjsonModel;
    }

    public void setContentjsonModel(ArrayList<PrintModelModel> contentjsonModel) {
        this.contentjsonModel = contentjsonModel;
    }
}
