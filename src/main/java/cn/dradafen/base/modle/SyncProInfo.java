package cn.dradafen.base.modle;

/**
 * A link as company/SyncProInfo answers it: the link itself (its id, the other company and the parts it takes; a
 * request not yet passed carries no parts, and takes every part) with the other company's name and mobile.
 */
public class SyncProInfo extends ProSync {
    private String othername;
    private String othermobile;
    private String extendinfo;
    private int applystate;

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
