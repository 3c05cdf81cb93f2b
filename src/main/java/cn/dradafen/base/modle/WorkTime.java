/*
 * Write-only holder of a worktime string and a mobiles list. The list is stored by reference and
 * read only by field-level serialization.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class WorkTime {
    private String worktime;
    private ArrayList<String> mobiles;

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public void setMobiles(ArrayList<String> mobiles) {
        this.mobiles = mobiles;
    }
}
