/*
 * Serializable holder of a colour GUID, a size GUID and a quantity. Only quantity has a setter, so
 * the GUIDs stay null unless filled by reflection-based code.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ProStoreInfo implements Serializable {
    private String colorguid;
    private String sizeguid;
    private int quantity;

    public String getColorguid() {
        return colorguid;
    }

    public String getSizeguid() {
        return sizeguid;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
