/*
 * Write-only holder of a group GUID and a list of dict GUIDs. With no getters, only
 * reflection-based code reads them.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ProDictOrderSave {
    private String guidgroup;
    private ArrayList<String> dictguid;

    public void setGuidgroup(String guidgroup) {
        this.guidgroup = guidgroup;
    }

    public void setDictguid(ArrayList<String> dictguid) {
        this.dictguid = dictguid;
    }
}
