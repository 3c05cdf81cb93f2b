/*
 * Serializable printer entry with the id, name and config type from the sample block, plus a local
 * isselect flag.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;

public class PrintersBean implements Serializable {
    /**
     * id : 3
     * printername : 饮品打印机
     * printconfigtype : 1
     */

    private int id;
    private String printername;
    private int printconfigtype;
    /**
     * Not in the sample; it starts false and changes only through setIsselect, and being
     * non-transient it is serialized along with the other fields.
     */
    private boolean isselect=false;

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getPrintername() {
        return printername;
    }

    public void setPrintername(String printername) {
        this.printername = printername;
    }

    public int getPrintconfigtype() {
        return printconfigtype;
    }

    public void setPrintconfigtype(int printconfigtype) {
        this.printconfigtype = printconfigtype;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
