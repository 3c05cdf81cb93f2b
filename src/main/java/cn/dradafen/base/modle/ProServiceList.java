/*
 * Read-only, Serializable holder of a type code, name, long base price, unit and image string.
 * Without setters, its fields stay null or 0 unless filled by reflection-based code.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ProServiceList implements Serializable {
    private int pstype;
    private String name;
    private long baseprice;
    private String unit;
    private String topimg;

    public int getPstype() {
        return pstype;
    }

    public String getName() {
        return name;
    }

    public long getBaseprice() {
        return baseprice;
    }

    public String getUnit() {
        return unit;
    }

    public String getTopimg() {
        return topimg;
    }
}
