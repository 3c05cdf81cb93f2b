/*
 * Mutable settings that pick which product aspects (color, size, property, both prices, code,
 * image) take part in a sync with the record named by otherguid. All seven boolean flags start
 * true, so a fresh instance selects everything until a setter turns a flag off. Accessors are
 * plain field reads and writes with no validation.
 */
package cn.dradafen.base.modle;

public class ProSync {
    private String otherguid;
    private boolean color = true;
    private boolean size = true;
    private boolean property = true;
    private boolean cprice = true;
    private boolean tprice = true;
    private boolean code = true;
    private boolean image = true;
    /**
     * Starts at 1 rather than 0; only setSynctimetype changes it, and no range is checked.
     */
    private int synctimetype = 1;
    /**
     * Left at 0 until setId is called.
     */
    private int id;

    public String getOtherguid() {
        return otherguid;
    }

    public void setOtherguid(String otherguid) {
        this.otherguid = otherguid;
    }

    public int getSynctimetype() {
        return synctimetype;
    }

    public void setSynctimetype(int synctimetype) {
        this.synctimetype = synctimetype;
    }

    public boolean isColor() {
        return color;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    public boolean isSize() {
        return size;
    }

    public void setSize(boolean size) {
        this.size = size;
    }

    public boolean isProperty() {
        return property;
    }

    public void setProperty(boolean property) {
        this.property = property;
    }

    public boolean isCprice() {
        return cprice;
    }

    public void setCprice(boolean cprice) {
        this.cprice = cprice;
    }

    public boolean isTprice() {
        return tprice;
    }

    public void setTprice(boolean tprice) {
        this.tprice = tprice;
    }

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
