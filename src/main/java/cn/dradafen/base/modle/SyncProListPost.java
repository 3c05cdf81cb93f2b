/*
 * Request body for a page of the sync list: key, synctype, applystate, pageindex and pagesize are
 * set and then sent. There are no getters, so only field-level serialization reads them.
 */
package cn.dradafen.base.modle;

public class SyncProListPost {
    private String key;
    private int synctype;
    private int applystate;
    private int pageindex;
    private int pagesize;

    public void setKey(String key) {
        this.key = key;
    }

    public void setSynctype(int synctype) {
        this.synctype = synctype;
    }

    public void setApplystate(int applystate) {
        this.applystate = applystate;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
