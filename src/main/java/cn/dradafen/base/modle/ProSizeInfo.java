/*
 * Serializable holder for one size entry with a fill-cotton value and a display name. The
 * two-argument constructor seeds name from size, and a later setName can make the two differ.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ProSizeInfo implements Serializable {
    private String size;
    private String name;
    private String fillcotton;

    public ProSizeInfo() {
    }

    public ProSizeInfo(String size,String fillcotton) {
        this.size = size;
        this.name = size;
        this.fillcotton = fillcotton;
    }

    public String getSize() {
        return size;
    }
    public String getName(){return name;}
    public void setName(String name){this.name=name;}
    public void setSize(String size) {
        this.size = size;
    }

    public String getFillcotton() {
        return fillcotton;
    }

    public void setFillcotton(String fillcotton) {
        this.fillcotton = fillcotton;
    }

    @Override
    public String toString() {
        // All three fields are printed; an unset field appears as the text null.
        return "ProSizeInfo{" +
                "size='" + size + '\'' +
                ", fillcotton='" + fillcotton + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
