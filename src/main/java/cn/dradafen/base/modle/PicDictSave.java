/*
 * Serializable dictionary entry that can form a tree through childs. Each constructor sets a
 * different subset of name, guid, pguid, dtype and the price and picture fields; every other field
 * keeps its default. PicDictSaveDao stores only guid, pguid, dtype, name, shortspell, isstop,
 * issys, orderno and picurl, so the other fields exist only in memory or in serialized copies.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class PicDictSave implements Serializable {
    private String guid;
    private String pguid;
    private int dtype;
    private String name;
    private String shortspell;
    // "True"/"False" text as the server sends; entries the screens make themselves are neither stopped nor the system's.
    private String isstop = "False";
    private String issys = "False";
    private int orderno;
    private String dguid;
    private String picurl;
    private int cprice;
    private int tprice;
    private int refcount;
    /**
     * nameParent and issysParent are read and written only through their accessors; neither is a
     * table column.
     */
    private String nameParent;
    private String issysParent;
    /**
     * childs is null until set, so code walking the tree must check it before iterating; each
     * child is itself a PicDictSave and may have childs of its own.
     */
    private ArrayList<PicDictSave> childs;
    private int pos;
    /**
     * flag, ispand and like are public; flag also has a setter but no getter, and like is an int
     * that starts at 0.
     */
    public boolean flag;
    public boolean ispand;
    public int like;

    public PicDictSave() {
    }

    public PicDictSave(String name) {
        this.name = name;
    }

    public PicDictSave(String name, String guid) {
        this.name = name;
        this.guid = guid;
    }

    public PicDictSave(String name, String guid, String pguid) {
        this.name = name;
        this.guid = guid;
        this.pguid = pguid;
    }

    /**
     * The leading int keeps this overload apart from the (name, guid, pguid) one; the order here
     * is dtype, name, pguid.
     */
    public PicDictSave(int dtype, String name, String pguid) {
        this.dtype = dtype;
        this.name = name;
        this.pguid = pguid;
    }

    /**
     * The parameter order is cprice, tprice, picurl, pguid, dguid, name, with name last unlike the
     * other constructors; guid stays null.
     */
    public PicDictSave(int cprice, int tprice, String picurl, String pguid, String dguid, String name) {
        this.cprice = cprice;
        this.tprice = tprice;
        this.picurl = picurl;
        this.pguid = pguid;
        this.dguid = dguid;
        this.name = name;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public int getDtype() {
        return dtype;
    }

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortspell() {
        return shortspell;
    }

    public void setShortspell(String shortspell) {
        this.shortspell = shortspell;
    }

    /**
     * Returns the text as stored: "False" by default, or null after readEntity loads a NULL
     * column.
     */
    public String getIsstop() {
        return isstop;
    }

    public void setIsstop(String isstop) {
        this.isstop = isstop;
    }

    public String getIssys() {
        return issys;
    }

    /**
     * Returns the same field as getIssys.
     */
    public String issys() {
        return issys;
    }

    /**
     * Accepts any string; nothing checks for "True" or "False".
     */
    public void setIssys(String issys) {
        this.issys = issys;
    }

    public int getOrderno() {
        return orderno;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public String getDguid() {
        return dguid;
    }

    public void setDguid(String dguid) {
        this.dguid = dguid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getCprice() {
        return cprice;
    }

    public void setCprice(int cprice) {
        this.cprice = cprice;
    }

    public int getTprice() {
        return tprice;
    }

    public void setTprice(int tprice) {
        this.tprice = tprice;
    }

    public int getRefcount() {
        return refcount;
    }

    public void setRefcount(int refcount) {
        this.refcount = refcount;
    }

    public String getNameParent() {
        return nameParent;
    }

    public void setNameParent(String nameParent) {
        this.nameParent = nameParent;
    }

    public String getIssysParent() {
        return issysParent;
    }

    public void setIssysParent(String issysParent) {
        this.issysParent = issysParent;
    }

    /**
     * Returns the list itself, so adding to it changes this entry's children directly.
     */
    public ArrayList<PicDictSave> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<PicDictSave> childs) {
        this.childs = childs;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
