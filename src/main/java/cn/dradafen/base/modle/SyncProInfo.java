package cn.dradafen.base.modle;

public class SyncProInfo {
    private int id;
    private String otherguid;
    private String othername;
    private String othermobile;
    private String extendinfo;
    private int applystate;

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
}
