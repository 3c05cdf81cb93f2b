/*
 * Write-only pairing of one product GUID with a list of group GUIDs. The list is kept by
 * reference, not copied.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ProGroupSave {
    private String pguid;
    private ArrayList<String> groupguids;

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public void setGroupguids(ArrayList<String> groupguids) {
        this.groupguids = groupguids;
    }
}
