/*
 * Serializable print configuration bundle holding a UserPrintImmeSet, Contenttypeall entries and
 * DefaultprinterBean printers.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.List;

public class PrintConfigList implements Serializable {

    private UserPrintImmeSet immeconfig;
    /**
     * Public and also exposed by accessors, so direct writes and setContenttypeall replace the
     * same field.
     */
    public List<Contenttypeall> contenttypeall;
    /**
     * Java serialization of this object fails unless every non-null referenced object is
     * Serializable too.
     */
    private List<DefaultprinterBean> printers;

    public List<Contenttypeall> getContenttypeall() {
        return contenttypeall;
    }

    public void setContenttypeall(List<Contenttypeall> contenttypeall) {
        this.contenttypeall = contenttypeall;
    }

    public List<DefaultprinterBean> getPrinters() {
        return printers;
    }

    public void setPrinters(List<DefaultprinterBean> printers) {
        this.printers = printers;
    }

    public UserPrintImmeSet getImmeconfig() {
        return immeconfig;
    }

    public void setImmeconfig(UserPrintImmeSet immeconfig) {
        this.immeconfig = immeconfig;
    }
}
