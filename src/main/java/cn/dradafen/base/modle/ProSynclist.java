/*
 * Pairs a sync time string with a list of pguids. The list is wildcard-typed, so callers must cast
 * its elements themselves.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class ProSynclist {
    private String synctime;
    private List<?> pguids;

    public String getSynctime() {
        return synctime;
    }

    public void setSynctime(String synctime) {
        this.synctime = synctime;
    }

    public List<?> getPguids() {
        return pguids;
    }

    public void setPguids(List<?> pguids) {
        this.pguids = pguids;
    }
}
