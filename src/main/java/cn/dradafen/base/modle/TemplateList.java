/*
 * One entry of a template list: id, tguid, name, imgurl, typeid, isdefault and position. The class
 * is Serializable, so an entry can be passed whole.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class TemplateList implements Serializable {
    private int id;
    private String tguid;
    private String name;
    /**
     * tguid and imgurl have getters only, so they keep whatever parsing filled in.
     */
    private String imgurl;
    private int typeid;
    private boolean isdefault;
    private int position;
    /**
     * This field is public and has no accessors.
     */
    public String catid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTguid() {
        return tguid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    /**
     * The getter is named isIsdefault after the field isdefault, so bean introspection sees the
     * property as isdefault.
     */
    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
