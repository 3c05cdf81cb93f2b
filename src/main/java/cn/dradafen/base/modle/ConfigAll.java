/*
 * Read-only group: a groupname plus a list of ConfigsBean entries, with getters and no setters.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class ConfigAll {
    private String groupname;
    private ArrayList<ConfigsBean> biinfoes;

    public String getGroupname() {
        return groupname;
    }

    public ArrayList<ConfigsBean> getBiinfoes() {
        return biinfoes;
    }
}
