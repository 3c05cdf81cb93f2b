package cn.dradafen.base.modle;

public class SyncProInfo {
    private int id;
    private String otherguid;
    private String othername;
    private String othermobile;
    private String extendinfo;
    private int applystate;
    /**
     * The parts that the link takes; a request not yet passed carries none, and takes every part.
     */
    private boolean color = true;
    private boolean size = true;
    private boolean property = true;
    private boolean cprice = true;
    private boolean tprice = true;
    private boolean code = true;
    private boolean image = true;

    public int getId() {
        return id;
    }

    public String getOtherguid() {
        return otherguid;
    }

    public String getOthername() {
        return othername;
    }

    public String getOthermobile() {
        return othermobile;
    }

    public String getExtendinfo() {
        return extendinfo;
    }

    public int getApplystate() {
        return applystate;
    }

    public boolean isColor() {
        return color;
    }

    public boolean isSize() {
        return size;
    }

    public boolean isProperty() {
        return property;
    }

    public boolean isCprice() {
        return cprice;
    }

    public boolean isTprice() {
        return tprice;
    }

    public boolean isCode() {
        return code;
    }

    public boolean isImage() {
        return image;
    }
}
