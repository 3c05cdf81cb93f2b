/*
 * Serializable stock record for one color and size combination, holding a quantity with the two
 * guids plus public color and size names.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class GoodStore implements Serializable {
    private long quantity;
    private String sizeguid; // 号码ID
    private String colorguid; // 颜色ID
    public String colorname;
    public String sizegname;

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getSizeguid() {
        return sizeguid;
    }

    public void setSizeguid(String sizeguid) {
        this.sizeguid = sizeguid;
    }

    public String getColorguid() {
        return colorguid;
    }

    public void setColorguid(String colorguid) {
        this.colorguid = colorguid;
    }

    /**
     * Only quantity and the two guid fields are printed; colorname and sizegname are left out of
     * this text.
     */
    @Override
    public String toString() {
        return "GoodStore{" +
                "quantity=" + quantity +
                ", sizeguid='" + sizeguid + '\'' +
                ", colorguid='" + colorguid + '\'' +
                '}';
    }
}
