/*
 * Describes one table column by a display title and the field name it reads, plus a fix flag and a
 * public type code.
 */
package cn.dradafen.base.modle;

public class HeadsBean {

    /**
     * titlename : 商品编码
     * fieldname : cguid
     */

    private String titlename;
    private String fieldname;
    private boolean isfix;
    public int type = 0;

    /**
     * This is the only constructor, so every instance needs both strings up front; isfix starts
     * false and type starts at 0.
     */
    public HeadsBean(String titlename, String fieldname) {
        this.titlename = titlename;
        this.fieldname = fieldname;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String getFieldname() {
        return fieldname;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public boolean isIsfix() {
        return isfix;
    }

    public void setIsfix(boolean isfix) {
        this.isfix = isfix;
    }

    /**
     * The public type field is not included in this text.
     */
    @Override
    public String toString() {
        return "HeadsBean{" +
                "titlename='" + titlename + '\'' +
                ", fieldname='" + fieldname + '\'' +
                ", isfix=" + isfix +
                '}';
    }
}
