/*
 * Write-only save request pairing an id and a guid with a list of CodeinfoList rows. The list is
 * stored by reference.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class CodeSave {
    private int id;
    private String guid;
    private ArrayList<CodeinfoList> codes;

    public void setId(int id) {
        this.id = id;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setCodes(ArrayList<CodeinfoList> codes) {
        this.codes = codes;
    }
}
