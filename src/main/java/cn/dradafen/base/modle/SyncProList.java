/*
 * One row of a sync list. id, othername, othermobile, synctime and applystate come in through
 * getters only, while position can also be set, so a screen can record where the row sits.
 */
package cn.dradafen.base.modle;

public class SyncProList {
    /**
     * This is the only field with a setter; it is not among the read-only fields that arrive with
     * the row.
     */
    private int position;
    private int id;
    private String othername;
    private String othermobile;
    private String synctime;
    private int applystate;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public String getOthername() {
        return othername;
    }

    public String getOthermobile() {
        return othermobile;
    }

    public String getSynctime() {
        return synctime;
    }

    public int getApplystate() {
        return applystate;
    }
}
