/*
 * Serializable public-field record of a size name, a colour name and a long count, filled by the
 * three-argument constructor or left at defaults by the empty one.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class ColorSize implements Serializable {

    public ColorSize() {

    }

    public ColorSize(String sizename,String colorname,long count){
        this.sizename=sizename;
        this.colorname=colorname;
        this.count=count;
    }
    public String sizename;
    public String colorname;
    public long count;
}
