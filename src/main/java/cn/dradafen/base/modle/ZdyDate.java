/*
 * Holds a public name and integer type; the no-argument constructor leaves name null and type
 * zero.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ZdyDate implements Serializable {
    public String name;
    public int type;

    public ZdyDate(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public ZdyDate() {
    }
}
