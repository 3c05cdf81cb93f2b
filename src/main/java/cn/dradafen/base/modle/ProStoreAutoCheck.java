/*
 * Write-only holder of one GUID and a list of GUIDs. Without getters, only reflection-based code
 * reads them.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ProStoreAutoCheck {
    private String guid;
    private ArrayList<String> sguids;

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setSguids(ArrayList<String> sguids) {
        this.sguids = sguids;
    }
}
