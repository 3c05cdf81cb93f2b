/*
 * pguid can be read and written; name has only a getter, so it stays null unless filled by
 * reflection.
 */
package cn.dradafen.base.modle;

public class GoodDefaultSave {
    private String pguid;
    private String name;

    public String getPguid() {
        return pguid;
    }

    public void setPguid(String pguid) {
        this.pguid = pguid;
    }

    public String getName() {
        return name;
    }
}
