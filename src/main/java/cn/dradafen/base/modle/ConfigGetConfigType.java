/*
 * Holds one date range choice for chart configuration: an int date type code with its display
 * name, plus the ConfigsBean chart entries that belong to it. It implements Serializable and has
 * plain accessors with no validation.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.List;

public class ConfigGetConfigType implements Serializable {


    private int datetype;         //日期类型0今天到现在(int)
    private String datetypename;  //日期类型name 例：今天(String)
    /**
     * Null until setConfigs is called, and the getter returns the stored list itself.
     */
    private List<ConfigsBean> configs; //图表类型 0概况首页

    public int getDatetype() {
        return datetype;
    }

    public void setDatetype(int datetype) {
        this.datetype = datetype;
    }

    public String getDatetypename() {
        return datetypename;
    }

    public void setDatetypename(String datetypename) {
        this.datetypename = datetypename;
    }

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }
}
