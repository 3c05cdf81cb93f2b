/*
 * Write-only request body: levelprices, guid and id are set here and read only by field-level
 * serialization, because there are no getters.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class SupplierPriceSave {
    private ArrayList<CustomerPrice> levelprices;
    private String guid;
    private int id;

    public void setLevelprices(ArrayList<CustomerPrice> levelprices) {
        this.levelprices = levelprices;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(int id) {
        this.id = id;
    }
}
