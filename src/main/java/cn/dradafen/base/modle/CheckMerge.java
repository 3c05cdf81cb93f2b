/*
 * Request body with a check type and a list of ids to merge.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class CheckMerge {
    private int checktype;
    private ArrayList<String> ids;

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }
}
